/*
 * Describes a search result as a tree of public-field objects: the outer bean keeps a date, a
 * search type and a list of DriverListBean entries, and each entry holds one SeatDataBean with six
 * price strings, six seat ints and a selected-seat map. There are no accessors, so callers read
 * and write the fields directly. Java serialization of the outer object walks into the list and
 * the nested beans, so every nested class implements Serializable, and any List and Map assigned
 * must be serializable as well. Each toString calls the toString of what it contains.
 */
package com.torvira.youe.model.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class PassengerSeatDriverItemBean implements Serializable {

    public String date;
    /**
     * Integer here but Object in DriverListBean, so copying the nested value back into this field
     * needs a cast.
     */
    public Integer searchType;
    /**
     * Null until assigned, and iterating it then throws NullPointerException.
     */
    public List<DriverListBean> driverList;

    @Override
    public String toString() {
        return "PassengerSeatDriverItemBean{" +
                "date='" + date + '\'' +
                ", searchType=" + searchType +
                ", driverList=" + driverList +
                '}';
    }

    public static class DriverListBean implements Serializable {

        public String downId;
        public int driverId;
        public String driverMobile;
        public String driverName;
        /**
         * endTime and startTime are longs that default to 0, unlike selectedTime and fenceTime,
         * which are Strings.
         */
        public long endTime;
        public String fenceTime;
        public int loadNum;
        public String plateNum;
        public String queueIntercityId;
        public int routeId;
        public String routeName;
        public Object searchType;
        public Integer seat;
        public SeatDataBean seatData;
        public int seatStatus;
        public String selectedTime;
        public long startTime;
        /**
         * surplusNum is a String while loadNum is an int, so comparing the two needs parsing.
         */
        public String surplusNum;
        public String upId;
        public String upAddress;
        public String downAddress;

        @Override
        public String toString() {
            return "DriverListBean{" +
                    "downId='" + downId + '\'' +
                    ", driverId=" + driverId +
                    ", driverMobile='" + driverMobile + '\'' +
                    ", driverName='" + driverName + '\'' +
                    ", endTime=" + endTime +
                    ", fenceTime='" + fenceTime + '\'' +
                    ", loadNum=" + loadNum +
                    ", plateNum='" + plateNum + '\'' +
                    ", queueIntercityId='" + queueIntercityId + '\'' +
                    ", routeId=" + routeId +
                    ", routeName='" + routeName + '\'' +
                    ", searchType=" + searchType +
                    ", seat=" + seat +
                    ", seatData=" + seatData +
                    ", seatStatus=" + seatStatus +
                    ", selectedTime='" + selectedTime + '\'' +
                    ", startTime=" + startTime +
                    ", surplusNum='" + surplusNum + '\'' +
                    ", upId='" + upId + '\'' +
                    ", upAddress='" + upAddress + '\'' +
                    ", downAddress='" + downAddress + '\'' +
                    '}';
        }

        public static class SeatDataBean implements Serializable {

            /**
             * The only SeatDataBean field left out of toString.
             */
            public Double bcPrice;
            public String price1;
            public String price2;
            public String price3;
            public String price4;
            public String price5;
            public String price6;
            public int seat1;
            public int seat2;
            public int seat3;
            public int seat4;
            public int seat5;
            public int seat6;
            /**
             * Keys are Strings and values are boxed Doubles; get on a missing key returns null.
             */
            public Map<String, Double> selectedSeat;

            @Override
            public String toString() {
                return "SeatDataBean{" +
                        "price1='" + price1 + '\'' +
                        ", price2='" + price2 + '\'' +
                        ", price3='" + price3 + '\'' +
                        ", price4='" + price4 + '\'' +
                        ", price5='" + price5 + '\'' +
                        ", price6='" + price6 + '\'' +
                        ", seat1=" + seat1 +
                        ", seat2=" + seat2 +
                        ", seat3=" + seat3 +
                        ", seat4=" + seat4 +
                        ", seat5=" + seat5 +
                        ", seat6=" + seat6 +
                        ", selectedSeat=" + selectedSeat +
                        '}';
            }
        }
    }
}
