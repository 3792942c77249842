/*
 * Logging facade whose public v, d, i, w, e and json methods all have empty bodies, so calls
 * return without producing output. The private helpers read the calling file name, method and line
 * from a stack trace into the static fields and format them as a bracketed prefix before the
 * message.
 */
package com.eltarix.quitcrackserver.util;

/**
 * 日志工具，输出已关闭，各方法均为空实现
 */
public class L {
    private static String className;//类名
    private static String methodName;//方法名
    private static int lineNumber;//行数
    private static final String TAG = "PRETTY_LOGGER";


    /**
     * 获取详细信息
     */
    private static void getDetail(StackTraceElement st[]) {
        // Takes stack element 1 and cuts the file name at the first dot, so "FileUtil.java"
        // becomes "FileUtil".
        className = st[1].getFileName().split("\\.")[0];
        methodName = st[1].getMethodName();
        lineNumber = st[1].getLineNumber();
    }

    /**
     * 产生log
     *
     * @param msg log的内容
     * @return
     */
    private static String createLog(String msg) {
        // With className FileUtil, methodName save and lineNumber 42, this builds "[FileUtil.java
        // save() line:42] msg".
        StringBuilder logBuffer = new StringBuilder();
        logBuffer.append("[").append(className)
                .append(".java").append(" ")
                .append(methodName).append("() line:")
                .append(lineNumber).append("] ").append(msg);
        return logBuffer.toString();
    }

    public static void v(String msg) {
    }


    public static void v(String label, String msg) {
    }

    public static void d(String msg) {
    }

    public static void d(String label, String msg) {
    }

    public static void i(String msg) {
    }

    public static void i(String label, String msg) {
    }

    public static void w(String msg) {
    }

    public static void w(String label, String msg) {
    }

    public static void e(String msg) {
    }

    public static void e(String label, String msg) {
    }

    public static void json(String json) {
    }
}
