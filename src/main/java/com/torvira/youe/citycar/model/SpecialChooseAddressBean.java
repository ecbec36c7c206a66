/*
 * Holds the place the user picked on the map as plain fields set one by one. The object can be
 * serialized to pass it between screens, but the list of sub-places is not serialized with it.
 */
package com.torvira.youe.citycar.model;

import com.amap.api.services.poisearch.SubPoiItem;

import java.io.Serializable;
import java.util.List;

/**
 * A city-car pick-up or drop-off point from the map search: address is the place's name,
 * addressDetails its full address; lat and lon are decimal texts.
 */
public class SpecialChooseAddressBean implements Serializable {
    private String address;
    private String addressDetails;
    /**
     * Latitude and longitude are kept as decimal text, so readers must parse them before using
     * them as numbers.
     */
    private String lat;
    private String lon;
    /**
     * The district code is kept beside the city and district names so a caller can match by code
     * and not by name.
     */
    private String adCode;
    private String cityName;
    private String district;
    /**
     * Marked transient, so Java serialization skips it: a copy passed between screens arrives with
     * subPois null and must be searched again when needed.
     */
    private transient List<SubPoiItem> subPois;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public void setAddressDetails(String addressDetails) {
        this.addressDetails = addressDetails;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public List<SubPoiItem> getSubPois() {
        return subPois;
    }

    public void setSubPois(List<SubPoiItem> subPois) {
        this.subPois = subPois;
    }
}
