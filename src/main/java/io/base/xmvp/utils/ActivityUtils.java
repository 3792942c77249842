package io.base.xmvp.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open activities, so that logout or re-login can close them all.
 */
public class ActivityUtils {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addAppActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeAppActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every tracked activity. Works on a copy, since finish() removes the activity from
     * the list.
     */
    public static void clearList() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
