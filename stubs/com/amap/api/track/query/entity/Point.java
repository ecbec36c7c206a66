// Stand-in for the AMap track SDK's Point: one reported position of a terminal (time in ms).
package com.amap.api.track.query.entity;

public class Point {
    private final double lat;
    private final double lng;
    private final float accuracy;
    private final float direction;
    private final long time;

    public Point(double lat, double lng, float accuracy, float direction, long time) {
        this.lat = lat;
        this.lng = lng;
        this.accuracy = accuracy;
        this.direction = direction;
        this.time = time;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public float getDirection() {
        return direction;
    }

    public long getTime() {
        return time;
    }
}
