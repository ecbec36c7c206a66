// Stand-in back end (see Server): the data every area shares - accounts and orders of every kind - and the
// driver control that moves an order through its states (accepted, arrived, onboard, finished, cancelled).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiConsumer;

public final class Db {
    /** Accounts by tel; each record has UserInfoBean's keys (id, employee_id, tel, nickName, ...). */
    public static final Map<String, Map<String, Object>> USERS = new ConcurrentHashMap<>();
    /** Orders of every service by id (as text); each has at least id, kind, user_id, status, paid. */
    public static final Map<String, Map<String, Object>> ORDERS = new ConcurrentHashMap<>();
    /** What each kind of order does on a driver step or a payment; registered by its area. */
    public static final Map<String, Kind> KINDS = new ConcurrentHashMap<>();

    public interface Kind {
        /** Moves the order to a driver state: accepted, arrived, onboard, finished or cancelled; false if it can't. */
        boolean step(Map<String, Object> order, String to);

        /** The order was paid (zero-amount, balance or a confirmed payment). */
        void paid(Map<String, Object> order);
    }

    /** The account of a user id (employee_id or id) or tel, or null. */
    public static Map<String, Object> user(String idOrTel) {
        if (idOrTel == null || idOrTel.isEmpty()) return null;
        Map<String, Object> u = USERS.get(idOrTel);
        if (u != null) return u;
        for (Map<String, Object> x : USERS.values())
            if (idOrTel.equals(String.valueOf(x.get("employee_id"))) || idOrTel.equals(String.valueOf(x.get("id")))) return x;
        return null;
    }

    public static Map<String, Object> order(String id) {
        return id == null ? null : ORDERS.get(id);
    }

    public static Map<String, Object> newOrder(String kind, String userId) {
        Map<String, Object> o = Server.rec("id", String.valueOf(Server.nextId()), "kind", kind, "user_id", userId,
                "paid", false, "create_time", Server.now());
        ORDERS.put((String) o.get("id"), o);
        return o;
    }

    public static List<Map<String, Object>> orders(String kind, String userId) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Map<String, Object> o : ORDERS.values())
            if ((kind == null || kind.equals(o.get("kind"))) && (userId == null || userId.equals(String.valueOf(o.get("user_id"))))) l.add(o);
        l.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("id")), Long.parseLong((String) a.get("id"))));
        return l;
    }

    public static void markPaid(Map<String, Object> o) {
        o.put("paid", true);
        o.put("pay_time", Server.now());
        Kind k = KINDS.get((String) o.get("kind"));
        if (k != null) k.paid(o);
    }

    /** Straight-line distance in km between two points. */
    public static double km(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371.0, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The driver control: /driver/orders lists the orders; /driver/step?order_id=..&to=.. moves one on. */
    static void register() {
        Server.route("driver/orders", r -> {
            StringBuilder sb = new StringBuilder();
            for (Map<String, Object> o : orders(r.has("kind") ? r.p("kind") : null, null))
                sb.append(o.get("id")).append(' ').append(o.get("kind")).append(" status=").append(o.get("status"))
                        .append(" user=").append(o.get("user_id")).append(" paid=").append(o.get("paid")).append('\n');
            return new Server.Page(sb.toString());
        });
        Server.route("driver/step", r -> {
            Map<String, Object> o = order(r.p("order_id"));
            if (o == null) return Server.fail("没有这个订单");
            Kind k = KINDS.get((String) o.get("kind"));
            if (k == null || !k.step(o, r.p("to"))) return Server.fail("订单不能到这个状态: " + r.p("to"));
            Server.log("driver: order " + o.get("id") + " -> " + r.p("to") + " (status " + o.get("status") + ")");
            push(o);
            return Server.ok(o);
        });
    }

    /**
     * Pushes an order's new state to its passenger's app, as the back end does through the push service (the JPush
     * stand-in's hook) to the alias p<tel>android: carpool states as they are, city car "s" and transfer "j" before them.
     */
    @SuppressWarnings("unchecked")
    static void push(Map<String, Object> o) {
        String prefix = "spell".equals(o.get("kind")) ? "" : "special".equals(o.get("kind")) ? "s" : "transfer".equals(o.get("kind")) ? "j" : null;
        Map<String, Object> u = user(String.valueOf(o.get("user_id")));
        Object hook = System.getProperties().get(cn.jpush.android.api.JPushInterface.PUSH_HOOK);
        if (prefix == null || u == null || !(hook instanceof BiConsumer)) return;
        String alias = "p" + u.get("tel") + "android", id = (String) o.get("id");
        String message = id + "={\"orderStatus\":\"" + prefix + o.get("status") + "\",\"order_id\":\"" + id + "\"}";
        Server.log("push to " + alias + ": " + message);
        ((BiConsumer<String, String>) hook).accept(alias, message);
    }
}
