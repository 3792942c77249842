package com.eltarix.quitcrackserver.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示弹窗
 */

public class ToastUtil {
    /**
     * 快速弹窗
     *
     * @param context
     * @param msg
     */
    public static void showShort(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 快速弹窗
     *
     * @param context
     * @param msg
     */
    public static void showShort(Context context, int msg) {
        // msg is a string resource id. An unknown id makes getString throw.
        String text = context.getResources().getString(msg);
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长弹窗
     *
     * @param context
     * @param msg
     */
    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 长弹窗
     *
     * @param context
     * @param msg
     */
    public static void showLong(Context context, int msg) {
        String text = context.getResources().getString(msg);
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    /**
     * 提示弹窗
     *
     * @param context
     * @param msg
     * @param longTime
     */
    public static void show(Context context, CharSequence msg, int longTime) {
        // longTime should be Toast.LENGTH_SHORT or Toast.LENGTH_LONG. Like all Toast calls, this
        // needs a thread with a Looper, normally the main thread.
        Toast toast = Toast.makeText(context, msg, longTime);
        toast.show();
    }

    /**
     * 提示弹窗
     *
     * @param context
     * @param msg
     * @param longTime
     */
    public static void show(Context context, int msg, int longTime) {
        Toast.makeText(context, msg, longTime).show();
    }

}
