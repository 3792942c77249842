// Stand-in for RichText (not served by the registry): loads an image over OkHttp, through a disk cache.
package com.zzhoujay.richtext.ig;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DefaultImageGetter {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * Blocking; call off the main thread. With a cacheDir the image is read from it when present and
     * stored there after a download. Returns null when the image cannot be loaded.
     */
    public Bitmap getBitmap(String url, File cacheDir) {
        File file = cacheDir == null ? null : new File(cacheDir, "richtext_" + Integer.toHexString(url.hashCode()));
        if (file != null && file.isFile()) {
            return BitmapFactory.decodeFile(file.getPath());
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            byte[] bytes = response.body().bytes();
            if (file != null && (cacheDir.isDirectory() || cacheDir.mkdirs())) {
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(bytes);
                }
            }
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
