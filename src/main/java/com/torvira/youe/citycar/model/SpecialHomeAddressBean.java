/*
 * Holds an up and a down address, each with a detail line, latitude and longitude, together with
 * city, area code, distance, unit and start prices, a total and yhMoney, all as Strings. It only
 * stores and returns values and builds a debug string; it computes no price or distance, so
 * totalPirce is whatever was set, not a sum of the other fields. It is Serializable with no
 * declared serialVersionUID, so changing its fields can make earlier serialized copies fail to
 * read.
 */
package com.torvira.youe.citycar.model;

import java.io.Serializable;

public class SpecialHomeAddressBean implements Serializable {

    /**
     * perPrice, startDis, startPrice and perDis are stored as text; no code here combines them or
     * checks that they are numeric.
     */
    private String perPrice;
    private String startDis;
    private String startPrice;
    private String specialAdCode;
    /**
     * The spelling totalPirce runs through the field, getTotalPirce, setTotalPirce and toString,
     * so the JavaBeans property name is totalPirce; renaming one part alone breaks the match.
     */
    private String totalPirce;
    private String distance;
    private String cityName;
    private String upAddress;
    /**
     * Coordinates are Strings, so a value such as "31.2" must be parsed by the caller; nothing
     * here checks range or format.
     */
    private String upLat;
    private String upLon;
    private String downAddress;
    private String downLat;
    private String downLon;
    /**
     * yhMoney is a String here, while SpecialPriceBean and SpecialActualSnPriceBean keep yhMoney
     * as a double.
     */
    private String yhMoney;
    private String upAddressDetails;
    private String downAddressDetails;
    private String perDis;

    public String getYhMoney() {
        return yhMoney;
    }

    public void setYhMoney(String yhMoney) {
        this.yhMoney = yhMoney;
    }

    public String getUpAddressDetails() {
        return upAddressDetails;
    }

    public void setUpAddressDetails(String upAddressDetails) {
        this.upAddressDetails = upAddressDetails;
    }

    public String getDownAddressDetails() {
        return downAddressDetails;
    }

    public void setDownAddressDetails(String downAddressDetails) {
        this.downAddressDetails = downAddressDetails;
    }

    public String getSpecialAdCode() {
        return specialAdCode;
    }

    public void setSpecialAdCode(String specialAdCode) {
        this.specialAdCode = specialAdCode;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getTotalPirce() {
        return totalPirce;
    }

    public void setTotalPirce(String totalPirce) {
        this.totalPirce = totalPirce;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getUpAddress() {
        return upAddress;
    }

    public void setUpAddress(String upAddress) {
        this.upAddress = upAddress;
    }

    public String getUpLat() {
        return upLat;
    }

    public void setUpLat(String upLat) {
        this.upLat = upLat;
    }

    public String getUpLon() {
        return upLon;
    }

    public void setUpLon(String upLon) {
        this.upLon = upLon;
    }

    public String getDownAddress() {
        return downAddress;
    }

    public void setDownAddress(String downAddress) {
        this.downAddress = downAddress;
    }

    public String getDownLat() {
        return downLat;
    }

    public void setDownLat(String downLat) {
        this.downLat = downLat;
    }

    public String getDownLon() {
        return downLon;
    }

    public void setDownLon(String downLon) {
        this.downLon = downLon;
    }

    public String getPerDis() {
        return perDis;
    }

    public void setPerDis(String perDis) {
        this.perDis = perDis;
    }

    public String getPerPrice() {
        return perPrice;
    }

    public void setPerPrice(String perPrice) {
        this.perPrice = perPrice;
    }

    public String getStartDis() {
        return startDis;
    }

    public void setStartDis(String startDis) {
        this.startDis = startDis;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(String startPrice) {
        this.startPrice = startPrice;
    }

    @Override
    public String toString() {
        // Builds the string by concatenation, so a null field prints as the text null inside
        // quotes, e.g. perPrice='null'; each detail field is printed right after its address
        // rather than in declaration order.
        return "SpecialHomeAddressBean{" +
                "perPrice='" + perPrice + '\'' +
                ", startDis='" + startDis + '\'' +
                ", startPrice='" + startPrice + '\'' +
                ", specialAdCode='" + specialAdCode + '\'' +
                ", totalPirce='" + totalPirce + '\'' +
                ", distance='" + distance + '\'' +
                ", cityName='" + cityName + '\'' +
                ", upAddress='" + upAddress + '\'' +
                ", upAddressDetails='" + upAddressDetails + '\'' +
                ", upLat='" + upLat + '\'' +
                ", upLon='" + upLon + '\'' +
                ", downAddress='" + downAddress + '\'' +
                ", downAddressDetails='" + downAddressDetails + '\'' +
                ", downLat='" + downLat + '\'' +
                ", downLon='" + downLon + '\'' +
                ", yhMoney='" + yhMoney + '\'' +
                ", perDis='" + perDis + '\'' +
                '}';
    }
}
