package com.torvira.youe.citycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.model.Marker;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.carpool.Spell;
import com.torvira.youe.citycar.view.activity.SpecialCancelOrderActivity;
import com.torvira.youe.citycar.view.activity.SpecialCompleteActivity;
import com.torvira.youe.citycar.view.activity.SpecialDetailActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitPayActivity;
import com.torvira.youe.map.adapter.InfoWindowAdapter2;
import com.torvira.youe.ui.activity.SpecialDrivingActivity;
import com.torvira.youe.ui.activity.WarningActivity;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/** The ride screen as the driver control moves the order, then paying, the fare detail, the finished order and its rating. */
@RunWith(RobolectricTestRunner.class)
public class CityCarRideTest {
    private CityCarFlow f;

    @After
    public void close() {
        f.close();
    }

    /** An order taken by a driver, moved on to the given states, with its ride screen open as the wait screen opens it. */
    private String ride(String tel, String... to) {
        // Every ride starts from "accepted"; the given states follow in order, each checked by
        // step.
        f = new CityCarFlow(tel);
        String id = f.order("1", null, "1");
        CityCarFlow.step(id, "accepted");
        CityCarFlow.step(id, to);
        f.launch(SpecialDrivingActivity.class, "orderId", id);
        return id;
    }

    /** The driver control moves the order on; the server pushes the new state to the app. */
    private void driver(String id, String to) {
        Spell.step(id, to);
        // The 600 ms wait lets the pushed state reach the open screen before the test reads it.
        f.d.waitMs(600);
    }

    @Test
    public void pushesOfTheDriverControlOpenTheRideAndMoveItOnToThePayScreen() {
        f = new CityCarFlow("13700000021");
        f.home();
        String id = f.order("1", null, "1");
        driver(id, "accepted");
        assertEquals(SpecialDrivingActivity.class, f.d.top().getClass());
        assertEquals("待接驾", f.text("tv_title"));
        assertEquals("粤B·Z3101", f.text("chepai_color"));
        driver(id, "arrived");
        assertEquals("司机已到达乘车点，请您前往乘车", f.text("tv_find_ok"));
        driver(id, "onboard");
        assertEquals("已上车", f.text("tv_title"));
        driver(id, "finished");
        assertEquals("等待司机确认费用", f.text("tv_find_ok"));
        driver(id, "finished");
        assertEquals(SpecialWaitPayActivity.class, f.d.top().getClass());
        assertEquals("8.50", f.text("price"));
        f.d.top().finish();
        f.d.settle();
        assertFalse("one pay screen", f.d.top() instanceof SpecialWaitPayActivity);
    }

    @Test
    public void liveFareOnBoardOpensTheFareDetail() throws Exception {
        ride("13700000022", "arrived", "onboard");
        // Real time passes here as well as the looper time that waitMs moves, before the screen is
        // read.
        Thread.sleep(1500);
        f.d.waitMs(600);
        // The map draws the car's info window from the adapter, as the map SDK does on a device.
        SpecialDrivingActivity a = SpecialDrivingActivity.instance;
        View window = ((InfoWindowAdapter2) field(a, "mInfoWindowAdapter2")).getInfoWindow((Marker) field(a, "carMarker"));
        window.findViewById(com.torvira.youe.R.id.ll_actual).performClick();
        f.d.settle();
        assertEquals(SpecialDetailActivity.class, f.d.top().getClass());
        assertEquals("市内专车-经济型", f.text("txt_ride_name"));
        assertEquals("10.00元", f.text("txt_start_price"));
        f.tap("计费规则");
        assertTrue(f.d.top().getIntent().getStringExtra("BUNDLE_KEY_URL").contains("passengerHelp/answer/shoufeibiaozhunsn.html?id=1&model="));
    }

    @Test
    public void cancelOnTheWayAfterTheFreeMinutesGoesThroughTheFeeConfirmation() {
        String id = ride("13700000023");
        // Setting t_go three minutes in the past puts the driver's departure beyond the free
        // minutes, and the 6 s wait gives the ride screen time to refresh before the cancel.
        CityCarFlow.server(id).put("t_go", System.currentTimeMillis() - 3 * 60 * 1000);
        f.d.waitMs(6000);
        f.tap("tv_cancle");
        f.tap("仍要取消");
        assertEquals(ContainerActivity.class, f.d.top().getClass());
        // The reminder must give a distance and a number of minutes. The rule link carries
        // cityCode 440305, the ADCODE the order was placed with.
        assertTrue(f.text("txt_cancel_remind"), f.text("txt_cancel_remind").matches("司机距离您[0-9.]+公里，[0-9]+分钟可到.*"));
        f.tap("txt_cancel_rule");
        assertTrue(f.d.top().getIntent().getStringExtra("BUNDLE_KEY_URL").contains("app/snCancelRule.html?cityCode=440305&type=1"));
        f.d.back();
        f.tap("btn_confirm_duty_cancel");
        // Confirming the fee leaves status "9" with 5.0 charged, against status "8" for the free
        // cancel in the next test.
        assertEquals("9", CityCarFlow.server(id).get("status"));
        assertEquals(5.0, CityCarFlow.server(id).get("money"));
    }

    @Test
    public void freeCancelLeadsToTheReasonAndOnBoardCancelIsRefused() {
        String id = ride("13700000024");
        f.tap("tv_cancle");
        f.tap("仍要取消");
        assertEquals(SpecialCancelOrderActivity.class, f.d.top().getClass());
        assertEquals("8", CityCarFlow.server(id).get("status"));

        String other = ride("13700000025", "arrived", "onboard");
        f.tap("tv_cancle");
        assertNotNull(f.d.find("您已上车，订单不可取消"));
        assertEquals("4", CityCarFlow.server(other).get("status"));
    }

    @Test
    public void shareCallAndAlarmFromTheRide() {
        String id = ride("13700000026");
        com.torvira.youe.App.getInstance().initThirdThings();
        f.tap("trip_share");
        // A share target is the icon above its name.
        ((View) f.d.find("微信").getParent()).findViewById(com.torvira.youe.R.id.iv_icon).performClick();
        f.d.settle();
        List<ShareAction> shared = ShareAction.getShared();
        // The web link of the last recorded ShareAction must end with this order's id.
        assertTrue(shared.get(shared.size() - 1).getWeb().getUrl().endsWith("orderId=" + id));

        // The call dialog shows the driver's phone from the server record. sure_call sends a tel:
        // intent, which the driver records in d.outside instead of starting it.
        f.tap("iv_big_call");
        String tel = (String) CityCarFlow.server(id).get("driverTel");
        assertEquals(tel, f.text("tv_number"));
        f.tap("sure_call");
        Intent call = f.d.outside.get(f.d.outside.size() - 1);
        assertEquals("tel:" + tel, call.getDataString());

        // On the ride screen the help button opens WarningActivity.
        f.tap("tv_jj_qiuzhu");
        assertEquals(WarningActivity.class, f.d.top().getClass());
    }

    @Test
    public void payScreenLeavesWeChatUnpaidAndZeroPaysWithACouponThatCoversTheFare() {
        f = new CityCarFlow("13700000027");
        String id = f.order("1", null, "1");
        CityCarFlow.step(id, "accepted", "arrived", "onboard", "finished", "finished");
        f.launch(SpecialWaitPayActivity.class, "ORDER_ID_KEY", id);
        assertEquals("8.50", f.text("price"));
        assertEquals("1.50", f.text("payorderyouhuiqian"));
        f.tap("pay");
        assertEquals("您尚未安装微信或者安装的微信版本不支持", CityCarFlow.toast());
        assertEquals(false, CityCarFlow.server(id).get("paid"));

        f.redeem("YE1001");
        f.tap("chakanyouhuiyuan_rl");
        f.tap("市内专车立减10元");
        assertEquals("0.00", f.text("price"));
        f.tap("pay");
        assertEquals(SpecialCompleteActivity.class, f.d.top().getClass());
        assertEquals("7", CityCarFlow.server(id).get("status"));
        assertEquals("10.00", f.text("dikou"));
    }

    @Test
    public void fareDetailListsTheServersBreakdown() {
        f = new CityCarFlow("13700000028");
        String id = f.order("1", null, "1");
        CityCarFlow.step(id, "accepted", "arrived", "onboard", "finished", "finished");
        f.launch(SpecialWaitPayActivity.class, "ORDER_ID_KEY", id);
        f.tap("look_mingxi");
        assertEquals(SpecialDetailActivity.class, f.d.top().getClass());
        assertEquals("10.00元", f.text("txt_start_price"));
    }

    @Test
    public void finishedOrderIsRatedOnceThenShowsTheRating() {
        f = new CityCarFlow("13700000029");
        String id = f.order("1", null, "1");
        CityCarFlow.step(id, "accepted", "arrived", "onboard", "finished", "finished");
        f.redeem("YE1002");
        server.Db.markPaid(CityCarFlow.server(id));
        f.launch(SpecialCompleteActivity.class, "ORDER_ID_KEY", id);
        assertEquals("未评价", f.text("pingjiafuwu"));
        f.tap("pingjiafuwu");
        f.tap("车内整洁");
        f.d.type("et_pj", "车很干净");
        f.tap("submit");
        assertEquals("5", CityCarFlow.server(id).get("starLevel"));
        assertEquals("车内整洁", CityCarFlow.server(id).get("tags"));
        assertEquals("已评价", f.text("pingjiafuwu"));
        f.tap("pingjiafuwu");
        assertNotNull(f.d.find("车很干净"));
        f.d.back();
        f.tap("chakanmingxi");
        assertEquals(SpecialDetailActivity.class, f.d.top().getClass());
    }

    /**
     * The field is looked up on the object's runtime class only, so a field declared in a
     * superclass throws NoSuchFieldException. setAccessible lets private fields be read.
     */
    private static Object field(Object o, String name) throws ReflectiveOperationException {
        Field fl = o.getClass().getDeclaredField(name);
        fl.setAccessible(true);
        return fl.get(o);
    }
}
