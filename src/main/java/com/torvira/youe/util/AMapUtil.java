package com.torvira.youe.util;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;

/**
 * Conversions between the search SDK's points and the map's, and route figures in km and minutes.
 */
public class AMapUtil {

    public static LatLng convertToLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Metres as kilometres with one decimal, e.g. 12345 gives 12.3; the trip price is asked with it.
     */
    public static double getFriendlyLength(int lenMeter) {
        return Math.round(lenMeter / 100.0) / 10.0;
    }

    /**
     * Seconds as whole minutes, rounded up, e.g. 61 gives 2.0.
     */
    public static double getFriendlyTime(int second) {
        return Math.ceil(second / 60.0);
    }
}
