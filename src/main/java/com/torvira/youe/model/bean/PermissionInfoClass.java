/*
 * Holds a name string, an int icon value and an info string, each with a plain getter and setter.
 * Nothing is set at construction, so both strings start null and the icon starts at 0.
 */
package com.torvira.youe.model.bean;

public class PermissionInfoClass {

    private String permissionName;
    private int permissionIcon;
    private String permissionInfo;


    public String getPermissionName() {
        return permissionName;
    }

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public int getPermissionIcon() {
        return permissionIcon;
    }

    public void setPermissionIcon(int permissionIcon) {
        this.permissionIcon = permissionIcon;
    }

    public String getPermissionInfo() {
        return permissionInfo;
    }

    public void setPermissionInfo(String permissionInfo) {
        this.permissionInfo = permissionInfo;
    }
}
