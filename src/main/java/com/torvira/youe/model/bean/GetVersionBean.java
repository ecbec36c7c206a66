/*
 * Holds the result of an app version check as five strings, with a getter and setter for each.
 */
package com.torvira.youe.model.bean;

public class GetVersionBean {

    /**
     * The fields are package-private, so code outside this package must use the accessors.
     * force_update and version_force are separate fields, and this class does not reconcile them,
     * so each stays null until set.
     */
    String force_update;
    String update_describe;
    String update_url;
    String version_force;
    String version_no;

    public String getVersion_force() {
        return version_force;
    }

    public void setVersion_force(String version_force) {
        this.version_force = version_force;
    }

    public String getVersion_no() {
        return version_no;
    }

    public void setVersion_no(String version_no) {
        this.version_no = version_no;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public String getForce_update() {
        return force_update;
    }

    public void setForce_update(String force_update) {
        this.force_update = force_update;
    }

    public String getUpdate_describe() {
        return update_describe;
    }

    public void setUpdate_describe(String update_describe) {
        this.update_describe = update_describe;
    }
}
