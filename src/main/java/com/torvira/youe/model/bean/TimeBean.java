package com.torvira.youe.model.bean;

public class TimeBean {
    public int year;  //年
    /**
     * Nothing here fixes whether monthOfYear starts at 0 or at 1.
     */
    public int monthOfYear;//月
    public int dayOfMonth; //日

}
