// Stand-in for the AMap search SDK: the address found for a point (its city code; empty outside the known cities).
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String cityCode;

    RegeocodeAddress(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
