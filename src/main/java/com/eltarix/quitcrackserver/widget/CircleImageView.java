/*
 * Draws its drawable as a circle, replacing ImageView's normal drawing. onDraw turns the drawable
 * into a bitmap and scales it by the larger of the width and height ratios so it covers the padded
 * content area. It centres the scaled bitmap, then paints a circle whose diameter is the shorter
 * side, using a BitmapShader. Drawables that are not bitmaps are first rendered into a new bitmap
 * at their intrinsic size.
 */
package com.eltarix.quitcrackserver.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that draws its image centre-cropped into a circle (user and group heads).
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * The paint and matrix are created once and reused on every draw; the shader is rebuilt each
     * time with the current bitmap.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix mMatrix = new Matrix();

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = getBitmap(getDrawable());
        if (bitmap == null) {
            // Without a drawable nothing is drawn at all, because super.onDraw is never called.
            return;
        }
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Take a 100x100 content area and a 200x100 bitmap: the ratios are 0.5 and 1.0, so the
        // scale is 1.0. The x offset is (100 - 200) / 2 = -50, which crops 50 pixels from each
        // side.
        float scale = Math.max((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        mMatrix.setScale(scale, scale);
        mMatrix.postTranslate(getPaddingLeft() + (w - bitmap.getWidth() * scale) / 2,
                getPaddingTop() + (h - bitmap.getHeight() * scale) / 2);
        // CLAMP would repeat the edge pixels outside the bitmap, but the covering scale keeps the
        // whole circle inside the bitmap.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(mMatrix);
        mPaint.setShader(shader);
        // In a non-square view the circle is centred and spans the shorter side, leaving the rest
        // of the longer side empty.
        canvas.drawCircle(getPaddingLeft() + w / 2f, getPaddingTop() + h / 2f, Math.min(w, h) / 2f, mPaint);
    }

    private static Bitmap getBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables such as ColorDrawable report an intrinsic size of -1, so the size is raised to
        // at least 1; a 1x1 bitmap is then stretched by the scale in onDraw.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
