/*
 * Nested static classes mirror the reverse-geocode JSON. Each PoisBean holds a LocationBean for
 * its coordinates and an AdInfoBean for its administrative area. None of these classes has
 * setters, so their values are read only through the getters.
 */
package com.torvira.youe.model.bean;

/**
 * Reverse-geocode answer of the Tencent place service; only its points of interest are read.
 */
public class TencentGeoAddressBean {

    public static class ReverseAddressResult {

        /** A point near the place: title, address, position, area and distance in metres. */
        public static class PoisBean {
            private String title;
            private String address;
            private LocationBean location;
            private AdInfoBean ad_info;
            /**
             * As a primitive double, this field stays at 0.0 unless the parsed answer supplies a
             * distance.
             */
            private double _distance;

            public String getTitle() {
                return title;
            }

            public String getAddress() {
                return address;
            }

            public LocationBean getLocation() {
                return location;
            }

            public AdInfoBean getAd_info() {
                return ad_info;
            }

            public double get_distance() {
                return _distance;
            }

            public static class LocationBean {
                /**
                 * Coordinates here are doubles, unlike the text lat and lon of ChooseAddressBean,
                 * so copying a point into that bean needs a conversion to text.
                 */
                private double lat;
                private double lng;

                public double getLat() {
                    return lat;
                }

                public double getLng() {
                    return lng;
                }
            }

            /**
             * Carries the area of the point; adcode is text, so leading zeros are kept.
             */
            public static class AdInfoBean {
                private String adcode;
                private String city;
                private String district;

                public String getAdcode() {
                    return adcode;
                }

                public String getCity() {
                    return city;
                }

                public String getDistrict() {
                    return district;
                }
            }
        }
    }
}
