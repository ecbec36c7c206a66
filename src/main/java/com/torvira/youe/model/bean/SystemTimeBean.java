package com.torvira.youe.model.bean;

/**
 * Answer of getSystemTime: the server's clock, "yyyy-MM-dd HH:mm:ss".
 */
public class SystemTimeBean {
    private String time;

    public String getTime() {
        return time;
    }
}
