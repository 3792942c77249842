// Stand-in for the AMap search SDK: a reverse geocode request for one point.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    /** The city is found from the place list alone, so the radius and the coordinate type change nothing. */
    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
