package com.torvira.youe.model.bean;

import java.util.List;

/**
 * A home pop-up page (getOperate, drawCoup): an activity with its picture and link, or a page of
 * coupons (optPopList). img_link and to_link are what the page shows and opens.
 */
public class HomeAdverBean {
    private int id;
    private String activity_name;
    private String pic_url;
    private String activity_url;
    private String img_link;
    private String to_link;
    private List<OptPopItemBean> optPopList;

    public int getId() {
        return id;
    }

    public String getActivity_name() {
        return activity_name;
    }

    public String getPic_url() {
        return pic_url;
    }

    public String getActivity_url() {
        return activity_url;
    }

    public String getImg_link() {
        return img_link;
    }

    public void setImg_link(String img_link) {
        this.img_link = img_link;
    }

    public String getTo_link() {
        return to_link;
    }

    public void setTo_link(String to_link) {
        this.to_link = to_link;
    }

    public List<OptPopItemBean> getOptPopList() {
        return optPopList;
    }

    public void setOptPopList(List<OptPopItemBean> optPopList) {
        this.optPopList = optPopList;
    }
}
