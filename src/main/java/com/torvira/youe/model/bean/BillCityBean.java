package com.torvira.youe.model.bean;

/**
 * A place in a city where invoices can be picked up (getInvoiceLocation).
 */
public class BillCityBean {
    private String address;

    public String getAddress() {
        return address;
    }
}
