package com.torvira.youe.api;

/**
 * Reply of ApiService.aliPay: data is the signed order string handed to the pay app.
 */
public class AaliPayBeab extends BaseCode {
    private String data;

    public String getData() {
        return data;
    }
}
