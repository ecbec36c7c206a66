/*
 * Serializable value object for one coupon redemption entry. It has eleven private fields, nine of
 * them Strings and two of them ints (mj_money and type), each with a plain getter and setter, plus
 * clone() for a copy. money and max_money are Strings, while mj_money is an int.
 */
package com.torvira.youe.base;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class shape. Adding, removing or
 * retyping a field makes instances serialized earlier unreadable.
 */
public class CouponRedemptionBean implements Serializable, Cloneable {

    private String city_code_names;
    private String create_date;
    private String del_flag;
    private String grade_names;
    private String max_money;
    private int mj_money;
    private String money;
    private String name;
    private String stop_date;
    private int type;
    private String xl_names;

    public String getCity_code_names() {
        return city_code_names;
    }

    public void setCity_code_names(String city_code_names) {
        this.city_code_names = city_code_names;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }

    public String getGrade_names() {
        return grade_names;
    }

    public void setGrade_names(String grade_names) {
        this.grade_names = grade_names;
    }

    public String getMax_money() {
        return max_money;
    }

    public void setMax_money(String max_money) {
        this.max_money = max_money;
    }

    public int getMj_money() {
        return mj_money;
    }

    public void setMj_money(int mj_money) {
        this.mj_money = mj_money;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStop_date() {
        return stop_date;
    }

    public void setStop_date(String stop_date) {
        this.stop_date = stop_date;
    }

    public String getXl_names() {
        return xl_names;
    }

    public void setXl_names(String xl_names) {
        this.xl_names = xl_names;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * super.clone() already returns a field-by-field copy. The copy shares the same String
     * objects, and since Strings cannot change, the copy stays independent. Because the class
     * implements Cloneable, super.clone() does not throw here, so the null initial value is not
     * what gets returned. Callers receive Object and must cast it.
     */
    @Override
    public Object clone() {
        CouponRedemptionBean couponRedemptionBean = null;
        try {
            couponRedemptionBean = (CouponRedemptionBean) super.clone();
            couponRedemptionBean.city_code_names = this.city_code_names;
            couponRedemptionBean.create_date = this.create_date;
            couponRedemptionBean.del_flag = this.del_flag;
            couponRedemptionBean.city_code_names = this.city_code_names;
            couponRedemptionBean.max_money = this.max_money;
            couponRedemptionBean.mj_money = this.mj_money;
            couponRedemptionBean.money = this.money;
            couponRedemptionBean.name = this.name;
            couponRedemptionBean.stop_date = this.stop_date;
            couponRedemptionBean.type = this.type;
            couponRedemptionBean.xl_names = this.xl_names;
        } catch (CloneNotSupportedException e) {
            e.getMessage();
        }
        return couponRedemptionBean;
    }
}
