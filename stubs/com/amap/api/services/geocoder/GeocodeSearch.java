// Stand-in for the AMap search SDK's GeocodeSearch (7.9.0 API shape, constructor without checked exception):
// reverse geocoding answers with the nearest place of the stand-in place list (Places), asynchronously on
// the main looper.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        LatLonPoint point = query == null ? null : query.getPoint();
        RegeocodeResult result = null;
        if (point != null) {
            Places.Place place = Places.nearest(point.getLatitude(), point.getLongitude());
            // The SDK searches the area within the query radius for nearby places; here the radius
            // only decides whether the single nearest place is marked as holding the point.
            boolean inPlace = Places.distance(point.getLatitude(), point.getLongitude(), place.lat, place.lon) <= query.getRadius();
            result = new RegeocodeResult(query, new RegeocodeAddress(place, inPlace));
        }
        final RegeocodeResult answer = result;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(answer, answer == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
