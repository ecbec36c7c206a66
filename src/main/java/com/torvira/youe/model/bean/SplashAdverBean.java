/*
 * Holds eight private fields of one record, exposes each through a getter and setter with no
 * checks or conversion, and renders all eight in toString. Values pass through unchanged, so any
 * meaning of period_time, second or show is decided by the code that reads them.
 */
package com.torvira.youe.model.bean;

import com.torvira.youe.base.SBean;

public class SplashAdverBean extends SBean {

    private String ad_tag;
    private String city_code;
    private int id;
    private String img_link;
    private String period_time;
    /**
     * The int fields id, second and show read 0 until set, so a stored 0 cannot be told apart from
     * a value that was never assigned.
     */
    private int second;
    private int show;
    private String to_link;

    public String getAd_tag() {
        return ad_tag;
    }

    public void setAd_tag(String ad_tag) {
        this.ad_tag = ad_tag;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImg_link() {
        return img_link;
    }

    public void setImg_link(String img_link) {
        this.img_link = img_link;
    }

    public String getPeriod_time() {
        return period_time;
    }

    public void setPeriod_time(String period_time) {
        this.period_time = period_time;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getTo_link() {
        return to_link;
    }

    public void setTo_link(String to_link) {
        this.to_link = to_link;
    }

    /**
     * Lists every field in declaration order; string fields are quoted, and a null one appears as
     * the text null.
     */
    @Override
    public String toString() {
        return "SplashAdverBean{" +
                "ad_tag='" + ad_tag + '\'' +
                ", city_code='" + city_code + '\'' +
                ", id=" + id +
                ", img_link='" + img_link + '\'' +
                ", period_time='" + period_time + '\'' +
                ", second=" + second +
                ", show=" + show +
                ", to_link='" + to_link + '\'' +
                '}';
    }
}
