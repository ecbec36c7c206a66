/*
 * Declares the passenger app's server calls as a Retrofit interface, with no state and no required
 * order between methods. Each method posts one request, and its return value delivers the answer.
 * Most methods send their arguments as form fields and return an RxJava 1 Observable of the
 * HttpResult envelope, and the request is sent only when something subscribes. The exceptions are
 * saveSeatOrder, which posts a prebuilt JSON body; wxPayForApp, which takes its fields from a map;
 * and terminalAroundsearch, which returns a plain Call with no envelope. Overloads of
 * getListDetails, getOrderInfo, isCanOrder and modifyUserInfo share one path each and differ only
 * in which fields they send.
 */
package com.torvira.youe.api;

import com.torvira.youe.base.BaseBean;
import com.torvira.youe.base.CouponRedemptionBean;
import com.torvira.youe.base.SysConfigBean;
import com.torvira.youe.citycar.model.GeoFenceBean;
import com.torvira.youe.citycar.model.RouteByEleFenceBean;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.citycar.model.SpecialOrderResultBean;
import com.torvira.youe.citycar.model.SpecialPriceBean;
import com.torvira.youe.citycar.model.SpecialReOrderBean;
import com.torvira.youe.citycar.model.SpecialTripListBean;
import com.torvira.youe.citycar.model.SpecialWaitOrderBean;
import com.torvira.youe.citycar.model.UpdateAccountBean;
import com.torvira.youe.model.bean.BillCityBean;
import com.torvira.youe.model.bean.CKOngoingOrderBean;
import com.torvira.youe.model.bean.CKOrderOptFeeBean;
import com.torvira.youe.model.bean.CallCarPriceBean;
import com.torvira.youe.model.bean.CheckAccountLoginBean;
import com.torvira.youe.model.bean.CheckDistanceBean;
import com.torvira.youe.model.bean.CheckSelectedTimeBean;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.model.bean.CommonAddressBean;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.ConfigCityBean;
import com.torvira.youe.model.bean.CoupomListBean;
import com.torvira.youe.model.bean.DiriverLocationBean;
import com.torvira.youe.model.bean.GetVersionBean;
import com.torvira.youe.model.bean.GuideBean;
import com.torvira.youe.model.bean.HomeAdverBean;
import com.torvira.youe.model.bean.HomeNoticeBean;
import com.torvira.youe.model.bean.HttpResult;
import com.torvira.youe.model.bean.InvitedListBean;
import com.torvira.youe.model.bean.JJContractListBean;
import com.torvira.youe.model.bean.MarkUpConfBean;
import com.torvira.youe.model.bean.MarkUpItem;
import com.torvira.youe.model.bean.MessageBean;
import com.torvira.youe.model.bean.MiKangyunBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.OpenBillListBean;
import com.torvira.youe.model.bean.OpenSortBean;
import com.torvira.youe.model.bean.OptPopItemBean;
import com.torvira.youe.model.bean.OrderPayInfoBean;
import com.torvira.youe.model.bean.OtherPeopleBean;
import com.torvira.youe.model.bean.PassengerOrderBean;
import com.torvira.youe.model.bean.PassengerSeatDriverItemBean;
import com.torvira.youe.model.bean.SaveSeatOrderParam;
import com.torvira.youe.model.bean.SeatBcOrderPriceBean;
import com.torvira.youe.model.bean.SpecialOrderStatusBean;
import com.torvira.youe.model.bean.SpellCarFriendBean;
import com.torvira.youe.model.bean.SpellSeatPriceBean;
import com.torvira.youe.model.bean.SplashAdverBean;
import com.torvira.youe.model.bean.SystemInfoBean;
import com.torvira.youe.model.bean.SystemTimeBean;
import com.torvira.youe.model.bean.TerminalAroundSearchBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.model.bean.WXPayBean;
import com.torvira.youe.model.bean.YaoQingBean;
import com.torvira.youe.ui.widgets.popupwindow.ChooseIconPopUpwindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The app server's interface (RetrofitHelper.create()). Every call is a form POST to
 * "api/&lt;method name&gt;" on the ARequest base URL; the answer is the HttpResult envelope, whose
 * res holds the payload. A null argument is left out of the form.
 */
public interface Apis {

    /**
     * Every value here is a String, so the caller formats the coordinates and region code itself
     * and the server receives them exactly as passed. modifyCommonAddress takes the same fields
     * but swaps employee_id for the address id.
     */
    @FormUrlEncoded
    @POST("api/addCommonAddress")
    Observable<HttpResult<Object>> addCommonAddress(@Field("employee_id") String employeeId, @Field("addr_nickname") String addrNickname,
            @Field("address") String address, @Field("addr_url") String addrUrl, @Field("lon") String lon, @Field("lat") String lat,
            @Field("region_code") String regionCode);

    /**
     * Any null argument is simply missing from the form rather than sent empty, so the server
     * cannot tell a null from a field that was never given.
     */
    @FormUrlEncoded
    @POST("api/addJJContact")
    Observable<HttpResult<Object>> addJJContact(@Field("employee_id") String employeeId, @Field("name") String name,
            @Field("tel") String tel, @Field("relationship") String relationship);

    /**
     * A primitive int can never be null, so "type" is in every request; for example, type 1 is
     * sent as type=1. The payload is an ArrayList rather than a plain List.
     */
    @FormUrlEncoded
    @POST("api/allOpenCity")
    Observable<HttpResult<ArrayList<TransferCityBean>>> allOpenCity(@Field("type") int type);

    /**
     * Five of the six fields are primitive ints, so they are always sent, and 0 goes out as "0"
     * rather than being dropped. Only the two comment strings can be omitted.
     */
    @FormUrlEncoded
    @POST("api/assessOrder")
    Observable<HttpResult<String>> assessOrder(@Field("shop_id") int shopId, @Field("order_id") int orderId, @Field("user_id") int userId,
            @Field("business_score") int businessScore, @Field("business_comment") String businessComment,
            @Field("service_comment") String serviceComment);

    /**
     * Status and type are ints and are always sent, while lon_lat is whatever single string the
     * caller built.
     */
    @FormUrlEncoded
    @POST("api/callPolice")
    Observable<HttpResult<Object>> callPolice(@Field("employee_id") String employeeId, @Field("status") int status,
            @Field("type") int type, @Field("lon_lat") String lonLat);

    /**
     * The underscore is part of the path. This call takes only the order id, unlike
     * specialCancelOrder and updateCancelCkOrder, which send extra fields.
     */
    @FormUrlEncoded
    @POST("api/cancel_Order")
    Observable<HttpResult<Object>> cancel_Order(@Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("api/cancelOrderReason")
    Observable<HttpResult<String>> cancelOrderReason(@Field("order_id") String orderId, @Field("user_id") String userId,
            @Field("content") String content);

    /**
     * This call and updateAccountImei both send tel and imei; the three values travel as strings
     * whatever their content.
     */
    @FormUrlEncoded
    @POST("api/checkAccountLogin")
    Observable<HttpResult<CheckAccountLoginBean>> checkAccountLogin(@Field("tel") String tel, @Field("type") String type,
            @Field("imei") String imei);

    @FormUrlEncoded
    @POST("api/checkDistance")
    Observable<HttpResult<CheckDistanceBean>> checkDistance(@Field("type") String type, @Field("city") String city,
            @Field("ad_code") String adCode, @Field("distance_type") String distanceType);

    /**
     * The answer has the same SpellSeatPriceBean shape as getSeatOrderPriceInfo, so one parser
     * handles both. route_price is a String here, so the caller decides its formatting.
     */
    @FormUrlEncoded
    @POST("api/checkDriverQueue")
    Observable<HttpResult<SpellSeatPriceBean>> checkDriverQueue(@Field("order_id") String orderId, @Field("start_place") String startPlace,
            @Field("end_place") String endPlace, @Field("car_id") String carId, @Field("depart_time") String departTime,
            @Field("travel_type") String travelType, @Field("route_price") String routePrice);

    @FormUrlEncoded
    @POST("api/checkOpenCity")
    Observable<HttpResult<String>> checkOpenCity(@Field("city_code") String cityCode);

    /**
     * order_sn is a boxed Integer and is dropped when null. total_fee is a primitive double,
     * converted with Java's Double.toString: 10 becomes "10.0", and 0.1 + 0.2 becomes
     * "0.30000000000000004". The caller must round before passing.
     */
    @FormUrlEncoded
    @POST("api/checkPayResult")
    Observable<HttpResult<String>> checkPayResult(@Field("order_sn") Integer orderSn, @Field("total_fee") double totalFee);

    @FormUrlEncoded
    @POST("api/checkSelectTime")
    Observable<HttpResult<CheckSelectedTimeBean>> checkSelectTime(@Field("time") String time, @Field("travel_type") String travelType);

    /**
     * This call takes 29 positional fields, most of them Strings, so swapping two of them (for
     * example start_lat and start_lng) still compiles and sends wrong data. store_fwd, wait_fwd,
     * upgrade_price and estimate_mile are primitives and are always sent, where 0 goes out as "0"
     * or "0.0". paid_mile is an Integer and is dropped when null.
     */
    @FormUrlEncoded
    @POST("api/cityCarOrder")
    Observable<HttpResult<SpecialOrderResultBean>> cityCarOrder(@Field("user_id") String userId, @Field("start_lat") String startLat,
            @Field("start_lng") String startLng, @Field("start_address") String startAddress, @Field("end_lat") String endLat,
            @Field("end_lng") String endLng, @Field("end_address") String endAddress, @Field("ride_type_id") String rideTypeId,
            @Field("category_id") String categoryId, @Field("user_coupon_id") String userCouponId, @Field("is_book_now") String isBookNow,
            @Field("order_type") String orderType, @Field("remark") String remark, @Field("start_date") String startDate,
            @Field("estimate_token") String estimateToken, @Field("passenger_phone") String passengerPhone,
            @Field("passenger_name") String passengerName, @Field("passenger_count") String passengerCount,
            @Field("store_fwd") int storeFwd, @Field("wait_fwd") double waitFwd, @Field("paid_mile") Integer paidMile,
            @Field("upgrade_price") double upgradePrice, @Field("estimate_mile") double estimateMile,
            @Field("user_discount") String userDiscount, @Field("user_discount_type") String userDiscountType,
            @Field("is_used_promotion") String isUsedPromotion, @Field("city_code") String cityCode,
            @Field("cs_order_type") String csOrderType, @Field("raise_price_type") String raisePriceType);

    /**
     * The answer is a SpecialReOrderBean, a different shape from reOrder, which returns a
     * MimeTripListBean for the same order_id field.
     */
    @FormUrlEncoded
    @POST("api/cityCarReOrder")
    Observable<HttpResult<SpecialReOrderBean>> cityCarReOrder(@Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("api/deleteCommonAddress")
    Observable<HttpResult<Object>> deleteCommonAddress(@Field("id") String id);

    @FormUrlEncoded
    @POST("api/delJJContract")
    Observable<HttpResult<Object>> delJJContract(@Field("entrustment_id") String entrustmentId);

    /**
     * The answer has the same HomeAdverBean list shape as getOperate, but this call filters by
     * city_id alone.
     */
    @FormUrlEncoded
    @POST("api/drawCoup")
    Observable<HttpResult<List<HomeAdverBean>>> drawCoup(@Field("city_id") String cityId);

    @FormUrlEncoded
    @POST("api/exchange")
    Observable<HttpResult<String>> exchange(@Field("employee_id") String employeeId, @Field("code") String code);

    /**
     * This call and inviteYhList both return CouponRedemptionBean lists, keyed by the same
     * employee_id field.
     */
    @FormUrlEncoded
    @POST("api/exchangeList")
    Observable<HttpResult<List<CouponRedemptionBean>>> exchangeList(@Field("employee_id") String employeeId);

    @FormUrlEncoded
    @POST("api/feedBack")
    Observable<HttpResult<Object>> feedBack(@Field("content") String content, @Field("type") String type,
            @Field("employee_id") String employeeId);

    @FormUrlEncoded
    @POST("api/findSnPrice")
    Observable<HttpResult<SpecialPriceBean>> findSnPrice(@Field("order_id") String orderId);

    /**
     * ad_codes is one string, so when several codes are needed the caller joins them; this method
     * sends the string unchanged.
     */
    @FormUrlEncoded
    @POST("api/geoFenceForByCode")
    Observable<HttpResult<List<GeoFenceBean>>> geoFenceForByCode(@Field("ad_codes") String adCodes);

    @FormUrlEncoded
    @POST("api/getActivityInfo")
    Observable<HttpResult<List<CommonListOrListBean>>> getActivityInfo(@Field("type") String type, @Field("employee_id") String employeeId);

    @POST("api/getChooseIconList")
    Observable<HttpResult<List<ChooseIconPopUpwindow.ChooseIconBean>>> getChooseIconList();

    @FormUrlEncoded
    @POST("api/getCityConfig")
    Observable<HttpResult<ConfigCityBean>> getCityConfig(@Field("city_code") String cityCode);

    /**
     * This call takes no input. The answer has the same CityCommonBean list shape as getCityList
     * and getDownCityInfo.
     */
    @POST("api/getCityInfoMixed")
    Observable<HttpResult<List<CityCommonBean>>> getCityInfoMixed();

    /**
     * region_code and level together pick the list. When either is null it is left out, and the
     * server's default applies.
     */
    @FormUrlEncoded
    @POST("api/getCityList")
    Observable<HttpResult<List<CityCommonBean>>> getCityList(@Field("region_code") String regionCode, @Field("level") String level);

    /**
     * city_code and category_id are both Strings, so passing them in the wrong order still
     * compiles.
     */
    @FormUrlEncoded
    @POST("api/getCityRideType")
    Observable<HttpResult<List<CityRideBean>>> getCityRideType(@Field("city_code") String cityCode, @Field("category_id") String categoryId);

    /**
     * user_id is a primitive int here, while most calls take it as a String, so the caller
     * converts it. A value of 0 is still sent.
     */
    @FormUrlEncoded
    @POST("api/getCkOngoingOrder")
    Observable<HttpResult<List<CKOngoingOrderBean>>> getCkOngoingOrder(@Field("user_id") int userId);

    /**
     * Both ids are ints and are always present in the form.
     */
    @FormUrlEncoded
    @POST("api/getCkOrderOptFee")
    Observable<HttpResult<CKOrderOptFeeBean>> getCkOrderOptFee(@Field("order_id") int orderId, @Field("opt_object") int optObject);

    /**
     * sign is sent exactly as the caller computed it; nothing in this interface builds or checks
     * it.
     */
    @FormUrlEncoded
    @POST("api/getCode")
    Observable<HttpResult<Object>> getCode(@Field("tel") String tel, @Field("app_key") String appKey, @Field("keys") String keys,
            @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/getCommonAddressList")
    Observable<HttpResult<List<CommonAddressBean>>> getCommonAddressList(@Field("employee_id") String employeeId);

    /**
     * Four coupon calls (this one, getSpecialCoupomListInfo, getSpellCoupomListInfo and
     * getTransferCoupomListInfo) return the same CoupomListBean list and differ only in their
     * filter fields.
     */
    @FormUrlEncoded
    @POST("api/getCoupomListInfo")
    Observable<HttpResult<List<CoupomListBean>>> getCoupomListInfo(@Field("employee_id") String employeeId, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/getDiriverLocation")
    Observable<HttpResult<DiriverLocationBean>> getDiriverLocation(@Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("api/getDownCityInfo")
    Observable<HttpResult<List<CityCommonBean>>> getDownCityInfo(@Field("up_ad_code") String upAdCode);

    @FormUrlEncoded
    @POST("api/getDriverForSeat")
    Observable<HttpResult<List<PassengerSeatDriverItemBean>>> getDriverForSeat(@Field("route_id") String routeId,
            @Field("selected_time") String selectedTime);

    /**
     * route_ids is a single string that the caller composes; this method does not split or
     * validate it.
     */
    @FormUrlEncoded
    @POST("api/getGeoFenceInfo")
    Observable<HttpResult<List<GeoFenceBean>>> getGeoFenceInfo(@Field("route_ids") String routeIds, @Field("region_code") String regionCode);

    @FormUrlEncoded
    @POST("api/getGeoFenceInfoById")
    Observable<HttpResult<List<GeoFenceBean>>> getGeoFenceInfoById(@Field("fence_id") String fenceId, @Field("ad_code") String adCode);

    @FormUrlEncoded
    @POST("api/getGuideListImgs")
    Observable<HttpResult<List<GuideBean.ResBean>>> getGuideListImgs(@Field("mch_code") String mchCode, @Field("mch_id") String mchId);

    @FormUrlEncoded
    @POST("api/getInvitedListInfo")
    Observable<HttpResult<InvitedListBean>> getInvitedListInfo(@Field("employee_id") String employeeId, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/getInvoiceLocation")
    Observable<HttpResult<List<BillCityBean>>> getInvoiceLocation(@Field("city") String city);

    @FormUrlEncoded
    @POST("api/getJJContractList")
    Observable<HttpResult<List<JJContractListBean>>> getJJContractList(@Field("employee_id") String employeeId);

    /**
     * This overload and the next post to the same path. This one leaves out "level", which is
     * identical on the wire to calling the four-argument version with a null level.
     */
    @FormUrlEncoded
    @POST("api/getListDetails")
    Observable<HttpResult<List<CommonListOrListBean>>> getListDetails(@Field("fid") String fid, @Field("type") String type,
            @Field("page") String page);

    /**
     * Java picks between the overloads by argument count. The extra level field is sent only when
     * it is non-null.
     */
    @FormUrlEncoded
    @POST("api/getListDetails")
    Observable<HttpResult<List<CommonListOrListBean>>> getListDetails(@Field("fid") String fid, @Field("type") String type,
            @Field("page") String page, @Field("level") String level);

    /**
     * This call has the same fid, type and level fields as getListDetails but has no page, so the
     * server gets no paging field.
     */
    @FormUrlEncoded
    @POST("api/getListDetailsHelp")
    Observable<HttpResult<List<CommonListOrListBean>>> getListDetailsHelp(@Field("fid") String fid, @Field("type") String type,
            @Field("level") String level);

    /**
     * The answer is a MiKangyunBean keyed only by order_id.
     */
    @FormUrlEncoded
    @POST("api/getMikangyunSmallNumber")
    Observable<HttpResult<MiKangyunBean>> getMikangyunSmallNumber(@Field("order_id") String orderId);

    /**
     * Both paging values are ints and are always sent. For example, a page size of 10 and page 2
     * become page_size=10&page_no=2 after employee_id.
     */
    @FormUrlEncoded
    @POST("api/getMimeTripList")
    Observable<HttpResult<List<MimeTripListBean>>> getMimeTripList(@Field("employee_id") String employeeId,
            @Field("page_size") int pageSize, @Field("page_no") int pageNo);

    /**
     * token and sign are passed through as given. The answer reuses HomeAdverBean, like drawCoup.
     */
    @FormUrlEncoded
    @POST("api/getOperate")
    Observable<HttpResult<List<HomeAdverBean>>> getOperate(@Field("user_id") String userId, @Field("type") String type,
            @Field("city_id") String cityId, @Field("token") String token, @Field("sign") String sign);

    @FormUrlEncoded
    @POST("api/getOptPop")
    Observable<HttpResult<List<OptPopItemBean>>> getOptPop(@Field("city") String city);

    /**
     * This overload sends only order_id. It matches calling the two-argument version with type set
     * to null.
     */
    @FormUrlEncoded
    @POST("api/getOrderInfo")
    Observable<HttpResult<MimeTripListBean>> getOrderInfo(@Field("order_id") String orderId);

    /**
     * type is added to the form only when it is non-null. The answer shape is the same
     * MimeTripListBean.
     */
    @FormUrlEncoded
    @POST("api/getOrderInfo")
    Observable<HttpResult<MimeTripListBean>> getOrderInfo(@Field("order_id") String orderId, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/getOrderStatus")
    Observable<HttpResult<SpecialOrderStatusBean>> getOrderStatus(@Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("api/getPassengerOrder")
    Observable<HttpResult<PassengerOrderBean>> getPassengerOrder(@Field("order_id") String orderId);

    @FormUrlEncoded
    @POST("api/getRouteByEleFence")
    Observable<HttpResult<List<RouteByEleFenceBean>>> getRouteByEleFence(@Field("depart_fence_id") String departFenceId,
            @Field("arrive_fence_id") String arriveFenceId);

    /**
     * begin_time and end_time are Strings, so their format is whatever the caller produces.
     */
    @FormUrlEncoded
    @POST("api/getScreen")
    Observable<HttpResult<List<SplashAdverBean>>> getScreen(@Field("area_id") String areaId, @Field("type") String type,
            @Field("begin_time") String beginTime, @Field("end_time") String endTime);

    /**
     * car_type is a String here, while getUseCarPriceInfo takes it as an int.
     */
    @FormUrlEncoded
    @POST("api/getSeatBcOrderPrice")
    Observable<HttpResult<SeatBcOrderPriceBean>> getSeatBcOrderPrice(@Field("car_type") String carType, @Field("car_brand") String carBrand,
            @Field("city_code") String cityCode, @Field("from_place") String fromPlace, @Field("to_place") String toPlace);

    @FormUrlEncoded
    @POST("api/getSeatOrderPriceInfo")
    Observable<HttpResult<SpellSeatPriceBean>> getSeatOrderPriceInfo(@Field("city") String city, @Field("from_place") String fromPlace,
            @Field("to_place") String toPlace);

    @FormUrlEncoded
    @POST("api/getSpecialCoupomListInfo")
    Observable<HttpResult<List<CoupomListBean>>> getSpecialCoupomListInfo(@Field("employee_id") String employeeId,
            @Field("city_code") String cityCode, @Field("order_id") String orderId, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/getSpellCoupomListInfo")
    Observable<HttpResult<List<CoupomListBean>>> getSpellCoupomListInfo(@Field("employee_id") String employeeId,
            @Field("route_id") String routeId, @Field("type") String type);

    /**
     * Either id may be null, in which case it is omitted from the form.
     */
    @FormUrlEncoded
    @POST("api/getSpellFriendsInfo")
    Observable<HttpResult<SpellCarFriendBean>> getSpellFriendsInfo(@Field("order_id") String orderId,
            @Field("driver_order_id") String driverOrderId);

    /**
     * The answer is a list, even though the lookup is by a single key.
     */
    @FormUrlEncoded
    @POST("api/getSystemConfigBean")
    Observable<HttpResult<List<SysConfigBean>>> getSystemConfigBean(@Field("key") String key);

    @FormUrlEncoded
    @POST("api/getSystemInfo")
    Observable<HttpResult<SystemInfoBean>> getSystemInfo(@Field("type") String type);

    /**
     * This call takes no arguments and is not form-encoded, because Retrofit refuses a
     * form-encoded method without fields.
     */
    @POST("api/getSystemTime")
    Observable<HttpResult<SystemTimeBean>> getSystemTime();

    @FormUrlEncoded
    @POST("api/getTransferCoupomListInfo")
    Observable<HttpResult<List<CoupomListBean>>> getTransferCoupomListInfo(@Field("employee_id") String employeeId,
            @Field("city_code") String cityCode, @Field("order_id") String orderId, @Field("type") String type);

    @FormUrlEncoded
    @POST("api/getTtrjcMsg")
    Observable<HttpResult<List<OtherPeopleBean>>> getTtrjcMsg(@Field("employee_id") String employeeId);

    @FormUrlEncoded
    @POST("api/getUpDownAddressInfo")
    Observable<HttpResult<List<ChooseAddressBean>>> getUpDownAddressInfo(@Field("region_code") String regionCode,
            @Field("address_flag") String addressFlag, @Field("route_id") String routeId);

    @FormUrlEncoded
    @POST("api/getUpDownCarAddressInfo_n")
    Observable<HttpResult<List<ChooseAddressBean>>> getUpDownCarAddressInfo_n(@Field("regions") String regions,
            @Field("route_id") String routeId);

    /**
     * car_type is a primitive int and is always sent. The other four fields are Strings and are
     * dropped when null.
     */
    @FormUrlEncoded
    @POST("api/getUseCarPriceInfo")
    Observable<HttpResult<CallCarPriceBean>> getUseCarPriceInfo(@Field("arrive_city_id") String arriveCityId, @Field("car_type") int carType,
            @Field("start_addr") String startAddr, @Field("end_addr") String endAddr, @Field("lapse_date") String lapseDate);

    @FormUrlEncoded
    @POST("api/getVersion")
    Observable<HttpResult<GetVersionBean>> getVersion(@Field("app_type") String appType, @Field("device_type") String deviceType);

    @FormUrlEncoded
    @POST("api/getXckpList")
    Observable<HttpResult<List<OpenBillListBean>>> getXckpList(@Field("employee_id") String employeeId, @Field("type") int type);

    @FormUrlEncoded
    @POST("api/getYaoQingInfo")
    Observable<HttpResult<YaoQingBean>> getYaoQingInfo(@Field("type") String type, @Field("employee_id") String employeeId);

    /**
     * city_id is an int here, while drawCoup and getOperate send it as a String.
     */
    @FormUrlEncoded
    @POST("api/homeNotice")
    Observable<HttpResult<List<HomeNoticeBean>>> homeNotice(@Field("city_id") int cityId);

    @FormUrlEncoded
    @POST("api/inviteYhList")
    Observable<HttpResult<List<CouponRedemptionBean>>> inviteYhList(@Field("employee_id") String employeeId);

    /**
     * This overload omits is_book_now and posts to the same path as the next method.
     */
    @FormUrlEncoded
    @POST("api/isCanOrder")
    Observable<HttpResult<BaseBean>> isCanOrder(@Field("employee_id") String employeeId, @Field("service_type") int serviceType);

    /**
     * This overload is the same as the previous one plus is_book_now, which is sent only when it
     * is non-null.
     */
    @FormUrlEncoded
    @POST("api/isCanOrder")
    Observable<HttpResult<BaseBean>> isCanOrder(@Field("employee_id") String employeeId, @Field("service_type") int serviceType,
            @Field("is_book_now") String isBookNow);

    /**
     * city_id is an int and is always sent, even as 0. city_name is dropped when null.
     */
    @FormUrlEncoded
    @POST("api/isOpenCityService")
    Observable<HttpResult<IsOpenCityBean>> isOpenCityService(@Field("city_id") int cityId, @Field("city_name") String cityName);

    /**
     * This call takes 17 String fields, including both code and pwd. Any subset can be null and is
     * then left out, so the same method serves several kinds of login depending on which fields
     * the caller fills.
     */
    @FormUrlEncoded
    @POST("api/Login")
    Observable<HttpResult<UserInfoBean>> Login(@Field("tel") String tel, @Field("code") String code, @Field("third_type") String thirdType,
            @Field("third_no") String thirdNo, @Field("pwd") String pwd, @Field("nick_name") String nickName,
            @Field("third_url") String thirdUrl, @Field("sex") String sex, @Field("device_token") String deviceToken, @Field("model") String model,
            @Field("os_version") String osVersion, @Field("version_code") String versionCode, @Field("lon") String lon,
            @Field("lat") String lat, @Field("ip") String ip, @Field("login_desc") String loginDesc, @Field("ad_code") String adCode);

    /**
     * The answer is the same UserInfoBean as Login, from a shorter field set.
     */
    @FormUrlEncoded
    @POST("api/LoginForPwd")
    Observable<HttpResult<UserInfoBean>> LoginForPwd(@Field("tel") String tel, @Field("pwd") String pwd, @Field("uuid") String uuid,
            @Field("push_token") String pushToken, @Field("registration_id") String registrationId);

    /**
     * This call and markUpList both take only city_code; one returns a single config and the other
     * an ArrayList of items.
     */
    @FormUrlEncoded
    @POST("api/markUpConf")
    Observable<HttpResult<MarkUpConfBean>> markUpConf(@Field("city_code") String cityCode);

    @FormUrlEncoded
    @POST("api/markUpList")
    Observable<HttpResult<ArrayList<MarkUpItem>>> markUpList(@Field("city_code") String cityCode);

    /**
     * All five values are Strings, so amounts and distances reach the server in whatever format
     * the caller used.
     */
    @FormUrlEncoded
    @POST("api/markUpSet")
    Observable<HttpResult<BaseBean>> markUpSet(@Field("order_id") String orderId, @Field("distance") String distance,
            @Field("money") String money, @Field("markup_type") String markupType, @Field("markup_value") String markupValue);

    /**
     * origin and destination are each one string assembled by the caller.
     */
    @FormUrlEncoded
    @POST("api/matrix")
    Observable<HttpResult<List<MatrixBean>>> matrix(@Field("origin") String origin, @Field("destination") String destination);

    @FormUrlEncoded
    @POST("api/modifyCommonAddress")
    Observable<HttpResult<Object>> modifyCommonAddress(@Field("id") String id, @Field("addr_nickname") String addrNickname,
            @Field("address") String address, @Field("addr_url") String addrUrl, @Field("lon") String lon, @Field("lat") String lat,
            @Field("region_code") String regionCode);

    /**
     * The parameter order is (password, id), the reverse of the next overload, which starts with
     * id. Both parameters are Strings, so a swapped call compiles.
     */
    @FormUrlEncoded
    @POST("api/modifyUserInfo")
    Observable<HttpResult<UserInfoBean>> modifyUserInfo(@Field("password") String password, @Field("id") String id);

    /**
     * Only the non-null fields among the six are posted, so the caller can update a subset of the
     * profile.
     */
    @FormUrlEncoded
    @POST("api/modifyUserInfo")
    Observable<HttpResult<UserInfoBean>> modifyUserInfo(@Field("id") String id, @Field("nick_name") String nickName, @Field("head") String head,
            @Field("sex") String sex, @Field("age") String age, @Field("id_card") String idCard);

    /**
     * lon_lat and fence_id pass through unchanged; the answer is a FenceMonitorBean.
     */
    @FormUrlEncoded
    @POST("api/monitorBeta")
    Observable<HttpResult<FenceMonitorBean>> monitorBeta(@Field("lon_lat") String lonLat, @Field("fence_id") String fenceId);

    /**
     * id is a boxed Integer and is dropped when null, while passenger_id is a primitive int and is
     * always sent.
     */
    @FormUrlEncoded
    @POST("api/newsRead")
    Observable<HttpResult<String>> newsRead(@Field("sign") String sign, @Field("id") Integer id, @Field("passenger_id") int passengerId);

    /**
     * The answer is a list of SpecialPriceBean, the same element type valuationEstimate returns.
     */
    @FormUrlEncoded
    @POST("api/notPrePrice")
    Observable<HttpResult<List<SpecialPriceBean>>> notPrePrice(@Field("order_sn") String orderSn, @Field("city_code") String cityCode);

    /**
     * This call takes 26 positional String fields with no type checks between them, so argument
     * order matters; any null among them is left out.
     */
    @FormUrlEncoded
    @POST("api/OkSurCallCarOrder")
    Observable<HttpResult<MimeTripListBean>> OkSurCallCarOrder(@Field("arrive_port_id") String arrivePortId,
            @Field("start_place") String startPlace, @Field("back_place") String backPlace,
            @Field("passenger_arrive") String passengerArrive, @Field("passenger_phone") String passengerPhone,
            @Field("plate_num") String plateNum, @Field("back_status") String backStatus, @Field("pgset") String pgset,
            @Field("custom_order_id") String customOrderId, @Field("back_sf") String backSf, @Field("lapse_date") String lapseDate,
            @Field("scene") String scene, @Field("seat_num") String seatNum, @Field("is_buyins") String isBuyins,
            @Field("passenger_arrive_cncode") String passengerArriveCncode, @Field("go_as_flight_id") String goAsFlightId,
            @Field("pass_city_name") String passCityName, @Field("pass_city_id") String passCityId,
            @Field("order_give_user") String orderGiveUser, @Field("car_type") String carType,
            @Field("is_take_invoice") String isTakeInvoice, @Field("baggage_count") String baggageCount,
            @Field("is_notice") String isNotice, @Field("car_type_title") String carTypeTitle,
            @Field("arrive_city_name") String arriveCityName, @Field("arrive_city_id") String arriveCityId);

    @FormUrlEncoded
    @POST("api/openSort")
    Observable<HttpResult<ArrayList<OpenSortBean>>> openSort(@Field("open_sort") String openSort);

    /**
     * coord_type is an int and is always sent alongside order_id.
     */
    @FormUrlEncoded
    @POST("api/orderCoord")
    Observable<HttpResult<OrderCoordBean>> orderCoord(@Field("order_id") String orderId, @Field("coord_type") int coordType);

    /**
     * order_type is an int and is always present. order_num and pay_type are dropped when null.
     */
    @FormUrlEncoded
    @POST("api/orderPayInfo")
    Observable<HttpResult<OrderPayInfoBean>> orderPayInfo(@Field("order_type") int orderType, @Field("order_num") String orderNum,
            @Field("pay_type") String payType);

    /**
     * limit is a primitive int, so a limit of 0 is still sent as "0".
     */
    @FormUrlEncoded
    @POST("api/passengerNews")
    Observable<HttpResult<List<MessageBean>>> passengerNews(@Field("user_id") String userId, @Field("type") String type,
            @Field("limit") int limit);

    /**
     * Compare cityCarReOrder, which posts the same field name but expects a SpecialReOrderBean.
     */
    @FormUrlEncoded
    @POST("api/reOrder")
    Observable<HttpResult<MimeTripListBean>> reOrder(@Field("order_id") String orderId);

    /** The body is the JSON of a SaveSeatOrderParam. */
    @POST("api/saveSeatOrder")
    Observable<HttpResult<SaveSeatOrderParam>> saveSeatOrder(@Body RequestBody requestBody);

    /**
     * params is one string the caller builds; this method does not encode or check its contents.
     */
    @FormUrlEncoded
    @POST("api/sendMsgByMid")
    Observable<HttpResult<String>> sendMsgByMid(@Field("tel") String tel, @Field("template_id") String templateId,
            @Field("params") String params);

    @FormUrlEncoded
    @POST("api/snOrderInfoForWait")
    Observable<HttpResult<SpecialWaitOrderBean>> snOrderInfoForWait(@Field("order_id") String orderId, @Field("user_id") String userId);

    /**
     * This call takes only the order id. specialCancelOrder also needs the user id and a cancel
     * token.
     */
    @FormUrlEncoded
    @POST("api/specialAutoCancelOrder")
    Observable<HttpResult<BaseBean>> specialAutoCancelOrder(@Field("order_id") String orderId);

    /**
     * cancel_token is forwarded as given; when it is null the field is omitted.
     */
    @FormUrlEncoded
    @POST("api/specialCancelOrder")
    Observable<HttpResult<String>> specialCancelOrder(@Field("user_id") String userId, @Field("order_id") String orderId,
            @Field("cancel_token") String cancelToken);

    /**
     * This call takes 21 fields. invoice_type is the only boxed one and is dropped when null;
     * every other field is a String that is dropped when null.
     */
    @FormUrlEncoded
    @POST("api/submitBill")
    Observable<HttpResult<String>> submitBill(@Field("price") String price, @Field("m_passenger_id") String mPassengerId,
            @Field("passenger_id") String passengerId, @Field("type_code") String typeCode, @Field("month") String month,
            @Field("content") String content, @Field("deliver_id") String deliverId, @Field("recipient_name") String recipientName,
            @Field("recipient_tel") String recipientTel, @Field("recipient_address") String recipientAddress, @Field("flag") String flag,
            @Field("company_name") String companyName, @Field("tax_number") String taxNumber,
            @Field("register_address") String registerAddress, @Field("register_tel") String registerTel,
            @Field("invoice_type") Integer invoiceType, @Field("bank_name") String bankName,
            @Field("deposit_account") String depositAccount, @Field("sign") String sign, @Field("email") String email,
            @Field("bill_ids") String billIds);

    /**
     * tag_ids is a single string that the caller composes.
     */
    @FormUrlEncoded
    @POST("api/submitPj")
    Observable<HttpResult<Object>> submitPj(@Field("order_id") String orderId, @Field("level") String level,
            @Field("tag_ids") String tagIds, @Field("content") String content);

    /** Not enveloped: answers a TerminalAroundSearchBean (errcode 10000, errmsg "OK", data.results). */
    @FormUrlEncoded
    @POST("api/terminalAroundsearch")
    Call<TerminalAroundSearchBean> terminalAroundsearch(@Field("center") String center, @Field("radius") String radius,
            @Field("type") String type);

    /**
     * The answer is an UpdateAccountBean built from tel, imei and uuid.
     */
    @FormUrlEncoded
    @POST("api/updateAccountImei")
    Observable<HttpResult<UpdateAccountBean>> updateAccountImei(@Field("tel") String tel, @Field("imei") String imei,
            @Field("uuid") String uuid);

    /**
     * reason_ids is a single string holding whatever ids the caller joined.
     */
    @FormUrlEncoded
    @POST("api/updateCancelCkOrder")
    Observable<HttpResult<String>> updateCancelCkOrder(@Field("order_id") String orderId, @Field("reason_ids") String reasonIds);

    @FormUrlEncoded
    @POST("api/upDateOrderQuestion")
    Observable<HttpResult<Object>> upDateOrderQuestion(@Field("question_id") String questionId, @Field("type") String type);

    /**
     * order_sn is a String here, while checkPayResult sends it as an Integer.
     */
    @FormUrlEncoded
    @POST("api/updateOrderRideType")
    Observable<HttpResult<String>> updateOrderRideType(@Field("order_sn") String orderSn, @Field("ride_type") String rideType);

    /**
     * The four time parts are separate Strings, so the caller splits and formats the hours and
     * minutes.
     */
    @FormUrlEncoded
    @POST("api/updateSosTime")
    Observable<HttpResult<Object>> updateSosTime(@Field("entrustment_id") String entrustmentId, @Field("start_hour") String startHour,
            @Field("start_minute") String startMinute, @Field("end_hour") String endHour, @Field("end_minute") String endMinute);

    /**
     * Every field is optional on the client side; a null is simply not posted.
     */
    @FormUrlEncoded
    @POST("api/updateWxDataByUserPhone")
    Observable<HttpResult<String>> updateWxDataByUserPhone(@Field("bs_id") String bsId, @Field("unionid") String unionid,
            @Field("nick_name") String nickName, @Field("head_img_url") String headImgUrl, @Field("wx_open_id") String wxOpenId,
            @Field("recommend_phone") String recommendPhone);

    @FormUrlEncoded
    @POST("api/userOrderInfo")
    Observable<HttpResult<SpecialOrderDetailsBean>> userOrderInfo(@Field("user_id") String userId, @Field("order_id") String orderId);

    /**
     * order_types and status are ints and are always sent; 0 is sent as "0".
     */
    @FormUrlEncoded
    @POST("api/userTripList")
    Observable<HttpResult<List<SpecialTripListBean>>> userTripList(@Field("user_id") String userId, @Field("order_types") int orderTypes,
            @Field("status") int status);

    /**
     * car_type is a primitive int and is always sent. The seven location fields are Strings and
     * are dropped when null.
     */
    @FormUrlEncoded
    @POST("api/valuationEstimate")
    Observable<HttpResult<List<SpecialPriceBean>>> valuationEstimate(@Field("city_code") String cityCode, @Field("car_type") int carType,
            @Field("start_lat") String startLat, @Field("start_lng") String startLng, @Field("start_address") String startAddress,
            @Field("end_lat") String endLat, @Field("end_lng") String endLng, @Field("end_address") String endAddress);

    /** Fields as the caller's map holds them (appType, attach, orderName, orderNum, orderid, payType, rmb, yhMoney, ...). */
    @FormUrlEncoded
    @POST("api/wxPayForApp")
    Observable<HttpResult<WXPayBean>> wxPayForApp(@FieldMap Map<String, String> params);

    /**
     * pay_type is a primitive int and is always present. The four String fields are each dropped
     * when null.
     */
    @FormUrlEncoded
    @POST("api/zeroPayResult")
    Observable<HttpResult<String>> zeroPayResult(@Field("pay_type") int payType, @Field("order_id") String orderId,
            @Field("driver_order_id") String driverOrderId, @Field("fee_id") String feeId, @Field("discount") String discount);
}
