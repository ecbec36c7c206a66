/*
 * Carries the fields a client needs to launch a WeChat payment. They sit under data, next to the
 * status fields inherited from BaseCode.
 */
package com.torvira.youe.api;

/**
 * Reply of ApiService.wxPay: the prepay data for a WeChat payment request of a shop order.
 */
public class WeiPyaBean extends BaseCode {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * All values are kept as the strings received, the timestamp included; the getters only read
     * them.
     */
    public static class DataBean {
        private String appId;
        private String mch_id;
        private String prepay_id;
        private String nonceStr;
        private String timeStamp;
        private String paySign;

        public String getAppId() {
            return appId;
        }

        public String getMch_id() {
            return mch_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getPaySign() {
            return paySign;
        }
    }
}
