// Stand-in for the AMap search SDK's PoiItem (7.9.0 API shape): one place of the stand-in place list.
package com.amap.api.services.core;

import com.amap.api.services.poisearch.SubPoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiItem {
    private final Places.Place place;
    private final LatLonPoint point;

    public PoiItem(Places.Place place) {
        this.place = place;
        this.point = new LatLonPoint(place.lat, place.lon);
    }

    public String getTitle() {
        return place.name;
    }

    public String getSnippet() {
        return place.address;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    public String getProvinceName() {
        return place.province;
    }

    public String getProvinceCode() {
        return place.provinceCode();
    }

    public String getCityName() {
        return place.city;
    }

    public String getCityCode() {
        return place.cityCode;
    }

    public String getAdName() {
        return place.district;
    }

    public String getAdCode() {
        return place.adCode;
    }

    /** The list holds no postcodes. */
    public String getPostcode() {
        return "";
    }

    /** The list holds no parking data. */
    public String getParkingType() {
        return "";
    }

    /** The list holds no entrances or other sub-points of a place. */
    public List<SubPoiItem> getSubPois() {
        return new ArrayList<>();
    }

    @Override
    public String toString() {
        return place.name;
    }
}
