package com.torvira.youe.api;

/**
 * Reply of ApiService.addOrder: the new trip order's id and its start and end points ("lon,lat").
 */
public class AddOrderBean extends BaseCode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int tripOrderId;
        private String startPoint;
        private String endPoint;

        public int getTripOrderId() {
            return tripOrderId;
        }

        public String getStartPoint() {
            return startPoint;
        }

        public String getEndPoint() {
            return endPoint;
        }
    }
}
