/*
 * Holds one flag as a string rather than a boolean, so callers must compare its text.
 */
package com.torvira.youe.api;

public class IsOpenCityBean {

    private String isOpen;

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
