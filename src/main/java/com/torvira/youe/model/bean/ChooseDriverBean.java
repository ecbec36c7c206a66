/*
 * Groups a date with a list of driver rows, where each row holds driver, phone, remain and
 * seatModel strings. The list starts as null, so callers must set it before iterating over it.
 */
package com.torvira.youe.model.bean;

import java.util.List;

public class ChooseDriverBean {

    private String date;
    private List<ChooseDriverItemBean> driverItemBean;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<ChooseDriverItemBean> getDriverItemBean() {
        return driverItemBean;
    }

    public void setDriverItemBean(List<ChooseDriverItemBean> driverItemBean) {
        this.driverItemBean = driverItemBean;
    }

    /**
     * This class is static nested, so rows can be created as new
     * ChooseDriverBean.ChooseDriverItemBean(...) without an outer instance. The four-argument
     * constructor is the only one. It takes driver, phone, remain and seatModel in that order, all
     * as String, so a swapped pair still compiles.
     */
    public static class ChooseDriverItemBean {

        private String driver;
        private String phone;
        private String remain;
        private String seatModel;

        public ChooseDriverItemBean(String driver, String phone, String remain, String seatModel) {
            this.driver = driver;
            this.phone = phone;
            this.remain = remain;
            this.seatModel = seatModel;
        }

        public String getDriver() {
            return driver;
        }

        public void setDriver(String driver) {
            this.driver = driver;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRemain() {
            return remain;
        }

        public void setRemain(String remain) {
            this.remain = remain;
        }

        public String getSeatModel() {
            return seatModel;
        }

        public void setSeatModel(String seatModel) {
            this.seatModel = seatModel;
        }
    }
}
