package com.torvira.youe.api;

/**
 * Reply of ApiService.creatOrder: the shop order just made, with its id and the sum to pay.
 */
public class CreateOrderBean extends BaseCode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private OrderBean order;

        public OrderBean getOrder() {
            return order;
        }

        public static class OrderBean {
            private long id;
            private double price;

            public long getId() {
                return id;
            }

            public double getPrice() {
                return price;
            }
        }
    }
}
