// Stand-in for RichText (not served by the registry): renders HTML into a TextView, then loads its images off the main thread and renders again with them.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.zzhoujay.richtext.ig.DefaultImageGetter;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RichText {

    private static File cacheDir;

    private final String html;
    private CacheType cacheType = CacheType.none;
    private DefaultImageGetter imageGetter;

    private RichText(String html) {
        this.html = html;
    }

    public static void initCacheDir(File dir) {
        cacheDir = dir;
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText cache(CacheType cacheType) {
        this.cacheType = cacheType;
        return this;
    }

    public RichText imageGetter(DefaultImageGetter imageGetter) {
        this.imageGetter = imageGetter;
        return this;
    }

    public void into(TextView textView) {
        Set<String> sources = new LinkedHashSet<>();
        render(textView, new HashMap<>(), sources);
        if (imageGetter == null || sources.isEmpty()) {
            return;
        }
        File dir = cacheType == CacheType.all ? cacheDir : null;
        new Thread(() -> {
            Map<String, Bitmap> bitmaps = new HashMap<>();
            for (String source : sources) {
                Bitmap bitmap = imageGetter.getBitmap(source, dir);
                if (bitmap != null) {
                    bitmaps.put(source, bitmap);
                }
            }
            textView.post(() -> {
                Map<String, Drawable> drawables = new HashMap<>();
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                if (width <= 0) {
                    width = textView.getResources().getDisplayMetrics().widthPixels;
                }
                for (Map.Entry<String, Bitmap> entry : bitmaps.entrySet()) {
                    Bitmap bitmap = entry.getValue();
                    float scale = Math.min(1f, (float) width / bitmap.getWidth());
                    Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                    drawable.setBounds(0, 0, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale));
                    drawables.put(entry.getKey(), drawable);
                }
                render(textView, drawables, new LinkedHashSet<>());
            });
        }, "RichText").start();
    }

    /** Sets the text; images not in drawables take no room and their sources are added to missing. */
    private void render(TextView textView, Map<String, Drawable> drawables, Set<String> missing) {
        textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, source -> {
            Drawable drawable = drawables.get(source);
            if (drawable == null) {
                missing.add(source);
                // An image that is not loaded yet, or that failed to load, becomes a transparent
                // box of zero size, so it takes no room. RichText instead shows a placeholder
                // image while loading and an error image when loading fails.
                drawable = new ColorDrawable(Color.TRANSPARENT);
                drawable.setBounds(0, 0, 0, 0);
            }
            return drawable;
        }, null));
    }
}
