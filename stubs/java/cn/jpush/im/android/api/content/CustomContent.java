// Stand-in for the JMessage IM SDK: custom message content made of named values.
package cn.jpush.im.android.api.content;

import cn.jpush.im.android.api.enums.ContentType;

import java.util.HashMap;
import java.util.Map;

public class CustomContent extends MessageContent {
    private final Map<String, Boolean> booleanValues = new HashMap<>();

    public CustomContent() {
        super(ContentType.custom);
    }

    public Boolean getBooleanValue(String key) {
        return booleanValues.get(key);
    }
}
