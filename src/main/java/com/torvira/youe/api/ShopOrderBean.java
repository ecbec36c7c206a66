/*
 * Lists shop orders under data, each with its serial number, status text, sums, tracking number
 * and product lines. Status is compared as a string, so a value outside the listed ones matches
 * none of them. ProductBean is also the base of ShopOrderDetailBean's lines.
 */
package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.getOrderListShopUnfinish: the user's shop orders of one state. status is
 * "pendingPayment", "pendingShipment", "pendingReview", "shipped" or "completed"; amount = goods
 * plus freight.
 */
public class ShopOrderBean extends BaseCode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String sn;
        private String status;
        private double price;
        /**
         * freight is text while price and amount are doubles, so amount equals price plus the
         * parsed freight; e.g. a price of 30.0 and a freight of "8" give an amount of 38.0.
         */
        private String freight;
        private double amount;
        private String trackingNo;
        private List<ProductBean> product;

        public long getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public String getStatus() {
            return status;
        }

        public double getPrice() {
            return price;
        }

        public String getFreight() {
            return freight;
        }

        public double getAmount() {
            return amount;
        }

        public String getTrackingNo() {
            return trackingNo;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        /** One line of an order: the product, its unit price and count. */
        public static class ProductBean {
            private String image;
            private String name;
            private double price;
            /**
             * A line's total is not carried and must be worked out as price times productNum, e.g.
             * 12.5 × 2 = 25.0.
             */
            private int productNum;

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public int getProductNum() {
                return productNum;
            }
        }
    }
}
