/*
 * Holds a details text, two link Strings (img_url and yq_url), the count yqhy_num and one nested
 * ActBean. The ActBean carries act_time text, two city name Strings, a day count, an id and two
 * lists of CouponRedemptionBean. Both classes only store and return values through getters and
 * setters. Both are Serializable, so the whole tree can be written out together.
 */
package com.torvira.youe.model.bean;

import com.torvira.youe.base.CouponRedemptionBean;

import java.io.Serializable;
import java.util.List;

public class YaoQingBean implements Serializable {

    private String details;
    private String img_url;
    private String yq_url;
    private int yqhy_num;
    /**
     * act stays null until setAct is called, so callers of getAct must handle null before reading
     * the nested fields.
     */
    private ActBean act;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getYq_url() {
        return yq_url;
    }

    public void setYq_url(String yq_url) {
        this.yq_url = yq_url;
    }

    public int getYqhy_num() {
        return yqhy_num;
    }

    public void setYqhy_num(int yqhy_num) {
        this.yqhy_num = yqhy_num;
    }

    public ActBean getAct() {
        return act;
    }

    public void setAct(ActBean act) {
        this.act = act;
    }

    /**
     * The class is static nested, so it holds no reference to an enclosing YaoQingBean and
     * serializes on its own. Serializing it also requires the lists and their elements to be
     * Serializable.
     */
    public static class ActBean implements Serializable {

        private String act_time;
        private String city_code_names;
        private int days;
        private int id;
        private String invite_city_names;
        private List<CouponRedemptionBean> inviteYhList;
        private List<CouponRedemptionBean> yhList;

        public String getAct_time() {
            return act_time;
        }

        public void setAct_time(String act_time) {
            this.act_time = act_time;
        }

        public String getCity_code_names() {
            return city_code_names;
        }

        public void setCity_code_names(String city_code_names) {
            this.city_code_names = city_code_names;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInvite_city_names() {
            return invite_city_names;
        }

        public void setInvite_city_names(String invite_city_names) {
            this.invite_city_names = invite_city_names;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through it
         * changes this bean. It is null until a list is set.
         */
        public List<CouponRedemptionBean> getInviteYhList() {
            return inviteYhList;
        }

        public void setInviteYhList(List<CouponRedemptionBean> inviteYhList) {
            this.inviteYhList = inviteYhList;
        }

        public List<CouponRedemptionBean> getYhList() {
            return yhList;
        }

        public void setYhList(List<CouponRedemptionBean> yhList) {
            this.yhList = yhList;
        }
    }
}
