// Stand-in for the JMessage IM SDK: image message content, made off the main thread from a file or a bitmap.
package cn.jpush.im.android.api.content;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.im.android.api.enums.ContentType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageContent extends MessageContent {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String localPath;

    private ImageContent(String localPath) {
        super(ContentType.image);
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }

    public static void createImageContentAsync(final File file, final CreateImageContentCallback callback) {
        new Thread(() -> {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getAbsolutePath(), bounds);
            if (bounds.outWidth > 0) {
                answer(callback, 0, "Success", new ImageContent(file.getAbsolutePath()));
            } else {
                answer(callback, 871301, "not an image file: " + file, null);
            }
        }).start();
    }

    public static void createImageContentAsync(final Bitmap bitmap, final CreateImageContentCallback callback) {
        new Thread(() -> {
            try {
                File file = File.createTempFile("jmessage_image_", ".jpg");
                try (OutputStream out = new FileOutputStream(file)) {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                answer(callback, 0, "Success", new ImageContent(file.getAbsolutePath()));
            } catch (IOException e) {
                answer(callback, 871301, e.toString(), null);
            }
        }).start();
    }

    private static void answer(CreateImageContentCallback callback, int code, String desc, ImageContent content) {
        MAIN.post(() -> callback.gotResult(code, desc, content));
    }

    public abstract static class CreateImageContentCallback {
        public abstract void gotResult(int responseCode, String responseMessage, ImageContent imageContent);
    }
}
