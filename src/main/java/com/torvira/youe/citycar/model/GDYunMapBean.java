package com.torvira.youe.citycar.model;

import java.util.List;

/**
 * Answer of the cloud-map search by id (searchYunId): the stored points; _location is "lon,lat",
 * _course the heading in degrees.
 */
public class GDYunMapBean {
    private List<DatasBean> datas;

    public List<DatasBean> getDatas() {
        return datas;
    }

    public static class DatasBean {
        private String _location;
        private String course;

        public String get_location() {
            return _location;
        }

        public String getCourse() {
            return course;
        }
    }
}
