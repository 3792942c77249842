// Stand-in for the JMessage IM SDK: base of message contents, with the sender's extras.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

public abstract class MessageContent {
    private final ContentType contentType;
    private final Map<String, Object> extras = new HashMap<>();

    protected MessageContent(ContentType contentType) {
        this.contentType = contentType;
    }

    public ContentType getContentType() {
        return contentType;
    }

    public void setStringExtra(String key, String value) {
        extras.put(key, value);
    }

    public void setNumberExtra(String key, Number value) {
        extras.put(key, value);
    }

    public String getStringExtra(String key) {
        Object value = extras.get(key);
        return value instanceof String ? (String) value : null;
    }

    public Number getNumberExtra(String key) {
        Object value = extras.get(key);
        return value instanceof Number ? (Number) value : null;
    }

    public Boolean getBooleanExtra(String key) {
        Object value = extras.get(key);
        return value instanceof Boolean ? (Boolean) value : null;
    }
}
