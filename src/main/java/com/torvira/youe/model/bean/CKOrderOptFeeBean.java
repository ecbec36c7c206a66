/*
 * Holds an optimal fee id and its discounted amount, both as public fields.
 */
package com.torvira.youe.model.bean;

public class CKOrderOptFeeBean {
    public int optimalFeeId;  //最优计费id
    public double yhMoney;   //已优惠的金额
}
