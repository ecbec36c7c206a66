// Stand-in for the Tencent map search SDK's Geo2AddressParam and its PoiOptions: the parameters of
// a reverse-geocode request (whether to list nearby places, and how), held as set.
package com.tencent.lbssearch.object.param;

/**
 * Unlike the SDK's class, which takes the point to look up, this stub holds no location, and it
 * only stores the values set here without ever reading them.
 */
public class Geo2AddressParam {
    private boolean getPoi;
    private PoiOptions poiOptions;

    public Geo2AddressParam getPoi(boolean getPoi) {
        this.getPoi = getPoi;
        return this;
    }

    public Geo2AddressParam setPoiOptions(PoiOptions poiOptions) {
        this.poiOptions = poiOptions;
        return this;
    }

    public static class PoiOptions {
        private String addressFormat;
        private String[] categorys;
        private int radius;
        private int pageIndex;
        private int pageSize;
        private int policy;

        public PoiOptions setAddressFormat(String addressFormat) {
            this.addressFormat = addressFormat;
            return this;
        }

        public PoiOptions setCategorys(String... categorys) {
            this.categorys = categorys;
            return this;
        }

        public PoiOptions setRadius(int radius) {
            this.radius = radius;
            return this;
        }

        public PoiOptions setPageIndex(int pageIndex) {
            this.pageIndex = pageIndex;
            return this;
        }

        public PoiOptions setPageSize(int pageSize) {
            this.pageSize = pageSize;
            return this;
        }

        public PoiOptions setPolicy(int policy) {
            this.policy = policy;
            return this;
        }
    }
}
