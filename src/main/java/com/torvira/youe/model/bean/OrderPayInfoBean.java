package com.torvira.youe.model.bean;

/**
 * Answer of orderPayInfo: whether the order is paid, its id and the server's note.
 */
public class OrderPayInfoBean {
    private boolean pay;
    private String orderid;
    private String msg;

    public boolean isPay() {
        return pay;
    }

    public String getOrderid() {
        return orderid;
    }

    public String getMsg() {
        return msg;
    }
}
