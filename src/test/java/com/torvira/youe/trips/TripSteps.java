package com.torvira.youe.trips;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.gson.Gson;
import com.torvira.youe.App;
import com.torvira.youe.AppDriver;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** The trip tests' steps: a logged-in user, orders placed at the server's paths as the booking screens send them, the driver control. */
final class TripSteps {
    private static final OkHttpClient HTTP = new OkHttpClient();
    final AppDriver d = new AppDriver();
    final String uid;

    TripSteps(String tel) {
        uid = AppDriver.login(tel).getEmployee_id();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CALL_PHONE");
    }

    /** A form POST to the server stand-in; returns the answer's "res" (Retrofit envelope) or the whole answer. */
    @SuppressWarnings("unchecked")
    static Object post(String path, String... kv) {
        FormBody.Builder b = new FormBody.Builder();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) b.add(kv[i], kv[i + 1]);
        Request rq = new Request.Builder().url("http://127.0.0.1:" + AppDriver.startServer() + "/" + path).post(b.build()).build();
        try (Response r = HTTP.newCall(rq).execute()) {
            Map<String, Object> m = new Gson().fromJson(r.body().string(), Map.class);
            if (Boolean.FALSE.equals(m.get("ok"))) throw new AssertionError(path + ": " + m.get("message"));
            return m.containsKey("res") ? m.get("res") : m;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A JSON POST to the server stand-in; returns the answer's "res". */
    @SuppressWarnings("unchecked")
    static Object postJson(String path, Object body) {
        Request rq = new Request.Builder().url("http://127.0.0.1:" + AppDriver.startServer() + "/" + path)
                .post(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(body))).build();
        try (Response r = HTTP.newCall(rq).execute()) {
            Map<String, Object> m = new Gson().fromJson(r.body().string(), Map.class);
            if (Boolean.FALSE.equals(m.get("ok"))) throw new AssertionError(path + ": " + m.get("message"));
            return m.get("res");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static String fence(String adcode) {
        return String.valueOf(((Map<String, Object>) ((List<Object>) post("api/geoFenceForByCode", "ad_codes", adcode)).get(0)).get("id"));
    }

    private static String day(int ahead, String hhmm) {
        return new SimpleDateFormat("yyyy-MM-dd ").format(System.currentTimeMillis() + ahead * 86400000L) + hhmm;
    }

    String spell() {
        return spell(1);
    }

    /**
     * A seat of a carpool from 北京站 to 上海站 on a morning some days ahead, as SureUseCarPresenter sends it (fields per the
     * server's note); riders of the same driver, day and route share the car.
     */
    @SuppressWarnings("unchecked")
    String spell(int ahead) {
        Map<String, Object> o = (Map<String, Object>) post("api/OkSurCallCarOrder", "is_buyins", uid, "start_place", "0",
                "passenger_arrive", "1", "baggage_count", fence("110101"), "is_notice", fence("310106"),
                "car_type_title", day(ahead, "09:00") + "," + day(ahead, "10:00"),
                "back_status", "北京站", "pgset", "39.902780", "custom_order_id", "116.427287", "plate_num", "110101",
                "lapse_date", "上海站", "scene", "31.249574", "seat_num", "121.455708", "back_sf", "310106");
        return String.valueOf(o.get("id"));
    }

    /** Seat 2 of 张伟's van from 深圳北站 to 成都东站 tomorrow, as the seat screen saves it (prepaid, unpaid yet). */
    @SuppressWarnings("unchecked")
    String seat() {
        Map<String, Object> b = new java.util.HashMap<>();
        String[] kv = {"pasId", uid, "driverId", "3", "routeId", "3", "queueIntercityId", "3-" + day(1, "").trim().replace("-", "") + "-3",
                "upAddress", "深圳北站", "upLat", "22.609400", "upLon", "114.029500", "upRegionCode", "440309", "upElefenceId", fence("440309"),
                "downAddress", "成都东站", "downLat", "30.629400", "downLon", "104.141100", "downRegionCode", "510108",
                "downElefenceId", fence("510108"), "yhMoney", "0", "optimalFeeId", "0", "times", day(1, "08:00")};
        for (int i = 0; i < kv.length; i += 2) b.put(kv[i], kv[i + 1]);
        b.put("seatList", java.util.Collections.singletonList("seat2"));
        return String.valueOf(((Map<String, Object>) postJson("api/saveSeatOrder", b)).get("id")).replaceAll("\\.0$", "");
    }

    /** A city car from 世界之窗 to 欢乐谷 in Shenzhen, now, as CityCarConfirmFragment.callTheCar sends it. */
    @SuppressWarnings("unchecked")
    String special() {
        Map<String, Object> o = (Map<String, Object>) post("api/cityCarOrder", "user_id", uid, "start_address", "1",
                "user_coupon_id", "世界之窗", "is_book_now", "深南大道9037号", "order_type", "113.973", "remark", "22.5363",
                "start_date", "欢乐谷", "estimate_token", "侨城西街18号", "passenger_phone", "113.9836", "passenger_name", "22.5414",
                "passenger_count", "440305", "cs_order_type", "1", "raise_price_type", "1");
        return String.valueOf(o.get("orderId")).replaceAll("\\.0$", "");
    }

    /** A private car from 深圳宝安国际机场 to 深圳市人民政府 tomorrow, as TransferConfirmUseCarActivity sends it. */
    @SuppressWarnings("unchecked")
    String transfer() {
        Map<String, Object> o = (Map<String, Object>) post("transfer/api/saveOrder", "license_plate", uid, "departure_id", "1",
                "departureport_id", "1", "passenger_phone", "ZH9901", "send_id", "1", "day", "440306", "times", "深圳宝安国际机场",
                "car_type", "22.624500", "car_name", "113.814000", "car_id", "440304", "car_brand", "深圳市人民政府",
                "car_color", "22.543099", "car_img", "114.057868", "price", day(1, "15:00:00"), "remark", "SZX",
                "category_type", "0", "accessorial_name", "440300", "accessorial_amount", "1");
        return String.valueOf(o.get("id")).replaceAll("\\.0$", "");
    }

    /** The driver control (README "Server stand-in"): moves the order on, step by step. */
    static void step(String id, String... to) {
        for (String t : to) post("driver/step", "order_id", id, "to", t);
    }

    static Map<String, Object> server(String id) {
        return server.Db.order(id);
    }

    Activity launch(Class<? extends Activity> cls, String... extras) {
        Intent in = new Intent(AppDriver.context(), cls);
        Bundle b = new Bundle();
        for (int i = 0; i < extras.length; i += 2) b.putString(extras[i], extras[i + 1]);
        in.putExtras(b);
        return d.launch(in);
    }

    /** A tap after the app's double-tap guard (500 ms) has passed. */
    void tap(String key) {
        d.waitMs(600);
        if (!d.tap(key)) throw new AssertionError("no view " + key + "\n" + d.screen());
    }

    String text(String id) {
        return d.find(id) instanceof TextView ? ((TextView) d.find(id)).getText().toString() : null;
    }

    /** Closes every screen left open. */
    void screens() {
        for (int i = 0; i < 20 && d.top() != null; i++) {
            d.top().finish();
            d.settle();
        }
    }

    /** Ends the test's open orders (their drivers are free again) and closes every screen left open. */
    void close() {
        for (Map<String, Object> o : server.Db.orders(null, uid)) {
            server.Db.Kind k = server.Db.KINDS.get((String) o.get("kind"));
            if (k != null) k.step(o, "cancelled");
        }
        screens();
        App.otherPeopleBean = null;
    }
}
