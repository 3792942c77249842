/*
 * Wraps Gson to turn objects into JSON and JSON back into objects, and uses org.json only to test
 * whether a string parses as a JSON object. Each call builds a fresh Gson instance, so no state is
 * shared between calls. The two Class-based fromJson overloads return null on null input or on any
 * parse error, while the Type-based overload lets Gson's exceptions reach the caller.
 */
package com.eltarix.quitcrackserver.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Reader;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json数据工具类
 */

public class JsonUtil {

    /**
     * The private constructor stops the class from being instantiated.
     */
    private JsonUtil() {
    }

    /**
     * 通过GSON将对象转换成JSON字符串
     *
     * @param t
     * @return
     */
    public static String toJson(Object t) {
        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        Gson mGson = builder.create();
        return mGson.toJson(t);
    }

    /**
     * 将已知JSON字符串转换成对象
     *
     * @param jsonStr
     * @param type
     * @param <T>
     * @return
     */
    public static <T> T fromJson(String jsonStr, Type type) {
        // There is no catch here, so Gson's syntax errors propagate, and Gson returns null for
        // null input.
        Gson mGson = new Gson();
        return mGson.fromJson(jsonStr, type);
    }

    /**
     * 将已知JSON字符串转换成对象
     *
     * @param jsonStr
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> T fromJson(String jsonStr, Class<T> cls) {
        if (jsonStr == null)
            return null;
        Gson mGson = new Gson();
        try {
            return mGson.fromJson(jsonStr, cls);
        } catch (Exception e) {
            e.printStackTrace();
            // L.e has an empty body, so only the printed stack trace remains.
            L.e("JSON数据解析异常:" + e.getMessage());
            return null;
        }
    }


    /**
     * 将已知JSON字符串转换成对象
     *
     * @param reader
     * @param cls
     * @param <T>
     * @return
     */
    public static <T> T fromJson(Reader reader, Class<T> cls) {
        if (reader == null)
            return null;
        Gson mGson = new Gson();
        try {
            return mGson.fromJson(reader, cls);
        } catch (Exception e) {
            e.printStackTrace();
            L.e("JSON数据解析异常:" + e.getMessage());
            return null;
        }
    }

    /**
     * 判断数据是否为json
     *
     * @param value
     * @return
     */
    public static boolean checkDataIsJson(String value) {
        if (value == null) {
            return false;
        }
        try {
            // Only a JSON object counts: an array string such as "[1]" or a bare value returns
            // false.
            new JSONObject(value);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

}
