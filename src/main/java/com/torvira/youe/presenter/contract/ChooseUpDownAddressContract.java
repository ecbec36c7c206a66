/*
 * Declares the address and geofence lookups used to choose a pick-up or drop-off point. The
 * Presenter starts six independent requests: a keyword address search, a coordinate-based address
 * lookup, three geofence queries and a city-fence check. The View declares a success callback and
 * a failure callback for each result, named after the matching request. Address results arrive as
 * ChooseAddressBean lists, fence results as GeoFenceBean lists, and the city-fence check as a
 * single FenceMonitorBean.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.api.FenceMonitorBean;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.GeoFenceBean;
import com.torvira.youe.model.bean.ChooseAddressBean;

import java.util.List;

public interface ChooseUpDownAddressContract {
    interface View extends BaseView {

        void onGetAddressInfoSuccess(List<ChooseAddressBean> chooseAddressBeanList);

        /**
         * This is the only failure callback in this View that carries a code string before the
         * message.
         */
        void onGetAddressInfoFailed(String code,String message);

        /**电子围栏**/
        void getUpDownCarAddressInfo_nSuccess(List<ChooseAddressBean> chooseAddressBeanList);

        /**
         * Failure callbacks from here down carry only a message string.
         */
        void getUpDownCarAddressInfo_nFailed(String message);

        /**电子围栏centerID**/
        void getGeoFenceInfoByIdSuccess(List<GeoFenceBean> geoFenceBeen);

        void getGeoFenceInfoByIdFailed(String message);

        /**电子围栏code**/
        void getFenceInfoByCodeSuccess(List<GeoFenceBean> geoFenceBeen);

        void getFenceInfoByCodeFailed(String message);

        /**电子围栏**/
        void getGeoFenceInfoSuccess(List<GeoFenceBean> geoFenceBeen);

        void getGeoFenceInfoFailed(String message);

        /****城市围栏**/
        void monitorBetaSuccess(FenceMonitorBean fenceMonitorBean);

        void monitorBetaFailed(String message);
    }

    interface Presenter extends BasePresenter {

        /**
         * Coordinates and the city ID are passed as strings, in the latidute-then-longitude order,
         * together with a search keyword.
         */
        void getUpDownAddress(String latidute, String longitude, String cityId, String keyword);
        /**电子围栏**/
        void getUpDownCarAddressInfo_n(String lat,String lng,String cityCode);
        /**
         * There are three ways to request geofence data: by ID with a city code, by code alone, or
         * by city ID with a city name.
         */
        void getGeoFenceInfoById(String id,String cityCode);
        void getGeoFenceInfoByCode(String code);
        void getGeoFenceInfo(String cityId,String cityName);
        /****城市围栏*/
        void monitorBeta(String cityCode,String phone);
    }
}
