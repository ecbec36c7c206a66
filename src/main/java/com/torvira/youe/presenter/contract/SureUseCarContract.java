/*
 * Declares the callbacks and presenter requests for confirming an intercity seat or charter ride.
 * Most requests have a success and a failure callback. getTimesContains has only a success
 * callback, and getUseCarPriceInfo passes its isDelay flag through to its success callback.
 */
package com.torvira.youe.presenter.contract;

import com.base.BaseView;
import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.BasePresenter;
import com.torvira.youe.model.bean.CallCarPriceBean;
import com.torvira.youe.model.bean.CheckSelectedTimeBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.SaveSeatOrderParam;
import com.torvira.youe.model.bean.SeatBcOrderPriceBean;
import com.torvira.youe.model.bean.SpellSeatPriceBean;

import java.util.Date;

import okhttp3.RequestBody;

/**
 * Confirming an intercity seat or charter ride: may the user order, prices, time checks, the
 * driver queue and saving the order.
 */
public interface SureUseCarContract {

    interface View extends BaseView {
        /**
         * Hands the view the resulting trip as a MimeTripListBean.
         */
        void QUERENYONGCHE_SUCCESS(MimeTripListBean bean);

        void QUERENYONGCHE_FAILED(String message);

        void isCanOrderSuccess(BaseBean bean);

        void isCanOrderFailed(String message);

        /**
         * isDelay comes back unchanged from the getUseCarPriceInfo call, so the view can tell
         * which of its requests this price answers.
         */
        void getUseCarPriceInfoSuccess(CallCarPriceBean bean, boolean isDelay);

        void getUseCarPriceInfoFailed(String message);

        /**
         * There is no matching failure callback, so the view hears nothing when the time check
         * does not succeed.
         */
        void getTimesContainsSuccess(boolean isCharter, String spellTime);

        void getSeatOrderPriceInfoSuccess(SpellSeatPriceBean bean);

        void getSeatOrderPriceInfoFailed(String message);

        void saveSeatOrderSuccess(SaveSeatOrderParam bean);

        void saveSeatOrderFailed(String message);

        void checkSelectTimeSuccess(CheckSelectedTimeBean bean);

        void checkSelectTimeFailed(String message);

        /**
         * Gives back the same SpellSeatPriceBean type as getSeatOrderPriceInfoSuccess, so a view
         * handling both must know which request it is answering.
         */
        void checkDriverQueueSuccess(SpellSeatPriceBean bean);

        void checkDriverQueueFailed(String message);

        void getSeatBcOrderPriceSuccess(SeatBcOrderPriceBean bean);

        void getSeatBcOrderPriceFailed(String message);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes 26 positional Strings, so a swapped argument compiles without error; callers must
         * keep the declared order.
         */
        void QUERENYONGCHE(String arrive_portId, String startPlace, String backPlace, String passenger_arrive,
                           String passenger_phone, String plate_num, String back_status, String pgset,
                           String custom_order_id, String back_sf, String lapseDate, String scene, String seat_num,
                           String isBuyins, String passenger_arrive_cncode, String goAsFlightId, String passCityName,
                           String passCityId, String order_give_user, String car_type, String isTakeInvoice,
                           String baggageCount, String isNotice, String car_type_title, String arrive_city_name,
                           String arrive_city_id);

        /**
         * rider_class is passed as an int, while the user id is text.
         */
        void isCanOrder(String userid, int rider_class);

        /**
         * car_type is an int here but a String in getSeatBcOrderPrice, so callers convert it
         * differently for the two requests.
         */
        void getUseCarPriceInfo(String arrive_city_id, int car_type, String startAddr, String endAddr,
                                String lapseDate, boolean isDelay);

        void getSeatOrderPriceInfo(String city, String from_place, String to_place);

        /**
         * The caller builds the complete request body, and the presenter sends it as is; on
         * success the view receives it back as a SaveSeatOrderParam.
         */
        void saveSeatOrder(RequestBody requestBody);

        void checkSelectTime(String time, String travel_type);

        void checkDriverQueue(String orderid, String startplace, String endplace, String car_id, String depart_time,
                              String travel_type, String route_price);

        void getSeatBcOrderPrice(String car_type, String car_brand, String city_code, String from_place,
                                 String to_place);

        /**
         * Takes two Dates and a time string; the result reaches the view as
         * getTimesContainsSuccess(isCharter, spellTime).
         */
        void getTimesContains(Date date, Date date2, String timeRode);
    }
}
