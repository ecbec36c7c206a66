package com.torvira.youe.transfer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.bigkoo.pickerview.lib.WheelView;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.torvira.youe.App;
import com.torvira.youe.AppDriver;
import com.torvira.youe.api.TransferConfirmParams;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.flight.TransferConfirmUseCarActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/** The airport-transfer tests' steps: the home screen at a place, orders, the driver control and pushes. */
public final class Steps {
    /** 深圳市人民政府 (福田区), a place of the stand-ins' place list. */
    static final double LAT = 22.543099, LON = 114.057868;

    private Steps() {
    }

    /**
     * Logs in, starts the home screen at the place (handing it the first fix as the map does) and opens the 接送机
     * tab; returns the user's id.
     */
    static String home(AppDriver d, String tel) {
        String uid = login(tel);
        d.gps(LAT, LON);
        MainActivity main = (MainActivity) d.launch(MainActivity.class);
        Location l = new Location("gps");
        l.setLatitude(LAT);
        l.setLongitude(LON);
        main.onMyLocationChange(l);
        d.waitMs(600);
        while (d.find("iv_adver_close") != null) d.tap("iv_adver_close");
        slowTap(d, "接送机");
        return uid;
    }

    /** Logs in as the login screen does, with the push and share services started and the permissions granted. */
    static String login(String tel) {
        String uid = AppDriver.login(tel).getEmployee_id();
        if (MobPush.getPushReceivers().isEmpty()) App.getInstance().initThirdThings();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CALL_PHONE");
        return uid;
    }

    /** Taps after the app's fast-click guard (500 ms) has passed (its last click may stem from an earlier test's clock). */
    static void slowTap(AppDriver d, String key) {
        d.waitMs(600);
        try {
            java.lang.reflect.Field f = com.torvira.youe.util.ExampleUtil.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            if (f.getLong(null) > android.os.SystemClock.uptimeMillis()) f.setLong(null, -500);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (!d.tap(key)) throw new AssertionError("no view " + key + "\n" + d.screen());
    }

    /** Picks an item of a wheel in the front window (options1 = the day of the pickers). */
    static void wheel(AppDriver d, String id, int item) {
        ((WheelView) d.find(id)).setCurrentItem(item);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A drop-off from 华强北步行街 to 深圳宝安国际机场T3, as MainActivity.toConfirmForMachine builds it. */
    static TransferConfirmParams dropOff() {
        TransferConfirmParams p = new TransferConfirmParams();
        p.setCid(3);
        p.setGid(3);
        p.setAirportCode("SZX");
        p.setTransfer_type(2);
        p.setStopOrderTime(1);
        p.setDown_region_code("440300");
        p.setDown_addr("深圳宝安国际机场T3");
        p.setDown_lat("22.624500");
        p.setDown_lon("113.814000");
        p.setUp_addr("华强北步行街");
        p.setUp_region_code("440304");
        p.setUp_lat("22.54351");
        p.setUp_lon("114.0853");
        p.setCityCode("440300");
        return p;
    }

    /** A pick-up of flight CA1305 landing at 深圳宝安国际机场T3 at goOff, to 华强北步行街, as MainActivity.toConfirmForPickUp builds it. */
    static TransferConfirmParams pickUp(String goOff) {
        TransferConfirmParams p = new TransferConfirmParams();
        p.setCid(3);
        p.setGid(3);
        p.setFights_no("CA1305");
        p.setGo_off(goOff);
        p.setTransfer_type(1);
        p.setPickUpType(0);
        p.setDown_region_code("440304");
        p.setDown_addr("华强北步行街");
        p.setDown_lat("22.54351");
        p.setDown_lon("114.0853");
        p.setUp_addr("深圳宝安国际机场T3");
        p.setAirportCode("SZX");
        p.setUp_region_code("440300");
        p.setUp_lat("22.624500");
        p.setUp_lon("113.814000");
        p.setCityCode("440300");
        return p;
    }

    static Intent confirm(TransferConfirmParams p) {
        Bundle b = new Bundle();
        b.putSerializable("transferConfirmParams", p);
        return new Intent(AppDriver.context(), TransferConfirmUseCarActivity.class).putExtras(b);
    }

    /** Orders the drop-off through the confirm screen (first time slot, first car type); returns the order. */
    public static Map<String, Object> order(AppDriver d, String userId) {
        d.launch(confirm(dropOff()));
        slowTap(d, "btn_confirm_choose_time");
        slowTap(d, "share_call_car");
        if (!(d.top() instanceof com.torvira.youe.ui.activity.flight.TransferPayForActivity))
            throw new AssertionError("not ordered: " + toast() + "\n" + d.screen());
        d.back();
        d.back();
        return server.Db.orders("transfer", userId).get(0);
    }

    static Intent status(Object orderId) {
        return new Intent(AppDriver.context(), com.torvira.youe.ui.activity.flight.TransferOrderStatusActivity.class)
                .putExtra("orderId", String.valueOf(orderId));
    }

    /** The driver control (README "Server stand-in"): moves the order on; returns the server's answer. */
    public static String step(Object orderId, String to) {
        try (InputStream in = new URL(System.getProperty("youe.server") + "driver/step?order_id=" + orderId + "&to=" + to).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Hands the order-status message the dispatch sends ("j" + status) to the push receivers the app registered. */
    static void push(AppDriver d, Object orderId, String status) {
        List<MobPushReceiver> rs = MobPush.getPushReceivers();
        for (MobPushReceiver r : rs)
            r.onCustomMessageReceive(AppDriver.context(), new MobPushCustomMessage("p={\"orderStatus\":\"j" + status + "\",\"order_id\":\"" + orderId + "\"}"));
        d.settle();
    }
}
