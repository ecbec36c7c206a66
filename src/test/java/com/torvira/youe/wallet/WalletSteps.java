package com.torvira.youe.wallet;

import android.content.Intent;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The wallet tests' steps: the home screen's drawer, server state made through the server's own code, events. */
final class WalletSteps {
    private WalletSteps() {
    }

    /** Logs the user in and opens the home screen, its advert closed. */
    static AppDriver home(String tel) {
        AppDriver.login(tel);
        AppDriver d = new AppDriver();
        d.launch(MainActivity.class);
        closeAdvert(d);
        return d;
    }

    /** Closes the home screen's advert, which the driver shows in front of any screen above home. */
    static void closeAdvert(AppDriver d) {
        if (d.find("iv_adver_close") != null) d.tap("iv_adver_close");
    }

    /** Opens the home screen's drawer (its slide runs as the screen is drawn) and taps an entry. */
    static void drawer(AppDriver d, String entry) {
        d.waitMs(600);
        d.tap("left_iv");
        for (int i = 0; i < 8; i++) {
            d.top().getWindow().getDecorView().draw(new Canvas());
            d.waitMs(100);
        }
        d.tap(entry);
    }

    /** Opens a ContainerActivity screen with its code, as the app's callers put it. */
    static AppDriver container(String tel, int code, Intent extras) {
        AppDriver.login(tel);
        AppDriver d = new AppDriver();
        d.launch(extras.setClass(AppDriver.context(), ContainerActivity.class).putExtra(ContainerActivity.KEY, code));
        return d;
    }

    /** A finished trip of the kind (spell, special, transfer) that the user paid, made and paid through the server's code. */
    static Map<String, Object> paidTrip(String empId, String kind, String from, String to, String fare) {
        Map<String, Object> o = trip(empId, kind, from, to, fare);
        server.Db.markPaid(o);
        return o;
    }

    /** A trip of the kind at the end of its ride, to be paid (the state each area's driver control leaves it in). */
    static Map<String, Object> trip(String empId, String kind, String from, String to, String fare) {
        Map<String, Object> o = server.Db.newOrder(kind, empId);
        o.putAll(server.Server.rec("order_money", fare, "up_addr", from, "down_addr", to,
                "order_time", server.Server.now(), "route_id", "1", "up_region_code", "510104"));
        o.put(kind.equals("spell") ? "order_status" : "status", kind.equals("transfer") ? "10" : "6");
        return o;
    }

    /** Runs a step while the server is down, then starts it again on its port. */
    static void serverDown(Runnable step) {
        int port = AppDriver.startServer();
        server.Server.stop();
        try {
            step.run();
        } finally {
            server.Server.start(port);
        }
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(AppDriver d, String key) {
        View v = d.find(key);
        return v instanceof TextView ? ((TextView) v).getText().toString() : null;
    }

    /** Taps the city of this short name in the city list (ChooseUpCityFragment), below its header row. */
    static void tapCity(AppDriver d, String name) {
        ListView lv = (ListView) d.find("listView");
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            if (item instanceof CityCommonBean && name.equals(((CityCommonBean) item).getShort_name())) {
                lv.performItemClick(null, i, lv.getAdapter().getItemId(i));
                d.settle();
                return;
            }
        }
        throw new AssertionError("no city " + name);
    }

    /** Records what is posted on the app's event bus while it is registered. */
    public static class Events {
        final List<Object> seen = new ArrayList<>();

        Events() {
            EventBus.getDefault().register(this);
        }

        @Subscribe
        public void on(Object event) {
            seen.add(event);
        }

        void stop() {
            EventBus.getDefault().unregister(this);
        }
    }
}
