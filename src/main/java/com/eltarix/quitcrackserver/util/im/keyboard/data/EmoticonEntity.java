package com.eltarix.quitcrackserver.util.im.keyboard.data;

/**
 * One emoticon: where its picture is (see ImageLoadUtils) and its text.
 */
public class EmoticonEntity {
    private String iconUri;
    private String content;

    public EmoticonEntity(String iconUri, String content) {
        this.iconUri = iconUri;
        this.content = content;
    }

    public String getIconUri() {
        return iconUri;
    }

    public String getContent() {
        return content;
    }
}
