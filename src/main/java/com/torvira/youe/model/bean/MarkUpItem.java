/*
 * Holds five doubles with plain getters and setters, and no method computes anything from them.
 * The constructor fills dispatch, money and disable, leaving defaultDis and addDis at 0.0 until
 * their setters run.
 */
package com.torvira.youe.model.bean;

public class MarkUpItem {
    private double defaultDis;//默认距离下的价格
    private double addDis;//每多延伸一公里增加的价格
    private double dispatch;
    private double disable;
    private double money;//超过下车点加载金额

    /**
     * Parameters come in the order dispatch, money, disable, which differs from the field order
     * above, so positional calls must follow this list and not the declarations.
     */
    public MarkUpItem(double dispatch, double money, double disable) {
        this.dispatch = dispatch;
        this.money = money;
        this.disable = disable;
    }

    public double getDefaultDis() {
        return defaultDis;
    }

    public void setDefaultDis(double defaultDis) {
        this.defaultDis = defaultDis;
    }

    public double getAddDis() {
        return addDis;
    }

    public void setAddDis(double addDis) {
        this.addDis = addDis;
    }

    public double getDispatch() {
        return dispatch;
    }

    public void setDispatch(double dispatch) {
        this.dispatch = dispatch;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getDisable() {
        return disable;
    }

    public void setDisable(double disable) {
        this.disable = disable;
    }

}
