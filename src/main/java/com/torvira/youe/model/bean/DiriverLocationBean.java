package com.torvira.youe.model.bean;

/**
 * The driver's last position (getDiriverLocation): decimal lat and lon, and direction in degrees.
 */
public class DiriverLocationBean {
    private String lat;
    private String lon;
    private String direction;

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getDirection() {
        return direction;
    }
}
