// Stand-in for the JMessage IM cloud: accounts, the signed-in user and event receivers, all kept in this process.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.api.BasicCallback;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IMStore {
    public static final String APP_KEY = "YOUR_JPUSH_APP_KEY";
    public static final int NOT_LOGGED_IN = 871300;
    public static final int USER_NOT_EXIST = 898002;
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<String, UserInfo> USERS = new HashMap<>();
    private static final List<Object> RECEIVERS = new CopyOnWriteArrayList<>();
    private static UserInfo me;

    private IMStore() {
    }

    public static UserInfo me() {
        return me;
    }

    /** Signs in userName, registering the account on its first sign-in. */
    public static void signIn(String userName) {
        me = account(userName);
    }

    public static void signOut() {
        me = null;
    }

    public static UserInfo user(String userName) {
        return USERS.get(userName);
    }

    public static UserInfo account(String userName) {
        UserInfo user = USERS.get(userName);
        if (user == null) {
            user = new UserInfo(userName);
            USERS.put(userName, user);
        }
        return user;
    }

    /** Runs an answer later on the main thread, as the cloud's answers arrive. */
    public static void later(Runnable answer) {
        MAIN.post(answer);
    }

    public static void answer(BasicCallback callback, int code, String desc) {
        later(() -> callback.gotResult(code, desc));
    }

    public static void setAvatar(File file) {
        me.avatarFile = file;
    }

    public static void befriend(UserInfo a, UserInfo b) {
        a.friends.add(b);
        b.friends.add(a);
    }

    public static List<UserInfo> friends(UserInfo user) {
        return new ArrayList<>(user.friends);
    }

    public static List<Conversation> conversations(UserInfo owner) {
        return owner.conversations;
    }

    /** The owner's conversation with target, made when create is set and there is none yet. */
    public static Conversation single(UserInfo owner, UserInfo target, boolean create) {
        for (Conversation c : owner.conversations) {
            if (c.getTargetInfo() == target) {
                return c;
            }
        }
        if (!create) {
            return null;
        }
        Conversation c = new Conversation(owner, target);
        owner.conversations.add(c);
        return c;
    }

    /** Puts a copy of a sent single-chat message into the target's conversation with the sender. */
    public static void deliver(Message message) {
        UserInfo target = (UserInfo) message.conversation.getTargetInfo();
        Conversation inbox = single(target, message.getFromUser(), true);
        Message copy = new Message(inbox, message.getFromUser(), message.getContent(), MessageDirect.receive);
        inbox.add(copy);
        inbox.unread++;
        if (target == me) {
            post(new MessageEvent(copy));
        }
    }

    public static void register(Object receiver) {
        if (!RECEIVERS.contains(receiver)) {
            RECEIVERS.add(receiver);
        }
    }

    public static void unregister(Object receiver) {
        RECEIVERS.remove(receiver);
    }

    /** Calls every receiver's public onEventMainThread/onEvent method taking this event, on the main thread. */
    static void post(Object event) {
        for (Object receiver : RECEIVERS) {
            for (Method m : receiver.getClass().getMethods()) {
                if ((m.getName().equals("onEventMainThread") || m.getName().equals("onEvent"))
                        && m.getParameterTypes().length == 1 && m.getParameterTypes()[0].isInstance(event)) {
                    MAIN.post(() -> {
                        try {
                            m.invoke(receiver, event);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            throw new RuntimeException(e);
                        }
                    });
                }
            }
        }
    }
}
