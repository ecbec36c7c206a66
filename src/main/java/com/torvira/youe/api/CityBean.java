/*
 * Carries the city list as rows under data; each row is a read-only set of region fields whose
 * names keep the reply's snake_case spelling.
 */
package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.getCityForJieSongJI: the cities served, each with its sort letter.
 */
public class CityBean extends BaseCode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String region_name;
        private String region_code;
        /**
         * sort_code is text rather than a char, so any grouping by its first letter has to cope
         * with a null or empty value.
         */
        private String sort_code;
        private String tel_prefix;

        public int getId() {
            return id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public String getRegion_code() {
            return region_code;
        }

        public String getSort_code() {
            return sort_code;
        }

        public String getTel_prefix() {
            return tel_prefix;
        }
    }
}
