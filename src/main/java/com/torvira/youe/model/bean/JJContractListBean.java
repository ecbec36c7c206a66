package com.torvira.youe.model.bean;

import java.io.Serializable;

/**
 * An emergency contact (getJJContractList): name, phone, the daily hours in which trips are shared
 * with them, and auto_share ("1" = share trips).
 */
public class JJContractListBean implements Serializable {
    private String name;
    private String tel;
    private String safeTimeStart;
    private String safeTimeEnd;
    private String auto_share;

    public String getName() {
        return name;
    }

    public String getTel() {
        return tel;
    }

    public String getSafeTimeStart() {
        return safeTimeStart;
    }

    public String getSafeTimeEnd() {
        return safeTimeEnd;
    }

    public String getAuto_share() {
        return auto_share;
    }

    public void setAuto_share(String auto_share) {
        this.auto_share = auto_share;
    }
}
