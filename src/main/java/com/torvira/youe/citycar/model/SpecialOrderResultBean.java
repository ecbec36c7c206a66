package com.torvira.youe.citycar.model;

/**
 * Answer of cityCarOrder: the new order's id and what happened to it (desc "找到司机" = a driver
 * took it, a text with "预付款" = pay first, else waiting).
 */
public class SpecialOrderResultBean {
    private long orderId;
    private String desc;

    public long getOrderId() {
        return orderId;
    }

    public String getDesc() {
        return desc;
    }
}
