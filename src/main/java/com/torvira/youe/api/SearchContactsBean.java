/*
 * Returns saved contacts as name and phone rows under data; unlike most reply rows these have
 * setters, so the app can also build or edit a contact in memory.
 */
package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.searchContact: the people the user has booked rides for.
 */
public class SearchContactsBean extends BaseCode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * phone is text, so leading zeros or a plus sign are kept as given.
         */
        private String phone;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
