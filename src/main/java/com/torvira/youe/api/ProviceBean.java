package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.findProvience and findArea: the provinces, or the areas under one id.
 */
public class ProviceBean extends BaseCode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String name;

        public long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
