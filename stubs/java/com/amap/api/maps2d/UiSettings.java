// Stand-in for the AMap 2D map SDK: the map's controls (zoom buttons; the plain map has no my-location button).
package com.amap.api.maps2d;

import android.view.View;

public class UiSettings {
    private final MapView view;

    UiSettings(MapView view) {
        this.view = view;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        view.zoomControls.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
