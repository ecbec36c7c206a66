// Stand-in back end (see Server): the seed data and sums of the city special car and the airport transfer - the
// cities of the place list, ride types and their tariffs, the drivers and their cars, fares from distance, and
// the driver's position on the way (also reported to the map SDK's track stand-in, as the driver's device would).
package server;

import com.amap.api.services.core.Places;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class CityCarData {
    /** A city of the place list: name (深圳市), short name (深圳), tel code (0755), city adcode (440300), id. */
    static final class City {
        final String name, shortName, tel, adcode, plate;
        final int id;
        final double lat, lon;

        City(int id, Places.Place p, String plate) {
            this.id = id;
            name = p.city;
            shortName = p.city.replaceFirst("市$", "");
            tel = p.cityCode;
            adcode = p.adCode.substring(0, 4) + "00";
            lat = p.lat;
            lon = p.lon;
            this.plate = plate;
        }
    }

    // Plate prefix and the special-car ride types of each city (by tel code).
    private static final String[] CITY_SEED = {"010|京A|1,2,3,4", "021|沪A|1,2,3,4", "0755|粤B|1,2,3", "028|川A|1,2"};
    // Ride types: code|name|remarks|start price|km in start|minutes in start|per km|per minute.
    static final String[] RIDES = {
            "1|经济型|经济实惠 四座轿车|10|3|10|2.0|0.4",
            "2|舒适型|舒适宽敞 中高级轿车|14|3|10|2.6|0.5",
            "3|商务型|七座商务 行李多也不怕|20|3|10|3.5|0.6",
            "4|豪华型|豪华轿车 尊享出行|30|3|10|5.0|0.8"};
    // Airport transfer car types, same form: a fixed price with more in the start.
    static final String[] TRANSFER_RIDES = {
            "1|经济型|四座轿车 可放两件行李|40|10|20|2.2|0.4",
            "2|舒适型|中高级轿车 可放三件行李|50|10|20|2.8|0.5",
            "3|商务型|七座商务 可放五件行李|70|10|20|3.8|0.6"};
    // Drivers (each city has the same team, with its own phones and plates): name|ride type|model|brand|colour|
    // grade|orders.
    private static final String[] DRIVERS = {
            "黄志明|1|卡罗拉|丰田|白色|4.9|1286",
            "林建华|1|轩逸|日产|银色|4.8|864",
            "马超|2|帕萨特|大众|黑色|4.9|1530",
            "许文杰|2|雅阁|本田|白色|4.7|642",
            "朱海涛|3|GL8|别克|黑色|5.0|2107",
            "高鹏|4|E级|奔驰|黑色|5.0|933"};
    /** Long-distance fee per km beyond this distance. */
    static final double FAR_KM = 15, FAR_PRICE = 1.0;

    static final List<City> CITIES = new ArrayList<>();
    private static final Map<String, String> RIDES_OF = new LinkedHashMap<>();

    static {
        for (String s : CITY_SEED) {
            String[] c = s.split("\\|");
            for (Places.Place p : Places.list()) {
                if (p.cityCode.equals(c[0])) {
                    CITIES.add(new City(CITIES.size() + 1, p, c[1]));
                    RIDES_OF.put(c[0], c[2]);
                    break;
                }
            }
        }
    }

    private CityCarData() {
    }

    /** The city of a tel code (0755), an adcode of the city or of one of its districts, or a name (深圳市, 深圳). */
    static City city(String code) {
        if (code == null || code.trim().isEmpty()) return null;
        String c = code.trim();
        for (City x : CITIES) {
            if (c.equals(x.tel) || c.equals(x.name) || c.equals(x.shortName)
                    || (c.matches("\\d{6}") && c.startsWith(x.adcode.substring(0, 4)))) return x;
        }
        return null;
    }

    /** The city nearest to a point (the place list's cities lie far apart). */
    static City near(double lat, double lon) {
        Places.Place p = Places.nearest(lat, lon);
        return p == null ? null : city(p.cityCode);
    }

    /** The special-car ride type codes of a city, e.g. ["1", "2", "3"]. */
    static String[] ridesOf(City c) {
        return c == null ? new String[0] : RIDES_OF.get(c.tel).split(",");
    }

    static String[] ride(String[] table, String code) {
        for (String s : table) {
            if (s.startsWith(code + "|")) return s.split("\\|");
        }
        return null;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    /** Road distance of a trip in km (0.1 km), from the straight line between the points. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        return Math.round(Db.km(lat1, lon1, lat2, lon2) * 10) / 10.0;
    }

    /** Minutes for a trip at 30 km/h in town. */
    static int minutes(double km) {
        return (int) Math.max(1, Math.round(km * 2));
    }

    /** The fare of a ride type for a trip: start price, mileage and time beyond the start, long-distance fee. */
    static Map<String, Object> fare(String[] r, double km) {
        int min = minutes(km);
        double start = Double.parseDouble(r[3]), sKm = Double.parseDouble(r[4]), sMin = Double.parseDouble(r[5]);
        double dp = round2(Math.max(0, km - sKm) * Double.parseDouble(r[6]));
        double tp = round2(Math.max(0, min - sMin) * Double.parseDouble(r[7]));
        double far = round2(Math.max(0, km - FAR_KM) * FAR_PRICE);
        return Server.rec("ride_type", r[0], "configId", Integer.parseInt(r[0]), "ride_name", r[1], "ride_remarks", r[2], "priceType", 1,
                "start_price", r[3], "start_dis", r[4], "start_dur", r[5],
                "distance", String.valueOf(km), "distance_price", money(dp), "duration", String.valueOf(min),
                "duration_price", money(tp), "perhaps", far > 0 ? String.valueOf(round2(km - FAR_KM)) : "0",
                "perhaps_price", money(far), "amount", round2(start + dp + tp + far), "yhMoney", 0.0,
                "createTime", Server.now());
    }

    /**
     * Gives the order a free driver of the city whose car is of one of the ride types (codes, comma list):
     * sets driverName, driverTel, plateNum, carModel, brand, colour, driver_grade, countAmt, driverId, tid, yunId
     * and actRideType (tid: the driver's device in the track service, yunId: the same in the map cloud); false
     * when every such driver is on duty (on_duty, kept by each kind) on another order.
     */
    static boolean assign(Map<String, Object> o, City c, String types) {
        for (int i = 0; i < DRIVERS.length; i++) {
            String[] d = DRIVERS[i].split("\\|");
            String plate = c.plate + String.format("·Z%d%03d", c.id, 101 + i * 37);
            if (!("," + types + ",").contains("," + d[1] + ",") || busy(plate)) continue;
            int driverId = c.id * 100 + i + 1;
            o.putAll(Server.rec("driverId", driverId, "driverName", d[0], "driverTel", String.format("139%04d%04d", c.id, i + 1),
                    "plateNum", plate, "brand", d[3], "colour", d[4], "carModel", d[4] + "·" + d[3] + d[2], "driver_grade", d[5],
                    "countAmt", Integer.parseInt(d[6]), "actRideType", d[1], "tid", String.valueOf(70000 + driverId),
                    "yunId", 70000 + driverId));
            return true;
        }
        return false;
    }

    private static boolean busy(String plate) {
        for (Map<String, Object> o : Db.ORDERS.values()) {
            if (plate.equals(o.get("plateNum")) && Boolean.TRUE.equals(o.get("on_duty"))) return true;
        }
        return false;
    }

    /** A point about 2 km from (lat, lon) where a driver sets off. */
    static double[] around(double lat, double lon, long seed) {
        double a = (seed % 8) * Math.PI / 4;
        return new double[]{lat + 0.018 * Math.cos(a), lon + 0.018 * Math.sin(a) / Math.cos(Math.toRadians(lat))};
    }

    /** The point a share f (0..1) of the way from a to b, with the heading from a to b in degrees: {lat, lon, dir}. */
    static double[] between(double[] a, double[] b, double f) {
        f = Math.max(0, Math.min(1, f));
        double dir = Math.toDegrees(Math.atan2((b[1] - a[1]) * Math.cos(Math.toRadians(a[0])), b[0] - a[0]));
        return new double[]{a[0] + (b[0] - a[0]) * f, a[1] + (b[1] - a[1]) * f, (dir + 360) % 360};
    }

    /** Reports a position of a driver's device (terminal) to the map SDK's track stand-in, as the device would. */
    static void track(String tid, double[] p, long time) {
        if (tid != null && !tid.isEmpty()) AMapTrackClient.addPoint(Long.parseLong(tid), new Point(p[0], p[1], 10f, (float) p[2], time));
    }
}
