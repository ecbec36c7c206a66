/*
 * Carries one route record as eight String fields, each with a plain getter and setter and no
 * other logic, so the prices and the day-time config stay as text that callers must parse. The
 * class is Serializable without a declared serialVersionUID, so the runtime derives one from the
 * class shape, and adding, removing or retyping a field can make earlier serialized copies fail to
 * read.
 */
package com.torvira.youe.citycar.model;

import java.io.Serializable;

public class RouteByEleFenceBean implements Serializable {

    /**
     * The four prices form a grid of bc or pc by day or night; nothing here checks them or links
     * them to day_time_conf.
     */
    private String bc_day_price;
    private String bc_night_price;
    private String day_time_conf;
    private String fenceName;
    private String id;
    private String pc_day_price;
    private String pc_night_price;
    private String routeName;

    public String getBc_day_price() {
        return bc_day_price;
    }

    public void setBc_day_price(String bc_day_price) {
        this.bc_day_price = bc_day_price;
    }

    public String getBc_night_price() {
        return bc_night_price;
    }

    public void setBc_night_price(String bc_night_price) {
        this.bc_night_price = bc_night_price;
    }

    public String getDay_time_conf() {
        return day_time_conf;
    }

    public void setDay_time_conf(String day_time_conf) {
        this.day_time_conf = day_time_conf;
    }

    public String getFenceName() {
        return fenceName;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public String getPc_day_price() {
        return pc_day_price;
    }

    public void setPc_day_price(String pc_day_price) {
        this.pc_day_price = pc_day_price;
    }

    public String getPc_night_price() {
        return pc_night_price;
    }

    public void setPc_night_price(String pc_night_price) {
        this.pc_night_price = pc_night_price;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
