/*
 * Stores the last IM login in the private preferences file im_cache through static accessors that
 * share one SharedPreferences field. init must run before any other call, since sp is null until
 * then and every accessor dereferences it.
 */
package com.eltarix.quitcrackserver.util.im;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The IM account last logged in (user name, MD5 password, avatar path), kept for re-login.
 * init(Context) must run first; CoreApplication does it.
 */
public class SharePreferenceManager {

    private static final String CACHED_USERNAME = "cached_username";
    private static final String CACHED_PSW = "cached_psw";
    private static final String CACHED_AVATAR_PATH = "cached_avatar_path";

    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getSharedPreferences("im_cache", Context.MODE_PRIVATE);
    }

    public static void setCachedUsername(String username) {
        // apply saves to disk in the background, but getters see the new value at once.
        sp.edit().putString(CACHED_USERNAME, username).apply();
    }

    public static String getCachedUsername() {
        // Null when no user name has been saved yet.
        return sp.getString(CACHED_USERNAME, null);
    }

    public static void setCachedPsw(String psw) {
        sp.edit().putString(CACHED_PSW, psw).apply();
    }

    public static String getCachedPsw() {
        return sp.getString(CACHED_PSW, null);
    }

    public static void setCachedAvatarPath(String path) {
        sp.edit().putString(CACHED_AVATAR_PATH, path).apply();
    }
}
