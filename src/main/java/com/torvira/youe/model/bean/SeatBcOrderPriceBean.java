/*
 * Carries a seat price result: a total, a route length, seat data and three price blocks, each a
 * nested class with the same money, fee id and order amount fields.
 */
package com.torvira.youe.model.bean;

import java.io.Serializable;

public class SeatBcOrderPriceBean implements Serializable {
    public Double orderMoney;
    public String routeKm;
    public Integer flag;
    public String seats;
    public MoneyDayPriceBean moneyDayPrice;
    public MoneyNightPriceBean moneyNightPrice;
    public String timeConfig;
    public OrderPriceBean orderPrice;

    /**
     * Must itself be Serializable because the outer class holds it in a non-transient field;
     * optimal_fee_id is a primitive int and reads 0 when unset, while the boxed amounts read null.
     */
    public static class MoneyNightPriceBean implements Serializable {
        public Double money;
        public int optimal_fee_id;
        public Double order_money;
    }

    public static class MoneyDayPriceBean implements Serializable {
        public Double money;
        public int optimal_fee_id;
        public Double order_money;
    }

    public static class OrderPriceBean implements Serializable {
        public Double money;
        public int optimal_fee_id;
        public Double order_money;
    }
}
