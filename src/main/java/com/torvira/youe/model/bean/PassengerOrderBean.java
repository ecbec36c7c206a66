package com.torvira.youe.model.bean;

/**
 * Answer of getPassengerOrder: the sum to pay, the discount taken off (null = none) and the id of
 * the offer applied (null = none).
 */
public class PassengerOrderBean {
    private Double money;
    private Double yhMoney;
    private Integer optId;

    public Double getMoney() {
        return money;
    }

    public Double getYhMoney() {
        return yhMoney;
    }

    public Integer getOptId() {
        return optId;
    }
}
