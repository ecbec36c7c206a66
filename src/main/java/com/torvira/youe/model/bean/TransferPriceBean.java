/*
 * Holds a flat set of pricing, route, ride and order values as plain properties, with a getter and
 * setter for every field and no other logic. Nothing here computes, validates or cross-checks
 * values. Fees and distances are kept as Strings, a few money amounts as doubles, several codes
 * and flags as ints, and a few values as untyped Object. Callers fill the object through the
 * setters in any order and read it back later. A field that is never set stays null, or 0 and 0.0
 * for the primitives. Because it is Serializable, an instance can be written out with Java
 * serialization and restored as a whole.
 */
package com.torvira.youe.model.bean;

import java.io.Serializable;

/**
 * No constructor is declared, so the implicit no-argument constructor creates every instance. No
 * serialVersionUID is declared either, so the runtime derives one from the class structure. Adding
 * or removing a field changes that UID, and reading data written before the change then throws
 * InvalidClassException.
 */
public class TransferPriceBean implements Serializable {
    /**
     * The values from here down to high_fee are Strings, so any sum or comparison must parse them
     * first. For example, Double.parseDouble("12.5") gives 12.5, while null throws
     * NullPointerException and non-numeric text throws NumberFormatException.
     */
    private String basic;
    private String start_dis;
    private String start_dur;
    private String distance_count;
    private String distance_price;
    private String duration_count;
    private String duration_price;
    private String perhaps_price;
    private String other_city_dis;
    private String other_city_price;
    private String orther_fee;
    private String wait_fee;
    private String park_fee;
    private String to_addr;
    private String start_price;
    private String road_bridge_fee;
    private String high_fee;

    /**
     * distance and duration are stored apart from distance_count and duration_count, and no code
     * here keeps the pairs consistent, so setting one leaves the other unchanged.
     */
    private String distance;
    private String duration;


    private String from_location;
    private String from_addr;
    private String model;
    /**
     * orderId is typed Object and accepts any value, so readers must check or cast it. Serializing
     * the bean requires the stored value to be Serializable, or writeObject throws
     * NotSerializableException.
     */
    private Object orderId;
    private String priceMark;
    /**
     * The same Object typing and serialization rule as orderId applies to out_startdis_time here
     * and out_startdur_time below.
     */
    private Object out_startdis_time;
    private String priceMark_t;
    /**
     * transferType, like the other int fields, starts at 0, so a stored 0 cannot be told apart
     * from a value that was never set.
     */
    private int transferType;
    private String ride_name;

    private String ride_type;
    private String perhaps;
    private Object out_startdur_time;
    private String orderTime;
    private int driverRate;
    private String notice_time;
    /**
     * The *_conf Strings sit beside the matching price fields but are set independently. Changing
     * perhaps_price does not update perhaps_price_conf, and the same holds for the distance,
     * duration and other_city pairs.
     */
    private String perhaps_price_conf;
    private String to_location;
    private String duration_price_conf;
    /**
     * after_ratio here and before_ratio below are separate Strings, and nothing orders or checks
     * them against each other.
     */
    private String after_ratio;
    private String distance_price_conf;
    private String basic_diff;
    private String ride_remarks;
    private String before_ratio;
    /**
     * refundAmount is a String while amount is a double, so comparing them needs a parse first;
     * "8.00" parses to 8.0.
     */
    private String refundAmount;
    /**
     * isPayCancel is an int, not a boolean, so any number is accepted and callers decide which
     * values count as set.
     */
    private int isPayCancel;
    /**
     * freeCancelMinute and freeCancelHour are separate Strings with no combined value. The class
     * neither converts one into the other nor checks that both are present.
     */
    private String freeCancelMinute;
    private String freeCancelHour;
    private String other_city_price_conf;
    private String airportCode;
    /**
     * yhMoney, driverAmount and amount are doubles, so sums of them follow binary floating-point
     * rounding. For example, 0.1 + 0.2 evaluates to 0.30000000000000004, so a displayed total may
     * need rounding to two places.
     */
    private double yhMoney;
    private double driverAmount;
    private int configId;
    private double amount;
    private String cityCode;
    private String createTime;
    private int type;
    private int id;
    private String areaCode;
    private String optimalFeeId;
    private int priceType;

    /**
     * Returns the primitive, so an unset amount reads as 0.0 rather than null.
     */
    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getBasic() {
        return basic;
    }

    public void setBasic(String basic) {
        this.basic = basic;
    }

    public String getBasic_diff() {
        return basic_diff;
    }

    public void setBasic_diff(String basic_diff) {
        this.basic_diff = basic_diff;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public int getConfigId() {
        return configId;
    }

    public void setConfigId(int configId) {
        this.configId = configId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance_count() {
        return distance_count;
    }

    public void setDistance_count(String distance_count) {
        this.distance_count = distance_count;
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

    public double getDriverAmount() {
        return driverAmount;
    }

    public void setDriverAmount(double driverAmount) {
        this.driverAmount = driverAmount;
    }

    public int getDriverRate() {
        return driverRate;
    }

    public void setDriverRate(int driverRate) {
        this.driverRate = driverRate;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration_count() {
        return duration_count;
    }

    public void setDuration_count(String duration_count) {
        this.duration_count = duration_count;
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

    public String getFrom_addr() {
        return from_addr;
    }

    public void setFrom_addr(String from_addr) {
        this.from_addr = from_addr;
    }

    public String getFrom_location() {
        return from_location;
    }

    public void setFrom_location(String from_location) {
        this.from_location = from_location;
    }

    public String getHigh_fee() {
        return high_fee;
    }

    public void setHigh_fee(String high_fee) {
        this.high_fee = high_fee;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOptimalFeeId() {
        return optimalFeeId;
    }

    public void setOptimalFeeId(String optimalFeeId) {
        this.optimalFeeId = optimalFeeId;
    }

    /**
     * Returns the stored reference with an unknown runtime type, so a cast to the wrong type
     * throws ClassCastException at the caller.
     */
    public Object getOrderId() {
        return orderId;
    }

    /**
     * Stores the given reference without copying it, so a mutable object passed in can still be
     * changed through the caller's reference.
     */
    public void setOrderId(Object orderId) {
        this.orderId = orderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getOrther_fee() {
        return orther_fee;
    }

    public void setOrther_fee(String orther_fee) {
        this.orther_fee = orther_fee;
    }

    public String getOther_city_dis() {
        return other_city_dis;
    }

    public void setOther_city_dis(String other_city_dis) {
        this.other_city_dis = other_city_dis;
    }

    public String getOther_city_price() {
        return other_city_price;
    }

    public void setOther_city_price(String other_city_price) {
        this.other_city_price = other_city_price;
    }

    public String getOther_city_price_conf() {
        return other_city_price_conf;
    }

    public void setOther_city_price_conf(String other_city_price_conf) {
        this.other_city_price_conf = other_city_price_conf;
    }

    /**
     * Follows the same untyped contract as getOrderId, so callers must check the runtime type
     * before use.
     */
    public Object getOut_startdis_time() {
        return out_startdis_time;
    }

    public void setOut_startdis_time(Object out_startdis_time) {
        this.out_startdis_time = out_startdis_time;
    }

    public Object getOut_startdur_time() {
        return out_startdur_time;
    }

    public void setOut_startdur_time(Object out_startdur_time) {
        this.out_startdur_time = out_startdur_time;
    }

    public String getPark_fee() {
        return park_fee;
    }

    public void setPark_fee(String park_fee) {
        this.park_fee = park_fee;
    }

    public String getPerhaps() {
        return perhaps;
    }

    public void setPerhaps(String perhaps) {
        this.perhaps = perhaps;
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

    public String getPriceMark() {
        return priceMark;
    }

    public void setPriceMark(String priceMark) {
        this.priceMark = priceMark;
    }

    public String getPriceMark_t() {
        return priceMark_t;
    }

    public void setPriceMark_t(String priceMark_t) {
        this.priceMark_t = priceMark_t;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getRide_name() {
        return ride_name;
    }

    public void setRide_name(String ride_name) {
        this.ride_name = ride_name;
    }

    public String getRide_remarks() {
        return ride_remarks;
    }

    public void setRide_remarks(String ride_remarks) {
        this.ride_remarks = ride_remarks;
    }

    public String getRide_type() {
        return ride_type;
    }

    public void setRide_type(String ride_type) {
        this.ride_type = ride_type;
    }

    public String getRoad_bridge_fee() {
        return road_bridge_fee;
    }

    public void setRoad_bridge_fee(String road_bridge_fee) {
        this.road_bridge_fee = road_bridge_fee;
    }

    public String getStart_dis() {
        return start_dis;
    }

    /**
     * No parsing or trimming happens, so a blank or non-numeric String is kept as given and only
     * fails when a caller parses it.
     */
    public void setStart_dis(String start_dis) {
        this.start_dis = start_dis;
    }

    public String getStart_dur() {
        return start_dur;
    }

    public void setStart_dur(String start_dur) {
        this.start_dur = start_dur;
    }

    public String getStart_price() {
        return start_price;
    }

    public void setStart_price(String start_price) {
        this.start_price = start_price;
    }

    public String getTo_addr() {
        return to_addr;
    }

    public void setTo_addr(String to_addr) {
        this.to_addr = to_addr;
    }

    public String getTo_location() {
        return to_location;
    }

    public void setTo_location(String to_location) {
        this.to_location = to_location;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWait_fee() {
        return wait_fee;
    }

    public void setWait_fee(String wait_fee) {
        this.wait_fee = wait_fee;
    }

    public double getYhMoney() {
        return yhMoney;
    }

    public void setYhMoney(double yhMoney) {
        this.yhMoney = yhMoney;
    }

    public int getTransferType() {
        return transferType;
    }

    /**
     * Accepts any int, including negatives, with no range check.
     */
    public void setTransferType(int transferType) {
        this.transferType = transferType;
    }

    public String getAirportCode() {
        return airportCode;
    }

    public void setAirportCode(String airportCode) {
        this.airportCode = airportCode;
    }

    public int getIsPayCancel() {
        return isPayCancel;
    }

    public void setIsPayCancel(int isPayCancel) {
        this.isPayCancel = isPayCancel;
    }

    public String getFreeCancelHour() {
        return freeCancelHour;
    }

    public void setFreeCancelHour(String freeCancelHour) {
        this.freeCancelHour = freeCancelHour;
    }

    public String getFreeCancelMinute() {
        return freeCancelMinute;
    }

    public void setFreeCancelMinute(String freeCancelMinute) {
        this.freeCancelMinute = freeCancelMinute;
    }

    public String getBefore_ratio() {
        return before_ratio;
    }

    public void setBefore_ratio(String before_ratio) {
        this.before_ratio = before_ratio;
    }

    public String getAfter_ratio() {
        return after_ratio;
    }

    public void setAfter_ratio(String after_ratio) {
        this.after_ratio = after_ratio;
    }

    /**
     * Returns the text exactly as set, with no format enforced, so parsing it as a time is the
     * caller's job.
     */
    public String getNotice_time() {
        return notice_time;
    }

    public void setNotice_time(String notice_time) {
        this.notice_time = notice_time;
    }
}
