/*
 * Carries one shop order under data.order, beside the seller's phone at the data level. The order
 * holds sums, points earned, a status text, three dates kept as strings, and the delivery address
 * split into consignee, areaName and address. Its lines extend ShopOrderBean's line type with
 * their own id and a reviewed flag.
 */
package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.searchOrderDetail: one shop order with its lines, sums, dates and delivery
 * address, and the seller's phone.
 */
public class ShopOrderDetailBean extends BaseCode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String businessPhone;
        private OrderBean order;

        public String getBusinessPhone() {
            return businessPhone;
        }

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private long id;
            private String sn;
            private String status;
            private double amount;
            private double price;
            /**
             * The sums are doubles, so adding or comparing them can show float error; round to
             * cents before display.
             */
            private double promotionDiscount;
            private int rewardPoint;
            /**
             * payDate, deliverGoodsDate and completeDate are strings, not date types, so ordering
             * or comparing them needs parsing first.
             */
            private String payDate;
            private String deliverGoodsDate;
            private String completeDate;
            private String consignee;
            /**
             * areaName and address are separate fields, so showing a one-line address means
             * joining them, area first.
             */
            private String areaName;
            private String address;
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

            public double getAmount() {
                return amount;
            }

            public double getPrice() {
                return price;
            }

            public double getPromotionDiscount() {
                return promotionDiscount;
            }

            public int getRewardPoint() {
                return rewardPoint;
            }

            public String getPayDate() {
                return payDate;
            }

            public String getDeliverGoodsDate() {
                return deliverGoodsDate;
            }

            public String getCompleteDate() {
                return completeDate;
            }

            public String getConsignee() {
                return consignee;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getAddress() {
                return address;
            }

            public List<ProductBean> getProduct() {
                return product;
            }

            /** One line of the order; reviewed once the buyer has written its review. */
            public static class ProductBean extends ShopOrderBean.DataBean.ProductBean {
                /**
                 * The parent line type has no id, so this is the only handle on a single line of
                 * the order.
                 */
                private long id;
                /**
                 * reviewed defaults to false, so a line whose flag is never set counts as not
                 * reviewed.
                 */
                private boolean reviewed;

                public long getId() {
                    return id;
                }

                public boolean isReviewed() {
                    return reviewed;
                }
            }
        }
    }
}
