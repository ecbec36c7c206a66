/*
 * Holds the signed-in passenger's profile and session values as a Serializable object. The
 * identity and session fields (employee_id, tel, sid, token, md5Password) have only getters, while
 * nickname, head, sex and age have both getters and setters.
 */
package com.torvira.youe.model.bean;

import java.io.Serializable;

/**
 * The signed-in passenger (Login, LoginForPwd, modifyUserInfo): employee_id is the passenger's id
 * used in every call, sid the service id, token the session token.
 */
public class UserInfoBean implements Serializable {
    /**
     * id and employee_id are separate fields: id can be overwritten through setId, but employee_id
     * has no setter.
     */
    private String id;
    private String employee_id;
    private String tel;
    private String nickName;
    private String head;
    private String sex;
    private String age;
    /**
     * id_card can only be written here; there is no getter for it.
     */
    private String id_card;
    private String sid;
    private String token;
    private String md5Password;
    /**
     * password can only be set and md5Password can only be read, and setting one never changes the
     * other.
     */
    private String password;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getEmployee_id() {
        return employee_id;
    }

    public String getTel() {
        return tel;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getSid() {
        return sid;
    }

    public String getToken() {
        return token;
    }

    public String getMd5Password() {
        return md5Password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
