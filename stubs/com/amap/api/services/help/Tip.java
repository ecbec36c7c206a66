// Stand-in for the AMap search SDK's Tip (7.9.0 API shape): one input tip, a place of the stand-in place list.
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

public class Tip {
    private final Places.Place place;
    private final LatLonPoint point;

    Tip(Places.Place place) {
        this.place = place;
        this.point = new LatLonPoint(place.lat, place.lon);
    }

    public String getPoiID() {
        return place.id;
    }

    public String getName() {
        return place.name;
    }

    public String getAddress() {
        return place.address;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    /** Province, city and district, e.g. 广东省深圳市南山区. */
    public String getDistrict() {
        return place.region();
    }

    public String getAdcode() {
        return place.adCode;
    }

    public String getTypeCode() {
        return place.type;
    }

    @Override
    public String toString() {
        return place.name + " " + place.region() + place.address;
    }
}
