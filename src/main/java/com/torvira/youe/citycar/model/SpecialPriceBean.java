/*
 * Holds one price record as a flat data class: ride type, name and remarks, ids, totals, charge
 * triplets for distance, duration and perhaps, start values, fee strings, pre and add payment
 * groups, a discount, free and refund types, and low-speed data. Every private field has a getter
 * and setter that store and return the value unchanged, with no validation or derived values, and
 * toString lists every field. isSelected is the only public field and is read and written
 * directly. The class is Serializable without a declared serialVersionUID, so changing its fields
 * can make earlier serialized copies fail to read.
 */
package com.torvira.youe.citycar.model;

import java.io.Serializable;

public class SpecialPriceBean implements Serializable {

    /**
     * Public mutable flag with no getter or setter; it starts false, any code holding the object
     * can change it, and toString prints it after taxiPriceModel.
     */
    public boolean isSelected;

    /**
     * Ride type, name and remarks are free text; nothing here checks them against a fixed set.
     */
    private String ride_type;
    private String ride_name;
    private String ride_remarks;
    /**
     * id is a String here, while orderId and configId are Integer, and SpecialActualSnPriceBean
     * keeps its id as an Integer; copying between the two needs a conversion.
     */
    private String id;
    /**
     * Integer and Double wrapper fields start null and return null until set, so unboxing one, as
     * in int m = getOrderModel(), throws NullPointerException.
     */
    private Integer orderId;
    private Integer orderModel;
    private String basic;
    private Integer configId;
    /**
     * Primitive doubles here start at 0.0 and cannot be null, so an unset amount reads the same as
     * zero.
     */
    private double amount;
    private double driverAmount;
    private Integer optimalFeeId;
    private double yhMoney;
    /**
     * Distance, duration and perhaps each come as value, _price and _price_conf Strings, the same
     * shape SpecialActualSnPriceBean uses, so copying between the two goes field by field.
     */
    private String distance;
    private String distance_price;
    private String distance_price_conf;
    private String duration;
    private String duration_price;
    private String duration_price_conf;
    private String perhaps;
    private String perhaps_price;
    private String perhaps_price_conf;
    /**
     * priceType and type are primitive ints that default to 0; any int is accepted, and no set of
     * allowed values is defined here.
     */
    private int priceType;
    /**
     * start_dis, start_dur and start_price are text; no method here compares distance or duration
     * against them.
     */
    private String start_dis;
    private String start_dur;
    private String start_price;
    private String createTime;
    /**
     * Fee fields such as high_fee, park_fee and wait_fee are Strings, and nothing here adds them
     * into amount.
     */
    private String high_fee;
    /**
     * model is a String, while orderModel and taxiPriceModel are Integer; the three are separate
     * fields.
     */
    private String model;
    private String orther_fee;
    /**
     * These two are typed Object, so any value fits; their getters return Object, so callers must
     * cast, and toString prints them through their own toString or as null.
     */
    private Object out_startdis_time;
    private Object out_startdur_time;
    private String park_fee;
    private String road_bridge_fee;
    private int type;
    private String wait_fee;
    private Integer taxiPriceModel;
    /**
     * The pre_ group keeps four doubles: amount, pay, yhmoney and refund. No method here relates
     * them, so any combination can be stored.
     */
    private double pre_amount;
    private double pre_amount_pay;
    private double pre_yhmoney;
    private double pre_amount_refund;
    /**
     * The add_ group mirrors pre_ with the same four doubles, stored independently of pre_ and of
     * amount.
     */
    private double add_amount;
    private double add_amount_pay;
    private double add_yhmoney;
    private double add_amount_refund;
    private double dis_amount;
    /**
     * free_type and refund_type are Integer, so null means not set, unlike the int fields
     * priceType and type.
     */
    private Integer free_type;
    private Integer refund_type;
    /**
     * lowSpeed_price is a boxed Double, so unlike the other money fields it can be null; calling
     * getLowSpeed_price().doubleValue() on an unset bean throws NullPointerException.
     */
    private Double lowSpeed_price;
    private Integer lowSpeed_time;
    private String lowSpeed_detail;

    public String getRide_type() {
        return ride_type;
    }

    public void setRide_type(String ride_type) {
        this.ride_type = ride_type;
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

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public Integer getOrderModel() {
        return orderModel;
    }

    public void setOrderModel(Integer orderModel) {
        this.orderModel = orderModel;
    }

    public String getBasic() {
        return basic;
    }

    public void setBasic(String basic) {
        this.basic = basic;
    }

    public Integer getConfigId() {
        return configId;
    }

    public void setConfigId(Integer configId) {
        this.configId = configId;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Stores any double as given, negatives, NaN and infinity included.
     */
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

    /**
     * Returns the distance price text unchanged; turning it into a number is the caller's job.
     */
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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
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

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getStart_dis() {
        return start_dis;
    }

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

    /**
     * Concatenates every field and puts isSelected after taxiPriceModel; null Strings print as
     * 'null', and lowSpeed_time, though an Integer, is quoted, so a value of 5 prints as
     * lowSpeed_time='5'.
     */
    @Override
    public String toString() {
        return "SpecialPriceBean{" +
                "ride_type='" + ride_type + '\'' +
                ", ride_name='" + ride_name + '\'' +
                ", ride_remarks='" + ride_remarks + '\'' +
                ", id='" + id + '\'' +
                ", orderId=" + orderId +
                ", orderModel=" + orderModel +
                ", basic='" + basic + '\'' +
                ", configId=" + configId +
                ", amount=" + amount +
                ", driverAmount=" + driverAmount +
                ", optimalFeeId=" + optimalFeeId +
                ", yhMoney=" + yhMoney +
                ", distance='" + distance + '\'' +
                ", distance_price='" + distance_price + '\'' +
                ", distance_price_conf='" + distance_price_conf + '\'' +
                ", duration='" + duration + '\'' +
                ", duration_price='" + duration_price + '\'' +
                ", duration_price_conf='" + duration_price_conf + '\'' +
                ", perhaps='" + perhaps + '\'' +
                ", perhaps_price='" + perhaps_price + '\'' +
                ", perhaps_price_conf='" + perhaps_price_conf + '\'' +
                ", priceType=" + priceType +
                ", start_dis='" + start_dis + '\'' +
                ", start_dur='" + start_dur + '\'' +
                ", start_price='" + start_price + '\'' +
                ", createTime='" + createTime + '\'' +
                ", high_fee='" + high_fee + '\'' +
                ", model='" + model + '\'' +
                ", orther_fee='" + orther_fee + '\'' +
                ", out_startdis_time=" + out_startdis_time +
                ", out_startdur_time=" + out_startdur_time +
                ", park_fee='" + park_fee + '\'' +
                ", road_bridge_fee='" + road_bridge_fee + '\'' +
                ", type=" + type +
                ", wait_fee='" + wait_fee + '\'' +
                ", taxiPriceModel=" + taxiPriceModel +
                ", isSelected=" + isSelected +
                ", pre_amount=" + pre_amount +
                ", pre_amount_pay=" + pre_amount_pay +
                ", pre_yhmoney=" + pre_yhmoney +
                ", pre_amount_refund=" + pre_amount_refund +
                ", add_amount=" + add_amount +
                ", add_amount_pay=" + add_amount_pay +
                ", add_yhmoney=" + add_yhmoney +
                ", add_amount_refund=" + add_amount_refund +
                ", dis_amount=" + dis_amount +
                ", free_type=" + free_type +
                ", refund_type=" + refund_type +
                ", lowSpeed_price=" + lowSpeed_price +
                ", lowSpeed_time='" + lowSpeed_time + '\'' +
                ", lowSpeed_detail='" + lowSpeed_detail + '\'' +
                '}';
    }

    /**
     * createTime is kept as a String; no date parsing or format check happens here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getHigh_fee() {
        return high_fee;
    }

    public void setHigh_fee(String high_fee) {
        this.high_fee = high_fee;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getOrther_fee() {
        return orther_fee;
    }

    public void setOrther_fee(String orther_fee) {
        this.orther_fee = orther_fee;
    }

    /**
     * Returns the stored Object unchanged; its runtime type is whatever was set.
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

    public String getRoad_bridge_fee() {
        return road_bridge_fee;
    }

    public void setRoad_bridge_fee(String road_bridge_fee) {
        this.road_bridge_fee = road_bridge_fee;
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

    /**
     * taxiPriceModel is an Integer and may return null, unlike the int from getType.
     */
    public Integer getTaxiPriceModel() {
        return taxiPriceModel;
    }

    public void setTaxiPriceModel(Integer taxiPriceModel) {
        this.taxiPriceModel = taxiPriceModel;
    }

    /**
     * pre_amount and add_amount are kept apart from amount; getAmount does not sum them.
     */
    public double getPre_amount() {
        return pre_amount;
    }

    public void setPre_amount(double pre_amount) {
        this.pre_amount = pre_amount;
    }

    public double getPre_amount_pay() {
        return pre_amount_pay;
    }

    public void setPre_amount_pay(double pre_amount_pay) {
        this.pre_amount_pay = pre_amount_pay;
    }

    public double getPre_yhmoney() {
        return pre_yhmoney;
    }

    public void setPre_yhmoney(double pre_yhmoney) {
        this.pre_yhmoney = pre_yhmoney;
    }

    public double getPre_amount_refund() {
        return pre_amount_refund;
    }

    public void setPre_amount_refund(double pre_amount_refund) {
        this.pre_amount_refund = pre_amount_refund;
    }

    public double getAdd_amount() {
        return add_amount;
    }

    public void setAdd_amount(double add_amount) {
        this.add_amount = add_amount;
    }

    public double getAdd_amount_pay() {
        return add_amount_pay;
    }

    public void setAdd_amount_pay(double add_amount_pay) {
        this.add_amount_pay = add_amount_pay;
    }

    public double getAdd_yhmoney() {
        return add_yhmoney;
    }

    public void setAdd_yhmoney(double add_yhmoney) {
        this.add_yhmoney = add_yhmoney;
    }

    public double getAdd_amount_refund() {
        return add_amount_refund;
    }

    public void setAdd_amount_refund(double add_amount_refund) {
        this.add_amount_refund = add_amount_refund;
    }

    /**
     * dis_amount is a primitive double, 0.0 until set, and no method here subtracts it from
     * amount.
     */
    public double getDis_amount() {
        return dis_amount;
    }

    public void setDis_amount(double dis_amount) {
        this.dis_amount = dis_amount;
    }

    public Integer getFree_type() {
        return free_type;
    }

    public void setFree_type(Integer free_type) {
        this.free_type = free_type;
    }

    public Integer getRefund_type() {
        return refund_type;
    }

    public void setRefund_type(Integer refund_type) {
        this.refund_type = refund_type;
    }

    public Double getLowSpeed_price() {
        return lowSpeed_price;
    }

    public void setLowSpeed_price(Double lowSpeed_price) {
        this.lowSpeed_price = lowSpeed_price;
    }

    /**
     * Returns the Integer as stored, so it may be null until setLowSpeed_time is called.
     */
    public Integer getLowSpeed_time() {
        return lowSpeed_time;
    }

    public void setLowSpeed_time(Integer lowSpeed_time) {
        this.lowSpeed_time = lowSpeed_time;
    }

    public String getLowSpeed_detail() {
        return lowSpeed_detail;
    }

    /**
     * lowSpeed_detail is free text; nothing ties it to lowSpeed_price or lowSpeed_time.
     */
    public void setLowSpeed_detail(String lowSpeed_detail) {
        this.lowSpeed_detail = lowSpeed_detail;
    }
}
