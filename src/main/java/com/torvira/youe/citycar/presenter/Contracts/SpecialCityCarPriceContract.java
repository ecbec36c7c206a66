/*
 * Declares the presenter and view roles for the special-city car flow. The presenter has four
 * requests: a route price estimate, the list of ride types, placing an order and an eligibility
 * check. The view has eight callbacks, a success and a failure method for each request. Each
 * success method carries the parsed result and each failure method carries a message string.
 */
package com.torvira.youe.citycar.presenter.Contracts;

import com.base.BaseView;
import com.torvira.youe.api.CityRideBean;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.citycar.model.SpecialOrderResultBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;

import java.util.List;

public interface SpecialCityCarPriceContract {
    interface SpecialCityCarPricePresenter extends BasePresenter {

        /**
         * Both ends are positional strings, but the start point is given longitude then latitude
         * while the end point is given latitude then longitude, so callers must follow this order.
         */
        void valuationEstimate(String corpId, int cityCode, String startLongitude, String startLatitude, String endLatitude,
                               String endLongitud, String startAddress, String endAddress); //特殊城市线路预估

        /**
         * cityCode is a String here but an int in valuationEstimate, so callers convert
         * differently for the two requests.
         */
        void getCityRideType(String corpId, String cityCode); //获取特殊城市车型

        /**
         * All order fields are positional. channel is an int, the three fee amounts are doubles,
         * and themId is a boxed Integer, so it can be passed as null.
         */
        void cityCarOrder(String phone, String startLongitude, String startLatitude, String startAddress, String endLongitude, String endLatitude,
                          String endAddress, String startPoiName, String endPoiName, String startDistrict, String endDistrict, String startCityCode,
                          String endCityCode, String flightNo, String estimatePoint, String passengerID, String passengerPhone, String type,
                          int channel, double totalFee, Integer themId, double discountFee, double payReallyFee, String companySecretKey, String useTime,
                          String pickupNo, String pickPeople, String corporateSn, String cityCode); //下单

        void isCanOrder(String corpId, int channel, String phone);
    }


    interface View extends BaseView {

        void queryPriceSuccess(List<SpecialPriceBean> priceBeanList); //获取国内特殊城市价格列表

        void queryPriceFail(String msg); //获取国内特殊城市价格列表

        void orderSuccess(SpecialOrderResultBean orderResultBean); //特殊城市下单

        void orderFail(String msg); //特殊城市下单

        void getCityRideTypeSuccess(List<CityRideBean> rideBeens); //获取特殊城市的车型

        void getCityRideTypeFailed(String msg); //获取特殊城市的车型

        /**
         * The eligibility result is handed over as the raw BaseBean, so the view itself decides
         * what it means.
         */
        void isCanOrderSuccess(BaseBean baseBean);

        void isCanOrderFailed(String msg);
    }
}
