// Stand-in for JPush: tag/alias operations always succeed; each result is broadcast to the app's JPushMessageReceiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.Set;

public class JPushInterface {

    public static void setTags(Context context, int sequence, Set<String> tags) {
        deliver(context, JPushMessageReceiver.TAGS, new JPushMessage(sequence, 0, null));
    }

    public static void cleanTags(Context context, int sequence) {
        deliver(context, JPushMessageReceiver.TAGS, new JPushMessage(sequence, 0, null));
    }

    public static void setAlias(Context context, int sequence, String alias) {
        deliver(context, JPushMessageReceiver.ALIAS, new JPushMessage(sequence, 0, alias));
    }

    /** There is no push connection here, so page visibility is not reported. */
    public static void onResume(Context context) {
    }

    private static void deliver(Context context, String operation, JPushMessage message) {
        context.sendBroadcast(new Intent(JPushMessageReceiver.ACTION)
                .setPackage(context.getPackageName())
                .putExtra(JPushMessageReceiver.OPERATION, operation)
                .putExtra(JPushMessageReceiver.MESSAGE, message));
    }
}
