// Stand-in for the AMap track SDK's Track: one page of a terminal's points and the count of all its points
// in the queried time range.
package com.amap.api.track.query.entity;

import java.util.List;

public class Track {
    private final List<Point> points;
    private final int count;

    public Track(List<Point> points, int count) {
        this.points = points;
        this.count = count;
    }

    public List<Point> getPoints() {
        return points;
    }

    public int getCount() {
        return count;
    }
}
