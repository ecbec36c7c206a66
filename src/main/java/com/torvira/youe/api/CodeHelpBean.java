package com.torvira.youe.api;

/**
 * Public name plus a selection flag; isSelect starts false.
 */
public class CodeHelpBean {


	public String name;
	public boolean isSelect;

}
