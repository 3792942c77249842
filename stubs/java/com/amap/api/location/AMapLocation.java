// Stand-in for the AMap location SDK: a device fix (android.location.Location) with an error code and an address.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 13;
    private final int errorCode;
    private final String address;

    AMapLocation(Location location, int errorCode, String address) {
        super(location);
        this.errorCode = errorCode;
        this.address = address;
    }

    /** 0 for a fix. */
    public int getErrorCode() {
        return errorCode;
    }

    public String getAddress() {
        return address;
    }
}
