/*
 * Holds a name, a phone string and a boolean flag with plain accessors; the flag starts false
 * until setSend(true) runs, and toString prints all three.
 */
package com.torvira.youe.model.bean;

import com.torvira.youe.base.SBean;

public class OtherPeopleBean extends SBean {
    private String others_name;
    private String others_tel;
    private boolean isSend;//是不是送人

    /**
     * Named isSend/setSend per the JavaBean boolean pattern, so bean tools see a property called
     * send.
     */
    public boolean isSend() {
        return isSend;
    }

    public void setSend(boolean send) {
        isSend = send;
    }

    public String getOthers_name() {
        return others_name;
    }

    public void setOthers_name(String others_name) {
        this.others_name = others_name;
    }

    public String getOthers_tel() {
        return others_tel;
    }

    public void setOthers_tel(String others_tel) {
        this.others_tel = others_tel;
    }

    @Override
    public String toString() {
        return "OtherPeopleBean{" +
                "others_name='" + others_name + '\'' +
                ", others_tel='" + others_tel + '\'' +
                ", isSend=" + isSend +
                '}';
    }
}
