package com.torvira.youe.model.bean;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * The passenger's message to the driver: the chosen remark tags (ids and texts, comma-joined, and
 * their positions in the tag list) and the free text.
 */
public class CarMeaageBean implements Serializable {
    private String ids;
    private String tags;
    private String message;
    private Set<Integer> list = new HashSet<>();

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Set<Integer> getList() {
        return list;
    }

    public void setList(Set<Integer> list) {
        this.list = list;
    }
}
