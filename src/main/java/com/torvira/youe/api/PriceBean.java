package com.torvira.youe.api;

/**
 * Reply of ApiService.gusuanPrice: the estimated price, the full price and the sum taken off.
 */
public class PriceBean extends BaseCode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private double price;
        private double estimatePrice;
        private double offsetPrice;

        public double getPrice() {
            return price;
        }

        public double getEstimatePrice() {
            return estimatePrice;
        }

        public double getOffsetPrice() {
            return offsetPrice;
        }
    }
}
