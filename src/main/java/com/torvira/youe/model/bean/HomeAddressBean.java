/*
 * Collects a trip's pickup and drop-off: the address text, a start time, a ChooseAddressBean for
 * each end, and one latitude and longitude pair. The coordinates are primitive doubles, so an
 * unset position reads as 0.0, 0.0 rather than null. Every other field starts as null.
 */
package com.torvira.youe.model.bean;

import com.torvira.youe.base.SBean;

public class HomeAddressBean extends SBean {

    private String upAddress;
    private String startTime;
    private String downAddress;
    private ChooseAddressBean upCityBean;
    private ChooseAddressBean downCityBean;
    /**
     * Only one coordinate pair is held, stored apart from the two ChooseAddressBean values.
     */
    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getDownAddress() {
        return downAddress;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    public ChooseAddressBean getUpCityBean() {
        return upCityBean;
    }

    public void setUpCityBean(ChooseAddressBean upCityBean) {
        this.upCityBean = upCityBean;
    }

    public ChooseAddressBean getDownCityBean() {
        return downCityBean;
    }

    public void setDownCityBean(ChooseAddressBean downCityBean) {
        this.downCityBean = downCityBean;
    }

    public String getUpAddress() {
        return upAddress;
    }

    public void setUpAddress(String upAddress) {
        this.upAddress = upAddress;
    }

    @Override
    public String toString() {
        return "HomeAddressBean{" +
                "upAddress='" + upAddress + '\'' +
                ", startTime='" + startTime + '\'' +
                ", downAddress='" + downAddress + '\'' +
                ", upCityBean=" + upCityBean +
                ", downCityBean=" + downCityBean +
                '}';
    }
}
