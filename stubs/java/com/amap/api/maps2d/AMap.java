// Stand-in for the AMap 2D map SDK: camera, markers and listeners of a MapView; camera ends are reported later on the main thread.
package com.amap.api.maps2d;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    static final int MAP_TYPE_SATELLITE = 2;
    private static final double TILE_SIZE = 256;
    final Handler main = new Handler(Looper.getMainLooper());
    final List<Marker> markers = new ArrayList<>();
    private final MapView view;
    private final UiSettings uiSettings;
    CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);
    int mapType = 1;
    private OnCameraChangeListener cameraListener;
    private OnMapClickListener mapClickListener;

    AMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings(view);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    /** The plain map has no my-location layer. */
    public void setMyLocationStyle(MyLocationStyle style) {
    }

    /**
     * The enabled flag is ignored, so no my-location dot or accuracy circle appears, unlike the
     * AMap SDK, which shows the location layer when this is set to true.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void moveCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    /**
     * The camera jumps to its new position at once, with a single onCameraChange call, whereas the
     * AMap SDK animates the move over time; the callback's onCancel is never called here.
     */
    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        setCamera(update.apply(camera));
        finishCamera(callback);
    }

    public void getMapScreenShot(OnMapScreenShotListener listener) {
        main.post(() -> listener.onMapScreenShot(view.snapshot()));
    }

    void setCamera(CameraPosition position) {
        camera = position;
        view.invalidate();
        if (cameraListener != null) {
            cameraListener.onCameraChange(position);
        }
    }

    void finishCamera(CancelableCallback callback) {
        CameraPosition position = camera;
        main.post(() -> {
            if (cameraListener != null) {
                cameraListener.onCameraChangeFinish(position);
            }
            if (callback != null) {
                callback.onFinish();
            }
        });
    }

    /** Moves the camera so the map follows a finger that moved by dx, dy. */
    void dragBy(float dx, float dy) {
        LatLng target = fromScreen(view.getWidth() / 2f - dx, view.getHeight() / 2f - dy);
        setCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
    }

    void click(float x, float y) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(fromScreen(x, y));
        }
    }

    /** Web Mercator pixel position of p in the whole world at the camera's zoom. */
    private double[] world(LatLng p) {
        double size = TILE_SIZE * Math.pow(2, camera.zoom);
        double sin = Math.sin(Math.toRadians(p.latitude));
        return new double[]{(p.longitude + 180) / 360 * size, (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size};
    }

    PointF toScreen(LatLng p) {
        double[] w = world(p);
        double[] c = world(camera.target);
        return new PointF((float) (w[0] - c[0]) + view.getWidth() / 2f, (float) (w[1] - c[1]) + view.getHeight() / 2f);
    }

    LatLng fromScreen(float x, float y) {
        double size = TILE_SIZE * Math.pow(2, camera.zoom);
        double[] c = world(camera.target);
        double wx = c[0] + x - view.getWidth() / 2f;
        double wy = c[1] + y - view.getHeight() / 2f;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy / size)))), wx / size * 360 - 180);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
