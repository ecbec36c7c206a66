/*
 * Adds one String, virNumber, with a plain getter and setter, to what SBean provides.
 */
package com.torvira.youe.model.bean;

import com.torvira.youe.base.SBean;

public class MiKangyunBean extends SBean {


    private String virNumber;

    public String getVirNumber() {
        return virNumber;
    }

    public void setVirNumber(String virNumber) {
        this.virNumber = virNumber;
    }

}
