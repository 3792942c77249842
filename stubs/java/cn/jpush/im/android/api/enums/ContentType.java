// Stand-in for the JMessage IM SDK: kinds of message content.
package cn.jpush.im.android.api.enums;

public enum ContentType {
    text, image, voice, location, file, video, custom, eventNotification, prompt
}
