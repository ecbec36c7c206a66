/*
 * Two public strings, id and inPoly, with no accessors or checks.
 */
package com.torvira.youe.api;

public class FenceMonitorBean {

	public String id;
	public String inPoly;

}
