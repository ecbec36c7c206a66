package com.torvira.youe.model.bean;

/**
 * Answer of getOrderStatus: del_flag tells whether the city-car order was withdrawn.
 */
public class SpecialOrderStatusBean {
    private String del_flag;

    public String getDel_flag() {
        return del_flag;
    }
}
