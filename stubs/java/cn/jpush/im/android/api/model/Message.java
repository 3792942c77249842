// Stand-in for the JMessage IM SDK: a message stored in one user's conversation.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;

public class Message {
    private static int nextId = 1;
    private final int id = nextId++;
    final Conversation conversation;
    private final UserInfo fromUser;
    private final MessageContent content;
    private final MessageDirect direct;
    private final long createTime = System.currentTimeMillis();

    Message(Conversation conversation, UserInfo fromUser, MessageContent content, MessageDirect direct) {
        this.conversation = conversation;
        this.fromUser = fromUser;
        this.content = content;
        this.direct = direct;
    }

    public int getId() {
        return id;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public long getCreateTime() {
        return createTime;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public ConversationType getTargetType() {
        return conversation.getType();
    }

    /** Mentions exist only in groups, and there are none here. */
    public boolean isAtMe() {
        // In this stub a message never mentions anyone, unlike JMessage, where this is true for a
        // group message that mentions the signed-in user and isAtAll is true for one sent to
        // everyone.
        return false;
    }

    public boolean isAtAll() {
        return false;
    }
}
