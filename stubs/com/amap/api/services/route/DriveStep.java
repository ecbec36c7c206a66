// Stand-in for the AMap search SDK's DriveStep (7.9.0 API shape): one step of a computed drive path, with its
// points and one traffic section of unknown status (the stand-in has no traffic data).
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

public class DriveStep {
    private final String action;
    private final String road;
    private final String instruction;
    private final List<LatLonPoint> polyline;
    private final List<TMC> tmcs;

    DriveStep(String action, String road, String instruction, List<LatLonPoint> polyline) {
        this.action = action;
        this.road = road;
        this.instruction = instruction;
        this.polyline = polyline;
        this.tmcs = Collections.singletonList(new TMC("未知", polyline));
    }

    public String getAction() {
        return action;
    }

    public String getRoad() {
        return road;
    }

    public String getInstruction() {
        return instruction;
    }

    public List<LatLonPoint> getPolyline() {
        return polyline;
    }

    public List<TMC> getTMCs() {
        return tmcs;
    }
}
