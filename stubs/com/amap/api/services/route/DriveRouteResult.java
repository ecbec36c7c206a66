// Stand-in for the AMap search SDK's DriveRouteResult (7.9.0 API shape): the computed drive route (one path).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DriveRouteResult {
    private final LatLonPoint startPos;
    private final LatLonPoint targetPos;
    private final List<DrivePath> paths;
    private final float taxiCost;

    DriveRouteResult(LatLonPoint startPos, LatLonPoint targetPos, DrivePath path, float taxiCost) {
        this.startPos = startPos;
        this.targetPos = targetPos;
        this.paths = Collections.singletonList(path);
        this.taxiCost = taxiCost;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }

    public List<DrivePath> getPaths() {
        return paths;
    }

    /** Taxi fare in yuan: 10 for the first 3 km, then 2.5 a kilometre. */
    public float getTaxiCost() {
        return taxiCost;
    }
}
