package com.torvira.youe.citycar.model;

/**
 * Answer of cityCarReOrder: same fields as a new order's answer.
 */
public class SpecialReOrderBean extends SpecialOrderResultBean {
}
