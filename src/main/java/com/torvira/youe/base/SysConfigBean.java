package com.torvira.youe.base;

/**
 * A system setting asked for by key (getSystemConfigBean: "dhjc_tel" dispatch phone, "sos_tel"
 * SOS phones, a share page URL); value is the setting.
 */
public class SysConfigBean {
    private String value;

    public String getValue() {
        return value;
    }
}
