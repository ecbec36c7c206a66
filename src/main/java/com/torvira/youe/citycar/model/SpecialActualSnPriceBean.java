/*
 * Holds one price result as plain data: four Integer ids, three double amounts, and distance,
 * duration and perhaps, each with a String value, price and price config. There are only getters
 * and setters, with no checks, so values come back exactly as they were set. Unlike the other
 * beans here that carry price fields, it does not implement Serializable, so writing it with Java
 * serialization throws NotSerializableException.
 */
package com.torvira.youe.citycar.model;

public class SpecialActualSnPriceBean {

    /**
     * Integer ids start as null, so unboxing an unset one into an int, as in int x = getOrderId(),
     * throws NullPointerException.
     */
    private Integer id;
    private Integer orderId;
    private Integer configId;
    /**
     * perhaps is a String value paired with perhaps_price and perhaps_price_conf below, in the
     * same shape as distance and duration.
     */
    private String perhaps;
    /**
     * Primitive doubles start at 0.0, so an amount that was never set reads the same as a real
     * zero; the setters take any double, negatives and NaN included.
     */
    private double amount;
    private double driverAmount;
    private Integer optimalFeeId;
    private double yhMoney;
    /**
     * Distance and duration are kept as text, not numbers; each pairs with a _price and a
     * _price_conf String, and nothing here derives one from another.
     */
    private String distance;
    private String duration;
    private String distance_price;
    private String distance_price_conf;
    private String duration_price;
    private String duration_price_conf;
    private String perhaps_price;
    private String perhaps_price_conf;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getConfigId() {
        return configId;
    }

    public void setConfigId(Integer configId) {
        this.configId = configId;
    }

    public String getPerhaps() {
        return perhaps;
    }

    public void setPerhaps(String perhaps) {
        this.perhaps = perhaps;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getDriverAmount() {
        return driverAmount;
    }

    public void setDriverAmount(double driverAmount) {
        this.driverAmount = driverAmount;
    }

    public Integer getOptimalFeeId() {
        return optimalFeeId;
    }

    public void setOptimalFeeId(Integer optimalFeeId) {
        this.optimalFeeId = optimalFeeId;
    }

    public double getYhMoney() {
        return yhMoney;
    }

    public void setYhMoney(double yhMoney) {
        this.yhMoney = yhMoney;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDistance_price() {
        return distance_price;
    }

    public void setDistance_price(String distance_price) {
        this.distance_price = distance_price;
    }

    public String getDistance_price_conf() {
        return distance_price_conf;
    }

    public void setDistance_price_conf(String distance_price_conf) {
        this.distance_price_conf = distance_price_conf;
    }

    public String getDuration_price() {
        return duration_price;
    }

    public void setDuration_price(String duration_price) {
        this.duration_price = duration_price;
    }

    public String getDuration_price_conf() {
        return duration_price_conf;
    }

    public void setDuration_price_conf(String duration_price_conf) {
        this.duration_price_conf = duration_price_conf;
    }

    public String getPerhaps_price() {
        return perhaps_price;
    }

    public void setPerhaps_price(String perhaps_price) {
        this.perhaps_price = perhaps_price;
    }

    public String getPerhaps_price_conf() {
        return perhaps_price_conf;
    }

    public void setPerhaps_price_conf(String perhaps_price_conf) {
        this.perhaps_price_conf = perhaps_price_conf;
    }
}
