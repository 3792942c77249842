/*
 * Provides a span that replaces its text with a drawable resource drawn as a size by size pixel
 * square, loaded once on first use and then reused.
 */
package com.eltarix.quitcrackserver.util.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import androidx.core.content.ContextCompat;

/**
 * Draws an emoji picture of size x size pixels in place of the emoji characters.
 */
public class EmojiSpan extends DynamicDrawableSpan {
    private final Context context;
    private final int resourceId;
    private final int size;
    private Drawable drawable;

    public EmojiSpan(Context context, int resourceId, int size) {
        // ALIGN_BOTTOM lines the picture up with the bottom of the text line rather than its
        // baseline.
        super(ALIGN_BOTTOM);
        this.context = context;
        this.resourceId = resourceId;
        this.size = size;
    }

    @Override
    public Drawable getDrawable() {
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, resourceId);
            drawable.setBounds(0, 0, size, size);
        }
        return drawable;
    }
}
