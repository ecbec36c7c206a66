/*
 * Holds the six server-issued values that a WeChat pay request is built from: app id, merchant id,
 * prepay id, nonce, timestamp and signature.
 */
package com.torvira.youe.model.bean;

/**
 * Answer of wxPayForApp: the prepay data for a WeChat payment request.
 */
public class WXPayBean {
    private String appid;
    private String mch_id;
    private String prepay_id;
    private String nonceStr;
    private String timeStamp;
    private String paySign;

    public String getAppid() {
        return appid;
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

    /**
     * The timestamp is kept as text.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
