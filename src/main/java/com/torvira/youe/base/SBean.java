/*
 * Serializable base class that fixes its own serialVersionUID at 1.
 */
package com.torvira.youe.base;

import java.io.Serializable;

/**
 * 序列化基类
 */
public class SBean implements Serializable {

	private static final long serialVersionUID = 1L;

	public SBean() {
		super();
	}

}
