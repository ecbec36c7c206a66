package com.torvira.youe.model.bean;

/**
 * An unfinished order of the user (getCkOngoingOrder). orderType 1 = intercity seat, 2 = city car
 * (orderModel 1 now, 2 booked), 5 = airport transfer. For a seat order with payment 1 the pay
 * screen is built from seats, money, offer, use time (ms), times, route and region.
 */
public class CKOngoingOrderBean {
    public int id;
    private int orderType;
    private int orderModel;
    private String orderStatus;
    private int payment;
    private String seats;
    private String orderMoney;
    private String yhMoney;
    private String optimalFeeId;
    private long useTime;
    private String orderTime;
    private String routeId;
    private String upRegionCode;

    public int getOrderType() {
        return orderType;
    }

    public int getOrderModel() {
        return orderModel;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public int getPayment() {
        return payment;
    }

    public String getSeats() {
        return seats;
    }

    public String getOrderMoney() {
        return orderMoney;
    }

    public String getYhMoney() {
        return yhMoney;
    }

    public String getOptimalFeeId() {
        return optimalFeeId;
    }

    public long getUseTime() {
        return useTime;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getUpRegionCode() {
        return upRegionCode;
    }
}
