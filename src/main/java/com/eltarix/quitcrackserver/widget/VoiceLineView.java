package com.eltarix.quitcrackserver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Recording level line: a wave across the view whose height follows the last setVolume value
 * (0 to 100; 0 is a flat line). Each call moves the wave on.
 */
public class VoiceLineView extends View {
    private static final int MAX_VOLUME = 100;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private int mVolume;
    private float mPhase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.parseColor("#3FA0F5"));
    }

    public void setVolume(int volume) {
        mVolume = Math.max(0, Math.min(volume, MAX_VOLUME));
        mPhase += 0.6f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        float amplitude = mid * mVolume / MAX_VOLUME;
        mPath.reset();
        mPath.moveTo(0, mid);
        for (int x = 0; x <= getWidth(); x += 4) {
            double t = (double) x / getWidth();
            // the wave is widest in the middle and tapers to the ends
            float y = (float) (mid + amplitude * Math.sin(Math.PI * t) * Math.sin(6 * Math.PI * t + mPhase));
            mPath.lineTo(x, y);
        }
        canvas.drawPath(mPath, mPaint);
    }
}
