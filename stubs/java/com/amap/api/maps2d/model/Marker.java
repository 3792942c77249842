// Stand-in for the AMap 2D map SDK: a marker on a MapView; its info window shows its title and snippet.
package com.amap.api.maps2d.model;

import android.view.View;

public class Marker {
    private final MarkerOptions options;
    private final View map;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options, View map) {
        this.options = options;
        this.map = map;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
        map.invalidate();
    }
}
