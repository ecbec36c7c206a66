/*
 * Holds six private fields for one entry behind plain getters and setters, and builds a debug
 * string from them.
 */
package com.torvira.youe.model.bean;

import com.torvira.youe.base.SBean;

public class SpellCarFriendListBean extends SBean {

    private String py_head;
    /**
     * Primitive int, so it reads 0 until setPy_id is called, while the String fields read null.
     */
    private int py_id;
    private String py_lat;
    private String py_lon;
    private String py_tel;
    private String py_imei;

    /**
     * Prints five of the six fields; py_imei does not appear here and is read only through
     * getPy_imei. A null string prints as the text null inside the quotes.
     */
    @Override
    public String toString() {
        return "SpellCarFriendListBean{" +
                "py_head='" + py_head + '\'' +
                ", py_id=" + py_id +
                ", py_lat='" + py_lat + '\'' +
                ", py_lon='" + py_lon + '\'' +
                ", py_tel='" + py_tel + '\'' +
                '}';
    }

    public String getPy_head() {
        return py_head;
    }

    public void setPy_head(String py_head) {
        this.py_head = py_head;
    }

    public int getPy_id() {
        return py_id;
    }

    public void setPy_id(int py_id) {
        this.py_id = py_id;
    }

    public String getPy_lat() {
        return py_lat;
    }

    public void setPy_lat(String py_lat) {
        this.py_lat = py_lat;
    }

    public String getPy_lon() {
        return py_lon;
    }

    public void setPy_lon(String py_lon) {
        this.py_lon = py_lon;
    }

    public String getPy_tel() {
        return py_tel;
    }

    public void setPy_tel(String py_tel) {
        this.py_tel = py_tel;
    }

    public String getPy_imei() {
        return py_imei;
    }

    public void setPy_imei(String py_imei) {
        this.py_imei = py_imei;
    }
}
