/*
 * Holds four string flags from a location or distance check, each with a getter and setter, plus a
 * toString that prints all four. The class sets none of them itself, so all start as null. Because
 * they are strings, checks against them compare text, not numbers.
 */
package com.torvira.youe.model.bean;

import com.torvira.youe.base.SBean;

public class CheckDistanceBean extends SBean {
    private String fence_flag;  //地址范围禁用
    /**
     * The coordinates are kept as one string. Splitting them into parts is left to whoever reads
     * the field.
     */
    private String dzwl_lnglat;
    private String jl_flag;
    private String route_flag;   //不在路线内

    @Override
    public String toString() {
        return "CheckDistanceBean{" +
                "fence_flag='" + fence_flag + '\'' +
                ", dzwl_lnglat='" + dzwl_lnglat + '\'' +
                ", jl_flag='" + jl_flag + '\'' +
                ", route_flag='" + route_flag + '\'' +
                '}';
    }

    public String getFence_flag() {
        return fence_flag;
    }

    public void setFence_flag(String fence_flag) {
        this.fence_flag = fence_flag;
    }

    public String getDzwl_lnglat() {
        return dzwl_lnglat;
    }

    public void setDzwl_lnglat(String dzwl_lnglat) {
        this.dzwl_lnglat = dzwl_lnglat;
    }

    public String getJl_flag() {
        return jl_flag;
    }

    public void setJl_flag(String jl_flag) {
        this.jl_flag = jl_flag;
    }

    public String getRoute_flag() {
        return route_flag;
    }

    public void setRoute_flag(String route_flag) {
        this.route_flag = route_flag;
    }
}
