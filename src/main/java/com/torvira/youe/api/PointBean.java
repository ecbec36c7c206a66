package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.findCarInfoList: the cars near a point; latitude and location (the
 * longitude) are decimal texts.
 */
public class PointBean extends BaseCode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String latitude;
        private String location;

        public String getLatitude() {
            return latitude;
        }

        public String getLocation() {
            return location;
        }
    }
}
