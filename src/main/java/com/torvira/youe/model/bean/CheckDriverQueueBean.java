package com.torvira.youe.model.bean;

public class CheckDriverQueueBean {
    /**
     * Primitive, so an unset flag reads false, which is the same as the fast-car case.
     */
    public boolean flag; //false 可以拼快车; true 可以拼城际
    public String queueIntercityId; //队列表Id
}
