/*
 * Holds the values for a seat order as a mutable, Serializable set of public fields, filled by
 * direct assignment or by one of two constructors. The eight-argument constructor fills only the
 * price, time, route and region fields plus id. The long constructor fills the order, passenger,
 * location, seat and note fields, but leaves id at 0 and useTime null. Amounts, coordinates and
 * times are all kept as strings, so any parsing or formatting is left to the code that reads them.
 */
package com.torvira.youe.model.bean;

import java.io.Serializable;
import java.util.List;

public class SaveSeatOrderParam implements Serializable {
    public String cy_leave_word_id;
    public String leave_word;
    public String optimalFeeId;
    public String yhMoney;
    public String pasId;//乘客id
    public String passengerMobile;//乘客手机号
    public String others_name;//下单人姓名
    public String orderType;//订单类型
    public String orderMoney;//应付金额
    public String driverId;//车主ID
    public String queueIntercityId;//跨市拼车id
    public String upRegionCode;//区域码
    public String downRegionCode;//区域码
    public String upAddress;//起始地址
    public String downAddress;//目的地
    public String upLat;//起始纬度
    public String upLon;//起始经度
    public String downLat;//目的纬度
    public String downLon;//目的经度
    public String routeId; //路线id
    public String upElefenceId; //起始点围栏id
    public String downElefenceId; //目的点围栏id
    public String times;
    public String payment;
    public String orderFromType;
    public String startTime;//城际用车开始时间
    public String endTime;//城际用车结束时间
    /**
     * Holds whichever list reference the caller passes; the constructor assigns it without
     * copying, so later changes to that list show through here.
     */
    public List<String> seatList;
    public String useTime;
    public String roadHaul;

    public SaveSeatOrderParam() {
    }

    /**
     * Sets eight fields; every other reference field, including seatList and pasId, stays null.
     */
    public SaveSeatOrderParam(String yhMoney, String orderMoney, String optimalFeeId, String useTime, String startTime, String routeId, String upRegionCode, int id) {
        this.yhMoney = yhMoney;
        this.orderMoney = orderMoney;
        this.optimalFeeId = optimalFeeId;
        this.useTime = useTime;
        this.startTime = startTime;
        this.routeId = routeId;
        this.upRegionCode = upRegionCode;
        this.id = id;
    }

    /**
     * Only the eight-argument constructor sets this, so objects made any other way keep the
     * default 0.
     */
    public int id;


    /**
     * Takes 29 arguments in an order that differs from the field declarations, so swapping two of
     * the many String parameters still compiles without error; useTime and id are not among them.
     */
    public SaveSeatOrderParam(String pasId, String passengerMobile, String others_name, String orderType, String orderMoney, String driverId, String queueIntercityId, String upRegionCode, String downRegionCode, String upAddress, String downAddress, String upLat, String upLon, String downLat, String downLon, String routeId, String upElefenceId, String downElefenceId, String times, String payment, String orderFromType, String startTime, String endTime, List<String> seatList, String cy_leave_word_id, String leave_word, String optimalFeeId, String yhMoney, String roadHaul) {
        this.pasId = pasId;
        this.passengerMobile = passengerMobile;
        this.others_name = others_name;
        this.orderType = orderType;
        this.orderMoney = orderMoney;
        this.driverId = driverId;
        this.queueIntercityId = queueIntercityId;
        this.upRegionCode = upRegionCode;
        this.downRegionCode = downRegionCode;
        this.upAddress = upAddress;
        this.downAddress = downAddress;
        this.upLat = upLat;
        this.upLon = upLon;
        this.downLat = downLat;
        this.downLon = downLon;
        this.routeId = routeId;
        this.upElefenceId = upElefenceId;
        this.downElefenceId = downElefenceId;
        this.times = times;
        this.payment = payment;
        this.orderFromType = orderFromType;
        this.startTime = startTime;
        this.endTime = endTime;
        this.seatList = seatList;
        this.cy_leave_word_id = cy_leave_word_id;
        this.leave_word = leave_word;
        this.optimalFeeId = optimalFeeId;
        this.yhMoney = yhMoney;
        this.roadHaul = roadHaul;
    }
}
