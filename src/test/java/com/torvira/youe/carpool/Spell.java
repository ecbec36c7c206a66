package com.torvira.youe.carpool;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.torvira.youe.AppDriver;
import com.torvira.youe.api.Apis;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.HomeAddressBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.PassengerSeatDriverItemBean;
import com.torvira.youe.model.bean.SaveSeatOrderParam;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.ConfirmUseCarActivity;
import com.torvira.youe.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import java.util.Scanner;

/** Steps the carpool tests share: a share order placed as the confirm screen sends it, the driver control, a picker wheel. */
public final class Spell {
    private Spell() {
    }

    /** A new user logged in, location allowed and fixed at (lat, lon), on the home screen with its popups closed. */
    static AppDriver home(String tel, double lat, double lon) {
        AppDriver.login(tel);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        AppDriver d = new AppDriver();
        d.gps(lat, lon);
        d.launch(MainActivity.class);
        d.waitMs(1000);
        d.gps(lat, lon);
        d.waitMs(2000);
        for (int i = 0; i < 3 && d.find("iv_adver_close") != null; i++) {
            d.waitMs(600);
            d.tap("iv_adver_close");
        }
        d.waitMs(600);
        return d;
    }

    /** The confirm screen's Intent as the address chooser builds it once both points lie in fences. */
    static Intent confirm(String upRegion, String upName, String downRegion, String downName, String route) {
        Apis api = RetrofitHelper.getInstance().create();
        HomeAddressBean h = new HomeAddressBean();
        h.setUpCityBean(point(api.getUpDownAddressInfo(upRegion, "0", null).toBlocking().first().getRes(), upName));
        h.setDownCityBean(point(api.getUpDownAddressInfo(downRegion, "1", route).toBlocking().first().getRes(), downName));
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ConfirmUseCarActivity.class);
        in.putExtra("HOME_ADDRESS_KEY", h);
        in.putExtra("NOW_OR_YUYUE", "1");
        in.putExtra("carpool_time_config", api.getDownCityInfo(upRegion).toBlocking().first().getRes().get(0).getCarpool_time_config());
        return in;
    }

    private static ChooseAddressBean point(List<ChooseAddressBean> l, String name) {
        for (ChooseAddressBean b : l) if (name.equals(b.getName())) return b;
        throw new IllegalArgumentException("no point " + name);
    }

    /** Picks a departure window on the date popup: the day (1 today, 2 tomorrow) and the start and end hours. */
    static void window(AppDriver d, int day, int from, int to) {
        wheel(d, "options1", day);
        wheel(d, "options2", from);
        d.tap("rl_end_time_view");
        wheel(d, "options1", day);
        wheel(d, "options2", to);
        d.tap("btn_confirm_choose_time");
    }

    /** Places a carpool order (charter or seats) from 三里屯太古里 to 外滩 for tomorrow 10:00-11:00, as the confirm screen sends it. */
    public static String order(String tel, String employeeId, boolean charter, int seats) {
        String t = new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 86400000L);
        String when = t + " 10:00:00," + t + " 11:00:00";
        MimeTripListBean b = RetrofitHelper.getInstance().create().OkSurCallCarOrder(tel, charter ? "1" : "0", "1387.1", String.valueOf(seats),
                "0", "110105", "北京市·三里屯太古里", "39.93541", "116.454987", "310101", "上海市·外滩", "31.24002", "121.49052",
                employeeId, t + " 10:00:00", null, null, null, null, null, "Y", "104", "107", when, "0", null)
                .toBlocking().first().getRes();
        return String.valueOf(b.getId());
    }

    /** The driver control (README "Server stand-in"): moves an order on; returns the server's answer. */
    public static String step(String orderId, String to) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("youe.server") + "driver/step?order_id=" + orderId + "&to=" + to).openConnection();
            try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return s.useDelimiter("\\A").next();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Taps the view showing this text (or with this id) inside the list row (or group) that also shows the anchor text. */
    static void tapIn(AppDriver d, String anchor, String text) {
        for (View p = d.find(anchor); p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            View v = find(p, text);
            if (v == null) continue;
            while (!v.hasOnClickListeners() && !v.isClickable()) v = (View) v.getParent();
            v.performClick();
            d.settle();
            return;
        }
        throw new IllegalArgumentException("no " + text + " by " + anchor);
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) == 0x7f && text.equals(v.getResources().getResourceEntryName(v.getId()))) return v;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** A seat order on 张伟's departure tomorrow 08:00-10:00 (深圳北站 to 天府广场) as the confirm screen saves it. */
    static SaveSeatOrderParam seatOrder(String employeeId, String seat) {
        String t = new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 86400000L), when = t + " 08:00:00," + t + " 10:00:00";
        Apis api = RetrofitHelper.getInstance().create();
        PassengerSeatDriverItemBean.DriverListBean dep = null;
        for (PassengerSeatDriverItemBean day : api.getDriverForSeat("3", when).toBlocking().first().getRes())
            for (PassengerSeatDriverItemBean.DriverListBean b : day.driverList) if (day.date.equals(t) && b.driverName.equals("张伟")) dep = b;
        Map<String, Object> m = new HashMap<>();
        m.put("pasId", employeeId);
        m.put("driverId", String.valueOf(dep.driverId));
        m.put("routeId", "3");
        m.put("queueIntercityId", dep.queueIntercityId);
        m.put("seatList", java.util.Collections.singletonList(seat));
        m.put("upAddress", "深圳市·深圳北站");
        m.put("downAddress", "成都市·天府广场");
        m.put("upLat", "22.6094");
        m.put("upLon", "114.0295");
        m.put("downLat", "30.6574");
        m.put("downLon", "104.0657");
        m.put("upElefenceId", "115");
        m.put("downElefenceId", "118");
        m.put("times", when);
        m.put("yhMoney", "0");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(m));
        return api.saveSeatOrder(body).toBlocking().first().getRes();
    }

    /** Drags the wheel with this id in the front window by n items (n > 0: on to later items). */
    static void wheel(AppDriver d, String id, int n) {
        View w = d.find(id);
        float item = 2 * 25 * w.getResources().getDisplayMetrics().scaledDensity, y = w.getHeight() / 2f, x = w.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++)
            w.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y - n * item * i / 4, 0));
        w.dispatchTouchEvent(MotionEvent.obtain(t, t + 5, MotionEvent.ACTION_UP, x, y - n * item, 0));
        d.settle();
    }
}
