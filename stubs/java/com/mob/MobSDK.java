// Stand-in for MobSDK: the in-process SMS stand-in (cn.smssdk.SMSSDK) needs no app key.
package com.mob;

import android.content.Context;

public class MobSDK {
    public static void init(Context context, String appKey, String appSecret) {
    }
}
