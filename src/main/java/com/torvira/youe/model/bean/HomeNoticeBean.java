/*
 * Holds one notice text in a public field, together with a toString.
 */
package com.torvira.youe.model.bean;

public class HomeNoticeBean {

    public String details;

    @Override
    public String toString() {
        return "HomeNoticeBean{" +
                "details='" + details + '\'' +
                '}';
    }
}
