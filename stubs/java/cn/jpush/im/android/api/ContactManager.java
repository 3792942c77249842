// Stand-in for the JMessage IM SDK contacts: an invitation is accepted at once, so both users become friends.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.IMStore;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.util.List;

public class ContactManager {

    /** The invited account is registered when it is not known yet. */
    public static void sendInvitationRequest(String targetUserName, String appKey, String reason, BasicCallback callback) {
        UserInfo me = IMStore.me();
        if (me == null) {
            IMStore.answer(callback, IMStore.NOT_LOGGED_IN, "not logged in");
            return;
        }
        IMStore.befriend(me, IMStore.account(targetUserName));
        IMStore.answer(callback, 0, "Success");
    }

    public static void getFriendList(GetUserInfoListCallback callback) {
        UserInfo me = IMStore.me();
        if (me == null) {
            IMStore.later(() -> callback.gotResult(IMStore.NOT_LOGGED_IN, "not logged in", null));
            return;
        }
        List<UserInfo> friends = IMStore.friends(me);
        IMStore.later(() -> callback.gotResult(0, "Success", friends));
    }
}
