/*
 * Holds one flight's schedule and status as sixteen strings covering airports, cities, terminals,
 * carrier, flight number, and planned and actual dates and times. Every value stays text, so
 * nothing is parsed here, and any time comparison must parse first. It implements Serializable,
 * and since every field is a String, a record serializes whole.
 */
package com.torvira.youe.api;

import java.io.Serializable;

public class FlightNoSearchBean implements Serializable {

    /**
     * Kept apart from the planned END_TIME. After parsing, the delay is their difference: a
     * planned 10:05 and an actual 10:40 mean 35 minutes late.
     */
    private String ACTUAL_END_TIME; //数据类型：string,|备注：实际到达时间HH:mm

    private String ACTUAL_START_TIME; //数据类型：string,|备注：实际起飞时间HH:mm

    private String END_AIRPORT_CH; //数据类型：string,|备注：终点机场名称,中文

    private String END_AIRPORT_EN; //数据类型：string,|备注：终点机场名称,英文

    private String END_CITY; //数据类型：string,|备注：终点城市三字码

    /**
     * Date and time are separate fields. To get one arrival moment, join END_DATE and END_TIME and
     * parse the result with the pattern yyyy/MM/dd HH:mm.
     */
    private String END_DATE; //数据类型：string,|备注：计划到达日期（当地时间） yyyy/MM/dd

    /**
     * Terminals come only in English, while airports have both CH and EN forms.
     */
    private String END_TERMINAL_EN; //数据类型：string,|备注：终点航站楼,英文

    private String END_TIME; //数据类型：string,|备注：计划到达时间 HH:mm

    private String FLIGHT_AIRWAYS_CH; //数据类型：string,|备注：承运航空公司名称

    private String FLIGHT_ID; //数据类型：string,|备注：航班号

    private String START_AIRPORT_CH; //数据类型：string,|备注：起点机场名称,中文

    private String START_AIRPORT_EN; //数据类型：string,|备注：起点机场名称,英文

    /**
     * The city fields hold codes; readable names come from the airport fields.
     */
    private String START_CITY; //数据类型：string,|备注：起点城市三字码

    private String START_DATE; //数据类型：string,|备注：计划起飞日期（当地时间）yyyy/MM/dd

    private String START_TERMINAL_EN; //数据类型：string,|备注：起点航站楼,英文

    private String START_TIME; //数据类型：string,|备注：计划起飞时间 HH:mm

    /**
     * Getters return null for any field never set, and setters accept null or malformed text
     * without complaint.
     */
    public String getACTUAL_END_TIME() {
        return ACTUAL_END_TIME;
    }

    public void setACTUAL_END_TIME(String ACTUAL_END_TIME) {
        this.ACTUAL_END_TIME = ACTUAL_END_TIME;
    }

    public String getACTUAL_START_TIME() {
        return ACTUAL_START_TIME;
    }

    public void setACTUAL_START_TIME(String ACTUAL_START_TIME) {
        this.ACTUAL_START_TIME = ACTUAL_START_TIME;
    }

    public String getEND_AIRPORT_CH() {
        return END_AIRPORT_CH;
    }

    public void setEND_AIRPORT_CH(String END_AIRPORT_CH) {
        this.END_AIRPORT_CH = END_AIRPORT_CH;
    }

    public String getEND_AIRPORT_EN() {
        return END_AIRPORT_EN;
    }

    public void setEND_AIRPORT_EN(String END_AIRPORT_EN) {
        this.END_AIRPORT_EN = END_AIRPORT_EN;
    }

    public String getEND_CITY() {
        return END_CITY;
    }

    public void setEND_CITY(String END_CITY) {
        this.END_CITY = END_CITY;
    }

    public String getEND_DATE() {
        return END_DATE;
    }

    public void setEND_DATE(String END_DATE) {
        this.END_DATE = END_DATE;
    }

    public String getEND_TERMINAL_EN() {
        return END_TERMINAL_EN;
    }

    public void setEND_TERMINAL_EN(String END_TERMINAL_EN) {
        this.END_TERMINAL_EN = END_TERMINAL_EN;
    }

    public String getEND_TIME() {
        return END_TIME;
    }

    public void setEND_TIME(String END_TIME) {
        this.END_TIME = END_TIME;
    }

    public String getFLIGHT_AIRWAYS_CH() {
        return FLIGHT_AIRWAYS_CH;
    }

    public void setFLIGHT_AIRWAYS_CH(String FLIGHT_AIRWAYS_CH) {
        this.FLIGHT_AIRWAYS_CH = FLIGHT_AIRWAYS_CH;
    }

    public String getFLIGHT_ID() {
        return FLIGHT_ID;
    }

    public void setFLIGHT_ID(String FLIGHT_ID) {
        this.FLIGHT_ID = FLIGHT_ID;
    }

    public String getSTART_AIRPORT_CH() {
        return START_AIRPORT_CH;
    }

    public void setSTART_AIRPORT_CH(String START_AIRPORT_CH) {
        this.START_AIRPORT_CH = START_AIRPORT_CH;
    }

    public String getSTART_AIRPORT_EN() {
        return START_AIRPORT_EN;
    }

    public void setSTART_AIRPORT_EN(String START_AIRPORT_EN) {
        this.START_AIRPORT_EN = START_AIRPORT_EN;
    }

    public String getSTART_CITY() {
        return START_CITY;
    }

    public void setSTART_CITY(String START_CITY) {
        this.START_CITY = START_CITY;
    }

    public String getSTART_DATE() {
        return START_DATE;
    }

    public void setSTART_DATE(String START_DATE) {
        this.START_DATE = START_DATE;
    }

    public String getSTART_TERMINAL_EN() {
        return START_TERMINAL_EN;
    }

    public void setSTART_TERMINAL_EN(String START_TERMINAL_EN) {
        this.START_TERMINAL_EN = START_TERMINAL_EN;
    }

    public String getSTART_TIME() {
        return START_TIME;
    }

    public void setSTART_TIME(String START_TIME) {
        this.START_TIME = START_TIME;
    }
}
