/*
 * A serializable holder of eight public fields with no accessors; toString prints every field on
 * one line for logs.
 */
package com.torvira.youe.model.bean;

import java.io.Serializable;

public class MessageBean implements Serializable {
    public String content;
    /**
     * id and newsId are Integer and may be null, while isShow and isPlay are int and read 0 when
     * never set.
     */
    public Integer id;
    public int isShow;
    public String newsTime;
    public String title;
    public String url;
    public int isPlay;
    public Integer newsId;


    @Override
    public String toString() {
        return "MessageBean{" +
                "content='" + content + '\'' +
                ", id=" + id +
                ", isShow=" + isShow +
                ", newsTime='" + newsTime + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", isPlay=" + isPlay +
                ", newsId=" + newsId +
                '}';
    }
}
