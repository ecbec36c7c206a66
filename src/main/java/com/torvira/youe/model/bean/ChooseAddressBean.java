/*
 * Carries one place as a Serializable object. Java serialization writes every field except
 * subPois, so a copy read back from a stream keeps the name, address, coordinates, area codes,
 * fence and distance, but its subPois is null.
 */
package com.torvira.youe.model.bean;

import com.amap.api.services.poisearch.SubPoiItem;

import java.io.Serializable;
import java.util.List;

/**
 * A pick-up or drop-off point: from the map search, a common address or the server's list of
 * recommended points (getUpDownAddressInfo, getUpDownCarAddressInfo_n), which also give the fence
 * it lies in. lat and lon are decimal texts; mileage is the driving distance in metres.
 */
public class ChooseAddressBean implements Serializable {
    /**
     * Public fields that callers read and write directly; there are no accessors for them.
     */
    public String cityName;
    public boolean isTuijian;
    private String name;
    private String address;
    private String address_detail;
    /**
     * Coordinates are stored as text, so any arithmetic needs a parse first, and that parse throws
     * on a null or non-numeric value.
     */
    private String lat;
    private String lon;
    private String adCode;
    private String cityCode;
    private String region_code;
    private String district;
    private String elefence_id;
    private String fence_name;
    private String createTime;
    /**
     * A float field starts at 0 until setMileage is called, so 0 can mean either "not set" or a
     * distance of zero.
     */
    private float mileage;
    /**
     * Marked transient because the library's SubPoiItem list is not meant to go through Java
     * serialization; after the bean is deserialized, this field reads as null.
     */
    private transient List<SubPoiItem> subPois;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddress_detail(String address_detail) {
        this.address_detail = address_detail;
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

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getRegion_code() {
        return region_code;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getElefence_id() {
        return elefence_id;
    }

    public void setElefence_id(String elefence_id) {
        this.elefence_id = elefence_id;
    }

    public String getFence_name() {
        return fence_name;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public float getMileage() {
        return mileage;
    }

    public void setMileage(float mileage) {
        this.mileage = mileage;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes made by a caller show up in
     * this bean.
     */
    public List<SubPoiItem> getSubPois() {
        return subPois;
    }

    public void setSubPois(List<SubPoiItem> subPois) {
        this.subPois = subPois;
    }
}
