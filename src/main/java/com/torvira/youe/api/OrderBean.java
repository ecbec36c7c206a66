/*
 * Holds seventeen public String fields and has no methods, so callers set and read them directly;
 * numeric-looking values such as estAmount, memberNum and days stay text, and nothing checks any
 * value.
 */
package com.torvira.youe.api;

public class OrderBean {

    public String userId;
    public String serviceTypeId;
    public String useType;
    public String estAmount;
    public String appointmentTime;
    public String callContactState;
    public String startPoint;
    public String endPoint;
    public String startAddress;
    public String endAddress;
    public String transportWay;
    public String memberNum;
    public String days;
    public String riderPhone;
    public String remark;
    public String carType;
    public String areaId;

}
