// Stand-in for the JMessage IM SDK: sign-in (any password) and the IM calls, over the in-process IMStore.
package cn.jpush.im.android.api;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.IMStore;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

public class JMessageClient {

    /** Signs userName in; the account is registered on its first sign-in. */
    public static void login(String userName, String password, BasicCallback callback) {
        // Any password signs in here, unlike JMessage, which checks the password on its server and
        // fails the login when it is wrong.
        IMStore.signIn(userName);
        IMStore.answer(callback, 0, "Success");
    }

    public static void logout() {
        IMStore.signOut();
    }

    public static UserInfo getMyInfo() {
        return IMStore.me();
    }

    public static void registerEventReceiver(Object receiver) {
        IMStore.register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        IMStore.unregister(receiver);
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        UserInfo me = IMStore.me();
        if (me == null) {
            IMStore.answer(callback, IMStore.NOT_LOGGED_IN, "not logged in");
            return;
        }
        switch (field) {
            case nickname:
                me.setNickname(info.getNickname());
                break;
            case address:
                me.setAddress(info.getAddress());
                break;
        }
        IMStore.answer(callback, 0, "Success");
    }

    /** Keeps a copy of the file as the signed-in user's avatar. */
    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        if (IMStore.me() == null) {
            IMStore.answer(callback, IMStore.NOT_LOGGED_IN, "not logged in");
            return;
        }
        try {
            File copy = File.createTempFile("jmessage_avatar_", ".img");
            Files.copy(avatar.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            IMStore.setAvatar(copy);
            IMStore.answer(callback, 0, "Success");
        } catch (IOException e) {
            IMStore.answer(callback, 871301, e.toString());
        }
    }

    public static void getUserInfo(String userName, String appKey, GetUserInfoCallback callback) {
        UserInfo user = IMStore.user(userName);
        if (user != null) {
            IMStore.later(() -> callback.gotResult(0, "Success", user));
        } else {
            IMStore.later(() -> callback.gotResult(IMStore.USER_NOT_EXIST, "user not exist", null));
        }
    }

    /** The signed-in user's conversations, latest message first. */
    public static List<Conversation> getConversationList() {
        UserInfo me = IMStore.me();
        List<Conversation> list = me == null ? new ArrayList<>() : new ArrayList<>(IMStore.conversations(me));
        list.sort((a, b) -> Long.compare(b.getLastMsgDate(), a.getLastMsgDate()));
        return list;
    }

    public static Conversation getSingleConversation(String userName, String appKey) {
        UserInfo me = IMStore.me();
        UserInfo target = IMStore.user(userName);
        return me == null || target == null ? null : IMStore.single(me, target, false);
    }

    /** There are no groups in this process. */
    public static Conversation getGroupConversation(long groupId) {
        return null;
    }

    public static boolean deleteSingleConversation(String userName) {
        Conversation c = getSingleConversation(userName, null);
        return c != null && IMStore.conversations(IMStore.me()).remove(c);
    }

    public static boolean deleteSingleConversation(String userName, String appKey) {
        return deleteSingleConversation(userName);
    }

    public static boolean deleteGroupConversation(long groupId) {
        return false;
    }

    public static int getAllUnReadMsgCount() {
        int count = 0;
        for (Conversation c : getConversationList()) {
            count += c.getUnReadMsgCnt();
        }
        return count;
    }

    /** Delivers a message made by Conversation.createSendMessage to its target user. */
    public static void sendMessage(Message message) {
        IMStore.deliver(message);
    }
}
