// Stand-in for the AMap search SDK: one place of PlaceList, as returned by PoiSearch.
package com.amap.api.services.core;

public class PoiItem {
    private final String title;
    private final String snippet;
    private final String provinceName;
    private final String cityName;
    private final String cityCode;
    private final String adName;
    private final String typeDes;
    private final LatLonPoint point;

    /**
     * Only classes in this package can build items here, and there is no id; AMap's own PoiItem
     * has a public constructor that takes an id, a point, a title and a snippet.
     */
    PoiItem(String title, String snippet, String provinceName, String cityName, String cityCode, String adName,
            String typeDes, double latitude, double longitude) {
        this.title = title;
        this.snippet = snippet;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.cityCode = cityCode;
        this.adName = adName;
        this.typeDes = typeDes;
        this.point = new LatLonPoint(latitude, longitude);
    }

    public String getTitle() {
        return title;
    }

    /** The street address. */
    public String getSnippet() {
        return snippet;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    /** The district. */
    public String getAdName() {
        return adName;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }
}
