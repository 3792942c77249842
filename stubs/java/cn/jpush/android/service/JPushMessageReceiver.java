// Stand-in for JPush: base of the app's receiver of tag/alias results (declare it with the action ACTION).
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String OPERATION = "operation";
    public static final String MESSAGE = "message";
    public static final String TAGS = "tags";
    public static final String ALIAS = "alias";

    @Override
    public void onReceive(Context context, Intent intent) {
        JPushMessage message = (JPushMessage) intent.getSerializableExtra(MESSAGE);
        // This stub dispatches only tag and alias results; the real JPush receiver also reports
        // messages and notifications.
        if (ALIAS.equals(intent.getStringExtra(OPERATION))) {
            onAliasOperatorResult(context, message);
        } else {
            onTagOperatorResult(context, message);
        }
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
