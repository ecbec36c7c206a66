/*
 * Holds one bill-list entry with addresses, ids, two amounts and a selection flag, each behind a
 * getter and setter. Only getMoney has logic: it rounds money to at most two decimals and writes
 * the result back into the field, so the stored amount changes on first read.
 */
package com.torvira.youe.model.bean;

import com.torvira.youe.base.SBean;

import java.text.NumberFormat;
import java.util.Locale;

public class OpenBillListBean extends SBean {

    private String down_addr;
    private int employee_id;
    private double money;
    private int order_id;
    private int order_source_type;
    private String order_time;
    private String up_addr;
  private boolean isSelected;



    public void setMoney(double money) {
        this.money = money;
    }

    /**
     * Returns the float field boxed, so it reads 0.0, never null, before anything is set.
     */
    public Float getPay_money() {
        return pay_money;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setPay_money(Float pay_money) {
        this.pay_money = pay_money;
    }

    private float pay_money;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getDown_addr() {
        return down_addr;
    }

    public void setDown_addr(String down_addr) {
        this.down_addr = down_addr;
    }

    public int getEmployee_id() {
        return employee_id;
    }

    public void setEmployee_id(int employee_id) {
        this.employee_id = employee_id;
    }

    //保留两位小数
    public double getMoney() {
        // Locale.US gives a '.' decimal separator that Double.parseDouble can read back.
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(2);
        // Without this, 1234.5 would print as "1,234.5" and parsing would fail.
        nf.setGroupingUsed(false);
        // Example: 3.14159 becomes "3.14" and is stored as 3.14.
        money = Double.parseDouble(nf.format(money));
        return money;
    }

    /**
     * setMoney(5) picks this int overload, and the value widens to 5.0.
     */
    public void setMoney(int money) {
        this.money = money;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getOrder_source_type() {
        return order_source_type;
    }

    public void setOrder_source_type(int order_source_type) {
        this.order_source_type = order_source_type;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getUp_addr() {
        return up_addr;
    }

    public void setUp_addr(String up_addr) {
        this.up_addr = up_addr;
    }

    /**
     * Reads money directly, so it shows unrounded until getMoney has run.
     */
    @Override
    public String toString() {
        return "OpenBillListBean{" +
                "down_addr='" + down_addr + '\'' +
                ", employee_id=" + employee_id +
                ", money=" + money +
                ", order_id=" + order_id +
                ", order_source_type=" + order_source_type +
                ", order_time='" + order_time + '\'' +
                ", up_addr='" + up_addr + '\'' +
                ", isSelected=" + isSelected +
                ", pay_money='" + pay_money + '\'' +
                '}';
    }
}
