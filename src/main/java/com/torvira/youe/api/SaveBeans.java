package com.torvira.youe.api;

/**
 * 地址管理列表
 */
public class SaveBeans {
    /**
     * Coordinates are text; callers parse them, and unset fields stay null.
     */
    public String lat ;// 纬度
    public String lon ; // 经度
    public String adconde ; // 区域编码（包括城市编码）
    public String fullName ; // 完整地址
    public String name; // 地址名称
}
