// Stand-in for the JMessage IM SDK: one user's conversation with another user, with its messages and unread count.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
    private final UserInfo owner;
    private final Object target;
    private final List<Message> messages = new ArrayList<>();
    int unread;
    private long lastMsgDate = System.currentTimeMillis();

    Conversation(UserInfo owner, Object target) {
        this.owner = owner;
        this.target = target;
    }

    /** The signed-in user's conversation with userName; null when not signed in or userName is unknown. */
    public static Conversation createSingleConversation(String userName) {
        UserInfo me = IMStore.me();
        UserInfo target = IMStore.user(userName);
        return me == null || target == null ? null : IMStore.single(me, target, true);
    }

    public static Conversation createSingleConversation(String userName, String appKey) {
        return createSingleConversation(userName);
    }

    void add(Message message) {
        messages.add(message);
        lastMsgDate = message.getCreateTime();
    }

    public ConversationType getType() {
        return target instanceof GroupInfo ? ConversationType.group : ConversationType.single;
    }

    /** UserInfo for a single conversation, GroupInfo for a group one. */
    public Object getTargetInfo() {
        return target;
    }

    public String getTargetId() {
        return target instanceof GroupInfo ? String.valueOf(((GroupInfo) target).getGroupID()) : ((UserInfo) target).getUserName();
    }

    public String getTargetAppKey() {
        return target instanceof GroupInfo ? "" : ((UserInfo) target).getAppKey();
    }

    public String getId() {
        return owner.getUserName() + ":" + getType() + ":" + getTargetId();
    }

    /** Note name, else nickname, else user name of the target. */
    public String getTitle() {
        if (target instanceof GroupInfo) {
            return getTargetId();
        }
        UserInfo user = (UserInfo) target;
        if (!TextUtils.isEmpty(user.getNotename())) {
            return user.getNotename();
        }
        return TextUtils.isEmpty(user.getNickname()) ? user.getUserName() : user.getNickname();
    }

    public int getUnReadMsgCnt() {
        return unread;
    }

    public boolean resetUnreadCount() {
        unread = 0;
        return true;
    }

    public long getLastMsgDate() {
        return lastMsgDate;
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    /** Oldest first. */
    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public Message getMessage(int messageId) {
        for (Message m : messages) {
            if (m.getId() == messageId) {
                return m;
            }
        }
        return null;
    }

    /** Stores a new outgoing message; JMessageClient.sendMessage delivers it. */
    public Message createSendMessage(MessageContent content) {
        Message message = new Message(this, owner, content, MessageDirect.send);
        add(message);
        return message;
    }
}
