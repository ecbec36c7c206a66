/*
 * Carries one address record under data; since there may be no default address, callers should
 * check data before reading consignee, phone or address.
 */
package com.torvira.youe.api;

/**
 * Reply of ApiService.searchShopDefultAddress: the user's default delivery address, if any.
 */
public class DefaultAddressBean extends BaseCode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private long id;
        private String consignee;
        private String phone;
        private String address;

        public long getId() {
            return id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }
}
