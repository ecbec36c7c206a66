/*
 * Models a response with an int error code, a message and a detail, wrapped around a Data block
 * that holds a count and a list of Results, each with an id, a name, two time strings and a
 * location. Every level overrides toString, so printing the outer object walks down the chain from
 * Data to its list, then to each Results and its location; a null at any level prints as the text
 * null. The nested classes are inner, not static, so constructing one directly needs an enclosing
 * instance, as in outer.new Data().
 */
package com.torvira.youe.model.bean;

import java.util.List;

public class TerminalAroundSearchBean {

    public String errmsg;
    public int errcode;
    public Data data;
    public String errdetail;

    @Override
    public String toString() {
        return "TerminalAroundSearchBean{" +
                "errmsg='" + errmsg + '\'' +
                ", errcode=" + errcode +
                ", data=" + data +
                ", errdetail='" + errdetail + '\'' +
                '}';
    }

    public class Data {

        public List<Results> results;
        public int count;

        @Override
        public String toString() {
            return "Data{" +
                    "results=" + results +
                    ", count=" + count +
                    '}';
        }

        public class Results {

            public long tid;
            public String createtime;
            public String name;
            public String locatetime;
            public location location;

            @Override
            public String toString() {
                return "Results{" +
                        "tid=" + tid +
                        ", createtime='" + createtime + '\'' +
                        ", name='" + name + '\'' +
                        ", locatetime='" + locatetime + '\'' +
                        ", location=" + location +
                        '}';
            }

            /**
             * This class shares its lowercase name with the field above it; Java keeps type names
             * and field names apart, so the declaration location location compiles. longitude and
             * latitude are doubles, while direction, accuracy, speed and distance stay strings.
             */
            public class location {

                public double longitude;
                public String direction;
                public double latitude;
                public String accuracy;
                public String speed;
                public String distance;

                @Override
                public String toString() {
                    return "location{" +
                            "longitude=" + longitude +
                            ", direction='" + direction + '\'' +
                            ", latitude=" + latitude +
                            ", accuracy='" + accuracy + '\'' +
                            ", speed='" + speed + '\'' +
                            ", distance='" + distance + '\'' +
                            '}';
                }
            }
        }
    }
}
