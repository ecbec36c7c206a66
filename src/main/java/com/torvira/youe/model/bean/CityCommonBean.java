/*
 * Holds one city record and its intercity route ids, mostly as strings, with a getter and setter
 * for each field. It implements Serializable, so whole instances can be written and read by Java
 * serialization; every field is a String or int, so all of them serialize. id and searchType are
 * primitive ints and read 0 when never set, while all other fields start as null.
 */
package com.torvira.youe.model.bean;

import java.io.Serializable;

public class CityCommonBean implements Serializable {
    private String cityName;//城市名称
    /**
     * The route ids are strings here, whereas id is an int. Comparing them with the int route_id
     * in CallCarPriceBean therefore needs a parse first.
     */
    private String back_route_id;//返程路径ID
    private String routeId;//始发路径ID
    private String createTime;//创建时间
    private int id;//城际路线id
    private String level;//城市范围
    private String parent_region;//城市规划区
    private String parent_region_name;//规划区名称
    private String plate_num_short;//车牌简称
    private String region_code;//城市规划区地址码
    private String region_name;//城市名称
    private String regions;//精确位置城市名称
    private String remark;//备注
    private String short_name;//名称简写（首页顶部展示用）
    private String sort_code;//排序
    /**
     * status and level are strings, so checks against them compare text rather than numbers or
     * booleans.
     */
    private String status;//是否启用
    private String tel_prefix;//电话前缀
    /**
     * This time configuration is kept as raw text, and this class does not parse it.
     */
    private String carpool_time_config;//拼快车功能的时间配置
    /**
     * The field is a primitive int, while its getter and setter use Integer, so each call boxes or
     * unboxes the value.
     */
    private int searchType;  //搜索的类型

    @Override
    public String toString() {
        return "CityCommonBean{" +
                "createTime='" + createTime + '\'' +
                ", id=" + id +
                ", level='" + level + '\'' +
                ", parent_region='" + parent_region + '\'' +
                ", parent_region_name='" + parent_region_name + '\'' +
                ", plate_num_short='" + plate_num_short + '\'' +
                ", region_code='" + region_code + '\'' +
                ", region_name='" + region_name + '\'' +
                ", regions='" + regions + '\'' +
                ", remark='" + remark + '\'' +
                ", short_name='" + short_name + '\'' +
                ", sort_code='" + sort_code + '\'' +
                ", status='" + status + '\'' +
                ", tel_prefix='" + tel_prefix + '\'' +
                ", routeId='" + routeId + '\'' +
                ", back_route_id='" + back_route_id + '\'' +
                ", cityName='" + cityName + '\'' +
                ", carpool_time_config='" + carpool_time_config + '\'' +
                '}';
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getBack_route_id() {
        return back_route_id;
    }

    public void setBack_route_id(String back_route_id) {
        this.back_route_id = back_route_id;
    }

    public String getRouteId() {
        return routeId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Being primitive, this returns 0 when no id was set.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getParent_region() {
        return parent_region;
    }

    public void setParent_region(String parent_region) {
        this.parent_region = parent_region;
    }

    public String getParent_region_name() {
        return parent_region_name;
    }

    public void setParent_region_name(String parent_region_name) {
        this.parent_region_name = parent_region_name;
    }

    public String getPlate_num_short() {
        return plate_num_short;
    }

    public void setPlate_num_short(String plate_num_short) {
        this.plate_num_short = plate_num_short;
    }

    public String getRegion_code() {
        return region_code;
    }

    public void setRegion_code(String region_code) {
        this.region_code = region_code;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public String getRegions() {
        return regions;
    }

    public void setRegions(String regions) {
        this.regions = regions;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getSort_code() {
        return sort_code;
    }

    public void setSort_code(String sort_code) {
        this.sort_code = sort_code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTel_prefix() {
        return tel_prefix;
    }

    public void setTel_prefix(String tel_prefix) {
        this.tel_prefix = tel_prefix;
    }

    public String getCarpool_time_config() {
        return carpool_time_config;
    }

    public void setCarpool_time_config(String carpool_time_config) {
        this.carpool_time_config = carpool_time_config;
    }

    /**
     * The int is autoboxed, so the result is never null; an unset field returns 0.
     */
    public Integer getSearchType() {
        return searchType;
    }

    /**
     * The argument is auto-unboxed, so passing null throws NullPointerException instead of
     * clearing the field.
     */
    public void setSearchType(Integer integer) {
        searchType = integer;
    }
}
