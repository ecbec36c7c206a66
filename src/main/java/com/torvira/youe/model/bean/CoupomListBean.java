package com.torvira.youe.model.bean;

import java.io.Serializable;

/**
 * A coupon of the user (getCoupomListInfo and the per-service lists). couponType 1 = intercity,
 * 2 = city car, 5 = package; type "1" takes money off (money = sum, mj_money = least order sum),
 * other types are a discount rate. ofr_del_flag "1" = no longer usable.
 */
public class CoupomListBean implements Serializable {
    private int id;
    private String name;
    private int couponType;
    private String type;
    private Double money;
    private String mj_money;
    private String validity_start;
    private String validity_end;
    private String qu_xz;
    private String ofr_del_flag;
    private String city_code_names;
    private String grade_names;
    private String xl_names;
    private boolean overFlowed;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCouponType() {
        return couponType;
    }

    public String getType() {
        return type;
    }

    public Double getMoney() {
        return money;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public String getMj_money() {
        return mj_money;
    }

    public String getValidity_start() {
        return validity_start;
    }

    public String getValidity_end() {
        return validity_end;
    }

    public String getQu_xz() {
        return qu_xz;
    }

    public String getOfr_del_flag() {
        return ofr_del_flag;
    }

    public String getCity_code_names() {
        return city_code_names;
    }

    public String getGrade_names() {
        return grade_names;
    }

    public String getXl_names() {
        return xl_names;
    }

    public boolean isOverFlowed() {
        return overFlowed;
    }

    public void setOverFlowed(boolean overFlowed) {
        this.overFlowed = overFlowed;
    }
}
