/*
 * Holds one order summary as plain data: a primitive int id plus city code, start and end titles,
 * up and down coordinates, ride type and name, a not_ride_type value and an order status, all as
 * Strings. It only stores and returns values and builds a debug string, and it does not implement
 * Serializable.
 */
package com.torvira.youe.citycar.model;

/*
 * 特惠单 等待中  类
 * */
public class SpecialWaitOrderBean {

    private String cityCode;
    private String down_lat;
    private String down_lon;
    private String endTitle;
    /**
     * id is a primitive int, so it defaults to 0 and can never be null, unlike the Integer ids in
     * SpecialPriceBean.
     */
    private int id;
    /**
     * not_ride_type sits beside ride_type as a separate String; nothing here keeps the two
     * consistent.
     */
    private String not_ride_type;
    /**
     * order_status is text, not an enum, so any string is accepted and comparisons must match its
     * exact spelling.
     */
    private String order_status;
    private String ride_name;
    private String ride_type;
    private String startTitle;
    /**
     * Coordinates are Strings such as "31.2"; callers parse them, and no range or format check
     * happens here.
     */
    private String up_lat;
    private String up_lon;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getDown_lat() {
        return down_lat;
    }

    public void setDown_lat(String down_lat) {
        this.down_lat = down_lat;
    }

    public String getDown_lon() {
        return down_lon;
    }

    public void setDown_lon(String down_lon) {
        this.down_lon = down_lon;
    }

    public String getEndTitle() {
        return endTitle;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNot_ride_type() {
        return not_ride_type;
    }

    public void setNot_ride_type(String not_ride_type) {
        this.not_ride_type = not_ride_type;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getRide_name() {
        return ride_name;
    }

    public void setRide_name(String ride_name) {
        this.ride_name = ride_name;
    }

    public String getRide_type() {
        return ride_type;
    }

    public void setRide_type(String ride_type) {
        this.ride_type = ride_type;
    }

    public String getStartTitle() {
        return startTitle;
    }

    public void setStartTitle(String startTitle) {
        this.startTitle = startTitle;
    }

    public String getUp_lat() {
        return up_lat;
    }

    public void setUp_lat(String up_lat) {
        this.up_lat = up_lat;
    }

    public String getUp_lon() {
        return up_lon;
    }

    public void setUp_lon(String up_lon) {
        this.up_lon = up_lon;
    }

    /**
     * Quotes every String field and leaves id bare, so a new instance prints id=0 and
     * cityCode='null'.
     */
    @Override
    public String toString() {
        return "SpecialWaitOrderBean{" +
                "cityCode='" + cityCode + '\'' +
                ", down_lat='" + down_lat + '\'' +
                ", down_lon='" + down_lon + '\'' +
                ", endTitle='" + endTitle + '\'' +
                ", id=" + id +
                ", not_ride_type='" + not_ride_type + '\'' +
                ", order_status='" + order_status + '\'' +
                ", ride_name='" + ride_name + '\'' +
                ", ride_type='" + ride_type + '\'' +
                ", startTitle='" + startTitle + '\'' +
                ", up_lat='" + up_lat + '\'' +
                ", up_lon='" + up_lon + '\'' +
                '}';
    }
}
