// Stand-in for the AMap location SDK's AMapLocation (5.5.0 API shape): an Android Location with an error code
// and the address fields, which the stand-in client fills from the nearest place of the stand-in place list.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION = 6;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_MOCK = 15;

    int errorCode = LOCATION_SUCCESS;
    String errorInfo = "success";
    String province, city, district, cityCode, adCode, address, street, streetNum, poiName;

    AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    /** The full address, e.g. 广东省深圳市南山区粤海街道南海大道3688号. */
    public String getAddress() {
        return address;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getPoiName() {
        return poiName;
    }

    @Override
    public String toString() {
        return "AMapLocation{errorCode=" + errorCode + ", errorInfo=" + errorInfo + ", lat=" + getLatitude()
                + ", lon=" + getLongitude() + ", address=" + address + ", adCode=" + adCode + ", cityCode=" + cityCode + "}";
    }
}
