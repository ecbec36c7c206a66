// Stand-in for the AMap search SDK's DistanceItem (7.9.0 API shape): the distance in metres from one origin.
package com.amap.api.services.route;

public class DistanceItem {
    private final float distance;

    DistanceItem(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
