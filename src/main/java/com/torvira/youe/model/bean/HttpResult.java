package com.torvira.youe.model.bean;

/**
 * The app server's answer: ok and code tell the outcome, message says why it failed, res holds
 * the payload; page, rows and total come with paged lists.
 */
public class HttpResult<T> {
    private boolean ok;
    private String code;
    private String message;
    private T res;
    private Object page;
    private Object rows;
    private Object total;

    public boolean isOk() {
        return ok;
    }

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getRes() {
        return res;
    }
}
