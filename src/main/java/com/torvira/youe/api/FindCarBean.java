package com.torvira.youe.api;

/**
 * Answer of the transfer server's findCar: the order's id and its status ("0" = no driver yet).
 */
public class FindCarBean {
    private long id;
    private String status;

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }
}
