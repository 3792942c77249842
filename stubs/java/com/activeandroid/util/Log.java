// Stand-in for ActiveAndroid (not served by the registry): its logger, writing to the Android log.
package com.activeandroid.util;

public final class Log {

    private Log() {
    }

    public static int d(String tag, String msg) {
        return android.util.Log.d(tag, msg);
    }
}
