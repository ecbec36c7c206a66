/*
 * Pairs a fee detail title with its text, set through the only constructor, which takes two
 * arguments.
 */
package com.torvira.youe.model.bean;

/**
 * 费用明细bean
 */

public class FeeDetailBean {

    public String feeDetailMsg; //明细标题
    public String feeDetail; //明细

    public FeeDetailBean(String feeDetailMsg, String feeDetail) {
        this.feeDetailMsg = feeDetailMsg;
        this.feeDetail = feeDetail;
    }
}
