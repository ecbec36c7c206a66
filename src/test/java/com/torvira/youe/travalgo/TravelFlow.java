package com.torvira.youe.travalgo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.OrderBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.ui.activity.MainActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import okhttp3.Call;

/** What the travel-go tests share: a logged-in user in Chengdu, the home screen's travel tab, the driver control. */
final class TravelFlow {
    /** 天府广场, Chengdu (青羊区 510105): where the phone is. */
    static final double LAT = 30.6574, LON = 104.0657;

    final AppDriver d = new AppDriver();
    final UserInfoBean user;

    TravelFlow(String tel) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
        user = AppDriver.login(tel);
        d.gps(LAT, LON);
    }

    /** The home screen after the located city's tabs and adverts came, the adverts closed. */
    Activity open() {
        d.launch(MainActivity.class);
        d.gps(LAT, LON);
        d.waitMs(2000);
        while (d.find("iv_adver_close") != null) tap("iv_adver_close");
        return d.top();
    }

    /** The home screen with the travel tab chosen. */
    Activity home() {
        open();
        tap("旅游用车");
        return d.top();
    }

    Activity launch(Intent in) {
        return d.launch(in);
    }

    Intent intent(Class<? extends Activity> cls, String... extras) {
        Intent in = new Intent(AppDriver.context(), cls);
        for (int i = 0; i < extras.length; i += 2) in.putExtra(extras[i], extras[i + 1]);
        return in;
    }

    /** A tap after the app's double-tap guard (500 ms) has passed. */
    void tap(String key) {
        d.waitMs(600);
        if (!d.tap(key)) throw new AssertionError("no view " + key + "\n" + d.screen());
        d.waitMs(300);
    }

    /** Picks the first place the search finds on the open GoWhereActivity. */
    void choose(String keyword) {
        d.type("et_inputtext", keyword);
        d.waitMs(300);
        tap("tv_p1");
        d.waitMs(500);
    }

    String text(String id) {
        return d.find(id) instanceof TextView ? ((TextView) d.find(id)).getText().toString() : null;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Orders a free trip from 宽窄巷子 to 武侯祠 as ConfirmCarActivity.commitResult sends it (a charter when days > 0),
     * and returns the trip at the server.
     */
    Map<String, Object> order(int days) {
        OrderBean b = new OrderBean();
        b.userId = user.getEmployee_id();
        b.serviceTypeId = days > 0 ? "4" : "2";
        b.useType = days > 0 ? "2" : "1";
        b.estAmount = days > 0 ? "1000.0" : "22.02";
        b.appointmentTime = server.Server.now();
        b.callContactState = "0";
        b.startPoint = "104.0554,30.6636";
        b.endPoint = days > 0 ? "" : "104.0477,30.6459";
        b.startAddress = "宽窄巷子";
        b.endAddress = days > 0 ? "" : "武侯祠";
        b.memberNum = "1";
        b.days = String.valueOf(days);
        b.carType = days > 0 ? "1" : "";
        b.areaId = "510105";
        ApiService.addOrder(b, NONE);
        d.settle();
        return trip();
    }

    /** A callback for requests whose answer the test reads at the server. */
    static final StringCallback NONE = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {
        }

        @Override
        public void onResponse(String response, int id) {
        }
    };

    /** The waiting screen as the confirm screens start it. */
    Activity waiting(Map<String, Object> o) {
        return launch(intent(com.torvira.youe.ui.activity.travalgo.WaitForOrderActivity.class, "type", "1",
                "tripId", String.valueOf(o.get("tripOrderId")), "serviceId", String.valueOf(o.get("serviceTypeId")),
                "startPoint", (String) o.get("startPoint"), "endPoint", (String) o.get("endPoint")));
    }

    /** The newest travel trip of the user at the server. */
    Map<String, Object> trip() {
        return server.Db.orders("travel", user.getEmployee_id()).get(0);
    }

    /** The driver control (README "Server stand-in"): moves the trip to driver states. */
    static void step(Map<String, Object> o, String... to) {
        for (String t : to) {
            if (!server.Db.KINDS.get("travel").step(o, t)) throw new AssertionError("no step " + t + " from " + o.get("status"));
        }
    }

    /** Lets the waiting screen's 5 s poll run once more. */
    void poll() {
        d.waitMs(5500);
    }

    /** Closes every screen the test left open and drops the sticky trip event. */
    void close() {
        for (int i = 0; i < 20 && d.top() != null; i++) {
            d.top().finish();
            d.settle();
        }
        EventBus.getDefault().removeAllStickyEvents();
    }
}
