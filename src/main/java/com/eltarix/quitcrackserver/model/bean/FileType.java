/*
 * Lists five file categories and turns a numeric ordinal back into one of them.
 */
package com.eltarix.quitcrackserver.model.bean;

public enum FileType {
    image, //图片
    audio, //音频
    video, //视频
    document, //非多媒体文本
    other; //其余文件、目录等

    public static FileType getFileTypeByOrdinal(int type) {
        FileType[] values = values();
        for (FileType value : values) {
            if (value.ordinal() == type) return value;
        }
        // Ordinals outside 0 to 4, such as 7 or -1, yield image.
        return image;
    }
}
