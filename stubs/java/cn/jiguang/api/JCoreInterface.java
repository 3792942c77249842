// Stand-in for JCore (the push connection core): there is no push connection here, so page visibility is not reported.
package cn.jiguang.api;

import android.content.Context;

public class JCoreInterface {
    public static void onPause(Context context) {
    }
}
