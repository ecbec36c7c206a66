package com.torvira.youe.model.bean;

public class CancelFailBean {

    /**
     * res : {"cancelToken":"1000000000000002"}
     * total : 0
     * rows : 0
     * page : 0
     * code : 0
     * message :
     * ok : true
     */

    public CancelBean res;
    /**
     * These fields are declared as Object, so the runtime type of each value depends on whatever
     * parser fills it.
     */
    public Object total;
    public Object rows;
    public Object page;
    public String code;
    public String message;
    /**
     * Primitive, so it reads false whenever it was not set.
     */
    public boolean ok;

    /**
     * Non-static inner class; creating one in code needs an enclosing CancelFailBean instance.
     */
    public class CancelBean {
        /**
         * cancelToken : 1000000000000002
         */
        public String cancelToken;
    }

}
