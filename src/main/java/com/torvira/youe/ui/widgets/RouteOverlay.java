package com.torvira.youe.ui.widgets;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.torvira.youe.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A route drawn on the map: its lines, the markers of its steps and the start and end markers,
 * all removed together by removeFromMap. Subclasses add the lines and step markers and say which
 * points bound the route.
 */
public class RouteOverlay {

    protected AMap mAMap;
    protected LatLng startPoint;
    protected LatLng endPoint;
    protected Marker startMarker;
    protected Marker endMarker;
    protected boolean nodeIconVisible = true;

    private final List<Marker> stationMarkers = new ArrayList<>();
    private final List<Polyline> allPolyLines = new ArrayList<>();

    public RouteOverlay(Context context) {
    }

    /** Removes the lines and every marker of this route from the map. */
    public void removeFromMap() {
        if (startMarker != null) {
            startMarker.remove();
            startMarker = null;
        }
        if (endMarker != null) {
            endMarker.remove();
            endMarker = null;
        }
        for (Marker marker : stationMarkers) {
            marker.remove();
        }
        stationMarkers.clear();
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        allPolyLines.clear();
    }

    protected void addStartAndEndMarker() {
        startMarker = mAMap.addMarker(new MarkerOptions().position(startPoint)
                .icon(getStartBitmapDescriptor()).title("起点"));
        endMarker = mAMap.addMarker(new MarkerOptions().position(endPoint)
                .icon(getEndBitmapDescriptor()).title("终点"));
    }

    /** Moves the camera so that the whole route shows. */
    public void zoomToSpan() {
        if (mAMap != null) {
            mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(getLatLngBounds(), 50));
        }
    }

    /** Shows or hides the markers of the route's steps. */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
        for (Marker marker : stationMarkers) {
            marker.setVisible(visible);
        }
    }

    protected void addPolyLine(PolylineOptions options) {
        if (options != null) {
            Polyline line = mAMap.addPolyline(options);
            if (line != null) {
                allPolyLines.add(line);
            }
        }
    }

    protected void addStationMarker(MarkerOptions options) {
        if (options != null) {
            Marker marker = mAMap.addMarker(options);
            if (marker != null) {
                stationMarkers.add(marker);
            }
        }
    }

    protected LatLngBounds getLatLngBounds() {
        return LatLngBounds.builder().include(startPoint).include(endPoint).build();
    }

    protected BitmapDescriptor getStartBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.qidian);
    }

    protected BitmapDescriptor getEndBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.zhongdian);
    }

    protected BitmapDescriptor getDriveBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.mipmap.icon_car);
    }

    /** Colour of a plain drive line. */
    protected int getDriveColor() {
        return 0xFF22C13F;
    }

    public float getRouteWidth() {
        return 18f;
    }
}
