/*
 * Two package-private strings with no accessors, reachable only inside this package.
 */
package com.torvira.youe.api;

public class CitysBean {
    String name;
    String id;
}
