package com.torvira.youe.citycar.model;

import java.io.Serializable;

/**
 * A city-car trip of the user (userTripList): order id, state, creation time, start and end names,
 * orderModel ("1" now, "2" booked) and pay_result.
 */
public class SpecialTripListBean implements Serializable {
    private long orderId;
    private String status;
    private String createTime;
    private String startTitle;
    private String endTitle;
    private String orderModel;
    private String pay_result;

    public long getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getStartTitle() {
        return startTitle;
    }

    public String getEndTitle() {
        return endTitle;
    }

    public String getOrderModel() {
        return orderModel;
    }

    public String getPay_result() {
        return pay_result;
    }
}
