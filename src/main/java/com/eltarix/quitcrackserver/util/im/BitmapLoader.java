package com.eltarix.quitcrackserver.util.im;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.base.xmvp.view.base.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapLoader {

    /**
     * Whether the picture fits 720x1280 (either way round) and may be sent as it is.
     */
    public static boolean verifyPictureSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return Math.min(options.outWidth, options.outHeight) <= 720
                && Math.max(options.outWidth, options.outHeight) <= 1280;
    }

    /**
     * Decodes the picture scaled down by a power of two until it fits width x height.
     */
    public static Bitmap getBitmapFromFile(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / sample > width || options.outHeight / sample > height) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Saves the bitmap as name.png in the app's picture folder; returns its path, or null.
     */
    public static String saveBitmapToLocal(Bitmap bitmap, String name) {
        File dir = new File(Constant.ROOT_PATH + "pictures/");
        dir.mkdirs();
        File file = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
