package com.torvira.youe.model.bean;

/**
 * A coupon offered in the home pop-up (getOptPop): name, value ("50元" or "8折"), least order sum
 * (mj_money), highest discount (max_money) and last day.
 */
public class OptPopItemBean {
    private String name;
    private String money;
    private String mj_money;
    private String max_money;
    private String stop_date;

    public String getName() {
        return name;
    }

    public String getMoney() {
        return money;
    }

    public String getMj_money() {
        return mj_money;
    }

    public String getMax_money() {
        return max_money;
    }

    public String getStop_date() {
        return stop_date;
    }
}
