package com.okhttputils.bean;

/**
 * An answer that is read whole: the envelope's state beside the payload's own fields.
 */
public class BaseBean {
    public boolean ok;
    public String code;
    public String message;
}
