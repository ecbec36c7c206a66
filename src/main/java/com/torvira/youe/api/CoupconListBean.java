/*
 * Lists the shop coupons the user may trade for points, with the current point balance, both under
 * data. Rows keep their amounts as text and carry a select flag for the screen. IntegralBean sits
 * at the top level so that CoupConAll can reuse it.
 */
package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.searchCoupcon: the shop coupons that can be turned into points, and the
 * user's points. type is "discount" (discount = rate) or "fullReduction" (creditAmount off).
 */
public class CoupconListBean extends BaseCode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<CouponBean> coupon;
        private IntegralBean integral;

        public List<CouponBean> getCoupon() {
            return coupon;
        }

        public IntegralBean getIntegral() {
            return integral;
        }

        public static class CouponBean {
            private int id;
            private String name;
            private String type;
            /**
             * discount and creditAmount are strings, and type decides which one applies; either
             * must be parsed before use, e.g. a discount of "0.9" on a total of 50 leaves 45.
             */
            private String discount;
            private String creditAmount;
            private int point;
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getType() {
                return type;
            }

            public String getDiscount() {
                return discount;
            }

            public String getCreditAmount() {
                return creditAmount;
            }

            public int getPoint() {
                return point;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }

    /** The user's points. */
    public static class IntegralBean {
        /**
         * A score that is never set keeps Java's int default of 0.
         */
        private int score;

        public int getScore() {
            return score;
        }
    }
}
