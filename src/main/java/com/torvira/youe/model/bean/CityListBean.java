/*
 * Holds the parsed city list. ResultBean gives each row value equality over its four text fields,
 * so duplicate rows collapse in hash-based sets and maps.
 */
package com.torvira.youe.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The city list of assets/city_list.json for the flight search: {"result": [{cityname,
 * encityname, letter, country}, ...]}. Equal rows count as one city.
 */
public class CityListBean {
    /**
     * getResult hands back this same list object, so a caller that edits it changes the bean.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private String cityname;
        private String encityname;
        private String letter;
        private String country;

        public String getCityname() {
            return cityname;
        }

        public String getEncityname() {
            return encityname;
        }

        public String getLetter() {
            return letter;
        }

        public String getCountry() {
            return country;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ResultBean)) {
                return false;
            }
            ResultBean b = (ResultBean) o;
            // String.valueOf turns a null field into the text "null". As a result, two null city
            // names are equal, and a null field also equals a field that holds the literal text
            // "null".
            return String.valueOf(cityname).equals(String.valueOf(b.cityname))
                    && String.valueOf(encityname).equals(String.valueOf(b.encityname))
                    && String.valueOf(letter).equals(String.valueOf(b.letter))
                    && String.valueOf(country).equals(String.valueOf(b.country));
        }

        @Override
        public int hashCode() {
            // Joins the same four fields that equals compares, with null fields also rendered as
            // "null", so any two equal rows give the same hash.
            return (cityname + "|" + encityname + "|" + letter + "|" + country).hashCode();
        }
    }
}
