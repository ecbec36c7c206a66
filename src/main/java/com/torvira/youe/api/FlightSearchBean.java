/*
 * Models a route search result: an airline count, one JOURNEYINFOBean naming the start and end
 * places, and a list of JOURNEYDETAILBean entries. The outer bean and both nested classes
 * implement Serializable. The whole graph therefore serializes, provided the list object stored in
 * JOURNEY_DETAIL is itself serializable. All values are strings kept as given, and no accessor
 * copies, checks or converts anything.
 */
package com.torvira.youe.api;

import java.io.Serializable;
import java.util.List;

public class FlightSearchBean implements Serializable{

    /**
     * The count is text, so it must be parsed before any arithmetic. Nothing here ties it to the
     * size of JOURNEY_DETAIL, so the two may disagree.
     */
    private String TOTAL_AIRLINES; //数据类型：string,|备注：航线数量

    /**
     * One object for the whole search rather than one per entry; null until set.
     */
    private JOURNEYINFOBean JOURNEY_INFO;

    /**
     * Held by reference. getJOURNEY_DETAIL returns this same list, so edits made through it change
     * the bean, and setJOURNEY_DETAIL stores the caller's list without copying it.
     */
    private List<JOURNEYDETAILBean> JOURNEY_DETAIL;

    /**
     * Returns the stored text unchanged, or null if it was never set.
     */
    public String getTOTAL_AIRLINES() {
        return TOTAL_AIRLINES;
    }

    public void setTOTAL_AIRLINES(String TOTAL_AIRLINES) {
        this.TOTAL_AIRLINES = TOTAL_AIRLINES;
    }

    public JOURNEYINFOBean getJOURNEY_INFO() {
        return JOURNEY_INFO;
    }

    public void setJOURNEY_INFO(JOURNEYINFOBean JOURNEY_INFO) {
        this.JOURNEY_INFO = JOURNEY_INFO;
    }

    public List<JOURNEYDETAILBean> getJOURNEY_DETAIL() {
        return JOURNEY_DETAIL;
    }

    public void setJOURNEY_DETAIL(List<JOURNEYDETAILBean> JOURNEY_DETAIL) {
        this.JOURNEY_DETAIL = JOURNEY_DETAIL;
    }

    /**
     * Static nested class, so it needs no outer instance. It holds twelve strings: a Chinese and
     * an English name for the city, country and continent at each end.
     */
    public static class JOURNEYINFOBean implements Serializable{

        /**
         * Each place level comes as a CH/EN pair; a display in one language reads one field of
         * each pair.
         */
        private String END_CITY_CH; //数据类型：string,|备注：终点城市,中文

        private String END_CITY_EN; //数据类型：string,|备注：终点城市,英文

        private String END_CONTINENT_CH; //数据类型：string,|备注：终点大陆,中文

        private String END_CONTINENT_EN; //数据类型：string,|备注：终点大陆,英文

        private String END_COUNTRY_CH; //数据类型：string,|备注：终点国家,中文

        private String END_COUNTRY_EN; //数据类型：string,|备注：终点国家,英文

        private String START_CITY_CH; //数据类型：string,|备注：起点城市,中文

        private String START_CITY_EN; //数据类型：string,|备注：起点城市,英文

        private String START_CONTINENT_CH; //数据类型：string,|备注：起点大陆,中文

        private String START_CONTINENT_EN; //数据类型：string,|备注：起点大陆,英文

        private String START_COUNTRY_CH; //数据类型：string,|备注：起点国家,中文

        private String START_COUNTRY_EN; //数据类型：string,|备注：起点国家,英文

        /**
         * Getters here return null for anything never set, and setters store values without
         * trimming or validation.
         */
        public String getEND_CITY_CH() {
            return END_CITY_CH;
        }

        public void setEND_CITY_CH(String END_CITY_CH) {
            this.END_CITY_CH = END_CITY_CH;
        }

        public String getEND_CITY_EN() {
            return END_CITY_EN;
        }

        public void setEND_CITY_EN(String END_CITY_EN) {
            this.END_CITY_EN = END_CITY_EN;
        }

        public String getEND_CONTINENT_CH() {
            return END_CONTINENT_CH;
        }

        public void setEND_CONTINENT_CH(String END_CONTINENT_CH) {
            this.END_CONTINENT_CH = END_CONTINENT_CH;
        }

        public String getEND_CONTINENT_EN() {
            return END_CONTINENT_EN;
        }

        public void setEND_CONTINENT_EN(String END_CONTINENT_EN) {
            this.END_CONTINENT_EN = END_CONTINENT_EN;
        }

        public String getEND_COUNTRY_CH() {
            return END_COUNTRY_CH;
        }

        public void setEND_COUNTRY_CH(String END_COUNTRY_CH) {
            this.END_COUNTRY_CH = END_COUNTRY_CH;
        }

        public String getEND_COUNTRY_EN() {
            return END_COUNTRY_EN;
        }

        public void setEND_COUNTRY_EN(String END_COUNTRY_EN) {
            this.END_COUNTRY_EN = END_COUNTRY_EN;
        }

        public String getSTART_CITY_CH() {
            return START_CITY_CH;
        }

        public void setSTART_CITY_CH(String START_CITY_CH) {
            this.START_CITY_CH = START_CITY_CH;
        }

        public String getSTART_CITY_EN() {
            return START_CITY_EN;
        }

        public void setSTART_CITY_EN(String START_CITY_EN) {
            this.START_CITY_EN = START_CITY_EN;
        }

        public String getSTART_CONTINENT_CH() {
            return START_CONTINENT_CH;
        }

        public void setSTART_CONTINENT_CH(String START_CONTINENT_CH) {
            this.START_CONTINENT_CH = START_CONTINENT_CH;
        }

        public String getSTART_CONTINENT_EN() {
            return START_CONTINENT_EN;
        }

        public void setSTART_CONTINENT_EN(String START_CONTINENT_EN) {
            this.START_CONTINENT_EN = START_CONTINENT_EN;
        }

        public String getSTART_COUNTRY_CH() {
            return START_COUNTRY_CH;
        }

        public void setSTART_COUNTRY_CH(String START_COUNTRY_CH) {
            this.START_COUNTRY_CH = START_COUNTRY_CH;
        }

        public String getSTART_COUNTRY_EN() {
            return START_COUNTRY_EN;
        }

        public void setSTART_COUNTRY_EN(String START_COUNTRY_EN) {
            this.START_COUNTRY_EN = START_COUNTRY_EN;
        }
    }

    /**
     * Has the same sixteen fields and accessors as FlightNoSearchBean, but it is a separate type.
     * An instance of one cannot stand in for the other, and moving data between them means copying
     * field by field.
     */
    public static class JOURNEYDETAILBean implements Serializable{

        /**
         * Actual times sit beside the planned START_TIME and END_TIME, all as HH:mm text. After
         * parsing, a planned 08:30 and an actual 08:55 give a 25-minute late departure.
         */
        private String ACTUAL_END_TIME; //数据类型：string,|备注：实际到达时间HH:mm

        private String ACTUAL_START_TIME; //数据类型：string,|备注：实际起飞时间HH:mm

        private String END_AIRPORT_CH; //数据类型：string,|备注：终点机场名称,中文

        private String END_AIRPORT_EN; //数据类型：string,|备注：终点机场名称,英文

        /**
         * A city code rather than a name, as with START_CITY.
         */
        private String END_CITY; //数据类型：string,|备注：终点城市三字码

        /**
         * Join END_DATE and END_TIME before parsing with yyyy/MM/dd HH:mm to get one arrival
         * moment.
         */
        private String END_DATE; //数据类型：string,|备注：计划到达日期（当地时间） yyyy/MM/dd

        private String END_TERMINAL_EN; //数据类型：string,|备注：终点航站楼,英文

        private String END_TIME; //数据类型：string,|备注：计划到达时间 HH:mm

        private String FLIGHT_AIRWAYS_CH; //数据类型：string,|备注：承运航空公司名称

        /**
         * The list does not stop two entries from sharing a flight number, so removing duplicates
         * is left to callers.
         */
        private String FLIGHT_ID; //数据类型：string,|备注：航班号

        private String START_AIRPORT_CH; //数据类型：string,|备注：起点机场名称,中文

        private String START_AIRPORT_EN; //数据类型：string,|备注：起点机场名称,英文

        private String START_CITY; //数据类型：string,|备注：起点城市三字码

        private String START_DATE; //数据类型：string,|备注：计划起飞日期（当地时间）yyyy/MM/dd

        private String START_TERMINAL_EN; //数据类型：string,|备注：起点航站楼,英文

        private String START_TIME; //数据类型：string,|备注：计划起飞时间 HH:mm

        /**
         * Accessors pass values through unchanged, including null.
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

        /**
         * Only English terminal names exist, at both ends.
         */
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
}
