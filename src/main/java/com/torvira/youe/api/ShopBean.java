package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.getShopList and getShopListByArea: the goods on sale. image holds one URL or
 * several joined by commas; weight is in grams.
 */
public class ShopBean extends BaseCode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String name;
        private double price;
        private String weight;
        private String image;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getWeight() {
            return weight;
        }

        public String getImage() {
            return image;
        }
    }
}
