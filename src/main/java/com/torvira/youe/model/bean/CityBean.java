package com.torvira.youe.model.bean;

/**
 * One row of the flight search history kept in SQLite: row id, city pair and flight number.
 */
public class CityBean {
    private String id;
    private String city;
    private String flightNo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public void setFlightNo(String flightNo) {
        this.flightNo = flightNo;
    }
}
