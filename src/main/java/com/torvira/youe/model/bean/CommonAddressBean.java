/*
 * Holds one saved address for an employee: a nickname, a url, the address text, its coordinates
 * and a region code. It also has id, createTime and remark fields, which neither constructor sets.
 * The no-argument constructor leaves every field at its default, and the seven-argument one fills
 * only what the caller supplies.
 */
package com.torvira.youe.model.bean;

import com.torvira.youe.base.SBean;

public class CommonAddressBean extends SBean {

    private String addr_nickname;
    private String addr_url;
    private String address;
    private String createTime;
    private int employee_id;
    private int id;
    /**
     * Latitude and longitude are strings here, unlike the doubles in HomeAddressBean. Moving a
     * point between the two classes needs parsing one way and formatting the other.
     */
    private String lat;
    private String lon;
    private String region_code;
    private String remark;

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getAddr_nickname() {
        return addr_nickname;
    }

    public void setAddr_nickname(String addr_nickname) {
        this.addr_nickname = addr_nickname;
    }

    public String getAddr_url() {
        return addr_url;
    }

    public void setAddr_url(String addr_url) {
        this.addr_url = addr_url;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    /**
     * The accessors are named getID and setID rather than getId and setId. Bean tools that derive
     * property names from accessors therefore see a property called ID, not id.
     */
    public int getID() {
        return id;
    }

    public void setID(int id) {
        this.id = id;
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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public CommonAddressBean() {
    }

    /**
     * The seven arguments must come in this order. lat comes before lon and both are String, so
     * passing them swapped still compiles and stores a mirrored point.
     */
    public CommonAddressBean(String addr_nickname, String addr_url, String address, int employee_id, String lat, String lon, String region_code) {
        this.addr_nickname = addr_nickname;
        this.addr_url = addr_url;
        this.address = address;
        this.employee_id = employee_id;
        this.lat = lat;
        this.lon = lon;
        this.region_code = region_code;
    }

    /**
     * All ten fields are printed; int fields show as numbers, and null strings show as 'null' in
     * quotes.
     */
    @Override
    public String toString() {
        return "CommonAddressBean{" +
                "addr_nickname='" + addr_nickname + '\'' +
                ", addr_url='" + addr_url + '\'' +
                ", address='" + address + '\'' +
                ", createTime='" + createTime + '\'' +
                ", employee_id=" + employee_id +
                ", id=" + id +
                ", lat='" + lat + '\'' +
                ", lon='" + lon + '\'' +
                ", region_code='" + region_code + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
