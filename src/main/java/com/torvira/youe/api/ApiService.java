/*
 * Each public method passes its server method name, the callback and alternating key/value strings
 * to post, which builds one OkHttpUtils form POST and runs it with that callback; nothing here
 * parses the reply. The base URL is read from ARequest on every call, so a change to
 * ARequest.ISDUBUG takes effect on the next request. The method string becomes the path segment
 * exactly as written, so it must keep matching the server even if the Java method is renamed.
 */
package com.torvira.youe.api;

import com.okhttputils.ARequest;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * The server calls that answer plain JSON text to a StringCallback (shop, older trips, coupons).
 * Each is a form POST to "as/&lt;method name&gt;" on the ARequest base URL; a null value is left out.
 */
public class ApiService {

    /**
     * params is read in pairs, with the key at the even index and its value after it. For
     * ("a","1","b",null,"c"), a=1 is added and b is skipped because its value is null. The loop
     * then stops at c, since i + 1 = 5 is not below 5, so an unpaired last key is dropped without
     * error.
     */
    private static void post(String method, StringCallback callback, String... params) {
        OkHttpUtils.PostFormBuilder builder = OkHttpUtils.post()
                .url((ARequest.ISDUBUG ? ARequest.DEBUG_URL : ARequest.RELEASE_URL) + "as/" + method);
        for (int i = 0; i + 1 < params.length; i += 2) {
            if (params[i + 1] != null) {
                builder.addParams(params[i], params[i + 1]);
            }
        }
        // execute(callback) hands the built request to OkHttpUtils. post returns nothing, so the
        // answer or error reaches the caller only through the callback.
        builder.build().execute(callback);
    }

    public static void addOrder(OrderBean bean, StringCallback callback) {
        // The 17 OrderBean fields go out under the server's snake_case keys; for example,
        // bean.serviceTypeId is sent as service_type_id. A field left null is missing from the
        // form rather than sent empty.
        post("addOrder", callback, "user_id", bean.userId, "service_type_id", bean.serviceTypeId, "use_type", bean.useType,
                "est_amount", bean.estAmount, "appointment_time", bean.appointmentTime, "call_contact_state", bean.callContactState,
                "start_point", bean.startPoint, "end_point", bean.endPoint, "start_address", bean.startAddress,
                "end_address", bean.endAddress, "transport_way", bean.transportWay, "member_num", bean.memberNum, "days", bean.days,
                "rider_phone", bean.riderPhone, "remark", bean.remark, "car_type", bean.carType, "area_id", bean.areaId);
    }

    /** The buyer's review of one product of a finished shop order: score 1-5, text, anonymous "1"/"0". */
    public static void addComment(String employeeId, String orderId, String shopId, String score, String content,
                                  String anonymous, StringCallback callback) {
        // score and anonymous are strings, so the caller formats them, for example "5" and "1".
        post("addComment", callback, "employee_id", employeeId, "order_id", orderId, "shop_id", shopId, "score", score,
                "content", content, "anonymous", anonymous);
    }

    public static void addShopAddress(String employeeId, String detailAddress, String isDefault, String consignee, String phone,
                                      String areaId, String addressId, StringCallback callback) {
        // detailAddress is sent under the key address. With addressId null, the address_id pair is
        // left out.
        post("addShopAddress", callback, "employee_id", employeeId, "address", detailAddress, "is_default", isDefault,
                "consignee", consignee, "phone", phone, "area_id", areaId, "address_id", addressId);
    }

    public static void aliPay(String orderId, String payType, StringCallback callback) {
        // The same two keys, order_id and pay_type, go to wxPay.
        post("aliPay", callback, "order_id", orderId, "pay_type", payType);
    }

    public static void alterAddress(String employeeId, String detailAddress, String isDefault, String consignee, String phone,
                                    String areaId, String addressId, StringCallback callback) {
        // Sends exactly the same seven keys as addShopAddress; only the path segment differs.
        post("alterAddress", callback, "employee_id", employeeId, "address", detailAddress, "is_default", isDefault,
                "consignee", consignee, "phone", phone, "area_id", areaId, "address_id", addressId);
    }

    public static void cancleShopOrder(String orderId, StringCallback callback) {
        post("cancleShopOrder", callback, "order_id", orderId);
    }

    public static void changeShopNumber(String employeeId, String cartId, String type, StringCallback callback) {
        post("changeShopNumber", callback, "employee_id", employeeId, "cart_id", cartId, "type", type);
    }

    public static void coupconTrans(String employeeId, String couponIds, StringCallback callback) {
        // couponIds is one form value, so several ids have to be joined by the caller first;
        // integralExchangeCouponCode takes them the same way.
        post("coupconTrans", callback, "employee_id", employeeId, "coupon_ids", couponIds);
    }

    public static void creatOrder(String productId, String employeeId, String count, String source, String addressId, String couponId,
                                  StringCallback callback) {
        post("creatOrder", callback, "product_id", productId, "employee_id", employeeId, "count", count, "source", source,
                "address_id", addressId, "coupon_id", couponId);
    }

    public static void deleteAddress(String addressId, StringCallback callback) {
        post("deleteAddress", callback, "address_id", addressId);
    }

    public static void deleteShopOrder(String orderId, StringCallback callback) {
        post("deleteShopOrder", callback, "order_id", orderId);
    }

    public static void detectShopFromShopcar(String employeeId, String cartIds, StringCallback callback) {
        // cartIds is likewise sent as a single form value.
        post("detectShopFromShopcar", callback, "employee_id", employeeId, "cart_ids", cartIds);
    }

    public static void findArea(String parentId, StringCallback callback) {
        post("findArea", callback, "parent_id", parentId);
    }

    public static void findCarInfoList(String point, StringCallback callback) {
        post("findCarInfoList", callback, "point", point);
    }

    public static void findExchangeCoupon(String employeeId, StringCallback callback) {
        post("findExchangeCoupon", callback, "employee_id", employeeId);
    }

    public static void findMyCoupon(String employeeId, String goods, StringCallback callback) {
        post("findMyCoupon", callback, "employee_id", employeeId, "goods", goods);
    }

    public static void findProvience(StringCallback callback) {
        // No pairs are passed, so this posts an empty form; getCityForJieSongJI and getShopList do
        // the same.
        post("findProvience", callback);
    }

    public static void getAirPlane(String cityCode, StringCallback callback) {
        // The city code is sent as city_code, the key getShopListByArea also uses.
        post("getAirPlane", callback, "city_code", cityCode);
    }

    public static void getCancleResonList(String serviceId, String type, StringCallback callback) {
        post("getCancleResonList", callback, "service_id", serviceId, "type", type);
    }

    public static void getCityForJieSongJI(StringCallback callback) {
        post("getCityForJieSongJI", callback);
    }

    public static void getDriverLonLat(String plateNum, StringCallback callback) {
        // The plate number goes out as plate_num, so the lookup is by vehicle rather than by trip.
        post("getDriverLonLat", callback, "plate_num", plateNum);
    }

    public static void getOrderList(String employeeId, StringCallback callback) {
        post("getOrderList", callback, "employee_id", employeeId);
    }

    public static void getOrderListShopUnfinish(String employeeId, String status, StringCallback callback) {
        post("getOrderListShopUnfinish", callback, "employee_id", employeeId, "status", status);
    }

    public static void getShopDetail(String shopId, StringCallback callback) {
        post("getShopDetail", callback, "shop_id", shopId);
    }

    public static void getShopList(StringCallback callback) {
        post("getShopList", callback);
    }

    public static void getShopListByArea(String cityCode, StringCallback callback) {
        post("getShopListByArea", callback, "city_code", cityCode);
    }

    public static void getUnFinishedOrder(String employeeId, StringCallback callback) {
        post("getUnFinishedOrder", callback, "employee_id", employeeId);
    }

    public static void gusuanPrice(String serviceType, String adCode, String remark, String duration, String distance, String userId,
                                   String useType, String carType, String days, String peopleNum, StringCallback callback) {
        // Ten values go in, each renamed on the way; for example, serviceType becomes service_type
        // and peopleNum becomes people_num. A null duration or distance is dropped like any other
        // null.
        post("gusuanPrice", callback, "service_type", serviceType, "ad_code", adCode, "remark", remark, "duration", duration,
                "distance", distance, "user_id", userId, "use_type", useType, "car_type", carType, "days", days,
                "people_num", peopleNum);
    }

    public static void incomCar(String employeeId, String shopId, String count, StringCallback callback) {
        post("incomCar", callback, "employee_id", employeeId, "shop_id", shopId, "count", count);
    }

    public static void integralExchangeCouponCode(String employeeId, String couponIds, StringCallback callback) {
        post("integralExchangeCouponCode", callback, "employee_id", employeeId, "coupon_ids", couponIds);
    }

    public static void orderDetail(String tripId, StringCallback callback) {
        // tripId is sent as trip_id, the key shared by passageCancleOrder, searchCarInfo and
        // searchReson.
        post("orderDetail", callback, "trip_id", tripId);
    }

    public static void passageCancleOrder(String tripId, String reason, StringCallback callback) {
        // A null reason leaves only trip_id in the form.
        post("passageCancleOrder", callback, "trip_id", tripId, "reason", reason);
    }

    public static void receiveGoods(String orderId, StringCallback callback) {
        post("receiveGoods", callback, "order_id", orderId);
    }

    public static void saveUsers(String userId, String extra, StringCallback callback) {
        // extra is passed through unchanged as one form value.
        post("saveUsers", callback, "user_id", userId, "extra", extra);
    }

    public static void searchAllComment(String shopId, StringCallback callback) {
        post("searchAllComment", callback, "shop_id", shopId);
    }

    public static void searchCarInfo(String tripId, StringCallback callback) {
        post("searchCarInfo", callback, "trip_id", tripId);
    }

    public static void searchContact(String employeeId, StringCallback callback) {
        post("searchContact", callback, "employee_id", employeeId);
    }

    public static void searchCoupcon(String employeeId, StringCallback callback) {
        post("searchCoupcon", callback, "employee_id", employeeId);
    }

    public static void searchOrderDetail(String orderId, StringCallback callback) {
        // Keyed by order_id, unlike orderDetail, which sends trip_id.
        post("searchOrderDetail", callback, "order_id", orderId);
    }

    public static void searchReson(String tripId, StringCallback callback) {
        post("searchReson", callback, "trip_id", tripId);
    }

    public static void searchShopAddress(String employeeId, StringCallback callback) {
        post("searchShopAddress", callback, "employee_id", employeeId);
    }

    public static void searchShopDefultAddress(String employeeId, StringCallback callback) {
        post("searchShopDefultAddress", callback, "employee_id", employeeId);
    }

    public static void shopCarList(String employeeId, StringCallback callback) {
        post("shopCarList", callback, "employee_id", employeeId);
    }

    /** First step of a cancel: answers in the HttpResult form, code "ok" or res.cancelToken. */
    public static void specialCancelOrder(String userId, String orderId, StringCallback callback) {
        post("specialCancelOrder", callback, "user_id", userId, "order_id", orderId);
    }

    /** First step of a cancel: answers in the HttpResult form, code "ok" or res.cancelToken. */
    public static void transferCancelOrder(String employeeId, String orderId, StringCallback callback) {
        // The same first step as specialCancelOrder, but the first key is employee_id instead of
        // user_id.
        post("transferCancelOrder", callback, "employee_id", employeeId, "order_id", orderId);
    }

    public static void updateOptimalFeeRelation(String id, StringCallback callback) {
        // The only key here is the bare id.
        post("updateOptimalFeeRelation", callback, "id", id);
    }

    public static void wxPay(String orderId, String payType, StringCallback callback) {
        // Same keys as aliPay; only the path segment differs.
        post("wxPay", callback, "order_id", orderId, "pay_type", payType);
    }
}
