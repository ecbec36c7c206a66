/*
 * Holds invitation statistics as three int counts plus a list of invited entries, each with a
 * check status and a phone. The counts read 0 when unset, and the list starts as null.
 */
package com.torvira.youe.model.bean;

import java.util.List;

public class InvitedListBean {

    private int active;
    private List<InvitedList> list;
    private int order;
    private int register;

    public List<InvitedList> getList() {
        return list;
    }

    public void setList(List<InvitedList> list) {
        this.list = list;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getRegister() {
        return register;
    }

    public void setRegister(int register) {
        this.register = register;
    }

    /**
     * This class is inner rather than static, so each entry is tied to an InvitedListBean, and
     * code outside must create it as outer.new InvitedList(). Its toString labels itself
     * InvitedListBean and prints check_status without quotes.
     */
    public class InvitedList {

        private String check_status;
        private String tel;

        @Override
        public String toString() {
            return "InvitedListBean{" +
                    "check_status=" + check_status +
                    ", tel='" + tel + '\'' +
                    '}';
        }

        public String getCheck_status() {
            return check_status;
        }

        public void setCheck_status(String check_status) {
            this.check_status = check_status;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }
}
