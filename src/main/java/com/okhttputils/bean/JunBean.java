package com.okhttputils.bean;

/**
 * Asks for the answer's raw text instead of a parsed object.
 */
public class JunBean {
}
