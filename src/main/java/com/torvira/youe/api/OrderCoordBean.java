package com.torvira.youe.api;

import java.util.List;

/**
 * Answer of orderCoord: the points the car drove on a trip, in order.
 */
public class OrderCoordBean {
    private List<CoordsBean> coords;

    public List<CoordsBean> getCoords() {
        return coords;
    }

    public static class CoordsBean {
        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
