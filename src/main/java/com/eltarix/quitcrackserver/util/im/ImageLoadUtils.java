package com.eltarix.quitcrackserver.util.im;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.IOException;

/**
 * Shows emoticon images by their uri: http(s), file path or "file://", "assets://name" or
 * "drawable://name" (a drawable or mipmap of the app).
 */
public class ImageLoadUtils {
    private static ImageLoadUtils instance;
    private final Context context;

    private ImageLoadUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; the context passed on
     * later calls is ignored.
     */
    public static synchronized ImageLoadUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoadUtils(context);
        }
        return instance;
    }

    public void displayImage(String uri, ImageView imageView) throws IOException {
        if (uri.startsWith("drawable://")) {
            String name = uri.substring("drawable://".length());
            int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
            // getIdentifier gives 0 when no resource has that name, so the mipmap folder is tried
            // next.
            if (id == 0) {
                id = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
            }
            if (id == 0) {
                throw new IOException("no drawable " + name);
            }
            imageView.setImageResource(id);
        } else if (uri.startsWith("assets://")) {
            Glide.with(imageView.getContext()).load("file:///android_asset/" + uri.substring("assets://".length())).into(imageView);
        } else {
            Glide.with(imageView.getContext()).load(uri).into(imageView);
        }
    }
}
