// Stand-in back end (see Server), "travel go" trips (order kind "travel", the ApiService /as/ paths): pick-up and
// drop-off, free travel, scenic lines and day charters, priced from distance, time and days, served by the city cars
// of Carpool's fleet; the trip order's states follow the travel screens' orderStatus codes.
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static server.Carpool.dbl;
import static server.Carpool.num;
import static server.Server.rec;

public final class TravelGo {
    private static final String[] REASONS = {"行程有变，暂时不需要用车", "司机要求取消订单", "等待时间太长", "信息填写错误，重新下单", "其他原因"};

    private TravelGo() {
    }

    /**
     * The fare: a day charter (service 4 or use type 2) costs 300 yuan a day plus 200 per car class (1-3); else 12 yuan
     * plus 2.6 a km and 0.5 a minute for the whole car, or 60% of that per person when shared (use type 0).
     */
    static double fare(int service, int useType, int carType, double km, double min, int days, int people) {
        if (service == 4 || useType == 2) return Carpool.r2(Math.max(1, days) * (300 + 200 * Math.max(1, carType)));
        double whole = 12 + 2.6 * km + 0.5 * min;
        return Carpool.r2(useType == 0 ? whole * 0.6 * Math.max(1, people) : whole);
    }

    private static int status(Map<String, Object> o) {
        return num(o.get("orderStatus"));
    }

    private static void set(Map<String, Object> o, int s) {
        o.put("orderStatus", s);
        o.put("status", String.valueOf(s));
    }

    private static Map<String, Object> trip(String id) {
        Map<String, Object> o = Db.order(id);
        return o != null && "travel".equals(o.get("kind")) ? o : null;
    }

    /** Still to be dealt with by the passenger: under way, finished but unpaid, or cancelled by the driver and not yet told why. */
    private static boolean unfinished(Map<String, Object> o) {
        int s = status(o);
        return s <= 3 || s == 4 && !Boolean.TRUE.equals(o.get("payStatus"))
                || s == 5 && Boolean.TRUE.equals(o.get("cancelByDriver")) && o.get("reasonSeen") == null;
    }

    /** A mobile-pay request for a finished, unpaid trip (pay_type "1"): WeChat prepay fields or an Alipay order string; it stays unpaid. */
    static Object pay(String id, boolean ali) throws Exception {
        Map<String, Object> o = trip(id);
        if (o == null || status(o) != 4 || Boolean.TRUE.equals(o.get("payStatus"))) return Server.asFail("订单不是待支付状态");
        String no = "T" + id, subject = "旅游出行订单" + id;
        double rmb = dbl(o.get("favourablePrice"));
        if (!ali) {
            Map<String, Object> p = Wallet.prepay(o, no, rmb, subject, "");
            p.put("appId", p.remove("appid"));
            return Server.as(p);
        }
        String biz = Server.GSON.toJson(rec("out_trade_no", no, "total_amount", Wallet.fmt(rmb), "subject", subject,
                "product_code", "QUICK_MSECURITY_PAY"));
        String s = "app_id=2021000000000000&biz_content=" + java.net.URLEncoder.encode(biz, "UTF-8")
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + java.net.URLEncoder.encode(Server.now(), "UTF-8");
        Server.log("alipay: order string for travel trip " + id + " (stays unpaid)");
        // The order string is signed with Wallet.md5 over the string and Wallet.SIGN_KEY, unlike
        // Alipay, whose RSA2 sign_type calls for an RSA signature with SHA-256. Nothing in this
        // stub later marks the trip paid on Alipay's side, so the order stays in the unpaid state
        // 4.
        return Server.as(s + "&sign=" + Wallet.md5(s + Wallet.SIGN_KEY));
    }

    /** The rating of a finished trip (api/submitPj with a trip id): level 1-5, tag ids and text. */
    static Object rate(Server.Req r) {
        Map<String, Object> o = trip(r.p("order_id"));
        if (o == null) return Server.fail("没有这个订单");
        if (status(o) != 4) return Server.fail("行程结束后才能评价");
        o.putAll(rec("pjLevel", r.i("level", 5), "pjTags", r.p("tag_ids"), "pjContent", r.p("content"), "isEvaluate", 1));
        return Server.ok(null);
    }

    static void register() {
        Db.KINDS.put("travel", new Db.Kind() {
            @Override
            public boolean step(Map<String, Object> o, String to) {
                int s = status(o);
                if (to.equals("accepted") && s <= 1) {
                    double[] e = Carpool.ends(o);
                    Carpool.Driver d = Carpool.nearestCar(e[0], e[1]);
                    o.putAll(rec("driverId", d.id, "driverName", d.name, "driverPhone", d.tel, "vehicleNo", d.plate,
                            "vehicleType", d.car, "grade", d.grade, "sumOrder", d.orders));
                    set(o, 2);
                } else if (to.equals("arrived") && s == 2) {
                    o.put("arriveTime", Server.now());
                } else if (to.equals("onboard") && s == 2) {
                    o.put("ride_start", System.currentTimeMillis());
                    set(o, 3);
                } else if (to.equals("finished") && s == 3) {
                    double[] e = Carpool.ends(o);
                    double km = Carpool.roadKm(e[0], e[1], e[2], e[3]);
                    double full = fare(num(o.get("serviceTypeId")), num(o.get("useType")), num(o.get("carType")), km,
                            Math.ceil(km / Carpool.KMH * 60), num(o.get("days")), num(o.get("memberNum")));
                    Object[] c = Carpool.coupon(String.valueOf(o.get("user_id")), 3, full);
                    double off = (double) c[1];
                    if (c[0] != null) Wallet.coupon(String.valueOf(c[0])).put("order", o.get("id"));
                    o.putAll(rec("favourablePrice", Carpool.r2(full - off), "couponPrice", off, "price", Carpool.r2(full - off),
                            "orderTime", Server.now()));
                    set(o, 4);
                    if (full - off <= 0) Db.markPaid(o);
                } else if (to.equals("cancelled") && s <= 3) {
                    o.putAll(rec("cancelByDriver", true, "cancelReasonId", 0, "cancelReason", "司机临时有事，无法前往", "cancelTime", Server.now()));
                    set(o, 5);
                } else {
                    return false;
                }
                return true;
            }

            @Override
            public void paid(Map<String, Object> o) {
                o.put("payStatus", true);
            }
        });

        Server.route("as/getCityForJieSongJI", r -> {
            // the cities of the place list; id and region_code are the city's area code, sort_code its first letter
            Map<String, Map<String, Object>> cities = new java.util.TreeMap<>();
            for (com.amap.api.services.core.Places.Place p : com.amap.api.services.core.Places.list()) {
                String code = p.adCode.substring(0, 4) + "00";
                String py = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(p.city.charAt(0))[0];
                cities.putIfAbsent(code, rec("id", Integer.parseInt(code), "region_name", p.city, "region_code", code,
                        "sort_code", py.substring(0, 1).toUpperCase(), "tel_prefix", p.cityCode));
            }
            return Server.as(new ArrayList<>(cities.values()));
        });
        Server.route("as/gusuanPrice", r -> {
            double price = fare(r.i("service_type", 2), r.i("use_type", 1), r.i("car_type", 1), r.d("distance", 0), r.d("duration", 0),
                    r.i("days", 1), r.i("people_num", 1)), off = (double) Carpool.coupon(r.p("user_id"), 3, price)[1];
            return Server.as(rec("price", price, "estimatePrice", Carpool.r2(price - off), "offsetPrice", off));
        });
        Server.route("as/addOrder", r -> {
            for (Map<String, Object> o : Db.orders("travel", r.p("user_id")))
                if (status(o) <= 3) return Server.asFail("您有一笔未完成的订单");
            Map<String, Object> o = Db.newOrder("travel", r.p("user_id"));
            o.putAll(rec("tripOrderId", num(o.get("id")), "serviceTypeId", r.i("service_type_id", 2), "useType", r.i("use_type", 1),
                    "carType", r.i("car_type", 0), "payStatus", false, "startPoint", r.p("start_point"), "endPoint", r.p("end_point"),
                    "startAddress", r.p("start_address"), "endAddress", r.p("end_address"), "appointmentTime", r.p("appointment_time"),
                    "days", r.p("days"), "memberNum", r.p("member_num"), "riderPhone", r.p("rider_phone"), "remark", r.p("remark"),
                    "callContactState", r.p("call_contact_state"), "areaId", r.p("area_id"), "estAmount", r.p("est_amount"),
                    "favourablePrice", r.d("est_amount", 0), "couponPrice", 0.0, "isEvaluate", 0,
                    "orderTime", r.p("appointment_time"), "createDate", Server.now()));
            set(o, 0);
            return Server.as(rec("tripOrderId", o.get("tripOrderId"), "startPoint", o.get("startPoint"), "endPoint", o.get("endPoint")));
        });
        Server.route("as/orderDetail", r -> {
            Map<String, Object> o = trip(r.p("trip_id"));
            return o == null ? Server.asFail("没有这个订单") : Server.as(rec("tripOrder", o));
        });
        Server.route("as/getUnFinishedOrder", r -> {
            for (Map<String, Object> o : Db.orders("travel", r.p("employee_id")))
                if (unfinished(o)) return Server.as(rec("tripOrder", o));
            return Server.as(rec());
        });
        Server.route("as/getOrderList", r -> Server.as(Db.orders("travel", r.p("employee_id"))));
        Server.route("as/searchCarInfo", r -> {
            Map<String, Object> o = trip(r.p("trip_id"));
            if (o == null) return Server.asFail("没有这个订单");
            return Server.as(o.get("driverId") == null ? null : rec("carInfo", rec("vehicleNo", o.get("vehicleNo"), "vehicleType", o.get("vehicleType")),
                    "driverInfo", rec("driverName", o.get("driverName"), "driverPhone", o.get("driverPhone")),
                    "driverTop", rec("grade", o.get("grade"), "sumOrder", o.get("sumOrder"))));
        });
        Server.route("as/getCancleResonList", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (int i = 0; i < REASONS.length; i++) l.add(rec("cancelReasonId", i + 1, "causeType", REASONS[i], "select", false));
            return Server.as(l);
        });
        // reason is the id of a reason from getCancleResonList; the answer's text must not hold "200" unless cancelled.
        Server.route("as/passageCancleOrder", r -> {
            Map<String, Object> o = trip(r.p("trip_id"));
            if (o == null || status(o) > 2) return Server.asFail("行程中无法取消订单");
            int id = r.i("reason", 0);
            o.putAll(rec("cancelByDriver", false, "cancelReasonId", id,
                    "cancelReason", id >= 1 && id <= REASONS.length ? REASONS[id - 1] : r.p("reason"), "cancelTime", Server.now()));
            set(o, 5);
            return Server.as(null);
        });
        Server.route("as/searchReson", r -> {
            Map<String, Object> o = trip(r.p("trip_id"));
            if (o == null || status(o) != 5) return Server.asFail("订单未取消");
            o.put("reasonSeen", true);
            return Server.as(rec("cancelOrderId", num(o.get("id")), "cancelReasonId", o.get("cancelReasonId"),
                    "serviceTypeId", o.get("serviceTypeId"), "tripOrderId", o.get("tripOrderId"), "cancelReason", o.get("cancelReason"),
                    "createData", o.get("cancelTime"), "updateDate", o.get("cancelTime"), "userType", o.get("cancelByDriver"), "status", true));
        });
        // point is "lon,lat"; the city cars within 5 km.
        Server.route("as/findCarInfoList", r -> {
            String[] p = r.p("point").split(",");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Carpool.Driver d : Carpool.FLEET) {
                double[] q = Carpool.pos(d);
                if (d.type == 2 && p.length == 2 && Db.km(dbl(p[1]), dbl(p[0]), q[0], q[1]) <= 5)
                    l.add(rec("latitude", String.valueOf(q[0]), "location", String.valueOf(q[1])));
            }
            return Server.as(l);
        });
    }
}
