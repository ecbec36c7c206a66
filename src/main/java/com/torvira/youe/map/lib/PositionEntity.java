/*
 * Holds one resolved position as a mutable set of public fields: coordinates plus address and
 * region names. RegeocodeTask fills it field by field and passes it to OnLocationGetListener.
 * There is no validation, and any string that is never assigned stays null.
 */
package com.torvira.youe.map.lib;

public class PositionEntity {

    /**
     * Latitude in degrees. The coordinate fields default to 0.0 until they are assigned.
     */
    public double latitue;

    public double longitude;
    /**
     * 格式化的地址
     */
    public String address;

    /**
     * RegeocodeTask fills both city and cityName from the same getCity value.
     */
    public String city;

    public String cityCode;

    public String street;

    public String adCode;

    public String addressDetails;//完整的格式化地址

    //省、区、城市名
    public String province, district, cityName;

    public PositionEntity() {
    }

    public PositionEntity(double latitue, double longitude) {
        this.latitue = latitue;
        this.longitude = longitude;
    }

    /**
     * Fills only these five fields. cityCode, street, addressDetails, province, district and
     * cityName remain null.
     */
    public PositionEntity(double latitue, double longitude,
                          String address, String city, String adCode) {
        this.latitue = latitue;
        this.longitude = longitude;
        this.address = address;
        this.city = city;
        this.adCode = adCode;
    }

    /**
     * Unset fields are printed as the text "null".
     */
    @Override
    public String toString() {
        return "PositionEntity{" +
                "latitue=" + latitue +
                ", longitude=" + longitude +
                ", address='" + address + '\'' +
                ", city='" + city + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", street='" + street + '\'' +
                ", adCode='" + adCode + '\'' +
                ", addressDetails='" + addressDetails + '\'' +
                ", province='" + province + '\'' +
                ", district='" + district + '\'' +
                ", cityName='" + cityName + '\'' +
                '}';
    }
}
