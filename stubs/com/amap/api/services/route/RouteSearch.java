// Stand-in for the AMap search SDK's RouteSearch (7.9.0 API shape, constructor without checked exception):
// a drive route is computed from the straight-line distance of each leg (from, via points, to) times a road
// factor of 1.3, at 30 km/h, drawn as a two-step path per leg (first north/south, then east/west); the result
// reaches the listener asynchronously on the main looper.
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a drive route without any network call: each leg between consecutive stops becomes two
 * steps through a corner point, and the listener gets the result on the main looper.
 */
public class RouteSearch {
    /** Road distance over straight-line distance. */
    public static final double ROAD_FACTOR = 1.3;
    /** Driving speed in metres per second (30 km/h). */
    public static final double SPEED = 30 / 3.6;

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;

        /**
         * The mode is stored but never read by drive(), and the avoid polygons and avoid road are
         * dropped, while the real SDK plans the route around them.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }
    }

    private OnRouteSearchListener listener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        final DriveRouteResult result = drive(query);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDriveRouteSearched(result, result == null ? AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER : AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }

    static double straight(LatLonPoint a, LatLonPoint b) {
        return Places.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude());
    }

    private static DriveRouteResult drive(DriveRouteQuery query) {
        FromAndTo ft = query == null ? null : query.fromAndTo;
        if (ft == null || ft.from == null || ft.to == null) return null;
        List<LatLonPoint> stops = new ArrayList<>();
        stops.add(ft.from);
        if (query.passedByPoints != null) stops.addAll(query.passedByPoints);
        stops.add(ft.to);
        List<DriveStep> steps = new ArrayList<>();
        double total = 0;
        for (int i = 1; i < stops.size(); i++) {
            LatLonPoint a = stops.get(i - 1), b = stops.get(i);
            LatLonPoint corner = new LatLonPoint(b.getLatitude(), a.getLongitude());
            double first = straight(a, corner), second = straight(corner, b);
            double leg = straight(a, b) * ROAD_FACTOR;
            double share = first + second == 0 ? 0 : leg / (first + second);
            boolean north = b.getLatitude() >= a.getLatitude(), east = b.getLongitude() >= a.getLongitude();
            steps.add(step(a, corner, (float) (first * share), "直行", north ? "北" : "南"));
            steps.add(step(corner, b, (float) (second * share), north == east ? "右转" : "左转", east ? "东" : "西"));
            total += leg;
        }
        float taxiCost = (float) (total <= 3000 ? 10 : 10 + (total - 3000) / 1000 * 2.5);
        return new DriveRouteResult(ft.from, ft.to, new DrivePath((float) total, Math.round(total / SPEED), steps), taxiCost);
    }

    private static DriveStep step(LatLonPoint a, LatLonPoint b, float distance, String action, String direction) {
        List<LatLonPoint> line = new ArrayList<>();
        line.add(a);
        line.add(new LatLonPoint((a.getLatitude() + b.getLatitude()) / 2, (a.getLongitude() + b.getLongitude()) / 2));
        line.add(b);
        // Every step gets the same fixed road name, unlike the real SDK, which reports the actual
        // road.
        return new DriveStep(action, "无名道路", action + "，向" + direction + "行驶" + Math.round(distance) + "米", line);
    }
}
