package com.torvira.youe.model.bean;

import java.io.Serializable;

/**
 * A row of the server's dictionaries and lists (getListDetails, getActivityInfo): a message, a
 * remark or rating tag, a cancel reason, a help page or an activity. isSelected marks the rows
 * picked on screen.
 */
public class CommonListOrListBean implements Serializable {
    public boolean isSelected;
    private int id;
    private String name;
    private String details;
    private String detail;
    private String pageLink;
    private String page_link;
    private String createTime;
    private String activity_rule;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public String getDetail() {
        return detail;
    }

    public String getPageLink() {
        return pageLink;
    }

    public String getPage_link() {
        return page_link;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getActivity_rule() {
        return activity_rule;
    }
}
