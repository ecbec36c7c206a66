package com.torvira.youe.model.bean;

/**
 * The driver's position by plate (ApiService.getDriverLonLat), with the time it was taken
 * (locatetime, ms since 1970).
 */
public class DriverLonlatBean extends DiriverLocationBean {
    private long locatetime;

    public long getLocatetime() {
        return locatetime;
    }
}
