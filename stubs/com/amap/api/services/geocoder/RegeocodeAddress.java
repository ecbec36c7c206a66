// Stand-in for the AMap search SDK's RegeocodeAddress (7.9.0 API shape): the address of the nearest place
// of the stand-in place list; the place counts as the point's area (AOI) when it lies within the query radius.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.Places;

import java.util.ArrayList;
import java.util.List;

public class RegeocodeAddress {
    private final Places.Place place;
    private final List<AoiItem> aois = new ArrayList<>();
    private final StreetNumber streetNumber;

    RegeocodeAddress(Places.Place place, boolean inPlace) {
        this.place = place;
        if (inPlace) aois.add(new AoiItem(place.name));
        streetNumber = new StreetNumber(place.street(), place.streetNumber());
    }

    public String getFormatAddress() {
        return place.formatAddress();
    }

    public String getProvince() {
        return place.province;
    }

    public String getCity() {
        return place.city;
    }

    public String getCityCode() {
        return place.cityCode;
    }

    public String getDistrict() {
        return place.district;
    }

    public String getAdCode() {
        return place.adCode;
    }

    public String getTownship() {
        return place.township;
    }

    public StreetNumber getStreetNumber() {
        return streetNumber;
    }

    public List<AoiItem> getAois() {
        return aois;
    }

    @Override
    public String toString() {
        return place.formatAddress() + " (" + place.adCode + ")";
    }
}
