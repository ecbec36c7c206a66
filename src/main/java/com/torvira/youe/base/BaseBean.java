/*
 * Holds one public res string; toString returns it as is, even null.
 */
package com.torvira.youe.base;

/**
 * 返回数据公共字段
 */

public class BaseBean {
    public String res; //返回的状态码

    @Override
    public String toString() {
        return res;
    }
}
