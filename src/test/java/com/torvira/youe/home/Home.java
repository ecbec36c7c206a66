package com.torvira.youe.home;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.App;
import com.torvira.youe.AppDriver;
import com.torvira.youe.R;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.util.ExampleUtil;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;
import java.util.ArrayList;
import java.util.List;

/** Steps the home-screen tests share: a user logged in on the home screen at a device position, popups closed. */
final class Home {
    /** A device fix near 深圳市人民政府 (the map shifts it to 22.5404,114.0630). */
    static final double[] SHENZHEN = {22.5431, 114.0579};

    private Home() {
    }

    /** A fresh start of the app: the click guard and the located city are those of a new process. */
    static AppDriver open(String tel, double[] fix) {
        return open(tel, fix, true);
    }

    /** As open, with the user's answer to the system's location permission dialog. */
    static AppDriver open(String tel, double[] fix, boolean allowLocation) {
        App.city = "";
        App.isCancelUpdate = false;
        set(ExampleUtil.class, null, "lastClickTime", -500L);
        AppDriver.login(tel);
        AppDriver d = new AppDriver();
        d.allowPermissions = allowLocation;
        d.launch(MainActivity.class);
        if (fix != null) d.gps(fix[0], fix[1]);
        located(d, allowLocation && fix != null);
        closePopups(d);
        return d;
    }

    /** Waits while the home screen is in front until its map has the fix and it shows the city's tabs. */
    static void located(AppDriver d, boolean expected) {
        for (int i = 0; i < 60 && expected && d.top() instanceof MainActivity
                && ((RecyclerView) d.top().findViewById(R.id.rv_tab)).getAdapter().getItemCount() == 0; i++) {
            d.waitMs(250);
        }
        d.waitMs(500);
    }

    /** Closes the advert and coupon popups of the home screen. */
    static void closePopups(AppDriver d) {
        while (d.find("iv_adver_close") != null) d.tap("iv_adver_close");
    }

    /** Taps after the click guard's half second, then lets the answers come. */
    static void tap(AppDriver d, String key) {
        d.waitMs(600);
        assertTrue("no view " + key + "\n" + d.screen(), d.tap(key));
        d.waitMs(400);
    }

    static String text(AppDriver d, String id) {
        View v = d.find(id);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** The labels of the service tabs shown. */
    static List<String> tabs(AppDriver d) {
        List<String> l = new ArrayList<>();
        ViewGroup rv = (ViewGroup) d.find("rv_tab");
        if (rv == null) return l;
        for (int i = 0; i < rv.getChildCount(); i++) l.add(((TextView) ((ViewGroup) rv.getChildAt(i)).getChildAt(0)).getText().toString());
        return l;
    }

    /** A form POST to the server stand-in, as the app's calls and the driver control send; the answer as JSON. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2)
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppDriver.startServer() + "/" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(body.toString().getBytes("UTF-8"));
            try (Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
                String text = in.hasNext() ? in.next() : "";
                return text.startsWith("{") ? new Gson().fromJson(text, Map.class) : Collections.<String, Object>singletonMap("text", text);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The id of a new order the server made from the call's answer. */
    @SuppressWarnings("unchecked")
    static String id(Map<String, Object> answer) {
        Map<String, Object> res = (Map<String, Object>) (answer.containsKey("res") ? answer.get("res") : answer.get("data"));
        assertTrue(String.valueOf(answer), res != null);
        Object id = res.containsKey("id") ? res.get("id") : res.get("orderId");
        return id instanceof Double ? String.valueOf(((Double) id).longValue()) : String.valueOf(id);
    }

    /** The id of the first record of a list answer. */
    @SuppressWarnings("unchecked")
    static String firstId(Map<String, Object> answer) {
        List<Map<String, Object>> res = (List<Map<String, Object>>) answer.get("res");
        assertTrue(String.valueOf(answer), res != null && !res.isEmpty());
        return String.valueOf(res.get(0).get("id"));
    }

    @SuppressWarnings("unchecked")
    static <T> T get(Object o, String field) {
        try {
            Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getDeclaredField(field);
            f.setAccessible(true);
            return (T) f.get(o instanceof Class ? null : o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static void set(Class<?> c, Object o, String field, Object value) {
        try {
            Field f = c.getDeclaredField(field);
            f.setAccessible(true);
            f.set(o, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
