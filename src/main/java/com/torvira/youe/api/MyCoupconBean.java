package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.findMyCoupon: the user's shop coupons. type 1 takes money off (mj_money =
 * the least sum it needs), type 2 is a discount rate.
 */
public class MyCoupconBean extends BaseCode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private int type;
        private int couponType;
        private double money;
        private String mj_money;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public int getCouponType() {
            return couponType;
        }

        public double getMoney() {
            return money;
        }

        public String getMj_money() {
            return mj_money;
        }
    }
}
