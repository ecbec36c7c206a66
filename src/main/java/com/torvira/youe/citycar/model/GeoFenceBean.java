package com.torvira.youe.citycar.model;

/**
 * An operating-area fence (getGeoFenceInfo and the like): points "lon,lat;lon,lat;...", center
 * "lon,lat", adcode of its district and level (higher levels are drawn on top).
 */
public class GeoFenceBean {
    private String id;
    private String name;
    private String adcode;
    private String level;
    private String points;
    private String center;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getLevel() {
        return level;
    }

    public String getPoints() {
        return points;
    }

    public String getCenter() {
        return center;
    }
}
