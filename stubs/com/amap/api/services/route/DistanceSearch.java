// Stand-in for the AMap search SDK's DistanceSearch (7.9.0 API shape, constructor without checked exception):
// the distance from each origin to the destination, straight-line for type 0 and straight-line times the road
// factor (RouteSearch.ROAD_FACTOR) for the other types, delivered asynchronously on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each origin its straight-line distance to the destination, scaled by the road factor for
 * any type but 0, and posts the list on the main looper; the real SDK measures driving distance
 * along planned roads.
 */
public class DistanceSearch {
    public static final int TYPE_DISTANCE = 0;
    public static final int TYPE_DRIVING_DISTANCE = 1;

    public interface OnDistanceSearchListener {
        void onDistanceSearched(DistanceResult result, int errorCode);
    }

    public static class DistanceQuery {
        private List<LatLonPoint> origins;
        private LatLonPoint destination;
        private int type = TYPE_DRIVING_DISTANCE;

        public void setOrigins(List<LatLonPoint> origins) {
            this.origins = origins;
        }

        public void setDestination(LatLonPoint destination) {
            this.destination = destination;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    private OnDistanceSearchListener listener;

    public DistanceSearch(Context context) {
    }

    public void setDistanceSearchListener(OnDistanceSearchListener listener) {
        this.listener = listener;
    }

    public void calculateRouteDistanceAsyn(DistanceQuery query) {
        DistanceResult result = null;
        if (query != null && query.origins != null && !query.origins.isEmpty() && query.destination != null) {
            List<DistanceItem> items = new ArrayList<>();
            for (LatLonPoint origin : query.origins) {
                double d = RouteSearch.straight(origin, query.destination);
                items.add(new DistanceItem((float) (query.type == TYPE_DISTANCE ? d : d * RouteSearch.ROAD_FACTOR)));
            }
            result = new DistanceResult(items);
        }
        final DistanceResult answer = result;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDistanceSearched(answer, answer == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
