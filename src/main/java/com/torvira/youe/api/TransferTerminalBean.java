package com.torvira.youe.api;

/**
 * Answer of the transfer server's transferGetTerminal: the terminal's name, city code, "lon,lat",
 * and stopOrderTime, the hours before a flight's arrival after which no pickup by flight is taken.
 */
public class TransferTerminalBean {
    private String name;
    private String cityCode;
    private String lonlat;
    private double stopOrderTime;

    public String getName() {
        return name;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getLonlat() {
        return lonlat;
    }

    public double getStopOrderTime() {
        return stopOrderTime;
    }
}
