/*
 * Displays an image through its own Matrix. fitImage scales and centres the image whenever the
 * view size or drawable changes, pinches scale it about the fingers' focus, and one-finger moves
 * pan it. Every scale or pan then goes through applyMatrix, which shifts the image back so no gap
 * opens where it overlaps the view, and keeps it centred on any axis where it is smaller.
 */
package com.eltarix.quitcrackserver.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView shown fitted to the view; pinch zooms it (1x to 4x) and one finger drags it.
 */
public class TouchImageView extends AppCompatImageView {
    private static final float MAX_SCALE = 4f;
    private final Matrix mMatrix = new Matrix();
    private final ScaleGestureDetector mScaleDetector;
    /**
     * The scale that fits the whole image in the view; zoom is held between this value and
     * MAX_SCALE times it.
     */
    private float mFitScale = 1f;
    private float mLastX, mLastY;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float current = currentScale();
                // Clamps the step so the new scale stays between fit and four times fit; e.g. fit
                // 0.5, a current scale of 1.8 and a pinch factor of 1.3 give a step of 1.11,
                // ending at 2.0.
                float factor = Math.max(mFitScale / current, Math.min(detector.getScaleFactor(), mFitScale * MAX_SCALE / current));
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fitImage();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    private void fitImage() {
        Drawable d = getDrawable();
        // Before layout the size is 0, and a drawable without an intrinsic size can't be fitted,
        // so the matrix is left alone until a later call.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        mFitScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        mMatrix.setScale(mFitScale, mFitScale);
        // Centres the scaled image; e.g. a 1000x500 image in a 500x500 view gets scale 0.5 and is
        // moved down 125.
        mMatrix.postTranslate((getWidth() - d.getIntrinsicWidth() * mFitScale) / 2,
                (getHeight() - d.getIntrinsicHeight() * mFitScale) / 2);
        setImageMatrix(mMatrix);
    }

    private float currentScale() {
        float[] values = new float[9];
        mMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the image covering the view where it is larger, centred where it is smaller. */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d == null) {
            return;
        }
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mMatrix.mapRect(r);
        // When the image is larger, dx closes a left or a right gap; e.g. a 500px view with the
        // image's left at 40 and right at 840 gives dx -40.
        float dx = r.width() <= getWidth() ? getWidth() / 2f - r.centerX()
                : Math.max(getWidth() - r.right, Math.min(-r.left, 0));
        float dy = r.height() <= getHeight() ? getHeight() / 2f - r.centerY()
                : Math.max(getHeight() - r.bottom, Math.min(-r.top, 0));
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Panning is skipped while pinching or with more than one finger, but the last
                // point is still updated so the next drag starts from the current finger.
                if (!mScaleDetector.isInProgress() && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    applyMatrix();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // After one finger lifts, tracking moves to another pointer so the next move does
                // not jump.
                int up = event.getActionIndex() == 0 ? 1 : 0;
                mLastX = event.getX(up);
                mLastY = event.getY(up);
                break;
        }
        return true;
    }
}
