/*
 * Reverse-geocodes a latitude/longitude pair into a PositionEntity using AMap's GeocodeSearch. The
 * constructor creates one GeocodeSearch with this instance as its listener. search sends an
 * asynchronous query within a 50-unit radius, and onRegeocodeSearched builds the entity and passes
 * it to OnLocationGetListener.onRegecodeGet. A result is delivered only when the code is 1000, the
 * result and its address are present, and a listener has been set. Otherwise nothing is reported.
 */
package com.torvira.youe.map.lib;

import android.content.Context;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

public class RegeocodeTask implements  GeocodeSearch.OnGeocodeSearchListener{

    private GeocodeSearch mGeocodeSearch;
    private static final float SEARCH_RADIUS = 50;

    private OnLocationGetListener mOnLocationGetListener;

    public RegeocodeTask(Context context) {
        // The same GeocodeSearch object is reused by every search call on this instance.
        mGeocodeSearch = new GeocodeSearch(context);
        mGeocodeSearch.setOnGeocodeSearchListener(this);
    }

    /**
     * GeocodeSearch.AMAP asks for the result in AMap's own coordinate system.
     */
    public void search(double mlatitude, double mlongtitude) {
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(mlatitude,
                mlongtitude), SEARCH_RADIUS, GeocodeSearch.AMAP);//SEARCH_RADIUS 逆地理编码查询的范围
        mGeocodeSearch.getFromLocationAsyn(query);// 设置异步逆地理编码请求
    }

    public void setOnLocationGetListener(
            OnLocationGetListener mOnLocationGetListener) {
        this.mOnLocationGetListener = mOnLocationGetListener;
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
        // 1000 is AMap's success code. Any other code is dropped without notice.
        if (rCode == 1000) {
            if (result != null && result.getRegeocodeAddress() != null
                    && mOnLocationGetListener != null) {
                String address = result.getRegeocodeAddress().getFormatAddress();
                String street = result.getRegeocodeAddress().getStreetNumber().getStreet();
                String number = result.getRegeocodeAddress().getStreetNumber().getNumber();
                String streetNumber = result.getRegeocodeAddress().getTownship();
                String province = result.getRegeocodeAddress().getProvince();
                String district = result.getRegeocodeAddress().getDistrict();
                String cityName = result.getRegeocodeAddress().getCity();
                String city = result.getRegeocodeAddress().getCity();
                String cityCode = result.getRegeocodeAddress().getCityCode();
                String adCode = result.getRegeocodeAddress().getAdCode();

                //去掉省、区、市后的地址
                String targetAddress=address.replace(province,"").replace(district,"").replace(cityName,"").toString();
                String shortAddress;
                // The first area-of-interest name is preferred as the short display address. The
                // stripped address is used only when there is no AOI.
                if (result.getRegeocodeAddress().getAois().size() > 0) {
                    shortAddress=result.getRegeocodeAddress().getAois().get(0).getAoiName();
                }else {
                    shortAddress=targetAddress;
                }
                PositionEntity entity = new PositionEntity();
                entity.address = shortAddress;

                entity.city = city;
                entity.cityCode = cityCode;
                entity.adCode = adCode;
                entity.cityName = cityName;
                entity.addressDetails = address;


                entity.district = district;
                entity.province = province;
                entity.street = street;
                // The coordinates come from the original query point, not from the geocoded
                // address, so the entity echoes the position that was searched.
                entity.latitue = result.getRegeocodeQuery().getPoint()
                        .getLatitude();
                entity.longitude = result.getRegeocodeQuery().getPoint()
                        .getLongitude();
                mOnLocationGetListener.onRegecodeGet(entity);

            }
        }
    }

    /**
     * Forward geocoding is never requested by this class, so this callback has nothing to handle.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
