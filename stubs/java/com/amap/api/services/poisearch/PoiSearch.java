// Stand-in for the AMap search SDK: POI search over PlaceList by city, keyword, type and distance, in pages (first page 0).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class PoiSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        List<PoiItem> hits = new ArrayList<>();
        Set<String> otherCities = new LinkedHashSet<>();
        // Only the fixed PlaceList is searched, not the SDK's online place data.
        for (PoiItem place : PlaceList.PLACES) {
            if (!query.matches(place) || bound != null && PlaceList.distance(bound.center, place.getLatLonPoint()) > bound.radius) {
                continue;
            }
            if (query.inCity(place)) {
                hits.add(place);
            } else {
                otherCities.add(place.getCityName());
            }
        }
        if (bound != null && bound.distanceSort) {
            hits.sort(Comparator.comparingDouble(p -> PlaceList.distance(bound.center, p.getLatLonPoint())));
        }
        int from = Math.min(query.pageNum * query.pageSize, hits.size());
        ArrayList<PoiItem> page = new ArrayList<>(hits.subList(from, Math.min(from + query.pageSize, hits.size())));
        PoiResult result = new PoiResult(query, page, new ArrayList<>(otherCities));
        main.post(() -> {
            if (listener != null) {
                // Always reports success, even with an empty page, while the SDK returns error
                // codes when a search fails.
                listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String category;
        private final String city;
        int pageSize = 20;
        int pageNum;

        /** Empty strings match everything; city is a city code or name. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        boolean matches(PoiItem place) {
            return (isEmpty(keyword) || place.getTitle().contains(keyword) || place.getSnippet().contains(keyword))
                    && (isEmpty(category) || place.getTypeDes().contains(category));
        }

        boolean inCity(PoiItem place) {
            return isEmpty(city) || city.equals(place.getCityCode()) || city.equals(place.getCityName());
        }

        private static boolean isEmpty(String s) {
            return s == null || s.isEmpty();
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.radius = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }
    }
}
