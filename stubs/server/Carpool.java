// Stand-in back end (see Server), intercity carpool and charter ("spell car", order kind "spell"): routes between
// cities of the map stand-ins' place list, one fence per district, the district's places as pick-up/drop-off points,
// drivers with cars, seat maps and departures; fares from the distance between the two fences' centres; the home
// screen's list of unfinished orders of every kind; and the fleet of cars the maps show (TravelGo uses it too).
package server;

import com.amap.api.services.core.Places;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static server.Server.rec;

public final class Carpool {
    /** Carpool hours (outside them only a charter goes) and the day-fare hours of every route. */
    static final String CARPOOL_TIME = "07:00-21:00", DAY_TIME = "06:00-22:00";
    static final double ROAD = 1.3, KMH = 30;
    private static final String[] SORT = {"北京市=b", "上海市=s", "深圳市=s", "成都市=c"};
    // id|up city|down city|back route id|seat model (1: passengers choose a driver's departure and seats)
    private static final String[] ROUTES = {"1|北京市|上海市|2|0", "2|上海市|北京市|1|0", "3|深圳市|成都市|4|1",
            "4|成都市|深圳市|3|1", "5|上海市|深圳市|6|0", "6|深圳市|上海市|5|0"};
    // id|type (1 carpool, 2 city car)|name|tel|plate|car|grade|orders|seat layout (cells per row, the driver first)|base
    // place|routes, a seat-model route with its daily departure "route=HH:mm-HH:mm"
    private static final String[] DRIVERS = {
            "1|1|王建国|13800000101|京A·D1234|白色·大众帕萨特|4.9|326|23|北京南站|1,2",
            "2|1|李志强|13800000102|沪B·F5678|黑色·丰田凯美瑞|4.8|275|23|上海虹桥站|1,2,5,6",
            "3|1|张伟|13800000103|粤B·K2468|银色·别克GL8|5.0|412|223|深圳北站|3=08:00-10:00,4=15:00-17:00",
            "4|1|刘洋|13800000104|川A·M1357|白色·本田奥德赛|4.7|198|223|成都东站|3=14:00-16:00,4=08:00-10:00",
            "5|1|陈磊|13800000105|粤B·Q9753|灰色·日产天籁|4.8|233|23|深圳站|5,6",
            "11|2|赵敏|13800000111|京B·T1001|白色·比亚迪秦|4.9|520|23|国贸商城|",
            "12|2|孙浩|13800000112|京B·T1002|蓝色·吉利帝豪|4.8|388|23|北京站|",
            "13|2|周杰|13800000113|沪A·T2001|白色·荣威Ei5|4.9|455|23|人民广场|",
            "14|2|吴磊|13800000114|沪A·T2002|黑色·大众朗逸|4.7|301|23|徐家汇商圈|",
            "15|2|郑凯|13800000115|粤B·T3001|白色·比亚迪秦|4.9|610|23|华强北步行街|",
            "16|2|冯涛|13800000116|粤B·T3002|银色·丰田卡罗拉|4.8|372|23|世界之窗|",
            "17|2|何勇|13800000117|川A·T4001|白色·长安逸动|4.8|298|23|春熙路|",
            "18|2|罗斌|13800000118|川A·T4002|蓝色·大众宝来|4.9|341|23|天府广场|"};

    static final class City {
        final String name, ad, sort;
        final List<Fence> fences = new ArrayList<>();

        City(String name, String ad, String sort) {
            this.name = name;
            this.ad = ad;
            this.sort = sort;
        }

        String shortName() {
            return name.replaceFirst("市$", "");
        }

        String regions() {
            StringBuilder sb = new StringBuilder();
            for (Fence f : fences) sb.append(sb.length() == 0 ? "" : ",").append(f.adcode);
            return sb.toString();
        }
    }

    /** A district's pick-up/drop-off area: the box around its places with a 0.02° margin. */
    static final class Fence {
        final String id, adcode, district;
        final City city;
        final List<Places.Place> places = new ArrayList<>();
        double s = 90, w = 180, n = -90, e = -180;

        Fence(String id, Places.Place p, City city) {
            this.id = id;
            this.adcode = p.adCode;
            this.district = p.district;
            this.city = city;
        }

        double lat() {
            return (s + n) / 2;
        }

        double lon() {
            return (w + e) / 2;
        }

        boolean has(double lat, double lon) {
            return lat >= s && lat <= n && lon >= w && lon <= e;
        }

        String name() {
            return city.shortName() + district + "上下车区";
        }

        Map<String, Object> bean() {
            return rec("id", id, "name", name(), "adcode", adcode, "level", "1",
                    "points", w + "," + s + ";" + e + "," + s + ";" + e + "," + n + ";" + w + "," + n, "center", r6(lon()) + "," + r6(lat()));
        }
    }

    static final class Route {
        final int id, back;
        final City up, down;
        final boolean seat;

        Route(String[] c) {
            id = Integer.parseInt(c[0]);
            up = city(c[1]);
            down = city(c[2]);
            back = Integer.parseInt(c[3]);
            seat = c[4].equals("1");
        }

        String name() {
            return up.shortName() + "—" + down.shortName();
        }

        /** Seats of the route's cars: 6 in the seat-model vans (layout 223), else 4 (layout 23). */
        int load() {
            return seat ? 6 : 4;
        }
    }

    static final class Driver {
        final int id, type, orders;
        final String name, tel, plate, car, grade, layout;
        final Places.Place base;
        final Map<Integer, String> slots = new LinkedHashMap<>();

        Driver(String[] c) {
            id = Integer.parseInt(c[0]);
            type = Integer.parseInt(c[1]);
            name = c[2];
            tel = c[3];
            plate = c[4];
            car = c[5];
            grade = c[6];
            orders = Integer.parseInt(c[7]);
            layout = c[8];
            Places.Place b = null;
            for (Places.Place p : Places.list()) if (p.name.equals(c[9])) b = p;
            base = b;
            for (String r : c.length > 10 && !c[10].isEmpty() ? c[10].split(",") : new String[0])
                slots.put(Integer.parseInt(r.split("=")[0]), r.contains("=") ? r.split("=")[1] : "");
        }

        int seats() {
            int sum = 0;
            for (char ch : layout.toCharArray()) sum += ch - '0';
            return sum - 1;
        }
    }

    static final List<City> CITIES = new ArrayList<>();
    static final List<Fence> FENCES = new ArrayList<>();
    static final List<Route> ROUTE_LIST = new ArrayList<>();
    static final List<Driver> FLEET = new ArrayList<>();

    static {
        for (Places.Place p : Places.list()) {
            City c = city(p.city);
            if (c == null) {
                String sort = "z";
                for (String s : SORT) if (s.startsWith(p.city + "=")) sort = s.substring(s.indexOf('=') + 1);
                CITIES.add(c = new City(p.city, p.adCode.substring(0, 4) + "00", sort));
            }
            Fence f = fence(p.adCode, c);
            f.places.add(p);
            f.s = Math.min(f.s, r6(p.lat - 0.02));
            f.n = Math.max(f.n, r6(p.lat + 0.02));
            f.w = Math.min(f.w, r6(p.lon - 0.02));
            f.e = Math.max(f.e, r6(p.lon + 0.02));
        }
        for (String r : ROUTES) ROUTE_LIST.add(new Route(r.split("\\|")));
        for (String d : DRIVERS) FLEET.add(new Driver(d.split("\\|", -1)));
    }

    private Carpool() {
    }

    // ---- lookups ----
    static City city(String name) {
        for (City c : CITIES) if (c.name.equals(name)) return c;
        return null;
    }

    private static Fence fence(String adcode, City c) {
        for (Fence f : FENCES) if (f.adcode.equals(adcode)) return f;
        Fence f = new Fence(String.valueOf(101 + FENCES.size()), placeOf(adcode), c);
        FENCES.add(f);
        c.fences.add(f);
        return f;
    }

    private static Places.Place placeOf(String adcode) {
        for (Places.Place p : Places.list()) if (p.adCode.equals(adcode)) return p;
        return null;
    }

    static Fence fenceById(String id) {
        for (Fence f : FENCES) if (f.id.equals(id)) return f;
        return null;
    }

    /** The city a city-level code names: its ad code, name, or a municipality's province code. */
    static City cityOnly(String code) {
        for (City c : CITIES)
            if (c.ad.equals(code) || c.name.equals(code) || c.shortName().equals(code)
                    || c.name.equals(placeOf(c.fences.get(0).adcode).province) && placeOf(c.fences.get(0).adcode).provinceCode().equals(code))
                return c;
        return null;
    }

    /** The city of a city-level or a district code. */
    static City cityOf(String code) {
        City c = cityOnly(code);
        for (City x : CITIES) if (c == null && code.length() == 6 && x.ad.equals(code.substring(0, 4) + "00")) c = x;
        return c;
    }

    /** Does the fence lie in one of the comma-separated regions (district or city-level codes)? */
    static boolean inRegions(Fence f, String regions) {
        for (String code : regions.split(",")) if (f.adcode.equals(code.trim()) || f.city == cityOnly(code.trim())) return true;
        return false;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    static Route route(String id) {
        for (Route r : ROUTE_LIST) if (String.valueOf(r.id).equals(id)) return r;
        return null;
    }

    static Route route(Fence up, Fence down) {
        if (up == null || down == null) return null;
        for (Route r : ROUTE_LIST) if (r.up == up.city && r.down == down.city) return r;
        return null;
    }

    static Driver driver(String id) {
        for (Driver d : FLEET) if (String.valueOf(d.id).equals(id)) return d;
        return null;
    }

    // ---- times and fares ----
    static long time(String s) {
        try {
            return new SimpleDateFormat(s.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm").parse(s.trim()).getTime();
        } catch (ParseException | RuntimeException e) {
            return System.currentTimeMillis();
        }
    }

    /** "start,end" (or one time) as two times in ms. */
    static long[] window(String s) {
        String[] p = s.split(",");
        return new long[]{time(p[0]), time(p[p.length - 1])};
    }

    static String day(long ms, String f) {
        return new SimpleDateFormat(f).format(ms);
    }

    private static int minutes(String hhmm) {
        return Integer.parseInt(hhmm.substring(0, 2)) * 60 + Integer.parseInt(hhmm.substring(3, 5));
    }

    /** Is the time inside the daily window "HH:mm-HH:mm"? */
    static boolean within(long ms, String conf) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        int m = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        return m >= minutes(conf.split("-")[0]) && m < minutes(conf.split("-")[1]);
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static double r6(double v) {
        return Math.round(v * 1e6) / 1e6;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** Road kilometres between two points: the straight line times the road factor the route stand-in uses. */
    static double roadKm(double lat1, double lon1, double lat2, double lon2) {
        return Math.round(Db.km(lat1, lon1, lat2, lon2) * ROAD * 10) / 10.0;
    }

    static double km(Fence a, Fence b) {
        return roadKm(a.lat(), a.lon(), b.lat(), b.lon());
    }

    /** Road kilometres between the middles of two cities' fences (the fare of a seat-model departure). */
    static double km(Route r) {
        double[] m = new double[4];
        for (Fence f : r.up.fences) {
            m[0] += f.lat() / r.up.fences.size();
            m[1] += f.lon() / r.up.fences.size();
        }
        for (Fence f : r.down.fences) {
            m[2] += f.lat() / r.down.fences.size();
            m[3] += f.lon() / r.down.fences.size();
        }
        return roadKm(m[0], m[1], m[2], m[3]);
    }

    /** Seat fare per passenger: 15 yuan plus 0.3 yuan a kilometre, a fifth more at night. */
    static double seatFare(double km, boolean night) {
        return r2((15 + 0.3 * km) * (night ? 1.2 : 1));
    }

    /** Charter fare of the whole car: its seats at 85%. */
    static double charterFare(double km, boolean night, int seats) {
        return r2(seatFare(km, night) * seats * 0.85);
    }

    /** The user's best coupon of a service (Wallet's couponType) for an amount: {coupon id or null, yuan off}. */
    static Object[] coupon(String userId, int type, double amount) {
        Object[] best = {null, 0.0};
        for (Map<String, Object> c : Wallet.coupons(Wallet.uid(userId)))
            if (Wallet.usable(c, type, amount) && Wallet.value(c, amount) > (double) best[1]) best = new Object[]{c.get("id"), Wallet.value(c, amount)};
        return best;
    }

    private static Map<String, Object> offer(String userId, double amount) {
        Object[] c = coupon(userId, 1, amount);
        return rec("money", c[1], "optimal_fee_id", c[0] == null ? 0 : c[0], "order_money", amount);
    }

    // ---- orders ----
    static String st(Map<String, Object> o) {
        Object s = o.get("order_status");
        return String.valueOf(s != null ? s : o.get("status"));
    }

    static void set(Map<String, Object> o, String status) {
        o.put("order_status", status);
        o.put("status", status);
    }

    static boolean isPaid(Map<String, Object> o) {
        return Boolean.TRUE.equals(o.get("paid"));
    }

    static boolean in(String s, String... v) {
        return Arrays.asList(v).contains(s);
    }

    static int num(Object v) {
        try {
            return (int) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double dbl(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A prepaid seat order not paid within the app's 10-minute window is cancelled. */
    static Map<String, Object> expire(Map<String, Object> o) {
        if ("spell".equals(o.get("kind")) && "0".equals(st(o)) && Integer.valueOf(1).equals(o.get("payment")) && !isPaid(o)
                && System.currentTimeMillis() > time((String) o.get("order_time")) + 10 * 60 * 1000) {
            o.put("cancel_reason", "超时未支付");
            set(o, "8");
            Db.push(o);
        }
        return o;
    }

    private static Map<String, Object> spell(String id) {
        Map<String, Object> o = Db.order(id);
        return o != null && "spell".equals(o.get("kind")) ? expire(o) : null;
    }

    /**
     * Unfinished: what the home list and the order checks count. A carpool order waiting, under way or to pay; a city-car
     * or transfer order as its area's "ongoing" flag says (else by the codes MainActivity routes). Travel trips have no
     * place in the home list (MainActivity has no type for them); the travel tab asks /as/getUnFinishedOrder.
     */
    static boolean ongoing(Map<String, Object> o) {
        String k = String.valueOf(o.get("kind")), s = st(o);
        if (k.equals("spell")) return in(st(expire(o)), "0", "1", "2", "3", "4", "5", "6");
        if (!k.equals("special") && !k.equals("transfer")) return false;
        if (o.get("ongoing") != null) return Boolean.TRUE.equals(o.get("ongoing"));
        return k.equals("special") ? in(s, "0", "1", "2", "3", "4", "5", "6", "9") || s.equals("7") && o.get("starLevel") == null
                : in(s, "0", "1", "2", "3", "4", "10");
    }

    private static boolean hasOngoing(String kind, String userId) {
        for (Map<String, Object> o : Db.orders(kind, userId)) if (ongoing(o) && !st(o).equals("7")) return true;
        return false;
    }

    /** Seats taken on a driver's departure by orders not cancelled. */
    static List<String> taken(String queue) {
        List<String> l = new ArrayList<>();
        for (Map<String, Object> o : Db.orders("spell", null))
            if (queue.equals(o.get("queueIntercityId")) && !in(st(expire(o)), "8", "9", "10", "13"))
                l.addAll(Arrays.asList(String.valueOf(o.get("seats")).split(",")));
        return l;
    }

    /** One departure of a seat-model driver: DriverListBean's keys with its seat map and prices. */
    static Map<String, Object> departure(Driver d, Route r, String date) {
        String slot = d.slots.get(r.id);
        long start = time(date + " " + slot.split("-")[0]), end = time(date + " " + slot.split("-")[1]);
        String queue = d.id + "-" + date.replace("-", "") + "-" + r.id;
        List<String> taken = taken(queue);
        boolean night = !within(start, DAY_TIME);
        double fare = seatFare(km(r), night);
        Map<String, Object> seats = rec("bcPrice", charterFare(km(r), night, d.seats()));
        int free = 0;
        for (int i = 1; i <= 6; i++) {
            boolean busy = i > d.seats() || taken.contains("seat" + i);
            seats.put("seat" + i, busy ? 1 : 0);
            seats.put("price" + i, i > d.seats() ? "" : money(i == 1 ? fare * 1.2 : fare));
            if (!busy) free++;
        }
        return rec("driverId", d.id, "driverName", d.name, "driverMobile", d.tel, "plateNum", d.plate, "queueIntercityId", queue,
                "routeId", r.id, "routeName", r.name(), "seat", Integer.parseInt(d.layout), "seatData", seats, "seatStatus", 2,
                "startTime", start, "endTime", end, "surplusNum", String.valueOf(free), "loadNum", d.seats(),
                "fenceTime", "请在发车前10分钟到达上车点，过时不候");
    }

    static double seatsMoney(Map<String, Object> dep, List<String> seats) {
        double sum = 0;
        for (String s : seats) sum += dbl(map(dep.get("seatData")).get(s.replace("seat", "price")));
        return r2(sum);
    }

    /** Puts the driver on the order: the seat order's chosen one, else the route's driver with the fewest trips. */
    static void assign(Map<String, Object> o) {
        Driver d = driver(String.valueOf(o.get("driverId")));
        if (d == null) {
            int best = Integer.MAX_VALUE;
            for (Driver x : FLEET) {
                if (x.type != 1 || !x.slots.containsKey(num(o.get("route_id")))) continue;
                int busy = 0;
                for (Map<String, Object> y : Db.orders("spell", null))
                    if (String.valueOf(x.id).equals(String.valueOf(y.get("driverId"))) && in(st(y), "1", "2", "3", "4", "5")) busy++;
                if (busy < best) {
                    best = busy;
                    d = x;
                }
            }
        }
        if (d == null) return;
        String go = String.valueOf(o.get("go_off"));
        o.putAll(rec("driverId", d.id, "driver_name", d.name, "sj_tel", d.tel, "plate_num", d.plate, "car_model_colour", d.car,
                "driver_grade", d.grade, "driver_order_numb", String.valueOf(d.orders), "receiveOrder", Server.now(),
                "driver_order_id", Integer.parseInt(d.id + go.substring(2, 10).replace("-", "") + o.get("route_id"))));
    }

    // ---- the fleet's positions ----
    /** Pick-up and drop-off point of a carpool or travel order as {lat, lon, lat, lon}, or null. */
    static double[] ends(Map<String, Object> o) {
        if (o.get("up_lat") != null)
            return new double[]{dbl(o.get("up_lat")), dbl(o.get("up_lon")), dbl(o.get("down_lat")), dbl(o.get("down_lon"))};
        if (o.get("startPoint") == null) return null;
        String[] a = String.valueOf(o.get("startPoint")).split(","), b = String.valueOf(o.get("endPoint")).split(",");
        if (b.length < 2) b = a;
        return new double[]{dbl(a[1]), dbl(a[0]), dbl(b[1]), dbl(b[0])};
    }

    /** How far the ride of an order has come (0 to 0.95): the drive speed since boarding over the road distance. */
    static double progress(Map<String, Object> o) {
        double[] e = ends(o);
        return Math.min(0.95, (System.currentTimeMillis() - (long) dbl(o.get("ride_start"))) / 3600000.0 * KMH
                / Math.max(0.1, roadKm(e[0], e[1], e[2], e[3])));
    }

    /** Where a driver is: on the way to, at, or riding from the pick-up of the trip in hand; else about the base. */
    static double[] pos(Driver d) {
        long now = System.currentTimeMillis();
        for (Map<String, Object> o : Db.ORDERS.values()) {
            if (!String.valueOf(d.id).equals(String.valueOf(o.get("driverId"))) || !in(String.valueOf(o.get("kind")), "spell", "travel"))
                continue;
            double[] e = ends(o);
            String s = st(o), k = String.valueOf(o.get("kind"));
            boolean head = k.equals("spell") ? in(s, "1", "2") : s.equals("2") && o.get("arriveTime") == null;
            boolean at = k.equals("spell") ? s.equals("3") : s.equals("2");
            boolean ride = k.equals("spell") ? s.equals("4") : s.equals("3");
            if (head) return new double[]{(d.base.lat + e[0]) / 2, (d.base.lon + e[1]) / 2, 0};
            if (at) return new double[]{e[0], e[1], 0};
            double f = progress(o);
            if (ride)
                return new double[]{e[0] + (e[2] - e[0]) * f, e[1] + (e[3] - e[1]) * f, (Math.toDegrees(Math.atan2(e[3] - e[1], e[2] - e[0])) + 360) % 360};
            if (k.equals("spell") && s.equals("5")) return new double[]{e[2], e[3], 0};
        }
        double a = 2 * Math.PI * (now / 600000.0 + d.id / 7.0);
        return new double[]{d.base.lat + 0.003 * Math.sin(a), d.base.lon + 0.003 * Math.cos(a), (360 - Math.toDegrees(a) % 360) % 360};
    }

    /** The city car nearest a point, as the driver fields an order takes (TravelGo; other areas may use it). */
    static Driver nearestCar(double lat, double lon) {
        Driver best = null;
        for (Driver d : FLEET)
            if (d.type == 2 && (best == null || Db.km(lat, lon, pos(d)[0], pos(d)[1]) < Db.km(lat, lon, pos(best)[0], pos(best)[1])))
                best = d;
        return best;
    }

    // ---- answers ----
    private static Map<String, Object> point(Places.Place p, Fence f) {
        return rec("name", p.name, "address", p.address, "lat", String.valueOf(p.lat), "lon", String.valueOf(p.lon),
                "region_code", p.adCode, "adCode", p.adCode, "cityCode", p.cityCode, "district", p.district, "cityName", p.city,
                "elefence_id", f.id, "fence_name", f.name(), "createTime", Server.now());
    }

    private static Map<String, Object> price(String userId, Route r, Fence up, Fence down, int n, String when) {
        long[] w = window(when);
        boolean n0 = !within(w[0], DAY_TIME), n1 = !within(w[1], DAY_TIME), across = n0 != n1;
        double km = km(up, down);
        int seats = r.load();
        Map<String, Object> m = rec("route_id", r.id, "route_km", String.valueOf(km), "seat_status", r.seat ? 2 : 0,
                "load_num", String.valueOf(seats), "upId", up.id, "downId", down.id, "seat", r.seat ? "223" : "23",
                "isAcrossTime", across ? "1" : "0", "day_time_conf", DAY_TIME,
                "pc_base_price", money(seatFare(km, !across && n0)), "pc_all_price", money(seatFare(km, !across && n0) * n),
                "bc_base_price", money(charterFare(km, !across && n0, seats)), "bc_all_price", money(charterFare(km, !across && n0, seats)),
                "optimal_fee_id_pc", "", "optimal_fee_id_bc", "");
        if (across)
            m.putAll(rec("pc_base_price_night", money(seatFare(km, true)), "pc_all_price_night", money(seatFare(km, true) * n),
                    "bc_base_price_night", money(charterFare(km, true, seats)), "bc_all_price_night", money(charterFare(km, true, seats))));
        for (String k : across ? new String[]{"pc", "bc", "pc_night", "bc_night"} : new String[]{"pc", "bc"}) {
            Object[] c = coupon(userId, 1, dbl(m.get(k.substring(0, 2) + "_all_price" + k.substring(2))));
            m.put("fee_amount_" + k, money((double) c[1]));
            m.put("optimal_fee_id_" + k, c[0] == null ? "" : String.valueOf(c[0]));
        }
        return m;
    }

    private static Map<String, Object> passenger(Map<String, Object> o, String userId) {
        Map<String, Object> u = Db.user(userId);
        o.putAll(rec("pas_id", num(userId), "passenger_name", u == null ? "" : u.get("nickName"),
                "passenger_head", u == null ? "" : u.get("head"), "order_time", Server.now(), "yh_money", "0",
                "high_fee", "0", "road_bridge_fee", "0", "park_fee", "0", "orther_fee", "0", "moreAndLess", 0));
        return o;
    }

    private static List<Map<String, Object>> coords(double[] e, double f) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (int i = 0; e != null && i <= 10; i++)
            l.add(rec("lat", String.valueOf(e[0] + (e[2] - e[0]) * f * i / 10), "lon", String.valueOf(e[1] + (e[3] - e[1]) * f * i / 10)));
        return l;
    }

    /** A CKOngoingOrderBean of any kind's order. */
    private static Map<String, Object> ongoingBean(Map<String, Object> o) {
        String k = String.valueOf(o.get("kind"));
        Map<String, Object> b = rec("id", num(o.get("id")), "orderType", k.equals("spell") ? 1 : k.equals("special") ? 2 : 5,
                "orderModel", num(o.get("orderModel")), "orderStatus", st(o));
        if (k.equals("spell"))
            b.putAll(rec("payment", o.get("payment"), "seats", o.get("seats"), "orderMoney", o.get("order_money"),
                    "yhMoney", o.get("yh_money"), "optimalFeeId", o.get("optimalFeeId"), "useTime", time(String.valueOf(o.get("order_time"))),
                    "orderTime", o.get("go_off"), "routeId", o.get("route_id"), "upRegionCode", o.get("up_region_code")));
        return b;
    }

    static void register() {
        Db.KINDS.put("spell", new Db.Kind() {
            @Override
            public boolean step(Map<String, Object> o, String to) {
                String s = st(expire(o));
                if (to.equals("accepted") && s.equals("0")) {
                    assign(o);
                    set(o, "1");
                } else if (to.equals("accepted") && s.equals("1")) {
                    set(o, "2");
                } else if (to.equals("arrived") && in(s, "1", "2")) {
                    set(o, "3");
                } else if (to.equals("onboard") && in(s, "1", "2", "3")) {
                    o.put("on_bus_time", Server.now());
                    o.put("ride_start", System.currentTimeMillis());
                    set(o, "4");
                } else if (to.equals("finished") && s.equals("4")) {
                    set(o, "5");
                } else if (to.equals("finished") && s.equals("5")) {
                    o.put("order_fee", o.get("order_money"));
                    set(o, isPaid(o) ? "7" : "6");
                } else if (to.equals("cancelled") && in(s, "0", "1", "2", "3", "4", "5")) {
                    o.put("cancel_reason", "客服关闭");
                    set(o, "10");
                } else {
                    return false;
                }
                return true;
            }

            @Override
            public void paid(Map<String, Object> o) {
                o.put("order_fee", o.get("order_money"));
                if (st(o).equals("6")) set(o, "7");
                else if (st(o).equals("0") && Integer.valueOf(1).equals(o.get("payment"))) {
                    assign(o);
                    set(o, "1");
                }
            }
        });

        // Redemption codes of the carpool free-ride coupon (Wallet's offer 11, a rate of 0): the fare it covers is paid at zero.
        for (int i = 1; i <= 3; i++) Wallet.CODES.put(String.format("YE11%02d", i), "11");

        // -- cities, fences and points --
        Server.route("api/isOpenCityService", r -> {
            City c = cityOf(r.p("city_name"));
            boolean open = c != null;
            if (r.i("city_id", 1) == 1) {
                open = false;
                for (Route x : ROUTE_LIST) open |= x.up == c;
            }
            return Server.ok(rec("isOpen", open ? "yes" : "no"));
        });
        Server.route("api/isCanOrder", r -> {
            int t = r.i("service_type", 1);
            return hasOngoing(t == 1 ? "spell" : t == 2 ? "special" : "transfer", r.p("employee_id"))
                    ? Server.fail("您有未完成的订单，请先完成该订单") : Server.ok(null);
        });
        Server.route("api/checkDistance", r -> {
            City c = cityOf(r.p("ad_code"));
            boolean open = false;
            for (Route x : ROUTE_LIST) open |= c != null && x.up == c;
            Fence f = null;
            for (Fence x : FENCES) if (x.adcode.equals(r.p("ad_code"))) f = x;
            String ll = f == null ? "" : "[[" + f.bean().get("points").toString().replace(";", "]|[") + "]]";
            return Server.ok(rec("route_flag", open ? "1" : "0", "fence_flag", f != null ? "1" : "0", "dzwl_lnglat", ll, "jl_flag", "1"));
        });
        Server.route("api/getDownCityInfo", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Route x : ROUTE_LIST)
                if (x.up == cityOf(r.p("up_ad_code")))
                    l.add(rec("id", x.id, "routeId", String.valueOf(x.id), "back_route_id", String.valueOf(x.back),
                            "region_code", x.down.ad, "region_name", x.down.name, "cityName", x.down.name, "short_name", x.down.shortName(),
                            "sort_code", x.down.sort, "level", "2", "regions", x.down.regions(), "parent_region", x.down.ad,
                            "parent_region_name", x.down.name, "carpool_time_config", CARPOOL_TIME, "status", "1", "searchType", 0,
                            "createTime", Server.now()));
            return Server.ok(l);
        });
        Server.route("api/getUpDownAddressInfo", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            Route route = route(r.p("route_id"));
            for (Route x : ROUTE_LIST) {
                if (route != null && x != route) continue;
                for (Fence f : r.p("address_flag").equals("1") ? x.down.fences : x.up.fences)
                    if (inRegions(f, r.p("region_code")))
                        for (Places.Place p : f.places) if (!l.contains(point(p, f))) l.add(point(p, f));
            }
            return Server.ok(l);
        });
        Server.route("api/getUpDownCarAddressInfo_n", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            Route route = route(r.p("route_id"));
            for (Fence f : FENCES)
                if (r.has("regions") && Arrays.asList(r.p("regions").split(",")).contains(f.adcode)
                        && (route == null || f.city == route.up || f.city == route.down))
                    for (Places.Place p : f.places) l.add(point(p, f));
            return Server.ok(l);
        });
        Server.route("api/getGeoFenceInfo", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Fence f : FENCES)
                for (String id : r.p("route_ids").split(",")) {
                    Route x = route(id.trim());
                    if (x != null && (f.city == x.up || f.city == x.down) && (!r.has("region_code") || inRegions(f, r.p("region_code")))
                            && !l.contains(f.bean())) l.add(f.bean());
                }
            return Server.ok(l);
        });
        Server.route("api/geoFenceForByCode", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Fence f : FENCES) if (inRegions(f, r.p("ad_codes"))) l.add(f.bean());
            return Server.ok(l);
        });
        Server.route("api/getGeoFenceInfoById", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (String id : r.p("fence_id").split(",")) {
                Fence f = fenceById(id.trim());
                for (Route x : ROUTE_LIST)
                    if (f != null && (x.up == f.city || x.down == f.city))
                        for (Fence g : FENCES) if ((g.city == x.up || g.city == x.down) && !l.contains(g.bean())) l.add(g.bean());
            }
            return Server.ok(l);
        });
        Server.route("api/monitorBeta", r -> {
            String[] ll = r.p("lon_lat").split(",");
            for (String id : r.p("fence_id").split(",")) {
                Fence f = fenceById(id.trim());
                if (f != null && ll.length == 2 && f.has(dbl(ll[1]), dbl(ll[0]))) return Server.ok(rec("id", f.id, "inPoly", "yes"));
            }
            return Server.ok(rec("id", "", "inPoly", "no"));
        });
        Server.route("api/getRouteByEleFence", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            Fence down = fenceById(r.p("arrive_fence_id"));
            for (String id : r.p("depart_fence_id").split(",")) {
                Fence up = fenceById(id.trim());
                Route x = route(up, down);
                if (x == null) continue;
                double km = km(up, down);
                l.add(rec("id", up.id, "routeName", x.name(), "fenceName", up.name(), "day_time_conf", DAY_TIME,
                        "pc_day_price", money(seatFare(km, false)), "pc_night_price", money(seatFare(km, true)),
                        "bc_day_price", money(charterFare(km, false, x.load())), "bc_night_price", money(charterFare(km, true, x.load()))));
            }
            return Server.ok(l);
        });
        Server.route("api/matrix", r -> {
            String[] o = r.p("origin").split(",");
            List<Map<String, Object>> el = new ArrayList<>();
            for (String d : r.p("destination").split(";")) {
                String[] p = d.split(",");
                double km = roadKm(dbl(o[0]), dbl(o[1]), dbl(p[0]), dbl(p[1]));
                el.add(rec("distance", Math.round(km * 1000), "duration", Math.round(km / KMH * 3600)));
            }
            return Server.ok(Arrays.asList(rec("elements", el)));
        });

        // -- prices and ordering --
        // getUseCarPriceInfo's fields carry (user id, seats, "start,end", up fence, down fence) as SpellConfirmUseCarFragment sends them.
        Server.route("api/getUseCarPriceInfo", r -> {
            Fence up = fenceById(r.p("end_addr")), down = fenceById(r.p("lapse_date"));
            Route x = route(up, down);
            return x == null ? Server.fail("该线路暂未开通") : Server.ok(price(r.p("arrive_city_id"), x, up, down, Math.max(1, r.i("car_type", 1)), r.p("start_addr")));
        });
        // getSeatBcOrderPrice's fields carry (up fence, down fence, route id, "start,end", user id).
        Server.route("api/getSeatBcOrderPrice", r -> {
            Fence up = fenceById(r.p("car_type")), down = fenceById(r.p("car_brand"));
            Route x = route(up, down);
            if (x == null) return Server.fail("该线路暂未开通");
            long[] w = window(r.p("from_place"));
            boolean n0 = !within(w[0], DAY_TIME), across = n0 != !within(w[1], DAY_TIME);
            double km = km(up, down);
            String seats = "";
            for (int i = 1; i <= x.load(); i++) seats += (i > 1 ? "," : "") + "seat" + i;
            String uid = r.p("to_place");
            Map<String, Object> m = rec("flag", across ? 3 : 1, "routeKm", String.valueOf(km), "timeConfig", DAY_TIME,
                    "seats", seats, "orderMoney", charterFare(km, n0, x.load()), "orderPrice", offer(uid, charterFare(km, n0, x.load())));
            if (across)
                m.putAll(rec("moneyDayPrice", offer(uid, charterFare(km, false, x.load())),
                        "moneyNightPrice", offer(uid, charterFare(km, true, x.load()))));
            return Server.ok(m);
        });
        // getSeatOrderPriceInfo's fields carry (user id, price of the chosen seats, route id).
        Server.route("api/getSeatOrderPriceInfo", r -> {
            Route x = route(r.p("to_place"));
            double sum = 0;
            for (String v : r.p("from_place").split(",")) sum += dbl(v);
            if (x == null) return Server.fail("该线路暂未开通");
            Map<String, Object> m = offer(r.p("city"), r2(sum));
            m.put("routeKm", String.valueOf(km(x)));
            return Server.ok(m);
        });
        Server.route("api/checkSelectTime", r -> {
            long start = window(r.p("time"))[0];
            return Server.ok(rec("flag", start < System.currentTimeMillis() - 60000 ? 1 : within(start, CARPOOL_TIME) ? 0 : 2));
        });
        // checkDriverQueue's fields carry ("start,end", driver id, route id, "seat1,seat3", user id, up fence, down fence).
        Server.route("api/checkDriverQueue", r -> {
            Driver d = driver(r.p("start_place"));
            Route x = route(r.p("end_place"));
            if (d == null || x == null || d.slots.getOrDefault(x.id, "").isEmpty()) return Server.fail("没有这位司机的班次");
            long[] w = window(r.p("order_id"));
            Map<String, Object> dep = departure(d, x, day(w[0], "yyyy-MM-dd"));
            List<String> seats = Arrays.asList(r.p("car_id").split(","));
            boolean ok = (long) dep.get("startTime") <= w[1] && (long) dep.get("endTime") >= w[0];
            for (String s : seats) ok &= num(map(dep.get("seatData")).get(s)) == 0;
            Map<String, Object> price = offer(r.p("depart_time"), ok ? seatsMoney(dep, seats) : 0.0);
            price.put("routeKm", String.valueOf(km(x)));
            return Server.ok(rec("flag", ok, "fenceTime", dep.get("fenceTime"), "queueIntercityId", dep.get("queueIntercityId"),
                    "seatData", dep, "orderPrice", price));
        });
        Server.route("api/getDriverForSeat", r -> {
            Route x = route(r.p("route_id"));
            long[] w = window(r.p("selected_time"));
            List<Map<String, Object>> l = new ArrayList<>();
            for (int i = 0; x != null && i < 3; i++) {
                String date = day(System.currentTimeMillis() + i * 86400000L, "yyyy-MM-dd");
                List<Map<String, Object>> ds = new ArrayList<>();
                int found = 0;
                for (Driver d : FLEET) {
                    if (!d.slots.containsKey(x.id) || d.slots.get(x.id).isEmpty()) continue;
                    Map<String, Object> dep = departure(d, x, date);
                    if ((long) dep.get("startTime") < System.currentTimeMillis()) continue;
                    if ((long) dep.get("startTime") <= w[1] && (long) dep.get("endTime") >= w[0]) found = 1;
                    ds.add(dep);
                }
                if (!ds.isEmpty()) l.add(rec("date", date, "searchType", found, "driverList", ds));
            }
            return Server.ok(l);
        });
        // OkSurCallCarOrder's fields carry, in order: tel, order type, road km, seats, money, up ad code, up address, up lat,
        // up lon, down ad code, down address, down lat, down lon, user id, departure, remark ids, remark, rider's name and
        // tel, SMS flag, "Y", up fence, down fence, "start,end", across day/night, charter seats (see SureUseCarPresenter).
        Server.route("api/OkSurCallCarOrder", r -> {
            String uid = r.p("is_buyins");
            Fence up = fenceById(r.p("baggage_count")), down = fenceById(r.p("is_notice"));
            Route x = route(up, down);
            if (x == null) return Server.fail("该线路暂未开通");
            if (hasOngoing("spell", uid)) return Server.fail("您有未完成的订单，请先完成该订单");
            boolean charter = r.p("start_place").equals("1");
            int n = Math.max(1, r.i("passenger_arrive", 1));
            long[] w = window(r.p("car_type_title"));
            boolean night = !within(w[0], DAY_TIME);
            double fare = charter ? charterFare(km(up, down), night, x.load()) : seatFare(km(up, down), night) * n;
            Map<String, Object> o = passenger(Db.newOrder("spell", uid), uid);
            o.putAll(rec("route_id", String.valueOf(x.id), "order_type", charter ? "1" : "0", "payment", 2, "order_money", money(fare),
                    "on_bus_numb", String.valueOf(n), "go_off", Server.time(w[0]), "orderTimeStart", Server.time(w[0]),
                    "orderTimeEnd", Server.time(w[1]), "times", r.p("car_type_title"),
                    "up_addr", r.p("back_status"), "up_lat", r.p("pgset"), "up_lon", r.p("custom_order_id"),
                    "up_region_code", r.p("plate_num"), "up_elefence_id", up.id,
                    "down_addr", r.p("lapse_date"), "down_lat", r.p("scene"), "down_lon", r.p("seat_num"),
                    "down_region_code", r.p("back_sf"), "down_elefence_id", down.id,
                    "road_haul", String.valueOf(roadKm(dbl(r.p("pgset")), dbl(r.p("custom_order_id")), dbl(r.p("scene")), dbl(r.p("seat_num")))),
                    "cy_leave_word_id", r.p("go_as_flight_id"), "leave_word", r.p("pass_city_name"), "others_name", r.p("pass_city_id"),
                    "others_tel", r.p("order_give_user"), "sendMsgFlag", r.p("car_type"), "seats", r.p("arrive_city_id"),
                    "seatStatus", x.seat ? "2" : "0", "seat", x.seat ? "223" : "23", "order_source_type", "1"));
            set(o, "0");
            return Server.ok(o);
        });
        Server.route("api/saveSeatOrder", r -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> b = Server.GSON.fromJson(r.body, Map.class);
            String uid = String.valueOf(b.get("pasId"));
            Driver d = driver(String.valueOf(b.get("driverId")));
            Route x = route(String.valueOf(b.get("routeId")));
            String q = String.valueOf(b.get("queueIntercityId"));
            if (d == null || x == null || !q.matches(d.id + "-\\d{8}-" + x.id)) return Server.fail("司机班次已变更，请重新选择");
            if (hasOngoing("spell", uid)) return Server.fail("您有未完成的订单，请先完成该订单");
            String date = q.split("-")[1];
            Map<String, Object> dep = departure(d, x, date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6));
            @SuppressWarnings("unchecked")
            List<String> seats = (List<String>) b.get("seatList");
            for (String s : seats)
                if (num(map(dep.get("seatData")).get(s)) != 0) return Server.fail("所选座位已被预订，请重新选座");
            double fare = seatsMoney(dep, seats);
            Map<String, Object> sd = new LinkedHashMap<>(map(dep.get("seatData")));
            Map<String, Object> sel = new LinkedHashMap<>();
            for (String s : seats) {
                sd.put(s, 1);
                sel.put(s, dbl(sd.get(s.replace("seat", "price"))));
            }
            sd.put("selectedSeat", sel);
            Map<String, Object> o = passenger(Db.newOrder("spell", uid), uid);
            o.putAll(rec("route_id", String.valueOf(x.id), "order_type", "0", "payment", 1, "order_money", money(fare),
                    "yh_money", b.get("yhMoney"), "optimalFeeId", b.get("optimalFeeId"), "on_bus_numb", String.valueOf(seats.size()),
                    "go_off", Server.time((long) dep.get("startTime")), "orderTimeStart", Server.time((long) dep.get("startTime")),
                    "orderTimeEnd", Server.time((long) dep.get("endTime")), "times", b.get("times"),
                    "up_addr", b.get("upAddress"), "up_lat", b.get("upLat"), "up_lon", b.get("upLon"), "up_region_code", b.get("upRegionCode"),
                    "up_elefence_id", b.get("upElefenceId"), "down_addr", b.get("downAddress"), "down_lat", b.get("downLat"),
                    "down_lon", b.get("downLon"), "down_region_code", b.get("downRegionCode"), "down_elefence_id", b.get("downElefenceId"),
                    "road_haul", b.get("roadHaul"), "cy_leave_word_id", b.get("cy_leave_word_id"), "leave_word", b.get("leave_word"),
                    "others_name", b.get("others_name"), "others_tel", b.get("passengerMobile"), "seats", String.join(",", seats),
                    "seatStatus", "2", "seat", d.layout, "seatData", sd, "driverId", d.id, "queueIntercityId", q,
                    "fenceTime", dep.get("fenceTime"), "order_source_type", "1"));
            set(o, "0");
            b.putAll(rec("id", num(o.get("id")), "useTime", o.get("order_time"), "startTime", o.get("go_off"),
                    "endTime", o.get("orderTimeEnd"), "orderMoney", o.get("order_money"), "payment", "1"));
            return Server.ok(b);
        });

        // -- the order --
        Server.route("api/getOrderInfo", r -> {
            Map<String, Object> o = spell(r.p("order_id"));
            return o == null ? Server.fail("没有这个订单") : Server.ok(o);
        });
        Server.route("api/reOrder", r -> {
            Map<String, Object> o = spell(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            if (st(o).equals("0")) return Server.ok(o);
            return Server.fail(in(st(o), "1", "2", "3", "4", "5") ? "此订单已经有司机接单" : "订单已结束");
        });
        Server.route("api/cancel_Order", r -> {
            Map<String, Object> o = spell(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            if (!in(st(o), "0", "1", "2", "3")) return Server.fail("当前订单状态不能取消");
            o.put("cancel_time", Server.now());
            set(o, "8");
            return Server.ok(null);
        });
        // The older in-trip screens cancel with the reason alone (CancelReasonActivity after WaitForDrivingActivity).
        Server.route("api/updateCancelCkOrder", r -> {
            Map<String, Object> o = spell(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            if (in(st(o), "0", "1", "2", "3")) {
                o.put("cancel_time", Server.now());
                set(o, "8");
            }
            o.put("cancel_reason", r.p("reason_ids"));
            return Server.ok("成功");
        });
        Server.route("api/getMimeTripList", r -> {
            List<Map<String, Object>> all = Db.orders("spell", r.p("employee_id"));
            int size = Math.max(1, r.i("page_size", 10)), from = (Math.max(1, r.i("page_no", 1)) - 1) * size;
            for (Map<String, Object> o : all) expire(o);
            return Server.ok(from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        });
        Server.route("api/getCkOngoingOrder", r -> {
            List<Map<String, Object>> l = new ArrayList<>();
            for (Map<String, Object> o : Db.orders(null, r.p("user_id"))) if (ongoing(o)) l.add(ongoingBean(o));
            return Server.ok(l);
        });
        Server.route("api/getSpellFriendsInfo", r -> {
            Map<String, Object> o = spell(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            List<Map<String, Object>> friends = new ArrayList<>();
            int seats = num(o.get("on_bus_numb")), onCar = in(st(o), "4", "5") ? 1 : 0, all = 1;
            for (Map<String, Object> y : Db.orders("spell", null)) {
                if (y == o || o.get("driver_order_id") == null || !o.get("driver_order_id").equals(y.get("driver_order_id"))
                        || in(st(y), "8", "9", "10", "13")) continue;
                Map<String, Object> u = Db.user(String.valueOf(y.get("user_id")));
                friends.add(rec("py_id", num(y.get("user_id")), "py_head", u == null ? "" : u.get("head"), "py_tel", u == null ? "" : u.get("tel"),
                        "py_lat", y.get("up_lat"), "py_lon", y.get("up_lon")));
                seats += num(y.get("on_bus_numb"));
                onCar += in(st(y), "4", "5") ? 1 : 0;
                all++;
            }
            Driver d = driver(String.valueOf(o.get("driverId")));
            return Server.ok(rec("spellFriend", friends, "spellNum", friends.size(),
                    "isFull", String.valueOf(seats >= (d == null ? 4 : d.seats())), "isAllOnCar", String.valueOf(onCar == all),
                    "isStart", String.valueOf(onCar > 0)));
        });
        Server.route("api/getMikangyunSmallNumber", r -> {
            Map<String, Object> o = spell(r.p("order_id"));
            if (o == null || o.get("sj_tel") == null) return Server.fail("司机尚未接单");
            return Server.ok(rec("virNumber", String.format("86170%08d", num(o.get("id")) % 100000000)));
        });
        Server.route("api/getPassengerOrder", r -> {
            Map<String, Object> o = spell(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            double yh = dbl(o.get("yh_money"));
            return Server.ok(rec("money", r2(Math.max(0, dbl(o.get("order_money")) - yh)), "yhMoney", yh, "optId", num(o.get("optimalFeeId"))));
        });
        Server.route("api/submitPj", r -> {
            Map<String, Object> o = spell(r.p("order_id"));
            if (o == null) return TravelGo.rate(r);
            o.putAll(rec("pj_score", r.p("level"), "cy_pj_id", r.p("tag_ids"), "evaluate", r.p("content")));
            return Server.ok(null);
        });
        Server.route("api/orderCoord", r -> {
            Map<String, Object> o = spell(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            double f = in(st(o), "5", "6", "7") ? 1 : st(o).equals("4") ? progress(o) : 0;
            return Server.ok(rec("coords", f == 0 ? new ArrayList<>() : coords(ends(o), f)));
        });
        // The older in-trip screen sends the car's plate here as order_id.
        Server.route("api/getDiriverLocation", r -> {
            Map<String, Object> o = spell(r.p("order_id"));
            Driver d = driver(String.valueOf(o == null ? "" : o.get("driverId")));
            for (Driver x : FLEET) if (x.plate.equals(r.p("order_id"))) d = x;
            if (d == null) return Server.fail("暂无司机位置");
            double[] p = pos(d);
            return Server.ok(rec("lat", String.valueOf(p[0]), "lon", String.valueOf(p[1]), "direction", String.valueOf(Math.round(p[2]))));
        });
        // Not enveloped: the cars of a type within the radius (metres) of "lat,lon"; each position is also reported to the
        // track stand-in so the map's latest-point queries find it.
        Server.route("api/terminalAroundsearch", r -> {
            String[] c = r.p("center").split(",");
            List<Map<String, Object>> l = new ArrayList<>();
            for (Driver d : FLEET) {
                double[] p = pos(d);
                double m = Db.km(dbl(c[0]), dbl(c[1]), p[0], p[1]) * 1000;
                if (d.type != r.i("type", 1) || m > r.d("radius", 3000)) continue;
                AMapTrackClient.addPoint(d.id, new Point(p[0], p[1], 10f, (float) p[2], System.currentTimeMillis()));
                l.add(rec("tid", d.id, "name", d.plate, "createtime", Server.now(), "locatetime", String.valueOf(System.currentTimeMillis()),
                        "location", rec("latitude", p[0], "longitude", p[1], "direction", String.valueOf(Math.round(p[2])), "speed", "30",
                                "accuracy", "10", "distance", String.valueOf(Math.round(m)))));
            }
            return rec("errcode", 10000, "errmsg", "OK", "data", rec("count", l.size(), "results", l));
        });
        // Not enveloped: the map-cloud record of a car by its data id (a fleet driver's id, else a city car's device).
        Server.route("gd/searchYunId", r -> {
            Driver d = driver(r.p("id"));
            if (d == null) return CityCar.yun(r.p("id"));
            double[] p = pos(d);
            return rec("datas", p == null ? new ArrayList<>() : Arrays.asList(rec("_id", r.p("id"), "_name", d.plate,
                    "_location", p[1] + "," + p[0], "course", String.valueOf(Math.round(p[2])))));
        });
    }
}
