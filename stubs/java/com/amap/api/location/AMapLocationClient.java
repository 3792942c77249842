// Stand-in for the AMap location SDK: fixes come from Android's LocationManager (last known fix, or the next one).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    private static final long INTERVAL = 2000;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener updates = this::deliver;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        List<String> providers = new ArrayList<>();
        // Only Hight_Accuracy adds GPS here, and any other mode uses the network provider alone,
        // whereas in AMap Device_Sensors means GPS only.
        if (option.mode == AMapLocationClientOption.AMapLocationMode.Hight_Accuracy) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        providers.retainAll(manager.getAllProviders());
        try {
            Location last = null;
            for (String p : providers) {
                Location l = option.cacheEnable ? manager.getLastKnownLocation(p) : null;
                if (l != null && (last == null || l.getTime() > last.getTime())) {
                    last = l;
                }
            }
            if (last != null) {
                Location fix = last;
                main.post(() -> deliver(fix));
                if (option.once) {
                    return;
                }
            }
            if (providers.isEmpty()) {
                fail(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
                return;
            }
            String provider = providers.get(0);
            for (String p : providers) {
                if (manager.isProviderEnabled(p)) {
                    provider = p;
                    break;
                }
            }
            if (option.once) {
                manager.requestSingleUpdate(provider, updates, Looper.getMainLooper());
            } else {
                manager.requestLocationUpdates(provider, INTERVAL, 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            fail(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
        }
    }

    public void stopLocation() {
        manager.removeUpdates(updates);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void fail(int errorCode) {
        main.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(new Location("lbs"), errorCode, ""));
            }
        });
    }

    /** The address is that of the nearest known place within 1 km. */
    private void deliver(Location fix) {
        if (listener == null) {
            return;
        }
        String address = "";
        PoiItem place = option.needAddress ? PlaceList.nearest(new LatLonPoint(fix.getLatitude(), fix.getLongitude()), 1000) : null;
        if (place != null) {
            address = place.getProvinceName() + place.getCityName() + place.getAdName() + place.getSnippet() + "靠近" + place.getTitle();
        }
        // Coordinates are Android's raw WGS-84 fix, not the GCJ-02 coordinates that AMap reports
        // inside China, and the address comes from a local place list rather than AMap's reverse
        // geocoding.
        listener.onLocationChanged(new AMapLocation(fix, 0, address));
    }
}
