/*
 * Holds the imeiFlag and msg strings returned by an account login check, with accessors and a
 * toString.
 */
package com.torvira.youe.model.bean;

public class CheckAccountLoginBean {

    /**
     * imeiFlag : 0
     * msg : 验证成功
     */

    private String imeiFlag;
    private String msg;

    /**
     * Both fields are printed in quotes, so a null field shows as 'null'.
     */
    @Override
    public String toString() {
        return "CheckAccountLoginBean{" +
                "imeiFlag='" + imeiFlag + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getImeiFlag() {
        return imeiFlag;
    }

    public void setImeiFlag(String imeiFlag) {
        this.imeiFlag = imeiFlag;
    }
}
