// Stand-in for the AMap search SDK's SubPoiItem (7.9.0 API shape): a sub-point (entrance, gate) of a place.
// The stand-in place list has none, so PoiItem.getSubPois() is always empty; the type is kept for the callers.
package com.amap.api.services.poisearch;

import com.amap.api.services.core.LatLonPoint;

import java.io.Serializable;

public class SubPoiItem implements Serializable {
    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;

    public SubPoiItem(String title, String snippet, LatLonPoint latLonPoint) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
