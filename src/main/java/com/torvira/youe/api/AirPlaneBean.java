/*
 * Each terminal row offers its name, position and tel_prefix through getters only; nothing in the
 * class sets them.
 */
package com.torvira.youe.api;

import java.util.List;

/**
 * Reply of ApiService.getAirPlane: the airport terminals of a city, each with its "lon,lat".
 */
public class AirPlaneBean extends BaseCode {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String airportTerminalName;
        /**
         * One string holding longitude then latitude, separated by a comma, so a caller must split
         * it before use.
         */
        private String longitudeLatitude;
        private String tel_prefix;

        public String getAirportTerminalName() {
            return airportTerminalName;
        }

        public String getLongitudeLatitude() {
            return longitudeLatitude;
        }

        public String getTel_prefix() {
            return tel_prefix;
        }
    }
}
