// Stand-in for the AMap place data behind PoiSearch, GeocodeSearch and location addresses: a few places in Chengdu and Ganzhou.
package com.amap.api.services.core;

import android.location.Location;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class PlaceList {
    private static final String SC = "四川省", CD = "成都市", CD_CODE = "028";
    private static final String JX = "江西省", GZ = "赣州市", GZ_CODE = "0797";

    public static final List<PoiItem> PLACES = Collections.unmodifiableList(Arrays.asList(
            new PoiItem("天府广场", "人民南路一段", SC, CD, CD_CODE, "青羊区", "风景名胜", 30.657300, 104.066000),
            new PoiItem("人民公园", "少城路12号", SC, CD, CD_CODE, "青羊区", "风景名胜", 30.658100, 104.056300),
            new PoiItem("宽窄巷子", "长顺上街127号", SC, CD, CD_CODE, "青羊区", "风景名胜", 30.663600, 104.055900),
            new PoiItem("文殊院", "文殊院街66号", SC, CD, CD_CODE, "青羊区", "风景名胜", 30.674500, 104.072800),
            new PoiItem("青羊宫", "一环路西二段9号", SC, CD, CD_CODE, "青羊区", "风景名胜", 30.665200, 104.045300),
            new PoiItem("杜甫草堂", "青华路37号", SC, CD, CD_CODE, "青羊区", "风景名胜", 30.660000, 104.028500),
            new PoiItem("春熙路", "春熙路步行街", SC, CD, CD_CODE, "锦江区", "购物服务", 30.655000, 104.081000),
            new PoiItem("远洋太古里", "中纱帽街8号", SC, CD, CD_CODE, "锦江区", "购物服务", 30.652500, 104.083300),
            new PoiItem("武侯祠", "武侯祠大街231号", SC, CD, CD_CODE, "武侯区", "风景名胜", 30.646100, 104.047900),
            new PoiItem("锦里古街", "武侯祠大街231号附1号", SC, CD, CD_CODE, "武侯区", "购物服务", 30.645000, 104.050200),
            new PoiItem("四川大学望江校区", "一环路南一段24号", SC, CD, CD_CODE, "武侯区", "科教文化服务", 30.630400, 104.083900),
            new PoiItem("成都东站", "邛崃山路333号", SC, CD, CD_CODE, "成华区", "交通设施服务", 30.629100, 104.141000),
            new PoiItem("八境台", "八境路", JX, GZ, GZ_CODE, "章贡区", "风景名胜", 25.866000, 114.935500),
            new PoiItem("郁孤台", "贺兰山路", JX, GZ, GZ_CODE, "章贡区", "风景名胜", 25.861300, 114.928400),
            new PoiItem("灶儿巷", "灶儿巷", JX, GZ, GZ_CODE, "章贡区", "风景名胜", 25.859800, 114.935000),
            new PoiItem("赣州公园", "文清路", JX, GZ, GZ_CODE, "章贡区", "风景名胜", 25.855900, 114.931200),
            new PoiItem("赣州市人民医院", "红旗大道17号", JX, GZ, GZ_CODE, "章贡区", "医疗保健服务", 25.848300, 114.937400),
            new PoiItem("赣州市博物馆", "章江北大道", JX, GZ, GZ_CODE, "章贡区", "科教文化服务", 25.842800, 114.951600),
            new PoiItem("赣州站", "站前大道", JX, GZ, GZ_CODE, "章贡区", "交通设施服务", 25.845500, 114.973500),
            new PoiItem("通天岩", "通天岩路", JX, GZ, GZ_CODE, "章贡区", "风景名胜", 25.879000, 114.877000)));

    private PlaceList() {
    }

    /** Metres between two points. */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        float[] result = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
        return result[0];
    }

    /** The place nearest to point, or null when none lies within the given metres. */
    public static PoiItem nearest(LatLonPoint point, float within) {
        PoiItem best = null;
        float bestDistance = within;
        for (PoiItem place : PLACES) {
            float d = distance(point, place.getLatLonPoint());
            if (d <= bestDistance) {
                best = place;
                bestDistance = d;
            }
        }
        return best;
    }
}
