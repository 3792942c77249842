/*
 * Keeps app-wide state in a singleton set in onCreate: the logged-in user, counts, a disk cache,
 * the version and device id, and a network flag kept current by a connectivity broadcast receiver.
 * getInstance returns null until onCreate has run, and the static maps and flags are shared by
 * every screen.
 */
package io.base.xmvp.view.base;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.activeandroid.ActiveAndroid;
import com.eltarix.quitcrackserver.model.bean.CountBean;
import com.eltarix.quitcrackserver.model.bean.UserBean;
import com.eltarix.quitcrackserver.util.ACache;
import com.eltarix.quitcrackserver.util.DeviceUtil;
import com.eltarix.quitcrackserver.util.im.SharePreferenceManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The application: holds the logged-in user and the state screens share.
 */
public class CoreApplication extends Application {

    /**
     * Assigned in onCreate; there is one Application per process.
     */
    private static CoreApplication instance;

    /** 0: the first server, 1: the second one (see ConstantUrl.url()). */
    public static int IS_TEST_URL = 0;
    /** Per group id: whether the group has an unread "@all" / "@me" message. */
    public static Map<Long, Boolean> isAtall = new HashMap<>();
    public static Map<Long, Boolean> isAtMe = new HashMap<>();
    /** Where previewed pictures are saved. */
    public static String PICTURE_DIR = Constant.ROOT_PATH + "pictures/";

    public UserBean user;
    public CountBean countBean;
    public ACache mACache;
    public String AppVersion;
    public String DeviceId;
    public boolean isCanOperated;
    /**
     * Written by the receiver on the main thread and read by screens.
     */
    public boolean mNetWorkState;

    public static CoreApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharePreferenceManager.init(this);
        ActiveAndroid.initialize(this);
        // 200 * 1000 * 1000 is 200,000,000; the cache files live under Constant.CACHE_PATH.
        mACache = ACache.get(new File(Constant.CACHE_PATH), 200 * 1000 * 1000, Integer.MAX_VALUE);
        countBean = new CountBean();
        // If the package lookup fails, AppVersion stays null.
        try {
            AppVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        DeviceId = DeviceUtil.getIMEI(this);
        // Sets the flag now rather than waiting for the first broadcast.
        updateNetWorkState();
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                updateNetWorkState();
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void updateNetWorkState() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // Having no connectivity service and having no active network both count as offline.
        mNetWorkState = info != null && info.isConnected();
    }
}
