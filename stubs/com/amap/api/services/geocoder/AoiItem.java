// Stand-in for the AMap search SDK's AoiItem (7.9.0 API shape): a named area that holds the geocoded point.
package com.amap.api.services.geocoder;

public class AoiItem {
    private final String aoiName;

    AoiItem(String aoiName) {
        this.aoiName = aoiName;
    }

    public String getAoiName() {
        return aoiName;
    }
}
