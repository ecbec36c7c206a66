/*
 * A list of elements, each with a long duration and distance; ElementsBean is non-static, so
 * creating one needs a MatrixBean.
 */
package com.torvira.youe.api;

import java.util.List;

public class MatrixBean {
    public List<ElementsBean> elements;



   public class ElementsBean{
    public long duration;
    public long distance;
   }
}
