/*
 * Posts runnables to a handler bound to the main looper, so they run on the UI thread.
 */
package com.eltarix.quitcrackserver.util.im;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtil {
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void runInUiThread(Runnable runnable) {
        handler.post(runnable);
    }
}
