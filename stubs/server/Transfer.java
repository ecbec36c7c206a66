// Stand-in back end (see Server): the airport transfer (接送机, order kind "transfer") - open cities, airports and
// terminals of the place list's cities, a small daily flight schedule, fixed prices from distance per car type,
// prepaid orders and their states, shared rides, the two-step cancel with its fee and ratings.
package server;

import com.amap.api.services.core.Places;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public final class Transfer {
    // Airports (named as in the place list) and their terminals: code|name|terminals.
    private static final String[] AIRPORTS = {"PEK|北京首都国际机场|T2,T3", "SHA|上海虹桥国际机场|T1,T2",
            "PVG|上海浦东国际机场|T1,T2", "SZX|深圳宝安国际机场|T3", "CTU|成都双流国际机场|T1,T2"};
    // Daily flights: number|airline|from|terminal|to|terminal|departs|arrives.
    private static final List<String> FLIGHTS = new ArrayList<>(Arrays.asList(
            "CA1305|中国国际航空|PEK|T3|SZX|T3|08:00|11:25", "ZH9108|深圳航空|SZX|T3|PEK|T3|13:10|16:35",
            "MU5317|东方航空|SHA|T2|SZX|T3|09:30|12:05", "CZ3558|南方航空|SZX|T3|PVG|T2|15:20|17:45",
            "3U8887|四川航空|CTU|T2|PEK|T3|07:40|10:25", "CA4113|中国国际航空|PEK|T3|CTU|T2|18:00|21:05",
            "MU5409|东方航空|PVG|T1|CTU|T2|10:15|13:50", "3U8966|四川航空|CTU|T1|SZX|T3|19:30|21:55",
            "CA1517|中国国际航空|PEK|T3|SHA|T2|12:00|14:15", "MU5106|东方航空|SHA|T2|PEK|T2|16:00|18:20",
            "ZH9482|深圳航空|SZX|T3|CTU|T1|07:50|10:20"));

    static {
        // The Beijing-Shanghai shuttle: every half hour from 07:00 to 21:30 each way, 2 h 15 min.
        for (int i = 0; i < 30; i++) {
            int d = 420 + 30 * i, a = d + 135;
            String dep = String.format("%02d:%02d", d / 60, d % 60), arr = String.format("%02d:%02d", a / 60, a % 60);
            FLIGHTS.add("MU" + (5601 + 2 * i) + "|东方航空|PEK|T2|SHA|T2|" + dep + "|" + arr);
            FLIGHTS.add("MU" + (5602 + 2 * i) + "|东方航空|SHA|T2|PEK|T2|" + dep + "|" + arr);
        }
    }

    /** Orders close this many hours before the flight lands (pick-up) or the car leaves (drop-off). */
    private static final double STOP_ORDER_HOURS = 1;
    /** Cancel rules: free within minutes of ordering or hours before the time, else shares of the prepayment. */
    private static final int FREE_MINUTES = 5, FREE_HOURS = 2, BEFORE_RATIO = 20, AFTER_RATIO = 50;
    /** Free waiting at the pick-up in minutes, and the fee per minute beyond. */
    private static final int FREE_WAIT = 20;
    private static final double WAIT_PRICE = 1.0;
    /** The driver keys a shared ride copies from its mate. */
    private static final String[] DRIVER = {"driverId", "driverName", "driverTel", "plateNum", "brand", "colour", "carModel",
            "driver_grade", "countAmt", "actRideType", "tid", "driver_order_id"};

    /** One terminal of an airport, at a point beside the airport's place. */
    private static final class Terminal {
        final int id;
        final String code, airport, name;
        final CityCarData.City city;
        final double lat, lon;

        Terminal(int id, String code, String airport, String name, CityCarData.City city, double lat, double lon) {
            this.id = id;
            this.code = code;
            this.airport = airport;
            this.name = name;
            this.city = city;
            this.lat = lat;
            this.lon = lon;
        }

        String lonlat() {
            return String.format("%.6f,%.6f", lon, lat);
        }
    }

    private static final List<Terminal> TERMINALS = new ArrayList<>();

    static {
        for (String s : AIRPORTS) {
            String[] a = s.split("\\|"), t = a[2].split(",");
            for (Places.Place p : Places.list()) {
                if (!p.name.equals(a[1])) continue;
                for (int i = 0; i < t.length; i++) {
                    double d = 0.004 * (i - (t.length - 1) / 2.0);
                    TERMINALS.add(new Terminal(TERMINALS.size() + 1, a[0], a[1], t[i], CityCarData.city(p.cityCode), p.lat + d, p.lon + d));
                }
            }
        }
    }

    private Transfer() {
    }

    static void register() {
        Db.KINDS.put("transfer", new Db.Kind() {
            @Override
            public boolean step(Map<String, Object> o, String to) {
                return Transfer.step(o, to);
            }

            @Override
            public void paid(Map<String, Object> o) {
                o.put("money", 0.0);
                if (st(o).equals("10")) {
                    set(o, "5");
                } else if (Arrays.asList("0", "1", "2", "3", "4").contains(st(o))) {
                    o.put("pay_state", 1);
                    o.put("pay_amt", o.get("order_money"));
                }
            }
        });
        Server.route("api/allOpenCity", r -> {
            List<Object> l = new ArrayList<>();
            for (CityCarData.City c : CityCarData.CITIES) {
                if (!terminals(c, null).isEmpty()) l.add(city(c));
            }
            return Server.ok(l);
        });
        Server.route("transfer/api/cityList", r -> {
            List<Terminal> t = terminals(null, r.p("airport_code"));
            return Server.ok(t.isEmpty() ? new ArrayList<>() : Arrays.asList(city(t.get(0).city)));
        });
        Server.route("transfer/api/airportList", r -> {
            List<Object> l = new ArrayList<>();
            CityCarData.City c = CityCarData.city(r.p("city_code"));
            if (c != null) {
                for (Terminal t : terminals(c, null)) {
                    l.add(Server.rec("id", t.id, "name", t.airport + t.name, "cid", c.id, "gid", c.id, "cityCode", c.adcode,
                            "lonlat", t.lonlat(), "airportCode", t.code, "stopOrderTime", STOP_ORDER_HOURS));
                }
            }
            return Server.ok(l);
        });
        Server.route("transfer/api/transferGetTerminal", r -> {
            Terminal found = null;
            for (Terminal t : terminals(null, r.p("airport_code"))) {
                if (found == null || t.name.equalsIgnoreCase(r.p("terminal"))) found = t;
            }
            if (found == null) return Server.fail("未找到该机场的航站楼");
            return Server.ok(Server.rec("name", found.airport + found.name, "cityCode", found.city.adcode,
                    "lonlat", found.lonlat(), "stopOrderTime", STOP_ORDER_HOURS));
        });
        Server.route("as/getAirPlane", r -> {
            List<Object> l = new ArrayList<>();
            CityCarData.City c = CityCarData.city(r.p("city_code"));
            if (c != null) {
                for (Terminal t : terminals(c, null)) {
                    l.add(Server.rec("airportTerminalName", t.airport + t.name, "longitudeLatitude", t.lonlat(), "tel_prefix", c.tel));
                }
            }
            return Server.as(l);
        });
        // date: yyyyMMdd.
        Server.route("transfer/api/flights", r -> {
            List<Object> l = new ArrayList<>();
            if (day(r.p("date")) == null) return Server.fail("日期格式有误");
            for (String f : FLIGHTS) {
                if (f.startsWith(r.p("flight_no").trim().toUpperCase() + "|")) l.add(journey(f.split("\\|"), r.p("date")));
            }
            return Server.ok(l);
        });
        // Cities by name (北京) as the city list asset gives them; rows from start, 20 a page.
        Server.route("transfer/api/flightsList", r -> {
            if (day(r.p("date")) == null) return Server.fail("日期格式有误");
            CityCarData.City up = CityCarData.city(r.p("up_city")), down = CityCarData.city(r.p("down_city"));
            List<Object> all = new ArrayList<>();
            for (String s : FLIGHTS) {
                String[] f = s.split("\\|");
                if (up != null && down != null && terminals(up, f[2]).size() > 0 && terminals(down, f[4]).size() > 0)
                    all.add(journey(f, r.p("date")));
            }
            int from = Math.max(0, r.i("start", 0));
            return Server.ok(Server.rec("TOTAL_AIRLINES", String.valueOf(all.size()),
                    "JOURNEY_INFO", Server.rec("START_CITY_CH", r.p("up_city"), "END_CITY_CH", r.p("down_city"),
                            "START_COUNTRY_CH", "中国", "END_COUNTRY_CH", "中国"),
                    "JOURNEY_DETAIL", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + 20, all.size())))));
        });
        // Caller (TransferConfirmUseCarActivity.getPrice): city_id = user, car_type = 1 pick-up / 2 drop-off,
        // group_id = 0 flight time / 1 own time (pick-up only), departure = airport code, a_station_id = city
        // adcode, b_station_id = departure time, line_id = pick-up "lon,lat", times = drop-off "lon,lat".
        Server.route("transfer/api/getTransferPrice1", r -> {
            double[] up = lonLat(r.p("line_id")), down = lonLat(r.p("times"));
            if (up == null || down == null) return Server.fail("上下车地点有误");
            CityCarData.City c = CityCarData.city(r.p("a_station_id")) != null ? CityCarData.city(r.p("a_station_id")) : CityCarData.near(up[0], up[1]);
            if (terminals(c, null).isEmpty()) return Server.fail("当前城市暂未开通接送机服务");
            int transferType = r.i("car_type", 1);
            List<Object> l = new ArrayList<>();
            for (String ride : CityCarData.TRANSFER_RIDES) {
                Map<String, Object> p = price(ride.split("\\|"), CityCarData.km(up[0], up[1], down[0], down[1]), transferType,
                        transferType == 1 ? r.i("group_id", 1) : 1, r.p("departure"), c, r.p("b_station_id"));
                // The user's best airport-transfer coupon for this fare.
                Object[] best = Carpool.coupon(r.p("city_id"), 5, num(p, "amount"));
                p.putAll(Server.rec("yhMoney", best[1], "optimalFeeId", best[0] == null ? null : String.valueOf(best[0])));
                l.add(p);
            }
            return Server.ok(l);
        });
        // Caller (TransferConfirmUseCarActivity.makeSure via TransferConfirmCarPresenter) fills: order_give_user =
        // tel; departure_id = 1 pick-up / 2 drop-off; departureport_id = 0 shared / 1 private car; passenger_phone
        // = flight number; passenger_name = km; send_id = seats; sends = price; day/times/car_name/car_type =
        // pick-up region code/name/lon/lat; car_id/car_brand/car_color/car_img = drop-off region code/name/lat/lon;
        // license_plate = user; price = departure time; balance/coupon = message ids/text to the driver;
        // car_capacity/car_group = rider's name/tel; other_charge = price mark; remark = airport code;
        // category_type = 0 flight time / 1 own time (pick-up); accessorial_name = city code; accessorial_amount =
        // car type.
        Server.route("transfer/api/saveOrder", r -> {
            String uid = r.p("license_plate");
            Map<String, Object> u = Db.user(uid);
            if (u == null) return Server.fail("请先登录");
            String[] ride = CityCarData.ride(CityCarData.TRANSFER_RIDES, r.p("accessorial_amount"));
            double[] up = {r.d("car_type", 0), r.d("car_name", 0)}, down = {r.d("car_color", 0), r.d("car_img", 0)};
            long go = ms(r.p("price"));
            CityCarData.City c = CityCarData.city(r.p("accessorial_name")) != null ? CityCarData.city(r.p("accessorial_name")) : CityCarData.near(up[0], up[1]);
            if (ride == null) return Server.fail("请选择车型");
            if (up[0] == 0 || down[0] == 0) return Server.fail("上下车地点有误");
            if (go == 0) return Server.fail("请选择用车时间");
            if (terminals(c, null).isEmpty()) return Server.fail("当前城市暂未开通接送机服务");
            double km = CityCarData.km(up[0], up[1], down[0], down[1]);
            double amount = (Double) CityCarData.fare(ride, km).get("amount");
            String now = Server.now(), m = CityCarData.money(amount);
            Map<String, Object> o = Db.newOrder("transfer", uid);
            o.putAll(Server.rec("order_type", r.i("departureport_id", 1) == 0 ? "0" : "1", "transfer_type", r.i("departure_id", 1),
                    "taxi_status", 0, "pickUpType", r.p("category_type"), "fights_no", r.p("passenger_phone"),
                    "on_bus_numb", r.i("send_id", 1), "go_off", Server.time(go), "notice_time", notice(go),
                    "up_region_code", r.p("day"), "up_addr", r.p("times"), "down_region_code", r.p("car_id"), "down_addr", r.p("car_brand"),
                    "up_lat", String.format("%.6f", up[0]), "up_lon", String.format("%.6f", up[1]),
                    "down_lat", String.format("%.6f", down[0]), "down_lon", String.format("%.6f", down[1]), "p_up", up, "p_down", down,
                    "km", km, "road_haul", String.valueOf(km), "ride_type", ride[0], "ride_name", ride[1],
                    "airport_code", r.p("remark"), "cityCode", c.adcode, "cid", c.id, "gid", c.id,
                    "passenger_tel", u.get("tel"), "passenger_name", u.get("nickName"), "others_name", r.p("car_capacity"),
                    "others_tel", r.p("car_group"), "cy_leave_word_id", r.p("balance"), "leave_word", r.p("coupon"),
                    "order_money", m, "pay_state", 0, "pay_amt", "0", "wait_fee", 0.0, "yh_money", "0", "order_time", now,
                    "money", amount, "orderType", 5, "orderModel", 2, "orderMoney", m, "useTime", go, "orderTime", now));
            set(o, "0");
            return Server.ok(o);
        });
        Server.route("transfer/api/transferOrderInfo", r -> {
            Map<String, Object> o = order(r.p("order_id"));
            return o == null ? Server.fail("没有这个订单") : Server.ok(o);
        });
        Server.route("transfer/api/findCar", r -> {
            Map<String, Object> o = order(r.p("order_id"));
            return o == null ? Server.fail("没有这个订单") : Server.ok(Server.rec("id", o.get("id"), "status", st(o)));
        });
        Server.route("transfer/api/findTransferPrice", r -> {
            Map<String, Object> o = order(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            Map<String, Object> p = price(CityCarData.ride(CityCarData.TRANSFER_RIDES, (String) o.get("ride_type")), num(o, "km"),
                    (int) num(o, "transfer_type"), "1".equals(o.get("pickUpType")) ? 1 : 0, (String) o.get("airport_code"),
                    CityCarData.city((String) o.get("cityCode")), (String) o.get("go_off"));
            p.put("yhMoney", num(o, "yh_money"));
            if (num(o, "wait_fee") > 0) p.put("wait_fee", o.get("wait_min") + "-" + CityCarData.money(num(o, "wait_fee")));
            return Server.ok(p);
        });
        Server.route("transfer/api/getTransferFriendInfo", r -> {
            List<Object> l = new ArrayList<>();
            for (Map<String, Object> o : Db.orders("transfer", null)) {
                if (!r.p("order_id").equals(o.get("id")) && r.p("driver_order_id").equals(o.get("driver_order_id"))
                        && Boolean.TRUE.equals(o.get("on_duty"))) {
                    l.add(Server.rec("py_id", Integer.parseInt((String) o.get("id")), "py_head", "", "py_tel", o.get("passenger_tel"),
                            "py_lat", o.get("up_lat"), "py_lon", o.get("up_lon")));
                }
            }
            return Server.ok(l);
        });
        // page_no from 1.
        Server.route("transfer/api/transferOrderList", r -> {
            List<Map<String, Object>> all = Db.orders("transfer", r.p("employee_id"));
            int size = Math.max(1, r.i("page_size", 10)), from = (Math.max(1, r.i("page_no", 1)) - 1) * size;
            return Server.ok(new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size()))));
        });
        // First step of a cancel: always a token to confirm with, the message telling the fee.
        Server.route("as/transferCancelOrder", r -> {
            Map<String, Object> o = order(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            int ratio = cancelRatio(o);
            if (ratio < 0) return Server.fail(st(o).equals("4") ? "行程已开始，无法取消" : "订单已结束，无法取消");
            double fee = fee(o, ratio);
            String token = "t" + Server.nextId();
            o.putAll(Server.rec("cancel_token", token, "cancel_fee", fee, "cancel_at", st(o)));
            return Server.rec("ok", true, "code", "fee", "message", fee == 0 ? "当前可免费取消，确定取消订单吗？"
                    : "现在取消将收取预付款的" + ratio + "%（" + CityCarData.money(fee) + "元）作为违约金，确定取消订单吗？",
                    "res", Server.rec("cancelToken", token));
        });
        Server.route("transfer/api/transferCancelOrder", r -> {
            Map<String, Object> o = order(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            if (!r.p("cancel_token").equals(o.get("cancel_token")) || !st(o).equals(o.get("cancel_at")))
                return Server.fail("取消确认已失效，请重新取消");
            double fee = num(o, "cancel_fee");
            o.remove("cancel_token");
            refund(o, fee);
            set(o, fee > 0 ? "7" : "8");
            return Server.ok("订单已取消");
        });
        Server.route("transfer/api/transferCancelOrderReason", r -> {
            Map<String, Object> o = order(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            o.put("cancel_reason_id", r.p("cancel_reason_id"));
            o.put("cancel_reason", r.p("reason_desc"));
            // Still waiting for a car (the waiting screen cancels with the reason alone): free.
            if (st(o).equals("0")) {
                refund(o, 0);
                set(o, "8");
            }
            return Server.ok("提交成功");
        });
        Server.route("transfer/api/updateCommentInfo", r -> {
            Map<String, Object> o = order(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            if (!st(o).equals("5")) return Server.fail("行程结束后才能评价");
            if (o.get("pj_score") != null) return Server.fail("该订单已评价");
            o.putAll(Server.rec("pj_score", r.p("level"), "cy_pj_id", r.p("tag_ids"), "evaluate", r.p("content")));
            return Server.ok("评价成功");
        });
    }

    // ---- seed look-ups ----

    /** Terminals of a city and/or airport code (null = any). */
    private static List<Terminal> terminals(CityCarData.City c, String code) {
        List<Terminal> l = new ArrayList<>();
        for (Terminal t : TERMINALS) {
            if ((c == null || t.city == c) && (code == null || t.code.equalsIgnoreCase(code.trim()))) l.add(t);
        }
        return l;
    }

    private static Map<String, Object> city(CityCarData.City c) {
        return Server.rec("name", c.name, "cityCode", c.adcode, "cid", c.id, "gid", c.id);
    }

    /** A flight on a day (yyyyMMdd), as FlightSearchBean.JOURNEYDETAILBean. */
    private static Map<String, Object> journey(String[] f, String date) {
        Terminal from = terminals(null, f[2]).get(0), to = terminals(null, f[4]).get(0);
        String end = date;
        if (f[7].compareTo(f[6]) < 0) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(day(date));
            cal.add(Calendar.DAY_OF_MONTH, 1);
            end = new SimpleDateFormat("yyyyMMdd").format(cal.getTime());
        }
        return Server.rec("FLIGHT_ID", f[0], "FLIGHT_AIRWAYS_CH", f[1], "START_AIRPORT_EN", f[2], "START_AIRPORT_CH", from.airport,
                "START_TERMINAL_EN", f[3], "START_CITY", from.city.shortName, "START_DATE", date, "START_TIME", f[6],
                "END_AIRPORT_EN", f[4], "END_AIRPORT_CH", to.airport, "END_TERMINAL_EN", f[5], "END_CITY", to.city.shortName,
                "END_DATE", end, "END_TIME", f[7], "ACTUAL_START_TIME", "", "ACTUAL_END_TIME", "");
    }

    private static java.util.Date day(String date) {
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
            f.setLenient(false);
            return date.matches("\\d{8}") ? f.parse(date) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    /** The fixed price of a car type for a trip (TransferPriceBean), with its cancel rules. */
    private static Map<String, Object> price(String[] ride, double km, int transferType, int type, String airport,
                                             CityCarData.City c, String time) {
        Map<String, Object> p = CityCarData.fare(ride, km);
        String id = String.valueOf(Server.nextId());
        p.putAll(Server.rec("id", Integer.parseInt(id), "configId", Integer.parseInt(ride[0]), "transferType", transferType,
                "type", type, "model", "2", "airportCode", airport, "cityCode", c == null ? null : c.adcode, "orderTime", time,
                "notice_time", notice(ms(time)), "freeCancelMinute", String.valueOf(FREE_MINUTES),
                "freeCancelHour", String.valueOf(FREE_HOURS), "before_ratio", String.valueOf(BEFORE_RATIO),
                "after_ratio", String.valueOf(AFTER_RATIO), "isPayCancel", 1, "priceMark", "一口价", "priceMark_t", id));
        return p;
    }

    private static double[] lonLat(String s) {
        String[] p = s.split(",");
        try {
            return p.length == 2 ? new double[]{Double.parseDouble(p[1]), Double.parseDouble(p[0])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static long ms(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** The time by which the passenger learns the car: an hour before departure. */
    private static String notice(long go) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(go - 3600 * 1000L));
    }

    // ---- orders ----

    private static Map<String, Object> order(String id) {
        Map<String, Object> o = Db.order(id);
        return o != null && "transfer".equals(o.get("kind")) ? o : null;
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

    /** Sets the status (order_status for the screens) and whether the order is unfinished and its driver on duty. */
    private static void set(Map<String, Object> o, String s) {
        o.putAll(Server.rec("status", s, "order_status", s, "orderStatus", s, "driver_order_status", s,
                "ongoing", Arrays.asList("0", "1", "2", "3", "4", "10").contains(s), "on_duty", s.length() == 1 && "1234".contains(s)));
    }

    /** The share of the prepayment kept when cancelling now, in per cent; -1 no more (begun or over). */
    private static int cancelRatio(Map<String, Object> o) {
        long now = System.currentTimeMillis(), go = (long) num(o, "useTime");
        if (!Arrays.asList("0", "1", "2", "3").contains(st(o))) return -1;
        if (st(o).equals("0") || now - ms((String) o.get("create_time")) < FREE_MINUTES * 60000L || go - now > FREE_HOURS * 3600000L) return 0;
        return now < go ? BEFORE_RATIO : AFTER_RATIO;
    }

    private static double fee(Map<String, Object> o, int ratio) {
        return num(o, "pay_state") == 1 ? CityCarData.round2(num(o, "order_money") * ratio / 100) : 0;
    }

    /** Gives back what was prepaid beyond the fee (pay_state 3 = refunded). */
    private static void refund(Map<String, Object> o, double fee) {
        o.put("money", 0.0);
        if (num(o, "pay_state") != 1) return;
        double paid = num(o, "order_money");
        o.putAll(Server.rec("pay_state", 3, "pay_amt", CityCarData.money(paid), "pay_refund", CityCarData.money(paid - fee)));
    }

    /**
     * The driver control: accepted 0 -> 1 (driver assigned; a shared ride joins a mate's car going to the same airport
     * within the hour), accepted again 1 -> 2 (the driver sets off), arrived 1/2 -> 3, onboard 3 -> 4, finished
     * 4 -> 5, or 4 -> 10 when the passenger kept the driver waiting beyond the free minutes (the waiting fee to pay),
     * cancelled 0 -> 9 (no driver) or 1..4 -> 6 (closed by the service), the prepayment refunded.
     */
    private static boolean step(Map<String, Object> o, String to) {
        String s = st(o);
        long now = System.currentTimeMillis();
        switch (to) {
            case "accepted":
                if (s.equals("1")) {
                    set(o, "2");
                    return true;
                }
                if (!s.equals("0") || (!joinMate(o) && !CityCarData.assign(o, CityCarData.city((String) o.get("cityCode")), (String) o.get("ride_type"))))
                    return false;
                if (o.get("driver_order_id") == null) o.put("driver_order_id", String.valueOf(Server.nextId()));
                o.putAll(Server.rec("driver_id", String.valueOf(o.get("driverId")), "driver_name", o.get("driverName"),
                        "sj_tel", o.get("driverTel"), "plate_num", o.get("plateNum"), "car_model_colour", o.get("carModel"),
                        "driver_order_numb", String.valueOf(o.get("countAmt")), "driver_head", "", "trid", o.get("id")));
                set(o, "1");
                return true;
            case "arrived":
                if (!s.equals("1") && !s.equals("2")) return false;
                o.put("t_arrive", now);
                set(o, "3");
                return true;
            case "onboard":
                if (!s.equals("3")) return false;
                o.putAll(Server.rec("t_board", now, "on_bus_time", Server.now()));
                set(o, "4");
                return true;
            case "finished":
                if (!s.equals("4")) return false;
                long waited = (long) Math.ceil((num(o, "t_board") - num(o, "t_arrive")) / 60000.0);
                double fee = Math.max(0, waited - FREE_WAIT) * WAIT_PRICE;
                o.putAll(Server.rec("go_end", Server.now(), "wait_min", waited, "wait_fee", fee, "money", fee));
                if (fee > 0) o.put("paid", false);
                set(o, fee > 0 ? "10" : "5");
                return true;
            case "cancelled":
                if (!Arrays.asList("0", "1", "2", "3", "4").contains(s)) return false;
                refund(o, 0);
                set(o, s.equals("0") ? "9" : "6");
                return true;
            default:
                return false;
        }
    }

    /** A shared ride takes the car of another shared ride to the same airport, same way, within the hour. */
    private static boolean joinMate(Map<String, Object> o) {
        if (!"0".equals(o.get("order_type"))) return false;
        for (Map<String, Object> m : Db.orders("transfer", null)) {
            if (m != o && "0".equals(m.get("order_type")) && Boolean.TRUE.equals(m.get("on_duty"))
                    && String.valueOf(o.get("airport_code")).equals(m.get("airport_code")) && num(o, "transfer_type") == num(m, "transfer_type")
                    && Math.abs(num(o, "useTime") - num(m, "useTime")) <= 3600000) {
                for (String k : DRIVER) o.put(k, m.get(k));
                return true;
            }
        }
        return false;
    }
}
