/*
 * Describes the coupons on offer for points: data holds the list of offers and the user's point
 * balance. The balance reuses CoupconListBean.IntegralBean, so both coupon screens read the score
 * the same way. Each offer has its point cost and a money field whose meaning depends on type.
 */
package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.findExchangeCoupon: the coupons that points can buy, and the user's points.
 * type 1 takes money off, type 2 is a discount rate (money 0.8 = 8折).
 */
public class CoupConAll extends BaseCode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CouponBean> coupon;
        private CoupconListBean.IntegralBean integral;

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public CoupconListBean.IntegralBean getIntegral() {
            return integral;
        }

        public static class CouponBean {
            private int id;
            private int point;
            private int couponType;
            private int type;
            /**
             * For type 1, money is an amount taken off; for type 2 it is a rate, so on a price of
             * 100 a money of 0.8 leaves 80 to pay.
             */
            private double money;
            private boolean select;

            public int getId() {
                return id;
            }

            public int getPoint() {
                return point;
            }

            public int getCouponType() {
                return couponType;
            }

            public int getType() {
                return type;
            }

            public double getMoney() {
                return money;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
