// Stand-in for the AMap 2D map view: a plain view drawing its markers around the camera (no tiles); a drag pans, a tap clicks.
package com.amap.api.maps2d;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ZoomControls;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;

public class MapView extends FrameLayout {
    private static final String CAMERA_KEY = "com.amap.api.maps2d.MapView.camera";
    private final AMap map;
    final ZoomControls zoomControls;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        map = new AMap(this);
        setWillNotDraw(false);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        zoomControls = new ZoomControls(context);
        zoomControls.setVisibility(GONE);
        zoomControls.setOnZoomInClickListener(v -> map.animateCamera(CameraUpdateFactory.zoomTo(map.camera.zoom + 1)));
        zoomControls.setOnZoomOutClickListener(v -> map.animateCamera(CameraUpdateFactory.zoomTo(map.camera.zoom - 1)));
        addView(zoomControls, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] c = savedInstanceState == null ? null : savedInstanceState.getDoubleArray(CAMERA_KEY);
        if (c != null) {
            map.camera = new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], 0, 0);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition c = map.camera;
        outState.putDoubleArray(CAMERA_KEY, new double[]{c.target.latitude, c.target.longitude, c.zoom});
    }

    /** The plain map has nothing to start or stop. */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.main.removeCallbacksAndMessages(null);
    }

    /** What the view shows, or null before it has a size. */
    Bitmap snapshot() {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only a flat background colour is painted, never the map tiles the AMap SDK draws, so
        // markers and their texts are all that show.
        canvas.drawColor(map.mapType == AMap.MAP_TYPE_SATELLITE ? Color.rgb(46, 59, 47) : Color.rgb(242, 239, 233));
        for (Marker marker : map.markers) {
            MarkerOptions o = marker.getOptions();
            if (o.getIcon() == null) {
                continue;
            }
            PointF p = o.getPosition() == null ? new PointF(getWidth() / 2f, getHeight() / 2f) : map.toScreen(o.getPosition());
            Drawable icon = getContext().getDrawable(o.getIcon().getResourceId());
            int w = Math.max(icon.getIntrinsicWidth(), 1);
            int h = Math.max(icon.getIntrinsicHeight(), 1);
            int left = Math.round(p.x - o.getAnchorU() * w);
            int top = Math.round(p.y - o.getAnchorV() * h);
            icon.setBounds(left, top, left + w, top + h);
            icon.draw(canvas);
            // The info window is drawn as plain title and snippet text above the icon, not as the
            // SDK's bubble view.
            if (marker.isInfoWindowShown()) {
                float y = top - textPaint.getTextSize() / 2;
                if (o.getSnippet() != null) {
                    canvas.drawText(o.getSnippet(), left, y, textPaint);
                    y -= textPaint.getTextSize() * 1.2f;
                }
                if (o.getTitle() != null) {
                    canvas.drawText(o.getTitle(), left, y, textPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - lastX;
                float dy = event.getY() - lastY;
                if (dragging || Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    map.dragBy(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.finishCamera(null);
                } else {
                    map.click(event.getX(), event.getY());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
