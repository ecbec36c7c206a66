/*
 * Declares the transfer server's calls as Retrofit form posts: the @Field parameters of each
 * method become the url-encoded body, and each method returns an Rx Observable whose HttpResult
 * carries the typed payload. A call goes out only when its Observable is subscribed. The calls
 * cover the whole booking path: looking up airports and cities, looking up flights, pricing,
 * saving an order, then viewing, cancelling and rating it.
 */
package com.torvira.youe.api;

import com.torvira.youe.model.bean.HttpResult;
import com.torvira.youe.model.bean.SpellCarFriendListBean;
import com.torvira.youe.model.bean.TransferPriceBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The airport-transfer service (RetrofitHelper.transferCreate()). Form POSTs to "api/&lt;method
 * name&gt;" on ARequest's TRANSFER base URL, answered with the HttpResult envelope.
 */
public interface TransferApis {

    /**
     * Lists the airports of one city, keyed by city code.
     */
    @FormUrlEncoded
    @POST("api/airportList")
    Observable<HttpResult<ArrayList<AirportBean>>> airportList(@Field("city_code") String cityCode);

    /**
     * Does the reverse lookup: lists the cities served from one airport, keyed by airport code.
     */
    @FormUrlEncoded
    @POST("api/cityList")
    Observable<HttpResult<ArrayList<TransferCityBean>>> cityList(@Field("airport_code") String airportCode);

    @FormUrlEncoded
    @POST("api/findCar")
    Observable<HttpResult<FindCarBean>> findCar(@Field("order_id") String orderId);

    /**
     * Reads the price attached to an order that already exists, not a quote for a new trip.
     */
    @FormUrlEncoded
    @POST("api/findTransferPrice")
    Observable<HttpResult<TransferPriceBean>> findTransferPrice(@Field("order_id") String orderId);

    /**
     * Looks up one flight by its number and date and returns its journey entries.
     */
    @FormUrlEncoded
    @POST("api/flights")
    Observable<HttpResult<List<FlightSearchBean.JOURNEYDETAILBean>>> flights(@Field("flight_no") String flightNo, @Field("date") String date);

    /**
     * Searches flights between two cities on a date; start and end set the window of results, so a
     * caller pages by moving both.
     */
    @FormUrlEncoded
    @POST("api/flightsList")
    Observable<HttpResult<FlightSearchBean>> flightsList(@Field("up_city") String upCity, @Field("down_city") String downCity,
            @Field("date") String date, @Field("start") int start, @Field("end") int end);

    @FormUrlEncoded
    @POST("api/getTransferFriendInfo")
    Observable<HttpResult<List<SpellCarFriendListBean>>> getTransferFriendInfo(@Field("order_id") String orderId,
            @Field("driver_order_id") String driverOrderId);

    /**
     * Quotes prices for one car type on a route between two stations; the answer holds one price
     * entry per item.
     */
    @FormUrlEncoded
    @POST("api/getTransferPrice1")
    Observable<HttpResult<List<TransferPriceBean>>> getTransferPrice1(@Field("city_id") String cityId, @Field("car_type") int carType,
            @Field("group_id") String groupId, @Field("departure") String departure, @Field("a_station_id") String aStationId,
            @Field("b_station_id") String bStationId, @Field("line_id") String lineId, @Field("times") String times);

    @FormUrlEncoded
    @POST("api/saveOrder")
    Observable<HttpResult<TransferOrderBean>> saveOrder(@Field("order_give_user") String orderGiveUser,
            @Field("payment_type") Integer paymentType, @Field("draw_bill_type") Integer drawBillType,
            @Field("departure_id") int departureId, @Field("departureport_id") int departureportId,
            @Field("passenger_phone") String passengerPhone, @Field("passenger_name") String passengerName,
            @Field("send_id") int sendId, @Field("sends") String sends, @Field("day") String day, @Field("times") String times,
            @Field("car_name") String carName, @Field("car_type") String carType, @Field("car_id") String carId,
            @Field("car_brand") String carBrand, @Field("car_color") String carColor, @Field("car_img") String carImg,
            @Field("license_plate") String licensePlate, @Field("price") String price, @Field("balance") String balance,
            @Field("coupon") String coupon, @Field("car_capacity") String carCapacity, @Field("car_group") String carGroup,
            @Field("other_charge") String otherCharge, @Field("remark") String remark, @Field("category_type") Integer categoryType,
            @Field("accessorial_name") String accessorialName, @Field("accessorial_amount") String accessorialAmount);

    /**
     * Cancels an order for an employee; cancel_token goes along with the order id.
     */
    @FormUrlEncoded
    @POST("api/transferCancelOrder")
    Observable<HttpResult<String>> transferCancelOrder(@Field("employee_id") String employeeId, @Field("order_id") String orderId,
            @Field("cancel_token") String cancelToken);

    /**
     * Records the chosen cancel reason id and free text for an order.
     */
    @FormUrlEncoded
    @POST("api/transferCancelOrderReason")
    Observable<HttpResult<String>> transferCancelOrderReason(@Field("order_id") String orderId,
            @Field("cancel_reason_id") String cancelReasonId, @Field("reason_desc") String reasonDesc);

    @FormUrlEncoded
    @POST("api/transferGetTerminal")
    Observable<HttpResult<TransferTerminalBean>> transferGetTerminal(@Field("airport_code") String airportCode,
            @Field("terminal") String terminal);

    @FormUrlEncoded
    @POST("api/transferOrderInfo")
    Observable<HttpResult<TransferOrderBean>> transferOrderInfo(@Field("order_id") String orderId);

    /**
     * Returns one page of an employee's transfer orders, paged by page_no and page_size.
     */
    @FormUrlEncoded
    @POST("api/transferOrderList")
    Observable<HttpResult<List<TransferListBean>>> transferOrderList(@Field("employee_id") String employeeId,
            @Field("page_no") int pageNo, @Field("page_size") int pageSize);

    /**
     * The payload is typed Object because only success or failure matters here.
     */
    @FormUrlEncoded
    @POST("api/updateCommentInfo")
    Observable<HttpResult<Object>> updateCommentInfo(@Field("order_id") String orderId, @Field("level") String level,
            @Field("tag_ids") String tagIds, @Field("content") String content);
}
