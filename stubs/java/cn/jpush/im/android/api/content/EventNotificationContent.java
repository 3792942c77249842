// Stand-in for the JMessage IM SDK: group event notice (no groups are created in this process).
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

public class EventNotificationContent extends MessageContent {
    public enum EventNotificationType { group_info_updated }

    private final EventNotificationType type;

    public EventNotificationContent(EventNotificationType type) {
        super(ContentType.eventNotification);
        this.type = type;
    }

    public EventNotificationType getEventNotificationType() {
        return type;
    }
}
