/*
 * Holds a single boxed flag, which is null when never set.
 */
package com.torvira.youe.model.bean;

public class CheckSelectedTimeBean {
    public Integer flag;  // 0可以选 1不可以选
}
