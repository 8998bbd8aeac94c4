// Stand-in for the AMap search SDK's place search (com.amap.api.services.poisearch.PoiSearch). No map
// server is reached: a search finds the one place its words name, in the area the query gives. The place
// is titled and addressed by the words, lies in that area (its city name) and has coordinates derived
// from the area and the words: not real ones, but the same words give the same place and other words
// another, so two places lie apart. searchPOIAsyn answers on the main thread with code 1000 (success).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    /** The words searched for and the area searched in. One place is found, so paging changes nothing. */
    public static class Query {
        private final String query;
        private final String city;

        public Query(String query, String ctgr) {
            this(query, ctgr, "");
        }

        public Query(String query, String ctgr, String city) {
            this.query = query == null ? "" : query;
            this.city = city == null ? "" : city;
        }

        public void setPageSize(int size) {
        }

        public void setPageNum(int num) {
        }

        public void setCityLimit(boolean limit) {
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public PoiResult searchPOI() throws AMapException {
        return found();
    }

    public void searchPOIAsyn() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(found(), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    private PoiResult found() {
        String place = query.city + " " + query.query;
        double latitude = 20 + Math.floorMod(place.hashCode(), 3000000) / 100000.0;
        double longitude = 75 + Math.floorMod(new StringBuilder(place).reverse().toString().hashCode(), 5000000) / 100000.0;
        ArrayList<PoiItem> pois = new ArrayList<>();
        pois.add(new PoiItem(new LatLonPoint(latitude, longitude), query.query, query.query, "", query.city, ""));
        return new PoiResult(query, pois);
    }
}
