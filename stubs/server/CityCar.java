// Stand-in back end (see Server): the city special car (市内专车, order kind "special") - open cities, ride types,
// estimates from distance, orders and their states, mark-up dispatch, the two-step cancel with its fee, ratings,
// the trip list and the driver's position. Several callers fill the form slots in another order than their names
// say; each handler reads the slots as its caller fills them (noted at the handler).
package server;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class CityCar {
    private static final String CLOSED = "当前城市暂未开通市内专车服务";
    /** Mark-up dispatch tiers of every city: furthest km|most yuan. */
    private static final String[] MARK_UP = {"3|5", "5|8", "8|12", "10|15"};
    /** Free cancel within this time after the driver set off; later fees: on the way, arrived. */
    private static final long FREE_CANCEL_MS = 2 * 60 * 1000;
    private static final double FEE_ON_WAY = 5, FEE_ARRIVED = 10;
    /** The keys that describe the trip; a re-order copies them. */
    private static final String[] TRIP = {"cityCode", "areaCode", "orderModel", "passenger_order_time", "startTitle",
            "startAddr", "endTitle", "endAddr", "p_up", "p_down",
            "passengerTel", "passengerName", "others_tel", "others_name", "cy_leave_word_id", "leave_word", "remarks",
            "sendMsgFlag", "coupon_id"};

    private CityCar() {
    }

    static void register() {
        Db.KINDS.put("special", new Db.Kind() {
            @Override
            public boolean step(Map<String, Object> o, String to) {
                return CityCar.step(o, to);
            }

            @Override
            public void paid(Map<String, Object> o) {
                String s = st(o);
                o.put("money", 0.0);
                if (s.equals("6")) set(o, "7");
                else if (s.equals("9")) set(o, "14");
                else if (num(o, "pre_amount") > 0) o.put("pre_pay_state", 1);
            }
        });
        Server.route("api/checkOpenCity", r -> CityCarData.city(r.p("city_code")) == null ? Server.fail(CLOSED) : Server.ok("已开通"));
        Server.route("api/getCityRideType", r -> {
            CityCarData.City c = CityCarData.city(r.p("city_code"));
            if (c == null) return Server.fail(CLOSED);
            List<Object> l = new ArrayList<>();
            for (String t : CityCarData.ridesOf(c)) l.add(Server.rec("value", t));
            return Server.ok(l);
        });
        // Caller (CityCarConfirmFragment.getPrice): city_code = user, car_type 0, start_lat = adcode, start_lng =
        // pick-up "lon,lat", start_address = drop-off "lon,lat", end_lat = use time, end_lng = 1 now / 2 booked,
        // end_address = the ride types (comma list).
        Server.route("api/valuationEstimate", r -> {
            CityCarData.City c = CityCarData.city(r.p("start_lat"));
            double[] up = lonLat(r.p("start_lng")), down = lonLat(r.p("start_address"));
            if (c == null) return Server.fail(CLOSED);
            if (up == null || down == null) return Server.fail("上下车地点有误");
            double km = CityCarData.km(up[0], up[1], down[0], down[1]);
            List<Object> l = new ArrayList<>();
            for (String t : chosen(c, r.p("end_address")).split(",")) {
                if (!t.isEmpty()) l.add(fare(t, km, "2".equals(r.p("end_lng")) ? 2 : 1));
            }
            return Server.ok(l);
        });
        // Caller (CityCarConfirmFragment.callTheCar) fills: user_id; start_lat/start_lng = its location (lon,
        // lat); start_address "1" own / "2" for another person, end_lat/end_lng = that person's tel/name;
        // ride_type_id = first price; category_id "0"; user_coupon_id/is_book_now = pick-up title/address,
        // order_type/remark = its lon/lat; start_date/estimate_token = drop-off title/address, passenger_phone/
        // passenger_name = its lon/lat; passenger_count = adcode; store_fwd = coupon id; wait_fwd = discount;
        // paid_mile = SMS flag; upgrade_price, estimate_mile 0; user_discount = estimate ids; user_discount_type/
        // is_used_promotion = message ids/text to the driver; city_code = use time; cs_order_type = 1 now /
        // 2 booked; raise_price_type = the chosen ride types.
        Server.route("api/cityCarOrder", r -> {
            Map<String, Object> u = Db.user(r.p("user_id"));
            if (u == null) return Server.fail("请先登录");
            CityCarData.City c = CityCarData.city(r.p("passenger_count"));
            if (c == null) return Server.fail(CLOSED);
            String types = chosen(c, r.p("raise_price_type"));
            double[] up = {r.d("remark", 0), r.d("order_type", 0)}, down = {r.d("passenger_name", 0), r.d("passenger_phone", 0)};
            if (types.isEmpty()) return Server.fail("请至少选择一种车型");
            if (up[0] == 0 || down[0] == 0) return Server.fail("上下车地点有误");
            boolean other = "2".equals(r.p("start_address"));
            Map<String, Object> trip = Server.rec("cityCode", r.p("passenger_count"), "areaCode", r.p("passenger_count"),
                    "orderModel", "2".equals(r.p("cs_order_type")) ? 2 : 1,
                    "passenger_order_time", r.has("city_code") ? r.p("city_code") : Server.now(),
                    "startTitle", r.p("user_coupon_id"), "startAddr", r.p("is_book_now"),
                    "endTitle", r.p("start_date"), "endAddr", r.p("estimate_token"), "p_up", up, "p_down", down,
                    "passengerTel", u.get("tel"), "passengerName", u.get("nickName"),
                    "others_tel", other ? r.p("end_lat") : null, "others_name", other ? r.p("end_lng") : null,
                    "cy_leave_word_id", r.p("user_discount_type"), "leave_word", r.p("is_used_promotion"),
                    "remarks", r.p("is_used_promotion"), "sendMsgFlag", r.i("paid_mile", 0), "coupon_id", r.p("store_fwd"));
            return Server.ok(result(create(r.p("user_id"), trip, types)));
        });
        Server.route("api/cityCarReOrder", r -> {
            Map<String, Object> old = order(r.p("order_id"));
            if (old == null) return Server.fail("没有这个订单");
            if (!Arrays.asList("8", "10", "11", "12", "13").contains(st(old))) return Server.fail("订单进行中，无需重新叫车");
            Map<String, Object> trip = Server.rec();
            for (String k : TRIP) trip.put(k, old.get(k));
            return Server.ok(result(create((String) old.get("user_id"), trip, (String) old.get("ride_type"))));
        });
        // Caller (SpecialWaitOrderActivity) sends the user in order_id and the order in user_id.
        Server.route("api/snOrderInfoForWait", r -> answer(find(r, "user_id", "order_id")));
        Server.route("api/userOrderInfo", r -> {
            Map<String, Object> o = find(r, "order_id", "user_id");
            if (o != null && Boolean.TRUE.equals(o.get("on_duty"))) {
                double[] p = pos(o);
                o.put("lat", String.format("%.6f", p[0]));
                o.put("lon", String.format("%.6f", p[1]));
                CityCarData.track((String) o.get("tid"), p, System.currentTimeMillis());
            }
            return answer(o);
        });
        Server.route("api/getOrderStatus", r -> {
            Map<String, Object> o = order(r.p("order_id"));
            return o == null ? Server.fail("没有这个订单") : Server.ok(Server.rec("del_flag", st(o)));
        });
        // Caller (SpecialTripListFragment): order_types = page size, status = page number (from 1).
        Server.route("api/userTripList", r -> {
            List<Map<String, Object>> all = Db.orders("special", r.p("user_id"));
            int size = Math.max(1, r.i("order_types", 10)), from = (Math.max(1, r.i("status", 1)) - 1) * size;
            return Server.ok(new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        });
        // The fare rule of a ride type (id = the fare's configId; model 1 now, 2 booked), opened by SpecialDetailActivity's 计费规则.
        Server.route("passengerHelp/answer/shoufeibiaozhunsn.html", r -> {
            String[] t = CityCarData.ride(CityCarData.RIDES, r.p("id"));
            String body = t == null ? "<p>暂无该车型的计费规则</p>" : "<h3>" + t[1] + ("2".equals(r.p("model")) ? "预约" : "实时") + "计费规则</h3>"
                    + "<p>起步价" + t[3] + "元，含" + t[4] + "公里、" + t[5] + "分钟</p><p>里程费" + t[6] + "元/公里，时长费" + t[7] + "元/分钟</p>"
                    + "<p>远途费：超过" + (int) CityCarData.FAR_KM + "公里的部分" + CityCarData.FAR_PRICE + "元/公里</p>";
            return new Server.Page("<html><head><meta charset=\"utf-8\"><title>计费规则</title></head><body>" + body + "</body></html>");
        });
        Server.route("api/findSnPrice", r -> {
            Map<String, Object> o = order(r.p("order_id"));
            return o == null ? Server.fail("没有这个订单") : Server.ok(price(o));
        });
        // Caller (SpecialWaitOrderActivity): order_sn = ride types not yet called, city_code = order.
        Server.route("api/notPrePrice", r -> {
            Map<String, Object> o = order(r.p("city_code"));
            String types = r.p("order_sn");
            if (o == null) {
                o = order(r.p("order_sn"));
                types = r.p("city_code");
            }
            if (o == null) return Server.fail("没有这个订单");
            List<Object> l = new ArrayList<>();
            for (String t : chosen(CityCarData.city((String) o.get("cityCode")), types).split(",")) {
                if (!t.isEmpty()) l.add(fare(t, num(o, "km"), num(o, "orderModel")));
            }
            return Server.ok(l);
        });
        // Caller (SpecialWaitOrderActivity): order_sn = ride types to add, ride_type = order.
        Server.route("api/updateOrderRideType", r -> {
            Map<String, Object> o = order(r.p("ride_type"));
            String types = r.p("order_sn");
            if (o == null) {
                o = order(r.p("order_sn"));
                types = r.p("ride_type");
            }
            if (o == null) return Server.fail("没有这个订单");
            if (!st(o).equals("0")) return Server.fail("司机已接单，不能再增加车型");
            CityCarData.City c = CityCarData.city((String) o.get("cityCode"));
            String all = chosen(c, o.get("ride_type") + "," + types);
            o.putAll(Server.rec("ride_type", all, "rideType", all, "ride_name", names(all), "modelName", names(all),
                    "not_ride_type", notCalled(c, all)));
            return Server.ok("已增加车型");
        });
        // Callers send the order in city_code (its city's tiers apply).
        Server.route("api/markUpConf", r -> {
            Map<String, Object> o = order(r.p("city_code"));
            if (o != null && o.get("markup_dis") != null)
                return Server.ok(Server.rec("dispatch", o.get("markup_dis"), "money", o.get("markup_money")));
            if (CityCarData.city(o != null ? (String) o.get("cityCode") : r.p("city_code")) == null) return Server.fail(CLOSED);
            String[] t = MARK_UP[0].split("\\|");
            return Server.ok(Server.rec("dispatch", Integer.parseInt(t[0]), "money", Double.parseDouble(t[1])));
        });
        Server.route("api/markUpList", r -> {
            Map<String, Object> o = order(r.p("city_code"));
            double set = o == null ? 0 : num(o, "markup_dis");
            List<Object> l = new ArrayList<>();
            for (String s : MARK_UP) {
                double d = Double.parseDouble(s.split("\\|")[0]), m = Double.parseDouble(s.split("\\|")[1]);
                l.add(Server.rec("dispatch", d, "money", m, "disable", d <= set ? 1 : 0, "defaultDis", m,
                        "addDis", CityCarData.round2(m / d)));
            }
            return Server.ok(l);
        });
        // markup_type/markup_value: the chosen tier's price at its distance and per extra km.
        Server.route("api/markUpSet", r -> {
            Map<String, Object> o = order(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            if (!st(o).equals("0")) return Server.fail("司机已接单，无需加价调度");
            for (String s : MARK_UP) {
                String[] t = s.split("\\|");
                if (Double.parseDouble(t[0]) == r.d("distance", -1) && Double.parseDouble(t[0]) > num(o, "markup_dis")) {
                    o.put("markup_dis", Integer.parseInt(t[0]));
                    o.put("markup_money", Double.parseDouble(t[1]));
                    return Server.ok(Server.rec("res", "加价调度成功"));
                }
            }
            return Server.fail("请选择有效的加价档位");
        });
        Server.route("api/specialAutoCancelOrder", r -> {
            Map<String, Object> o = order(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            if (Arrays.asList("1", "2", "3", "4", "5").contains(st(o))) return Server.ok(Server.rec("res", "找到司机"));
            if (!st(o).equals("0")) return Server.fail("订单已结束");
            refund(o, 0);
            set(o, "13");
            return Server.ok(Server.rec("res", "暂无司机应答，订单已取消"));
        });
        // First step of a cancel (callers send user and order, SpecialWaitCancelPresenter names them the other
        // way round): free => code "ok" and cancelled; a fee => a cancel token to confirm with.
        Server.route("as/specialCancelOrder", r -> {
            Map<String, Object> o = find(r, "order_id", "user_id");
            if (o == null) return Server.fail("没有这个订单");
            double fee = cancelFee(o);
            if (fee < 0) return Server.fail(noCancel(o));
            if (fee == 0) {
                cancel(o, 0);
                return Server.rec("ok", true, "code", "ok", "message", "订单已取消");
            }
            String token = "c" + Server.nextId();
            o.putAll(Server.rec("cancel_token", token, "cancel_fee", fee, "cancel_at", st(o)));
            return Server.rec("ok", true, "code", "fee", "message", "现在取消将收取" + CityCarData.money(fee)
                    + "元违约金，用于补偿司机", "res", Server.rec("cancelToken", token));
        });
        Server.route("api/specialCancelOrder", r -> {
            Map<String, Object> o = find(r, "order_id", "user_id");
            if (o == null) return Server.fail("没有这个订单");
            double fee = cancelFee(o);
            if (fee < 0) return Server.fail(noCancel(o));
            if (fee > 0) {
                if (!r.p("cancel_token").equals(o.get("cancel_token")) || !st(o).equals(o.get("cancel_at")))
                    return Server.fail("取消确认已失效，请重新取消");
                fee = num(o, "cancel_fee");
            }
            cancel(o, fee);
            return Server.ok("订单已取消");
        });
        // Caller (SpecialCancelOrderActivity): order_id, user_id = the reason's id, content = the reason. The
        // older in-trip screen (SpecialWaitForDrivingActivity) cancels with the reason alone: an order still open
        // is cancelled here when that is free.
        Server.route("api/cancelOrderReason", r -> {
            Map<String, Object> o = order(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            double fee = cancelFee(o);
            if (fee > 0) return Server.fail("现在取消将收取违约金，请在行程页取消");
            if (fee == 0) cancel(o, 0);
            o.put("cancelReason", r.p("content"));
            o.put("cancel_reason_id", r.p("user_id"));
            return Server.ok("提交成功");
        });
        // Callers (PinJiaPop, SpecialWaitEvaluateActivity): shop_id = user, order_id = driver, user_id = order,
        // business_score = stars, business_comment = tags, service_comment = comment.
        Server.route("api/assessOrder", r -> {
            Map<String, Object> o = find(r, "user_id", "order_id");
            if (o == null) return Server.fail("没有这个订单");
            if (!st(o).equals("7")) return Server.fail("行程结束后才能评价");
            if (o.get("starLevel") != null) return Server.fail("该订单已评价");
            o.putAll(Server.rec("starLevel", r.p("business_score"), "tags", r.p("business_comment"),
                    "comment", r.p("service_comment")));
            set(o, st(o));
            return Server.ok("评价成功");
        });
        // Parsed bare by SpecialDrivingActivity (DriverLonlatBean): the driver's position now.
        Server.route("as/getDriverLonLat", r -> {
            for (Map<String, Object> o : Db.orders("special", null)) {
                if (r.p("plate_num").equals(o.get("plateNum")) && Boolean.TRUE.equals(o.get("on_duty"))) {
                    double[] p = pos(o);
                    long now = System.currentTimeMillis();
                    CityCarData.track((String) o.get("tid"), p, now);
                    return Server.rec("lat", String.format("%.6f", p[0]), "lon", String.format("%.6f", p[1]),
                            "direction", String.format("%.0f", p[2]), "locatetime", now);
                }
            }
            return Server.asFail("未找到该车辆的位置");
        });
    }

    /** The map-cloud record (GD searchYunId) of the car on duty whose device (tid) is the data id, for Carpool's lookup. */
    static Object yun(String id) {
        for (Map<String, Object> o : Db.orders("special", null)) {
            if (id != null && id.equals(o.get("tid")) && Boolean.TRUE.equals(o.get("on_duty"))) {
                double[] p = pos(o);
                return Server.rec("datas", Arrays.asList(Server.rec("_id", id, "_name", o.get("plateNum"),
                        "_location", p[1] + "," + p[0], "course", String.valueOf(Math.round(p[2])))));
            }
        }
        return Server.rec("datas", new ArrayList<>());
    }

    // ---- orders ----

    static Map<String, Object> order(String id) {
        Map<String, Object> o = Db.order(id);
        return o != null && "special".equals(o.get("kind")) ? o : null;
    }

    /** The order named in the first of the fields that holds one. */
    private static Map<String, Object> find(Server.Req r, String... keys) {
        for (String k : keys) {
            Map<String, Object> o = order(r.p(k));
            if (o != null) return o;
        }
        return null;
    }

    private static Object answer(Map<String, Object> o) {
        return o == null ? Server.fail("没有这个订单") : Server.ok(o);
    }

    private static String st(Map<String, Object> o) {
        return (String) o.get("status");
    }

    /** A number kept under the key (as a number or as text), or 0. */
    private static double num(Map<String, Object> o, String k) {
        Object v = o.get(k);
        try {
            return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(v.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Sets the status (order_status, del_flag and orderStatus for the screens) and whether the order is unfinished
     * (ongoing: waiting, under way, to pay, or done and not rated yet) and its driver on duty.
     */
    private static void set(Map<String, Object> o, String s) {
        o.putAll(Server.rec("status", s, "order_status", s, "orderStatus", s, "del_flag", s,
                "ongoing", Arrays.asList("0", "1", "2", "3", "4", "5", "6", "9").contains(s) || (s.equals("7") && o.get("starLevel") == null),
                "on_duty", s.length() == 1 && "12345".contains(s)));
    }

    private static double[] lonLat(String s) {
        String[] p = s.split(",");
        try {
            return p.length == 2 ? new double[]{Double.parseDouble(p[1]), Double.parseDouble(p[0])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The ride types of the list (comma list) that the city offers, in the city's order. */
    private static String chosen(CityCarData.City c, String types) {
        StringBuilder sb = new StringBuilder();
        for (String t : CityCarData.ridesOf(c)) {
            if (("," + types + ",").contains("," + t + ",")) sb.append(sb.length() == 0 ? "" : ",").append(t);
        }
        return sb.toString();
    }

    private static String notCalled(CityCarData.City c, String types) {
        StringBuilder sb = new StringBuilder();
        for (String t : CityCarData.ridesOf(c)) {
            if (!("," + types + ",").contains("," + t + ",")) sb.append(sb.length() == 0 ? "" : ",").append(t);
        }
        return sb.toString();
    }

    private static String names(String types) {
        StringBuilder sb = new StringBuilder();
        for (String t : types.split(",")) sb.append(sb.length() == 0 ? "" : ",").append(CityCarData.ride(CityCarData.RIDES, t)[1]);
        return sb.toString();
    }

    /** The estimate (SpecialPriceBean) of a ride type for a trip. */
    private static Map<String, Object> fare(String type, double km, double model) {
        Map<String, Object> f = CityCarData.fare(CityCarData.ride(CityCarData.RIDES, type), km);
        f.put("id", String.valueOf(Server.nextId()));
        f.put("orderModel", (int) model);
        return f;
    }

    /** A new waiting order of the trip for the ride types; booked orders are prepaid (the dearest type). */
    private static Map<String, Object> create(String userId, Map<String, Object> trip, String types) {
        Map<String, Object> o = Db.newOrder("special", userId);
        String id = (String) o.get("id"), now = Server.now();
        o.putAll(trip);
        double[] up = (double[]) trip.get("p_up"), down = (double[]) trip.get("p_down");
        double km = CityCarData.km(up[0], up[1], down[0], down[1]), first = 0, max = 0;
        for (String t : types.split(",")) {
            double a = (Double) CityCarData.fare(CityCarData.ride(CityCarData.RIDES, t), km).get("amount");
            if (first == 0) first = a;
            max = Math.max(max, a);
        }
        double pre = num(o, "orderModel") == 2 ? max : 0;
        o.putAll(Server.rec("orderId", id, "order_id", id, "trid", id, "tid", "", "km", km, "distance", String.valueOf(km),
                "up_lat", String.format("%.6f", up[0]), "up_lon", String.format("%.6f", up[1]),
                "down_lat", String.format("%.6f", down[0]), "down_lon", String.format("%.6f", down[1]),
                "ride_type", types, "rideType", types, "ride_name", names(types), "modelName", names(types),
                "not_ride_type", notCalled(CityCarData.city((String) o.get("cityCode")), types),
                "amount", first, "estimateAmt", CityCarData.money(first), "orderMoney", CityCarData.money(first),
                "more_and_less", 0, "countAmt", 0, "pre_amount", pre, "pre_pay_state", 0, "money", pre,
                "createTime", now, "createDate", now, "order_time", now, "orderTime", now, "orderType", 2,
                "useTime", ms((String) o.get("passenger_order_time"))));
        set(o, "0");
        return o;
    }

    private static Map<String, Object> result(Map<String, Object> o) {
        return Server.rec("orderId", o.get("id"), "desc", num(o, "pre_amount") > 0 ? "下单成功，请支付预付款" : "下单成功，正在为您寻找司机");
    }

    private static long ms(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }

    private static double prepaid(Map<String, Object> o) {
        return num(o, "pre_pay_state") == 1 ? num(o, "pre_amount") : 0;
    }

    /** Gives back what was prepaid beyond the fee; nothing is due any more. */
    private static void refund(Map<String, Object> o, double fee) {
        double pre = prepaid(o);
        o.put("money", 0.0);
        if (pre <= 0) return;
        double back = CityCarData.round2(pre - Math.min(fee, pre));
        o.putAll(Server.rec("pre_amount_refund", back, "pay_refund", CityCarData.money(back), "pay_result", back > 0 ? "2" : null));
    }

    /** The fee for cancelling now: 0 free, -1 no more (the trip has begun or is over). */
    private static double cancelFee(Map<String, Object> o) {
        switch (st(o)) {
            case "0":
            case "1":
                return 0;
            case "2":
                return System.currentTimeMillis() - (long) num(o, "t_go") < FREE_CANCEL_MS ? 0 : FEE_ON_WAY;
            case "3":
                return FEE_ARRIVED;
            default:
                return -1;
        }
    }

    private static String noCancel(Map<String, Object> o) {
        return st(o).equals("4") || st(o).equals("5") ? "行程已开始，无法取消" : "订单已结束，无法取消";
    }

    /** Cancels by the passenger: free (8), or with a fee to pay (9) or taken from the prepayment (14). */
    private static void cancel(Map<String, Object> o, double fee) {
        boolean pre = prepaid(o) >= fee && prepaid(o) > 0;
        refund(o, fee);
        o.remove("cancel_token");
        o.putAll(Server.rec("cancelType", fee > 0 ? "4" : "1", "money", fee > 0 && !pre ? fee : 0.0));
        if (fee > 0) {
            o.putAll(Server.rec("amount", fee, "order_fee", CityCarData.money(fee), "orderMoney", CityCarData.money(fee), "paid", pre));
        }
        set(o, fee == 0 ? "8" : pre ? "14" : "9");
    }

    /** The price breakdown (SpecialPriceBean): the estimate, the fare so far on board, the fare, or the cancel fee. */
    private static Map<String, Object> price(Map<String, Object> o) {
        Map<String, Object> p;
        if ("4".equals(o.get("cancelType"))) {
            p = Server.rec("ride_name", names((String) o.get("ride_type")).split(",")[0], "priceType", 0, "amount", num(o, "amount"));
        } else {
            String type = o.get("actRideType") != null ? (String) o.get("actRideType") : ((String) o.get("ride_type")).split(",")[0];
            double km = num(o, "km");
            if (st(o).equals("4")) {
                double f = (System.currentTimeMillis() - num(o, "t_pick")) / (CityCarData.minutes(km) * 60000.0);
                km = Math.round(km * Math.max(0, Math.min(1, f)) * 10) / 10.0;
            }
            p = CityCarData.fare(CityCarData.ride(CityCarData.RIDES, type), km);
            double add = num(o, "markup_money");
            if (add > 0) {
                p.put("orther_fee", CityCarData.money(add));
                p.put("amount", CityCarData.round2((Double) p.get("amount") + add));
            }
        }
        double pre = prepaid(o), back = num(o, "pre_amount_refund");
        p.putAll(Server.rec("id", o.get("id"), "orderId", o.get("id"), "orderModel", (int) num(o, "orderModel"),
                "yhMoney", num(o, "yhMoney"), "pre_amount", pre, "pre_amount_pay", pre, "add_amount", num(o, "add_amount"),
                "pre_amount_refund", back, "refund_type", back > 0 ? 1 : null));
        return p;
    }

    /** Where the driver is now ({lat, lon, heading}): setting off, on the way, at the pick-up, on the trip, at the end. */
    private static double[] pos(Map<String, Object> o) {
        double[] go = (double[]) o.get("p_go"), up = (double[]) o.get("p_up"), down = (double[]) o.get("p_down");
        long now = System.currentTimeMillis();
        switch (st(o)) {
            case "1":
                return CityCarData.between(go, up, 0);
            case "2":
                return CityCarData.between(go, up, (now - num(o, "t_go")) / (CityCarData.minutes(Db.km(go[0], go[1], up[0], up[1])) * 60000.0));
            case "3":
                return CityCarData.between(up, down, 0);
            case "4":
                return CityCarData.between(up, down, (now - num(o, "t_pick")) / (CityCarData.minutes(num(o, "km")) * 60000.0));
            default:
                return CityCarData.between(up, down, 1);
        }
    }

    /**
     * The driver control: accepted 0 -> 2 (a booked order 0 -> 1, then accepted again 1 -> 2: the driver sets
     * off), arrived 1/2 -> 3, onboard 3 -> 4, finished 4 -> 5 (at the end, fare set), finished again 5 -> 6 to pay
     * (or 7 when the prepayment covers it, the rest refunded), cancelled 0 -> 13 (no driver) or 1..5 -> 10
     * (closed by the service).
     */
    private static boolean step(Map<String, Object> o, String to) {
        String s = st(o);
        long now = System.currentTimeMillis(), sec = now / 1000 * 1000;
        double[] up = (double[]) o.get("p_up"), down = (double[]) o.get("p_down");
        switch (to) {
            case "accepted":
                if (s.equals("0")) {
                    if (!CityCarData.assign(o, CityCarData.city((String) o.get("cityCode")), (String) o.get("ride_type"))) return false;
                    o.put("p_go", CityCarData.around(up[0], up[1], Long.parseLong((String) o.get("id"))));
                    o.put("receiveOrder", Server.now());
                    o.put("driver_status", "1");
                    s = num(o, "orderModel") == 2 ? "1" : "2";
                } else if (s.equals("1")) {
                    s = "2";
                } else {
                    return false;
                }
                if (s.equals("2")) o.put("t_go", now);
                set(o, s);
                break;
            case "arrived":
                if (!s.equals("1") && !s.equals("2")) return false;
                set(o, "3");
                break;
            case "onboard":
                if (!s.equals("3")) return false;
                o.putAll(Server.rec("t_pick", sec, "pickTime", Server.time(sec)));
                set(o, "4");
                CityCarData.track((String) o.get("tid"), pos(o), sec);
                return true;
            case "finished":
                if (s.equals("4")) {
                    o.put("arriveTime", Server.time(sec));
                    for (int i = 1; i <= 4; i++) {
                        long t = (long) num(o, "t_pick") + (sec - (long) num(o, "t_pick")) * i / 5 / 1000 * 1000;
                        CityCarData.track((String) o.get("tid"), CityCarData.between(up, down, i / 5.0), t);
                    }
                    set(o, "5");
                    Map<String, Object> p = price(o);
                    double amount = (Double) p.get("amount");
                    o.putAll(Server.rec("amount", amount, "order_fee", CityCarData.money(amount), "orderMoney", CityCarData.money(amount),
                            "actualAmt", CityCarData.money(amount), "actualDistance", o.get("distance")));
                } else if (s.equals("5")) {
                    double amount = num(o, "amount"), pre = prepaid(o);
                    if (pre > 0 && amount > pre) {
                        o.putAll(Server.rec("more_and_less", 2, "add_amount", CityCarData.round2(amount - pre)));
                    } else if (pre > 0) {
                        refund(o, amount);
                    }
                    double due = pre > 0 ? Math.max(0, CityCarData.round2(amount - pre)) : amount;
                    o.putAll(Server.rec("money", due, "paid", due == 0));
                    set(o, due > 0 ? "6" : "7");
                } else {
                    return false;
                }
                break;
            case "cancelled":
                if (s.equals("0")) {
                    refund(o, 0);
                    set(o, "13");
                } else if (Arrays.asList("1", "2", "3", "4", "5").contains(s)) {
                    refund(o, 0);
                    set(o, "10");
                } else {
                    return false;
                }
                return true;
            default:
                return false;
        }
        if (o.get("tid") != null) CityCarData.track((String) o.get("tid"), pos(o), sec);
        return true;
    }
}
