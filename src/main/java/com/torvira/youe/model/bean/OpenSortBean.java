/*
 * Holds a single public String, type, with no accessors or logic.
 */
package com.torvira.youe.model.bean;

public class OpenSortBean {
    public String type;

}
