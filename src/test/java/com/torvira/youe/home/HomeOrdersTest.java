/*
 * Checks which screen a tap on an ongoing order in the home list opens, by order type and state.
 * Each test first creates orders by posting to the test server, then opens home for that user.
 * `step` advances an order's state on the server, and `reload` re-queries the list the way a push
 * would. `open` taps an entry, records the activity it started, and returns to home so the next
 * tap starts from the same place. The static `App.isFirstHasOrder` is set before home opens and
 * decides whether the first ongoing order opens by itself.
 */
package com.torvira.youe.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.torvira.youe.App;
import com.torvira.youe.AppDriver;
import com.torvira.youe.citycar.view.activity.SpecialWaitOrderActivity;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.SpellDrivingActivity;
import com.torvira.youe.ui.activity.WaitOrderActivity;
import com.torvira.youe.ui.activity.WaitPayOrderActivity;
import com.torvira.youe.ui.activity.flight.TransferOrderStatusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import cn.jpush.android.api.JPushInterface;

/** The home screen's list of ongoing orders and where a tap on one leads, by the order's type and state. */
@RunWith(RobolectricTestRunner.class)
public class HomeOrdersTest {
    /**
     * Tomorrow as `yyyy-MM-dd`: 86,400,000 ms is exactly 24 hours added to now, so the order's
     * time window is always in the future.
     */
    private static final String DAY = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));

    /** An intercity carpool order Beijing 东城区 → Shanghai 黄浦区 for tomorrow, as the confirm screen sends it. */
    private static String spellOrder(String uid) {
        // Takes the first geofence id for area code 110101 as the pick-up fence and, on the next
        // line, the one for 310101 as the drop-off fence.
        String up = Home.firstId(Home.post("api/geoFenceForByCode", "ad_codes", "110101"));
        String down = Home.firstId(Home.post("api/geoFenceForByCode", "ad_codes", "310101"));
        // Field values are passed as alternating key/value strings; the returned order id is what
        // later screens must carry.
        return Home.id(Home.post("api/OkSurCallCarOrder", "is_buyins", uid, "baggage_count", up, "is_notice", down,
                "start_place", "0", "passenger_arrive", "1", "car_type_title", DAY + " 09:00," + DAY + " 10:00",
                "back_status", "天安门广场", "pgset", "39.903740", "custom_order_id", "116.397827", "plate_num", "110101",
                "lapse_date", "外滩", "scene", "31.240020", "seat_num", "121.490520", "back_sf", "310101"));
    }

    private static void step(String id, String to) {
        // Moves the order to the named state on the server; the app only notices after `reload`.
        Home.post("driver/step", "order_id", id, "to", to);
    }

    /** Taps the ongoing order with this label and returns the screen it opened, then goes back home. */
    private static Activity open(AppDriver d, String label) {
        Home.tap(d, label);
        Activity shown = d.top();
        // Going back and waiting a second leaves the driver on home again, which the assertion
        // enforces before the next tap.
        d.back();
        d.waitMs(1000);
        assertEquals(MainActivity.class, d.top().getClass());
        return shown;
    }

    /** The list reloads as a push of the order's new state makes it do. */
    private static void reload(AppDriver d) {
        ((MainActivity) d.top()).getCkOngoingOrder();
        d.waitMs(500);
    }

    @Test
    public void aCarpoolOrderOpensTheScreenOfItsState() {
        UserInfoBean u = AppDriver.login("13900080011");
        String id = spellOrder(u.getEmployee_id());
        // Turned off so home stays on the map and the order is reached only through the list.
        App.isFirstHasOrder = false;
        AppDriver d = Home.open("13900080011", Home.SHENZHEN);
        // No alias at the push service, so no push opens the order: the home list alone leads to it.
        JPushInterface.deleteAlias(AppDriver.context(), 1015);
        assertNotNull(d.screen(), d.find("城际订单"));
        Activity a = open(d, "城际订单");
        assertEquals(WaitOrderActivity.class, a.getClass());
        assertEquals(id, a.getIntent().getStringExtra("ORDER_ID_KEY"));

        step(id, "accepted");
        reload(d);
        // Once accepted, the same entry leads to the in-trip screen instead of the waiting one.
        assertEquals(SpellDrivingActivity.class, open(d, "城际订单").getClass());

        step(id, "onboard");
        step(id, "finished");
        step(id, "finished");
        // After the finishing steps the list is re-queried, and the entry now leads to payment for
        // the same order id.
        reload(d);
        a = open(d, "城际订单");
        assertEquals(WaitPayOrderActivity.class, a.getClass());
        assertEquals(id, a.getIntent().getStringExtra("ORDER_ID_KEY"));
    }

    @Test
    public void theFirstOngoingOrderOpensByItselfOnStartAndTransferOrdersOpenTheirStatus() {
        UserInfoBean u = AppDriver.login("13900080012");
        // Posts an airport transfer order for this user, keeping its id to compare with the status
        // screen's `orderId` extra.
        String transfer = Home.id(Home.post("transfer/api/saveOrder", "license_plate", u.getEmployee_id(), "accessorial_amount", "1",
                "accessorial_name", "440300", "departure_id", "2", "departureport_id", "1", "day", "440304", "times", "深圳市人民政府",
                "car_type", "22.543099", "car_name", "114.057868", "car_id", "440306", "car_brand", "深圳宝安国际机场",
                "car_color", "22.624500", "car_img", "113.814000", "price", DAY + " 09:00:00"));
        // Posts a city car order; its id is what the screen opened on start must carry.
        String special = Home.id(Home.post("api/cityCarOrder", "user_id", u.getEmployee_id(), "passenger_count", "440304",
                "raise_price_type", "1", "cs_order_type", "1", "user_coupon_id", "深圳市人民政府", "remark", "22.543099",
                "order_type", "114.057868", "start_date", "华强北步行街", "passenger_name", "22.543510", "passenger_phone", "114.085300"));
        // With this on, opening home jumps straight into an ongoing order.
        App.isFirstHasOrder = true;
        AppDriver d = Home.open("13900080012", Home.SHENZHEN);
        Activity first = d.top();
        // The order opened on start is the city car order, not the transfer order.
        assertEquals(SpecialWaitOrderActivity.class, first.getClass());
        assertEquals(special, first.getIntent().getStringExtra("id"));
        d.back();
        // After leaving that screen, the located state is set and popups are closed so the home
        // list can be tapped.
        Home.located(d, true);
        Home.closePopups(d);
        Activity a = open(d, "接送机订单");
        assertEquals(TransferOrderStatusActivity.class, a.getClass());
        assertEquals(transfer, a.getIntent().getStringExtra("orderId"));
    }
}
