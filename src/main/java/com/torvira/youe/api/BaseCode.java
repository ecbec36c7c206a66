package com.torvira.youe.api;

/**
 * Reply of the shop and trip calls made through ApiService: {code, msg, data}. code "200" means
 * done; msg is the text shown otherwise. The replies that carry data extend this class.
 */
public class BaseCode {
    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
