// Stand-in for the AMap 2D map SDK: a camera change (new target and/or zoom; zoom kept within 3..19).
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;

    /** A null target or NaN zoom keeps the current one. */
    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    CameraPosition apply(CameraPosition from) {
        float z = Float.isNaN(zoom) ? from.zoom : Math.max(3, Math.min(19, zoom));
        return new CameraPosition(target != null ? target : from.target, z, from.tilt, from.bearing);
    }
}
