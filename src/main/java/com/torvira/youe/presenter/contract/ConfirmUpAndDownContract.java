/*
 * Declares the lookups behind confirming pick-up and drop-off points. These cover an address list
 * from coordinates, three geofence queries, a route between two fence centers and a distance
 * matrix between two points. Each Presenter request has a View success callback carrying a typed
 * list and a failure callback carrying a message. The contract holds no state, so a caller
 * combines results, such as passing center IDs obtained from fence results into
 * getRouteByEleFence.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.api.MatrixBean;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.GeoFenceBean;
import com.torvira.youe.citycar.model.RouteByEleFenceBean;
import com.torvira.youe.model.bean.ChooseAddressBean;

import java.util.List;

/**
 * The nested interfaces are declared public explicitly because the enclosing type is a class.
 */
public class ConfirmUpAndDownContract {
    public interface View extends BaseView {

        /**电子围栏**/
        void getUpDownCarAddressInfo_nSuccess(List<ChooseAddressBean> chooseAddressBeen);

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

        /*****电子围栏***/
        void getRouteByEleFenceSuccess(List<RouteByEleFenceBean> routeByEleFenceBeen);

        void getRouteByEleFenceFailed(String message);

        void matrixSuccess(List<MatrixBean> matrixBean);

        void matrixFailed(String message);
    }

    public interface Presenter extends BasePresenter {

        /**电子围栏**/
        void getUpDownCarAddressInfo_n(String lat, String lng);

        /**
         * Takes a center ID plus a type string, where the similar request elsewhere takes an ID
         * and a city code.
         */
        void getGeoFenceInfoById(String cityCenterId,String type);

        void getGeoFenceInfoByCode(String cityCode);

        void getGeoFenceInfo(String cityCode,String cityName);

        /**
         * Results arrive as a RouteByEleFenceBean list through getRouteByEleFenceSuccess.
         */
        void getRouteByEleFence(String startCenterId, String endCenterId);

        /**
         * Start and end positions are each passed as one combined lat/lng string, and the answer
         * is a list of MatrixBean.
         */
        void matrix(String startLatlng,String endLatlng);
    }
}
