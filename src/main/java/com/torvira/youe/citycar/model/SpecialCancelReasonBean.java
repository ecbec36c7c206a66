package com.torvira.youe.citycar.model;

/**
 * A cancel reason of a city-car order; isSelected marks the one picked on screen.
 */
public class SpecialCancelReasonBean {
    public boolean isSelected;
    private String title;

    public String getTitle() {
        return title;
    }
}
