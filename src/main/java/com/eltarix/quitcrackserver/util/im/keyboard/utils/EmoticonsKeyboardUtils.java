package com.eltarix.quitcrackserver.util.im.keyboard.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class EmoticonsKeyboardUtils {

    /**
     * The height of a line of the view's text, in pixels.
     */
    public static int getFontHeight(TextView textView) {
        Paint paint = new Paint();
        paint.setTextSize(textView.getTextSize());
        Paint.FontMetrics fm = paint.getFontMetrics();
        return (int) Math.ceil(fm.bottom - fm.top);
    }
}
