/*
 * Serializable carrier for a seat price result that adds a queue id, a fence time and a driver
 * seat record, with two nested shapes for driver seat data and price data.
 */
package com.torvira.youe.model.bean;

import java.io.Serializable;

public class SpellSeatPriceBean implements Serializable {
    public Double order_money;
    public Integer optimal_fee_id;
    public Double money;
    public String routeKm;
    public String queueIntercityId;
    public OrderPriceBean orderPrice;
    /**
     * Boxed Boolean, so it has three states: true, false, or null when never assigned.
     */
    public Boolean flag;
    public PassengerSeatDriverItemBean.DriverListBean seatData;
    public String fenceTime;

    public static class CheckDriverSeatDataBean implements Serializable {
        public String driverMobile;
        public int seat_status;
        public int seat2;
        public int seat3;
        public String routeTime;
        public PassengerSeatDriverItemBean.DriverListBean.SeatDataBean seatData;
        public int seat4;
        public int seat1;
        public int seat;
        public String driverName;
        public double routeKm;
    }

    /**
     * Differs from the OrderPriceBean nested in SeatBcOrderPriceBean by adding routeKm and by
     * boxing optimal_fee_id as Integer, which can be null instead of 0.
     */
    public static class OrderPriceBean implements Serializable {
        public Double order_money;
        public Integer optimal_fee_id;
        public String routeKm;
        public Double money;
    }
}
