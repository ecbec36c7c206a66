/*
 * Both fields are boxed, so either one is null when absent, and unboxing a null throws
 * NullPointerException.
 */
package com.torvira.youe.model.bean;

public class MarkUpConfBean {

    /**
     * dispatch : 1
     * money : 0.0
     */
    //是否开启动态加价
    private Integer dispatch;
    //默认加价
    private Double money;

    public Integer getDispatch() {
        return dispatch;
    }

    public void setDispatch(Integer dispatch) {
        this.dispatch = dispatch;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }




}
