package com.eltarix.quitcrackserver.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetUtil {

    /**
     * The current connection as text for the login log: "WIFI", the mobile network's type (e.g.
     * "LTE"), or "无网络".
     */
    public static String getNetworkState2(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "无网络";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "WIFI";
        }
        return info.getSubtypeName() == null || info.getSubtypeName().isEmpty() ? info.getTypeName() : info.getSubtypeName();
    }
}
