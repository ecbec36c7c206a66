package com.torvira.youe.citycar;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.torvira.youe.App;
import com.torvira.youe.AppDriver;
import com.torvira.youe.citycar.model.SpecialOrderResultBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.MainActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.github.cytetec.library.eventbus.EventCenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** What the city-car tests share: a logged-in user in Shenzhen, orders placed as the confirm screen places them. */
public final class CityCarFlow {
    /** 世界之窗 and 欢乐谷 (Shenzhen, Nanshan 440305): about 1.2 km apart. */
    static final String UP_LAT = "22.5363", UP_LON = "113.973", DOWN_LAT = "22.5414", DOWN_LON = "113.9836", ADCODE = "440305";

    public final AppDriver d = new AppDriver();
    public final UserInfoBean user;
    /** The clock of the app's Rx timers (Observable.interval), moved on by tick(). */
    final TestScheduler clock = new TestScheduler();

    public CityCarFlow(String tel) {
        RxJavaHooks.setOnComputationScheduler(s -> clock);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        user = AppDriver.login(tel);
        d.gps(22.5431, 114.0579);
    }

    /** The home screen with the city tab chosen, after the located city's tabs came. */
    Activity home() {
        d.launch(MainActivity.class);
        d.gps(22.5431, 114.0579);
        d.waitMs(1000);
        while (d.find("iv_adver_close") != null) {
            d.tap("iv_adver_close");
            d.waitMs(600);
        }
        d.tap("市内出行");
        d.waitMs(1000);
        return d.top();
    }

    /** Picks the first place that the search finds on the open address screen. */
    void choose(String keyword) {
        d.waitMs(600);
        d.type("et_address", keyword);
        d.waitMs(1000);
        d.tap("tv_address_name");
        d.waitMs(1000);
    }

    /** Places an order as CityCarConfirmFragment.callTheCar does (model "1" now, "2" booked), and returns its id. */
    public String order(String model, String time, String types) {
        SpecialOrderResultBean r = RetrofitHelper.getInstance().create().cityCarOrder(user.getEmployee_id(),
                UP_LON + "0000000", UP_LAT + "0000000", "1", null, null, null, "10.00", "0", "世界之窗", "深南大道9037号",
                UP_LON + "000000", UP_LAT + "000000", "欢乐谷", "侨城西街18号", DOWN_LON + "000000", DOWN_LAT + "000000",
                ADCODE, 0, 0.0, 0, 0.0, 0.0, "", "", "", time, model, types).toBlocking().first().getRes();
        return r.getOrderId() + "";
    }

    /** Redeems a code of the server's log (README: a special-car coupon of 10 yuan is YE1001..3) as the wallet screen does. */
    void redeem(String code) {
        RetrofitHelper.getInstance().create().exchange(user.getEmployee_id(), code).toBlocking().first();
    }

    static Map<String, Object> server(String id) {
        return server.Db.order(id);
    }

    /** The driver control (README "Server stand-in"): moves the order to a driver state. */
    public static void step(String id, String... to) {
        for (String t : to) {
            if (!server.Db.KINDS.get("special").step(server(id), t)) throw new AssertionError("no step " + t + " from " + server(id).get("status"));
        }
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

    /** Moves the Rx timers on by whole seconds, running what each second brings. */
    void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            d.waitMs(100);
        }
    }

    String text(String id) {
        return d.find(id) instanceof TextView ? ((TextView) d.find(id)).getText().toString() : null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The events the screens post (EventBus), as a listening screen gets them; see listen(). */
    final List<EventCenter> events = new ArrayList<>();

    public class Listener {
        @Subscribe
        public void on(EventCenter e) {
            events.add(e);
        }
    }

    private final Listener listener = new Listener();

    void listen() {
        EventBus.getDefault().register(listener);
    }

    /** Closes every screen the test left open (they stay registered for events otherwise) and the timer hook. */
    public void close() {
        // The test's unfinished orders end, so their drivers are free for the next test.
        for (Map<String, Object> o : server.Db.orders("special", user.getEmployee_id())) {
            if (Boolean.TRUE.equals(o.get("on_duty"))) server.Db.KINDS.get("special").step(o, "cancelled");
        }
        for (int i = 0; i < 20 && d.top() != null; i++) {
            d.top().finish();
            d.settle();
        }
        RxJavaHooks.reset();
        if (EventBus.getDefault().isRegistered(listener)) EventBus.getDefault().unregister(listener);
        App.otherPeopleBean = null;
    }
}
