package com.okhttputils.bean;

/**
 * A list answer that is read whole: the envelope's state and paging beside the rows.
 */
public class BaseListBean {
    public boolean ok;
    public String code;
    public String message;
    public int page;
    public int total;
}
