// Stand-in for the AMap search SDK: reverse geocoding over PlaceList; a point takes the city of a place within 50 km.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private static final float CITY_RADIUS = 50000;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        PoiItem place = PlaceList.nearest(query.point, CITY_RADIUS);
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(place == null ? "" : place.getCityCode()));
        main.post(() -> {
            if (listener != null) {
                // Always success here, even when no place is near and the city code is empty; the
                // SDK returns error codes on failure.
                listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
