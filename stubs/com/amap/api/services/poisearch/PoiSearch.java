// Stand-in for the AMap search SDK's PoiSearch (7.9.0 API shape, constructor without checked exception):
// keyword search over the stand-in place list (Places) within the query's city, one page per call, and a
// look-up by id; results reach the listener asynchronously on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages over keyword matches from the local Places list and looks places up by id, posting each
 * answer to the listener on the main looper; the real SDK queries AMap's online search service
 * instead.
 */
public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String queryString;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;
        /**
         * The sub-POI, distance-sort and extensions settings are only stored and never read by
         * this stub, whereas the real SDK uses them to shape its answer.
         */
        private boolean subPois;
        private boolean distanceSort = true;
        private String extensions = "base";

        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void requireSubPois(boolean subPois) {
            this.subPois = subPois;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }

        public void setExtensions(String extensions) {
            this.extensions = extensions;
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

    /** Searches the keyword (and the category, when given) and answers the query's page. */
    public void searchPOIAsyn() {
        List<Places.Place> found = Places.search(query.queryString, query.city);
        if (query.category != null && !query.category.isEmpty()) {
            found.retainAll(Places.search(query.category, query.city));
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(0, (query.pageNum - 1) * query.pageSize);
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            page.add(new PoiItem(found.get(i)));
        }
        final PoiResult result = new PoiResult(page);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onPoiSearched(result, AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }

    /** Looks the place up by its id (Tip.getPoiID()). */
    public void searchPOIIdAsyn(String id) {
        final Places.Place place = Places.byId(id);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                if (place == null) {
                    listener.onPoiItemSearched(null, AMapException.CODE_AMAP_NOT_FOUND);
                } else {
                    listener.onPoiItemSearched(new PoiItem(place), AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
