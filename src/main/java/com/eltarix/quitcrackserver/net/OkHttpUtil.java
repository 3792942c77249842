/*
 * Wraps one shared OkHttpClient, built with a LogInterceptor and 15-second connect, write and read
 * timeouts, for the app's HTTP calls. Form, text and multipart POSTs all end in sendPostRequest or
 * sendPostFileRequest. These run the call on an RxJava io thread, pack the outcome into a map and
 * pass it to the main thread, where the body is parsed as ResultInfo and routed to one
 * OnReturnListener callback. Network errors and server-side failures on that path are also posted
 * to the exception-log endpoint by uploadExceptionLog, which enqueues its own request. getOkHttp
 * blocks and returns the body text, while downLoadFile simply enqueues with the caller's Callback.
 */
package com.eltarix.quitcrackserver.net;

import android.util.Log;

import com.eltarix.quitcrackserver.model.bean.ExceptionReportBean;
import com.eltarix.quitcrackserver.model.bean.ResultInfo;
import com.eltarix.quitcrackserver.util.JsonUtil;
import com.eltarix.quitcrackserver.util.L;

import io.base.xmvp.view.base.Constant;
import io.base.xmvp.view.base.ConstantUrl;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * okhttp网络请求工具类
 */

public class OkHttpUtil {

    /**
     * Created on the first getInstance call and reused afterwards, so every caller shares one
     * client and its connection pool.
     */
    private static OkHttpUtil mOkHttpUtil;
    /**
     * Declared type of every file part added by uploadFileOkHttp, whatever the file actually
     * contains.
     */
    private static final MediaType MEDIA_TYPE_IMAGE = MediaType.parse("image/*");
    private static final MediaType MEDIA_TYPE_FILE = MediaType.parse("application/octet-stream");
    private final MediaType MEDIA_TYPE_MARKDOWN
            = MediaType.parse("text/x-markdown;charset=utf-8");
    private OkHttpClient client;

    private OkHttpUtil() {
        // Each timeout applies separately to its own phase. When one expires the call throws an
        // IOException, which the POST paths turn into an exception report and onError.
        client = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }

    /**
     * Builds the instance on the first call and hands back the same object on every later call.
     */
    public static OkHttpUtil getInstance() {
        if (mOkHttpUtil == null) {
            mOkHttpUtil = new OkHttpUtil();
        }
        return mOkHttpUtil;
    }

    public void postOkHttp(String url, RequestBody requestBody, OnReturnListener onReturnListener) {
        Log.d("SelectableRoundedImageView", "postOkHttp: " + url);
        sendPostRequest(url, requestBody, onReturnListener);
    }

    /**
     * Runs the call synchronously, so the caller's thread waits for the whole response, and
     * Android rejects network I/O on the main thread. The body is returned only for a successful
     * response with status 200; a 204, a 404 or any thrown exception gives null.
     */
    public String getOkHttp(String url) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        try {
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                if (response.code() == 200) {
                    String result = response.body().string();
                    L.json(result);
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            L.e("网络请求错误：" + e.getMessage());
        }
        return null;
    }

    public void downLoadFile(String url, Callback callback) {
        final Request request = new Request.Builder()
                .url(url)
                .get()
                .build();
        try {
            // The callback runs on an OkHttp worker thread, not the main thread, and receives the
            // response unread, so reading and closing it is up to the caller.
            client.newCall(request).enqueue(callback);
        } catch (Exception e) {
            e.printStackTrace();
            L.e("网络请求错误：" + e.getMessage());
        }
    }

    public void postStreamOkHttp(String url, final String data, OnReturnListener onReturnListener) {
        // The body is written only when OkHttp sends the request, as the UTF-8 text of data with
        // the markdown content type.
        sendPostRequest(url, new RequestBody() {
            @Override
            public MediaType contentType() {
                return MEDIA_TYPE_MARKDOWN;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                sink.writeUtf8(data);
            }
        }, onReturnListener);
    }

    /**
     * Builds a multipart form: each entry of map becomes a text part, and each file in each list
     * of fileMap becomes a file part named by that list's key, so a key with three files yields
     * three parts of the same field name. Either map may be null and is then skipped, but every
     * list inside fileMap must be non-null.
     */
    public void uploadFileOkHttp(String url, HashMap<String, String> map,
                                 HashMap<String, List<File>> fileMap, OnReturnListener onReturnListener,
                                 CreateCustomRequestBody.ProgressListener progressListener) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        if (map != null) {
            for (String key : map.keySet()) {
                builder.addFormDataPart(key, map.get(key));
            }
        }
        if (fileMap != null) {
            for (String name : fileMap.keySet()) {
                List<File> fileList = fileMap.get(name);
                for (File file : fileList) {
                    builder.addFormDataPart(name, file.getName(), RequestBody.create(MEDIA_TYPE_IMAGE, file));
                }
            }
        }
        sendPostFileRequest(url, builder.build(), onReturnListener, progressListener);
    }

    private void sendPostFileRequest(final String url, final RequestBody requestBody,
                                     final OnReturnListener onReturnListener,
                                     final CreateCustomRequestBody.ProgressListener progressListener) {
        // Runs on the io thread. The map carries the outcome across to the main thread, with code
        // 0 meaning a response arrived (of any status) and -1 meaning the call threw an
        // IOException.
        Observable.create((ObservableEmitter<HashMap<String, Object>> e) -> {
            final Request request = new Request.Builder()
                    .url(url)
                    .post(new CreateCustomRequestBody(requestBody, progressListener))
                    .build();
            HashMap<String, Object> map = new HashMap<>();
            try {
                Response response = client.newCall(request).execute();
                map.put("code", 0);
                map.put("response", response);
                // The body is read here, still on the io thread, because string() performs network
                // I/O that the main-thread subscriber may not do.
                map.put("res", response.body().string());
            } catch (IOException ex) {
                ex.printStackTrace();
                uploadExceptionLog(4, Constant.EXCEPTION_INTERFACE, url, "接口访问异常" + url, ex.getMessage());
                L.e("接口访问错误：" + ex.getMessage() + "     " + ex.getLocalizedMessage());
                map.put("code", -1);
            }
            // One map is emitted per request and the stream never completes, so the subscriber
            // below runs once per call.
            e.onNext(map);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((HashMap<String, Object> map) -> {
                    // Success needs every check in turn: a response, a successful 200 status, a
                    // non-null body and a body that parses as ResultInfo. Then stateType 0 goes to
                    // onSuccess, and any other value goes to onFail with stateValue plus a report
                    // of the raw body. For example, an HTTP 500 skips straight to onError without
                    // a report.
                    if ((int) map.get("code") == 0) {
                        Response response = (Response) map.get("response");
                        if (response != null && response.isSuccessful()) {
                            if (response.code() == 200) {
                                String res = (String) map.get("res");
                                L.json(res);
                                if (res != null) {
                                    ResultInfo info = JsonUtil.fromJson(res, ResultInfo.class);
                                    if (info != null) {
                                        if (info.getStateType() == 0) {
                                            onReturnListener.onSuccess(info);
                                        } else {
                                            onReturnListener.onFail(info.getStateValue());
                                            uploadExceptionLog(4, Constant.EXCEPTION_INTERFACE, url, "接口请求失败", "接口返回信息：" + res);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    // Reached after a network exception, a non-200 status, a null body or a body
                    // that does not parse.
                    onReturnListener.onError();
                });
    }

    /**
     * 上传异常日志
     */
    public void uploadExceptionLog(int type, int code, String url, String msg, String error) {
        // The message and url are joined with a full-width colon, and the bean is serialised to
        // JSON as the parameter field. The form is then posted to
        // ConstantUrl.UPLOAD_EXCEPTION_LOG.
        ExceptionReportBean bean = new ExceptionReportBean(type, code, msg + "：" + url, error);
        RequestBody requestBody = new FormBody.Builder()
                .add("parameter", JsonUtil.toJson(bean))
                .add("apiauthtoken", "YOUR_API_AUTH_TOKEN")
                .build();
        final Request request = new Request.Builder()
                .url(ConstantUrl.UPLOAD_EXCEPTION_LOG)
                .post(requestBody)
                .build();
        // Enqueued and not awaited, so callers on the io thread are not delayed. A failed report
        // is only logged and never re-reported, so reporting cannot loop.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                L.e("上传异常日志失败: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    L.e("上传异常日志成功");
                }
            }
        });
    }

    private void sendPostRequest(String url, RequestBody requestBody, OnReturnListener onReturnListener) {
        // Same flow as sendPostFileRequest, except that any Exception is caught here and the
        // report message leaves out the url text.
        Observable.create((ObservableEmitter<HashMap<String, Object>> e) -> {
            final Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();
            HashMap<String, Object> map = new HashMap<>();
            try {
                Response response = client.newCall(request).execute();
                map.put("code", 0);
                map.put("response", response);
                map.put("res", response.body().string());
            } catch (Exception ex) {
                ex.printStackTrace();
                uploadExceptionLog(4, Constant.EXCEPTION_INTERFACE, url, "接口访问异常", ex.getMessage());
                L.e("接口访问错误：" + ex.getMessage());
                map.put("code", -1);
            }
            e.onNext(map);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((HashMap<String, Object> map) -> {
                    if ((int) map.get("code") == 0) {
                        Response response = (Response) map.get("response");
                        if (response != null && response.isSuccessful()) {
                            if (response.code() == 200) {
                                String res = (String) map.get("res");
                                L.json(res);
                                if (res != null) {
                                    ResultInfo info = JsonUtil.fromJson(res, ResultInfo.class);
                                    if (info != null) {
                                        if (info.getStateType() == 0) {
                                            onReturnListener.onSuccess(info);
                                        } else {
                                            onReturnListener.onFail(info.getStateValue());
                                            uploadExceptionLog(4, Constant.EXCEPTION_INTERFACE, url, "接口请求失败", "接口返回信息：" + res);
                                        }
                                        return;
                                    }
                                }
                            }
                        }
                    }
                    onReturnListener.onError();
                });
    }

    /**
     * Streams the file into the request in reads of at most 2048 bytes, so the whole file is never
     * held in memory. It declares file.length() as the content length, so a Content-Length header
     * is sent.
     */
    public RequestBody createCustomRequestBody(final MediaType contentType, final File file) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return contentType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) {
                Source source;
                try {
                    source = Okio.source(file);
                    Buffer buf = new Buffer();
                    // remaining starts at the file length and drops by each chunk. On a 5000-byte
                    // file, reads of 2048, 2048 and 904 bytes leave 2952, 904 and then 0.
                    long remaining = contentLength();
                    for (long readCount; (readCount = source.read(buf, 2048)) != -1; ) {
                        sink.write(buf, readCount);
                        long total = contentLength();
                        remaining -= readCount;
                        L.e("全部：" + total + "    完成：" + remaining + "   剩余：" + remaining);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * The POST paths call one of these per request on the main thread: onSuccess for stateType 0,
     * onFail with the server's stateValue, and onError for everything else.
     */
    public interface OnReturnListener {
        void onError();

        void onSuccess(ResultInfo resultInfo);

        void onFail(String result);
    }
}
