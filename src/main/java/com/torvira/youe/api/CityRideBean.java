package com.torvira.youe.api;

/**
 * One ride type open in a city (getCityRideType); value is the ride type's code.
 */
public class CityRideBean {
    private String value;

    public String getValue() {
        return value;
    }
}
