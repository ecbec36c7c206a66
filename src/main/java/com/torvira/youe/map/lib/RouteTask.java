package com.torvira.youe.map.lib;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Plans a drive between a start and an end point and tells every registered listener its taxi
 * cost, distance in km and duration in minutes, with the path and both points. One task is shared
 * (getInstance), so screens add their listener and remove it when they close.
 */
public class RouteTask implements RouteSearch.OnRouteSearchListener {

    /**
     * Route result. A screen implements the short or the full form; the full form passes the
     * figures on to the short one.
     */
    public interface OnRouteCalculateListener {
        default void onRouteCalculate(float cost, float distance, int duration) {
        }

        default void onRouteCalculate(float cost, float distance, int duration, DrivePath drivePath,
                                      LatLonPoint startPoint, LatLonPoint endPoint) {
            onRouteCalculate(cost, distance, duration);
        }
    }

    /** RouteSearch's default drive strategy (fastest). */
    private static final int DRIVING_DEFAULT = 0;

    private static RouteTask instance;

    private final RouteSearch routeSearch;
    private final List<OnRouteCalculateListener> listeners = new ArrayList<>();
    private PositionEntity startPoint;
    private PositionEntity endPoint;

    private RouteTask(Context context) {
        routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(this);
    }

    public static RouteTask getInstance(Context context) {
        if (instance == null) {
            instance = new RouteTask(context.getApplicationContext());
        }
        return instance;
    }

    public void addRouteCalculateListener(OnRouteCalculateListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeRouteCalculateListener(OnRouteCalculateListener listener) {
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    public void setStartPoint(PositionEntity startPoint) {
        this.startPoint = startPoint;
    }

    public void setEndPoint(PositionEntity endPoint) {
        this.endPoint = endPoint;
    }

    public void search(PositionEntity startPoint, PositionEntity endPoint) {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        search();
    }

    public void search() {
        searchRouteCalculate(DRIVING_DEFAULT);
    }

    /** Plans with the given drive strategy; nothing happens until both points are set. */
    public void searchRouteCalculate(int mode) {
        if (startPoint == null || endPoint == null) {
            return;
        }
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                new LatLonPoint(startPoint.latitue, startPoint.longitude),
                new LatLonPoint(endPoint.latitue, endPoint.longitude));
        routeSearch.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, mode, null, null, ""));
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int code) {
        if (code != 1000 || result == null || result.getPaths() == null || result.getPaths().isEmpty()) {
            return;
        }
        DrivePath path = result.getPaths().get(0);
        float distance = path.getDistance() / 1000f;
        int duration = (int) (path.getDuration() / 60);
        List<OnRouteCalculateListener> copy;
        synchronized (listeners) {
            copy = new ArrayList<>(listeners);
        }
        for (OnRouteCalculateListener listener : copy) {
            listener.onRouteCalculate(result.getTaxiCost(), distance, duration, path,
                    result.getStartPos(), result.getTargetPos());
        }
    }

    @Override
    public void onBusRouteSearched(BusRouteResult result, int code) {
    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int code) {
    }

    @Override
    public void onRideRouteSearched(RideRouteResult result, int code) {
    }
}
