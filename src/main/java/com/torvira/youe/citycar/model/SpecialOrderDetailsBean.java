/*
 * Holds one order's details as a flat set of private fields, each reached through a getter and
 * setter pair that stores or returns the value as given, with no validation, conversion or updates
 * to other fields. Nothing is derived inside the class: prices, distances, coordinates, flags and
 * times are kept as callers supply them, many as Strings, so parsing and arithmetic happen outside
 * it. Fields that look alike, such as the separate order id, telephone, delete-flag and
 * create-date fields, are independent storage, so a caller must write and read the same one. No
 * call order is required, since an unset field keeps its Java default, and toString renders the
 * full state as one string.
 */
package com.torvira.youe.citycar.model;

import java.io.Serializable;

/**
 * Has no declared constructor, so the implicit no-argument one leaves String, Double, Integer and
 * Object fields null, int fields 0 and double fields 0.0. Java serialization of an instance
 * succeeds only if whatever runtime values sit in the Object-typed fields are serializable too;
 * otherwise writing it throws NotSerializableException.
 */
public class SpecialOrderDetailsBean implements Serializable {

    /**
     * Amount held as text, unlike amount, which is a double; a caller doing arithmetic must parse
     * it, and Double.parseDouble throws NullPointerException on null and NumberFormatException on
     * non-numeric text such as an empty string.
     */
    private String actualAmt;
    private String actualDistance;
    /**
     * Primitive, so it can never be null: a bean whose amount was never set reads back 0.0, which
     * cannot be told apart from a real zero.
     */
    private double amount;
    private String arriveTime;
    private String brand;
    private String cancelReason;
    private String carModel;
    private String cityCode;
    private String ck_tel;
    private String colour;
    private String comment;
    private String createBy;
    /**
     * Text form of a creation time; create_date further down is a separate Object field, and
     * setting one leaves the other unchanged.
     */
    private String createDate;
    /**
     * One of three independent delete-flag fields, together with del_flag and delFlag; writing any
     * one of them leaves the other two as they were, so a check must read the field that was
     * written.
     */
    private String deleteFlag;
    private String del_flag;
    private String distance;
    /**
     * The down_ and up_ address and coordinate fields are kept as plain text and the setters
     * accept any string, so parsing and range checks are the caller's job.
     */
    private String down_addr;
    private String down_lat;
    private String down_lon;
    /**
     * Primitive int, so a bean with no driver set reports 0 here, not null.
     */
    private int driverId;
    private String driverName;
    private String driverTel;
    private String driver_status;
    private String endAddr;
    private String endLat;
    private String endLon;
    private String endTitle;
    private String estimateAmt;
    private String headImg;
    /**
     * Primitive int id, 0 until set; it is separate from orderId, order_id and passenger_order_id,
     * and none of them is filled from another.
     */
    private int id;
    private String isInvoiced;
    /**
     * Bare coordinates, unrelated in this class to the start, end, up and down pairs; all are text
     * and none is checked for range.
     */
    private String lat;
    private String leave_word;
    private String lon;
    private String modelName;
    private String nickname;
    /**
     * Separate from order_id declared further down; setOrderId does not fill order_id, so both may
     * hold different values or one may stay null.
     */
    private String orderId;
    private String orderNo;
    private String orderType;
    private String order_money;
    private String order_status;
    private String others_name;
    private String others_tel;
    private String passengerName;
    /**
     * Separate from passenger_tel declared further down; each has its own accessors and neither
     * setter touches the other.
     */
    private String passengerTel;
    private String passenger_order_id;
    private String passenger_order_time;
    private String pickTime;
    private String plateNum;
    private String remarks;
    private String sortKey;
    private String starLevel;
    private String startAddr;
    private String startLat;
    private String startLon;
    private String startTitle;
    private String tags;
    private String up_addr;
    private String up_lat;
    private String up_lon;
    private String updateBy;
    private String updateDate;
    private String userId;
    private String userName;
    /**
     * The only amount-like field typed int, so fractional values cannot be stored here; toString
     * prints it first.
     */
    private int countAmt;
    /**
     * Boxed Double, null until set; unboxing it into a double while it is null throws
     * NullPointerException.
     */
    private Double yhMoney;
    /**
     * int, so an unset flag reads 0; nothing here limits which values are allowed.
     */
    private int sendMsgFlag;
    /**
     * Its accessors sit near the end of the class, after toString, rather than beside the other
     * early fields.
     */
    private String driver_order_numb;
    //基础起步价
    private double startPrice;
    //每公里的价格
    private double perPrice;
    /**
     * Stored as text; no lookup is done here, and it prints quoted in toString.
     */
    private String strategyId;
    /**
     * Primitive int, 0 when never set.
     */
    private int yunId;
    private String tid;
    private String trid;
    private String receiveOrder;
    private String driver_grade;
    private String actRideType;
    private String areaCode;
    private String cancelToken;
    private String cancelType;
    /**
     * Declared as Object, so it holds whatever a caller stores, whether text, a number or a date
     * object; readers must check the runtime type before casting or get a ClassCastException.
     */
    private Object create_date;
    private String cy_leave_word_id;
    private String cy_leave_word_name;
    private String delFlag;
    /**
     * dispatchDistance and dispatchDuration are ints that default to 0; the class records no units
     * for them.
     */
    private int dispatchDistance;
    private int dispatchDuration;
    /**
     * Object-typed like create_date, so its runtime type depends on whoever set it, and toString
     * prints it through that object's own toString.
     */
    private Object driverAmt;
    private String dtrid;
    /**
     * findCarTime, goUpTime and go_bus_time are all Object-typed, so they may hold values of
     * different kinds; compare or format them only after checking the type.
     */
    private Object findCarTime;
    private Object goUpTime;
    private Object go_bus_time;
    private String on_bus_numb;
    private Object optimalFeeId;
    /**
     * orderModel, orderSetType, platform and pre_pay_state are primitive ints, so each reads 0
     * when never set and cannot be null.
     */
    private int orderModel;
    private Object order_from_type;
    /**
     * Separate from orderId above; see that field for the rule about writing and reading the same
     * one.
     */
    private String order_id;
    private String order_source_type;
    private String order_time;
    private String passenger_head;
    private String passenger_id;
    private String passenger_tel;
    private String rideType;
    private String road_haul;

    private String pay_result;//第三方支付号
    /**
     * Text, null until set; it is independent of refundMoney and pre_amount_refund.
     */
    private String pay_refund;

    private String order_fee;//修正后的总费用
    /**
     * int defaulting to 0; nothing in this class reads it or applies it to any amount.
     */
    private int more_and_less;

    //预付款金额
    private double pre_amount;

    /**
     * Primitive double next to pre_amount; neither changes order_fee or amount when set.
     */
    private double add_amount;

    /**
     * Amount kept as text like actualAmt and estimateAmt, so parsing rules for those apply here
     * too.
     */
    private String confirmAmt;

    private String confirmTime;
    private String open_oid;
    private String open_pid;
    private int orderSetType;
    /**
     * Independent of order_fee; setting one leaves the other as it was, so the two differ unless a
     * caller sets both.
     */
    private String order_fee_copy;
    private String pay_time;
    private int platform;
    /**
     * Boxed Double, unlike pre_amount, which is a primitive double; this one can be null, and
     * unboxing null throws NullPointerException.
     */
    private Double pre_amount_refund;
    private int pre_pay_state;
    private String refundMoney;
    /**
     * Boxed Integer, so it is null until set, unlike the int fields that default to 0.
     */
    private Integer taxiPriceModel;



    /**
     * Returns the stored text unchanged; nothing here recomputes it from amount, pre_amount or
     * add_amount.
     */
    public String getOrder_fee() {
        return order_fee;
    }

    /**
     * Writes only order_fee; order_fee_copy keeps its previous value.
     */
    public void setOrder_fee(String order_fee) {
        this.order_fee = order_fee;
    }

    /**
     * Returns exactly what setPay_result stored, or null if it was never called.
     */
    public String getPay_result() {
        return pay_result;
    }
    public String getPay_refund() {
        return pay_refund;
    }

    public void setPay_refund(String pay_refund) {
        this.pay_refund = pay_refund;
    }


    /**
     * Stands apart from the pay_refund accessors above it; the order in which these setters are
     * called has no effect.
     */
    public void setPay_result(String pay_result) {
        this.pay_result = pay_result;
    }

    public String getDriver_grade() {
        return driver_grade;
    }

    public void setDriver_grade(String driver_grade) {
        this.driver_grade = driver_grade;
    }

    public String getReceiveOrder() {
        return receiveOrder;
    }

    public void setReceiveOrder(String receiveOrder) {
        this.receiveOrder = receiveOrder;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public void setStrategyId(String strategyId) {
        this.strategyId = strategyId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }

    public int getYunId() {
        return yunId;
    }

    public void setYunId(int yunId) {
        this.yunId = yunId;
    }

    /**
     * Returns 0.0 if never set, since the field is a primitive double; no fare is computed here
     * from this value and perPrice.
     */
    public double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }

    public double getPerPrice() {
        return perPrice;
    }

    public void setPerPrice(double perPrice) {
        this.perPrice = perPrice;
    }

    public int getSendMsgFlag() {
        return sendMsgFlag;
    }

    public void setSendMsgFlag(int sendMsgFlag) {
        this.sendMsgFlag = sendMsgFlag;
    }

    /**
     * May return null; an assignment such as double d = getYhMoney() unboxes and throws
     * NullPointerException for an unset value.
     */
    public Double getYhMoney() {
        return yhMoney;
    }

    public void setYhMoney(Double yhMoney) {
        this.yhMoney = yhMoney;
    }

    /**
     * Returns an int, so any fraction was already lost before setCountAmt was called.
     */
    public int getCountAmt() {
        return countAmt;
    }

    public void setCountAmt(int countAmt) {
        this.countAmt = countAmt;
    }

    /**
     * Returns the raw text, which may be null or non-numeric; callers must parse it themselves.
     */
    public String getActualAmt() {
        return actualAmt;
    }

    public void setActualAmt(String actualAmt) {
        this.actualAmt = actualAmt;
    }

    public String getActualDistance() {
        return actualDistance;
    }

    public void setActualDistance(String actualDistance) {
        this.actualDistance = actualDistance;
    }

    public double getAmount() {
        return amount;
    }

    /**
     * Accepts any double, including negative values and NaN; no check is made.
     */
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCarModel() {
        return carModel;
    }

    public void setCarModel(String carModel) {
        this.carModel = carModel;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCk_tel() {
        return ck_tel;
    }

    public void setCk_tel(String ck_tel) {
        this.ck_tel = ck_tel;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    /**
     * getDeleteFlag reads only deleteFlag, not del_flag or delFlag.
     */
    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDown_addr() {
        return down_addr;
    }

    public void setDown_addr(String down_addr) {
        this.down_addr = down_addr;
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

    /**
     * Returns 0 when no driver id was set, since the field is a primitive int.
     */
    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverTel() {
        return driverTel;
    }

    public void setDriverTel(String driverTel) {
        this.driverTel = driverTel;
    }

    public String getDriver_status() {
        return driver_status;
    }

    public void setDriver_status(String driver_status) {
        this.driver_status = driver_status;
    }

    public String getEndAddr() {
        return endAddr;
    }

    public void setEndAddr(String endAddr) {
        this.endAddr = endAddr;
    }

    public String getEndLat() {
        return endLat;
    }

    public void setEndLat(String endLat) {
        this.endLat = endLat;
    }

    public String getEndLon() {
        return endLon;
    }

    public void setEndLon(String endLon) {
        this.endLon = endLon;
    }

    public String getEndTitle() {
        return endTitle;
    }

    public void setEndTitle(String endTitle) {
        this.endTitle = endTitle;
    }

    public String getEstimateAmt() {
        return estimateAmt;
    }

    public void setEstimateAmt(String estimateAmt) {
        this.estimateAmt = estimateAmt;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsInvoiced() {
        return isInvoiced;
    }

    public void setIsInvoiced(String isInvoiced) {
        this.isInvoiced = isInvoiced;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLeave_word() {
        return leave_word;
    }

    public void setLeave_word(String leave_word) {
        this.leave_word = leave_word;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Reads orderId only; getOrder_id returns a different field.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrder_money() {
        return order_money;
    }

    public void setOrder_money(String order_money) {
        this.order_money = order_money;
    }

    public String getOrder_status() {
        return order_status;
    }

    public void setOrder_status(String order_status) {
        this.order_status = order_status;
    }

    public String getOthers_name() {
        return others_name;
    }

    public void setOthers_name(String others_name) {
        this.others_name = others_name;
    }

    public String getOthers_tel() {
        return others_tel;
    }

    public void setOthers_tel(String others_tel) {
        this.others_tel = others_tel;
    }

    public String getPassengerName() {
        return passengerName;
    }

    public void setPassengerName(String passengerName) {
        this.passengerName = passengerName;
    }

    /**
     * Reads passengerTel only; getPassenger_tel returns a different field.
     */
    public String getPassengerTel() {
        return passengerTel;
    }

    public void setPassengerTel(String passengerTel) {
        this.passengerTel = passengerTel;
    }

    public String getPassenger_order_id() {
        return passenger_order_id;
    }

    public void setPassenger_order_id(String passenger_order_id) {
        this.passenger_order_id = passenger_order_id;
    }

    public String getPassenger_order_time() {
        return passenger_order_time;
    }

    public void setPassenger_order_time(String passenger_order_time) {
        this.passenger_order_time = passenger_order_time;
    }

    public String getPickTime() {
        return pickTime;
    }

    public void setPickTime(String pickTime) {
        this.pickTime = pickTime;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getStarLevel() {
        return starLevel;
    }

    public void setStarLevel(String starLevel) {
        this.starLevel = starLevel;
    }

    public String getStartAddr() {
        return startAddr;
    }

    public void setStartAddr(String startAddr) {
        this.startAddr = startAddr;
    }

    public String getStartLat() {
        return startLat;
    }

    public void setStartLat(String startLat) {
        this.startLat = startLat;
    }

    public String getStartLon() {
        return startLon;
    }

    public void setStartLon(String startLon) {
        this.startLon = startLon;
    }

    public String getStartTitle() {
        return startTitle;
    }

    public void setStartTitle(String startTitle) {
        this.startTitle = startTitle;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getUp_addr() {
        return up_addr;
    }

    public void setUp_addr(String up_addr) {
        this.up_addr = up_addr;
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

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Builds one string by concatenating the fields in a fixed order, starting with countAmt.
     * String fields are wrapped in single quotes, while numbers, boxed values and Object fields
     * are not, and Object fields print through their own toString. A field added to the class
     * appears here only if it is appended by hand.
     */
    @Override
    public String toString() {
        // For a new bean the text begins SpecialOrderDetailsBean{countAmt=0, actualAmt='null',
        // actualDistance='null', amount=0.0, and later shows yhMoney=null and taxiPriceModel=null;
        // a null String thus prints as 'null' in quotes, the same as the literal text null would.
        return "SpecialOrderDetailsBean{" +
                "countAmt=" + countAmt +
                ", actualAmt='" + actualAmt + '\'' +
                ", actualDistance='" + actualDistance + '\'' +
                ", amount=" + amount +
                ", arriveTime='" + arriveTime + '\'' +
                ", brand='" + brand + '\'' +
                ", cancelReason='" + cancelReason + '\'' +
                ", carModel='" + carModel + '\'' +
                ", cityCode='" + cityCode + '\'' +
                ", ck_tel='" + ck_tel + '\'' +
                ", colour='" + colour + '\'' +
                ", comment='" + comment + '\'' +
                ", createBy='" + createBy + '\'' +
                ", createDate='" + createDate + '\'' +
                ", deleteFlag='" + deleteFlag + '\'' +
                ", del_flag='" + del_flag + '\'' +
                ", distance='" + distance + '\'' +
                ", down_addr='" + down_addr + '\'' +
                ", down_lat='" + down_lat + '\'' +
                ", down_lon='" + down_lon + '\'' +
                ", driverId=" + driverId +
                ", driverName='" + driverName + '\'' +
                ", driverTel='" + driverTel + '\'' +
                ", driver_status='" + driver_status + '\'' +
                ", endAddr='" + endAddr + '\'' +
                ", endLat='" + endLat + '\'' +
                ", endLon='" + endLon + '\'' +
                ", endTitle='" + endTitle + '\'' +
                ", estimateAmt='" + estimateAmt + '\'' +
                ", headImg='" + headImg + '\'' +
                ", id=" + id +
                ", isInvoiced='" + isInvoiced + '\'' +
                ", lat='" + lat + '\'' +
                ", leave_word='" + leave_word + '\'' +
                ", lon='" + lon + '\'' +
                ", modelName='" + modelName + '\'' +
                ", nickname='" + nickname + '\'' +
                ", orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", orderType='" + orderType + '\'' +
                ", order_money='" + order_money + '\'' +
                ", order_status='" + order_status + '\'' +
                ", others_name='" + others_name + '\'' +
                ", others_tel='" + others_tel + '\'' +
                ", passengerName='" + passengerName + '\'' +
                ", passengerTel='" + passengerTel + '\'' +
                ", passenger_order_id='" + passenger_order_id + '\'' +
                ", passenger_order_time='" + passenger_order_time + '\'' +
                ", pickTime='" + pickTime + '\'' +
                ", plateNum='" + plateNum + '\'' +
                ", remarks='" + remarks + '\'' +
                ", sortKey='" + sortKey + '\'' +
                ", starLevel='" + starLevel + '\'' +
                ", startAddr='" + startAddr + '\'' +
                ", startLat='" + startLat + '\'' +
                ", startLon='" + startLon + '\'' +
                ", startTitle='" + startTitle + '\'' +
                ", tags='" + tags + '\'' +
                ", up_addr='" + up_addr + '\'' +
                ", up_lat='" + up_lat + '\'' +
                ", up_lon='" + up_lon + '\'' +
                ", updateBy='" + updateBy + '\'' +
                ", updateDate='" + updateDate + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", yhMoney=" + yhMoney +
                ", sendMsgFlag=" + sendMsgFlag +
                ", startPrice=" + startPrice +
                ", perPrice=" + perPrice +
                ", strategyId='" + strategyId + '\'' +
                ", yunId=" + yunId +
                ", tid='" + tid + '\'' +
                ", trid='" + trid + '\'' +
                ", receiveOrder='" + receiveOrder + '\'' +
                ", driver_grade='" + driver_grade + '\'' +
                ", actRideType='" + actRideType + '\'' +
                ", areaCode='" + areaCode + '\'' +
                ", cancelToken='" + cancelToken + '\'' +
                ", cancelType='" + cancelType + '\'' +
                ", create_date=" + create_date +
                ", cy_leave_word_id='" + cy_leave_word_id + '\'' +
                ", cy_leave_word_name='" + cy_leave_word_name + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", dispatchDistance=" + dispatchDistance +
                ", dispatchDuration=" + dispatchDuration +
                ", driverAmt=" + driverAmt +
                ", driver_order_numb='" + driver_order_numb + '\'' +
                ", dtrid='" + dtrid + '\'' +
                ", findCarTime=" + findCarTime +
                ", goUpTime=" + goUpTime +
                ", go_bus_time=" + go_bus_time +
                ", on_bus_numb='" + on_bus_numb + '\'' +
                ", optimalFeeId=" + optimalFeeId +
                ", orderModel=" + orderModel +
                ", order_from_type=" + order_from_type +
                ", order_id='" + order_id + '\'' +
                ", order_source_type='" + order_source_type + '\'' +
                ", order_time='" + order_time + '\'' +
                ", passenger_head='" + passenger_head + '\'' +
                ", passenger_id='" + passenger_id + '\'' +
                ", passenger_tel='" + passenger_tel + '\'' +
                ", rideType='" + rideType + '\'' +
                ", road_haul='" + road_haul + '\'' +
                ", pay_result='" + pay_result + '\'' +
                ", pay_refund='" + pay_refund + '\'' +
                ", order_fee='" + order_fee + '\'' +
                ", more_and_less=" + more_and_less +
                ", pre_amount=" + pre_amount +
                ", add_amount=" + add_amount +
                ", confirmAmt='" + confirmAmt + '\'' +
                ", confirmTime='" + confirmTime + '\'' +
                ", open_oid='" + open_oid + '\'' +
                ", open_pid='" + open_pid + '\'' +
                ", orderSetType=" + orderSetType +
                ", order_fee_copy='" + order_fee_copy + '\'' +
                ", pay_time='" + pay_time + '\'' +
                ", platform=" + platform +
                ", pre_amount_refund=" + pre_amount_refund +
                ", pre_pay_state=" + pre_pay_state +
                ", refundMoney='" + refundMoney + '\'' +
                ", taxiPriceModel=" + taxiPriceModel +
                '}';
    }

    public String getActRideType() {
        return actRideType;
    }

    public void setActRideType(String actRideType) {
        this.actRideType = actRideType;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getCancelToken() {
        return cancelToken;
    }

    public void setCancelToken(String cancelToken) {
        this.cancelToken = cancelToken;
    }

    public String getCancelType() {
        return cancelType;
    }

    public void setCancelType(String cancelType) {
        this.cancelType = cancelType;
    }

    /**
     * Returns whatever object was stored, with no conversion; the String createDate is a separate
     * field.
     */
    public Object getCreate_date() {
        return create_date;
    }

    /**
     * Accepts any object, including null; the value is stored as given.
     */
    public void setCreate_date(Object create_date) {
        this.create_date = create_date;
    }

    public String getCy_leave_word_id() {
        return cy_leave_word_id;
    }

    public void setCy_leave_word_id(String cy_leave_word_id) {
        this.cy_leave_word_id = cy_leave_word_id;
    }

    public String getCy_leave_word_name() {
        return cy_leave_word_name;
    }

    public void setCy_leave_word_name(String cy_leave_word_name) {
        this.cy_leave_word_name = cy_leave_word_name;
    }

    /**
     * getDelFlag reads delFlag only, not deleteFlag or del_flag.
     */
    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * Returns 0 if never set; the class stores no unit for this value.
     */
    public int getDispatchDistance() {
        return dispatchDistance;
    }

    public void setDispatchDistance(int dispatchDistance) {
        this.dispatchDistance = dispatchDistance;
    }

    public int getDispatchDuration() {
        return dispatchDuration;
    }

    public void setDispatchDuration(int dispatchDuration) {
        this.dispatchDuration = dispatchDuration;
    }

    /**
     * Return type is Object, so a caller needing a number must check and cast the runtime type.
     */
    public Object getDriverAmt() {
        return driverAmt;
    }

    public void setDriverAmt(Object driverAmt) {
        this.driverAmt = driverAmt;
    }

    public String getDriver_order_numb() {
        return driver_order_numb;
    }

    public void setDriver_order_numb(String driver_order_numb) {
        this.driver_order_numb = driver_order_numb;
    }

    public String getDtrid() {
        return dtrid;
    }

    public void setDtrid(String dtrid) {
        this.dtrid = dtrid;
    }

    /**
     * Object-typed getter; the same type check before casting applies to getGoUpTime and
     * getGo_bus_time.
     */
    public Object getFindCarTime() {
        return findCarTime;
    }

    public void setFindCarTime(Object findCarTime) {
        this.findCarTime = findCarTime;
    }

    public Object getGoUpTime() {
        return goUpTime;
    }

    public void setGoUpTime(Object goUpTime) {
        this.goUpTime = goUpTime;
    }

    public Object getGo_bus_time() {
        return go_bus_time;
    }

    public void setGo_bus_time(Object go_bus_time) {
        this.go_bus_time = go_bus_time;
    }

    public String getOn_bus_numb() {
        return on_bus_numb;
    }

    public void setOn_bus_numb(String on_bus_numb) {
        this.on_bus_numb = on_bus_numb;
    }

    /**
     * Returns the stored object unchanged; its runtime type depends entirely on the caller that
     * set it.
     */
    public Object getOptimalFeeId() {
        return optimalFeeId;
    }

    public void setOptimalFeeId(Object optimalFeeId) {
        this.optimalFeeId = optimalFeeId;
    }

    public int getOrderModel() {
        return orderModel;
    }

    public void setOrderModel(int orderModel) {
        this.orderModel = orderModel;
    }

    /**
     * Object-typed like the time fields; compare with equals only against a value of the same
     * runtime type.
     */
    public Object getOrder_from_type() {
        return order_from_type;
    }

    public void setOrder_from_type(Object order_from_type) {
        this.order_from_type = order_from_type;
    }

    /**
     * Reads order_id only; getOrderId returns a different field.
     */
    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getOrder_source_type() {
        return order_source_type;
    }

    public void setOrder_source_type(String order_source_type) {
        this.order_source_type = order_source_type;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getPassenger_head() {
        return passenger_head;
    }

    public void setPassenger_head(String passenger_head) {
        this.passenger_head = passenger_head;
    }

    public String getPassenger_id() {
        return passenger_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    /**
     * Reads passenger_tel only; getPassengerTel returns a different field.
     */
    public String getPassenger_tel() {
        return passenger_tel;
    }

    public void setPassenger_tel(String passenger_tel) {
        this.passenger_tel = passenger_tel;
    }

    public String getRideType() {
        return rideType;
    }

    public void setRideType(String rideType) {
        this.rideType = rideType;
    }

    public String getRoad_haul() {
        return road_haul;
    }

    public void setRoad_haul(String road_haul) {
        this.road_haul = road_haul;
    }

    /**
     * Returns 0 if never set; nothing in this class uses the value.
     */
    public int getMore_and_less() {
        return more_and_less;
    }

    public void setMore_and_less(int more_and_less) {
        this.more_and_less = more_and_less;
    }

    /**
     * Returns a primitive double, 0.0 when unset; the refund value lives in the separate nullable
     * pre_amount_refund.
     */
    public double getPre_amount() {
        return pre_amount;
    }

    public void setPre_amount(double pre_amount) {
        this.pre_amount = pre_amount;
    }

    /**
     * Returns 0.0 when unset; not added to any other field here.
     */
    public double getAdd_amount() {
        return add_amount;
    }

    public void setAdd_amount(double add_amount) {
        this.add_amount = add_amount;
    }

    public String getConfirmAmt() {
        return confirmAmt;
    }

    public void setConfirmAmt(String confirmAmt) {
        this.confirmAmt = confirmAmt;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public String getOpen_oid() {
        return open_oid;
    }

    public void setOpen_oid(String open_oid) {
        this.open_oid = open_oid;
    }

    public String getOpen_pid() {
        return open_pid;
    }

    public void setOpen_pid(String open_pid) {
        this.open_pid = open_pid;
    }

    public int getOrderSetType() {
        return orderSetType;
    }

    public void setOrderSetType(int orderSetType) {
        this.orderSetType = orderSetType;
    }

    /**
     * Returns its own stored text, which may differ from getOrder_fee if only one setter was
     * called.
     */
    public String getOrder_fee_copy() {
        return order_fee_copy;
    }

    public void setOrder_fee_copy(String order_fee_copy) {
        this.order_fee_copy = order_fee_copy;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    /**
     * May return null, unlike getPre_amount; check before unboxing.
     */
    public Double getPre_amount_refund() {
        return pre_amount_refund;
    }

    public void setPre_amount_refund(Double pre_amount_refund) {
        this.pre_amount_refund = pre_amount_refund;
    }

    /**
     * Returns 0 when never set, so a caller cannot tell unset from an explicit 0.
     */
    public int getPre_pay_state() {
        return pre_pay_state;
    }

    public void setPre_pay_state(int pre_pay_state) {
        this.pre_pay_state = pre_pay_state;
    }

    public String getRefundMoney() {
        return refundMoney;
    }

    public void setRefundMoney(String refundMoney) {
        this.refundMoney = refundMoney;
    }

    /**
     * May return null; a test such as getTaxiPriceModel() == 1 unboxes and throws
     * NullPointerException when unset, so check for null first.
     */
    public Integer getTaxiPriceModel() {
        return taxiPriceModel;
    }

    /**
     * Passing null clears the value, which the int fields cannot do.
     */
    public void setTaxiPriceModel(Integer taxiPriceModel) {
        this.taxiPriceModel = taxiPriceModel;
    }
}
