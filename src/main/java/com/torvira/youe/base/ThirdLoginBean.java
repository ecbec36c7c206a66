/*
 * Carries a third-party login's profile fields as Strings, with getters and setters. It is
 * serializable through SBean, but serialVersionUID applies per class, so this class gets a
 * computed one that changes whenever its fields change.
 */
package com.torvira.youe.base;

public class ThirdLoginBean extends SBean {

    private String thirdNo; //第三方用户平台授权的唯一id
    private String thirdNickName; //第三方用户平台授权的用户昵称
    private String thirdUrl; //第三方用户平台授权的用户头像
    private String sex;
    /**
     * sex and thirdType are free-form Strings; nothing here limits which values they accept.
     */
    private String thirdType;


    public ThirdLoginBean() {
        super();
    }

    /**
     * Prints all five fields, each wrapped in single quotes; a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "ThirdLoginBean{" +
                "thirdNo='" + thirdNo + '\'' +
                ", thirdNickName='" + thirdNickName + '\'' +
                ", thirdUrl='" + thirdUrl + '\'' +
                ", sex='" + sex + '\'' +
                ", thirdType='" + thirdType + '\'' +
                '}';
    }

    public String getThirdNo() {
        return thirdNo;
    }

    public void setThirdNo(String thirdNo) {
        this.thirdNo = thirdNo;
    }

    public String getThirdNickName() {
        return thirdNickName;
    }

    public void setThirdNickName(String thirdNickName) {
        this.thirdNickName = thirdNickName;
    }

    public String getThirdUrl() {
        return thirdUrl;
    }

    public void setThirdUrl(String thirdUrl) {
        this.thirdUrl = thirdUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }
}
