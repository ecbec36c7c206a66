/*
 * Drives the passenger app's intercity carpool ordering flow under Robolectric through an
 * AppDriver that launches screens, taps views by id or visible text, types into fields and renders
 * the screen as text tagged with view ids. Each test logs in its own phone number, and stored
 * orders are then looked up on the test server by that user's employee id. Spell helpers build the
 * home screen, the confirm-screen intent and the time window. The shared driver field is assigned
 * inside each test and closed by the @After hook.
 */
package com.torvira.youe.carpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torvira.youe.AppDriver;
import com.torvira.youe.api.Apis;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.model.bean.CallCarPriceBean;
import com.torvira.youe.model.bean.HomeAddressBean;
import com.torvira.youe.model.bean.PassengerSeatDriverItemBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.ChooseAddressActivity;
import com.torvira.youe.ui.activity.ConfirmUpAndDownActivity;
import com.torvira.youe.ui.activity.ConfirmUseCarActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.SpellDetailActivity;
import com.torvira.youe.ui.activity.SpellPayForActivity;
import com.torvira.youe.ui.activity.WaitOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.Map;

/** Ordering an intercity ride: the home tab, the points and fences, the confirm screen and its popups. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class SpellOrderTest {
    /**
     * Holds the running app driver; leave closes it after each test, and the null check covers a
     * test that failed before assigning it.
     */
    private AppDriver d;

    @After
    public void leave() {
        if (d != null) d.close();
    }

    @Test
    public void homeTabLeadsThroughPointsAndCitiesToTheConfirmScreen() {
        // Opens the home screen for this phone number with the latitude and longitude passed to
        // Spell.home.
        d = Spell.home("13900000901", 39.909486, 116.460930);
        assertTrue(d.screen(), d.screen().contains("城际专线"));
        // The pick-up row opens ChooseAddressActivity, and choosing a listed point returns to the
        // home tab with its name in tv_up_address.
        d.tap("linear_main_choose_up_city");
        assertEquals(ChooseAddressActivity.class, d.top().getClass());
        d.waitMs(600);
        d.tap("三里屯太古里");
        assertTrue(d.screen(), d.screen().contains("三里屯太古里 [tv_up_address]"));
        d.waitMs(600);
        // The drop-off row opens a city list hosted in ContainerActivity, and from this start that
        // list must not offer 成都.
        d.tap("linear_main_down");
        assertEquals(ContainerActivity.class, d.top().getClass());
        assertFalse(d.screen(), d.screen().contains("成都"));
        d.tap("上海");
        d.waitMs(600);
        d.tap("外滩");
        assertEquals(ConfirmUseCarActivity.class, d.top().getClass());
        // The confirm screen receives the route as a serialized HomeAddressBean under
        // HOME_ADDRESS_KEY, and its up and down points carry the fence ids resolved for the chosen
        // points.
        HomeAddressBean h = (HomeAddressBean) d.top().getIntent().getSerializableExtra("HOME_ADDRESS_KEY");
        assertEquals("104", h.getUpCityBean().getElefence_id());
        assertEquals("107", h.getDownCityBean().getElefence_id());
    }

    /** A failure envelope (ok=false) reaches the confirm presenter's _onError and the screen shows the server's message. */
    @Test
    public void orderIsRefusedWhileAnotherIsOpen() {
        UserInfoBean u = AppDriver.login("13900000902");
        // Places an order for this user directly on the server before any screen opens, so the
        // confirm screen meets an already open order.
        Spell.order(u.getTel(), u.getEmployee_id(), true, 1);
        d = new AppDriver();
        // Spell.confirm builds the confirm-screen intent from a region code and point name for the
        // pick-up and for the drop-off.
        d.launch(Spell.confirm("110105", "三里屯太古里", "310101", "外滩", "1"));
        // With the hours 10 and 11 the carpool option is offered, unlike 22 and 23 in the charter
        // test below.
        Spell.window(d, 2, 10, 11);
        d.tap("btn_confirm_choose_people");
        d.waitMs(600);
        d.tap("share_call_car");
        assertEquals(ConfirmUseCarActivity.class, d.top().getClass());
        assertEquals("您有未完成的订单，请先完成该订单", ShadowToast.getTextOfLatestToast());
        // Only the order placed by Spell.order exists afterwards, so the refused attempt stored
        // nothing.
        assertEquals(1, server.Db.orders("spell", u.getEmployee_id()).size());
    }

    @Test
    public void chooserFindsPointsByKeywordTheSavedHomeAndInAnotherCity() {
        UserInfoBean u = AppDriver.login("13900000903");
        // Saves a common address through the same API the app uses, blocking until the server
        // answers, so the chooser can list it as the home address.
        RetrofitHelper.getInstance().create().addCommonAddress(u.getEmployee_id(), "家_国贸商城_北京市", "建国门外大街1号", "",
                "116.460930", "39.909486", "110105").toBlocking().first();
        d = Spell.home("13900000903", 39.935410, 116.454987);
        d.tap("linear_main_choose_up_city");
        // The search text pairs a city name with a keyword, and the result list then holds the
        // matching point.
        d.type("et_address", "北京 王府井");
        d.waitMs(600);
        d.tap("王府井步行街");
        assertTrue(d.screen(), d.screen().contains("王府井步行街 [tv_up_address]"));
        d.waitMs(600);
        d.tap("linear_main_choose_up_city");
        // The saved address appears in txt_home_address as the middle part of its stored
        // underscore-separated name.
        assertTrue(d.screen(), d.screen().contains("国贸商城 [txt_home_address]"));
        d.waitMs(600);
        d.tap("linear_home");
        assertEquals(MainActivity.class, d.top().getClass());
        assertTrue(d.screen(), d.screen().contains("国贸商城 [tv_up_address]"));
        d.waitMs(600);
        d.tap("linear_main_choose_up_city");
        d.waitMs(600);
        // tv_address changes the chooser's city through the same ContainerActivity city list, and
        // a point picked in that city returns straight to the home tab.
        d.tap("tv_address");
        assertEquals(ContainerActivity.class, d.top().getClass());
        d.tap("成都");
        d.waitMs(600);
        d.tap("宽窄巷子");
        assertEquals(MainActivity.class, d.top().getClass());
        assertTrue(d.screen(), d.screen().contains("宽窄巷子 [tv_up_address]"));
    }

    /** A drop-off outside every fence: the map screen offers the fences' points, nearest first, and goes on with the one chosen. */
    @Test
    public void pointOutsideTheFencesIsReplacedByANearbyOne() {
        d = Spell.home("13900000904", 39.909486, 116.460930);
        d.tap("linear_main_down");
        d.tap("上海");
        // A point in Beijing is searched while the drop-off city is Shanghai, so it lies outside
        // every drop-off fence.
        d.type("et_address", "北京 天安门");
        d.waitMs(600);
        d.tap("天安门广场");
        assertEquals(ConfirmUpAndDownActivity.class, d.top().getClass());
        String s = d.screen();
        assertTrue(s, s.contains("提示：您选择的区域暂未开通，请选择附近地点乘车"));
        // Nearest first means 上海站 must be rendered above 上海虹桥站.
        assertTrue(s, s.indexOf("上海站") < s.indexOf("上海虹桥站"));
        d.waitMs(600);
        d.tap("上海站");
        d.waitMs(600);
        d.tap("btn_confirm_down_up");
        assertEquals(ConfirmUseCarActivity.class, d.top().getClass());
        HomeAddressBean h = (HomeAddressBean) d.top().getIntent().getSerializableExtra("HOME_ADDRESS_KEY");
        assertEquals("上海站", h.getDownCityBean().getName());
        assertEquals("109", h.getDownCityBean().getElefence_id());
        // The first argument is only the failure message; the replacement point must carry its own
        // city, not the searched one.
        assertEquals("the offered point's own city", "上海市", h.getDownCityBean().cityName);
    }

    /** The price the server computes for the route and seats, a rider for someone else, a note to the driver, the detail page, the order. */
    @Test
    public void confirmScreenPricesSharedSeatsAndPlacesTheOrder() {
        UserInfoBean u = AppDriver.login("13900000905");
        d = new AppDriver();
        d.launch(Spell.confirm("110105", "三里屯太古里", "310101", "外滩", "1"));
        Spell.window(d, 2, 10, 11);
        // ll_spell_view opens the seat count picker, where 2 is chosen.
        d.tap("ll_spell_view");
        d.tap("2");
        d.tap("btn_confirm_choose_people");
        // The expected price is fetched from the server for tomorrow between 10:00 and 11:00 with
        // the fence ids seen in the first test, so it matches the window the screen was given
        // instead of a fixed constant.
        String t = new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 86400000L);
        CallCarPriceBean p = RetrofitHelper.getInstance().create().getUseCarPriceInfo(u.getEmployee_id(), 2,
                t + " 10:00:00," + t + " 11:00:00", "104", "107").toBlocking().first().getRes();
        DecimalFormat df = new DecimalFormat("######0.00");
        // The amount shown is the carpool total less the fee, formatted to two decimals; a total
        // of 120.5 and a fee of 5 give 115.50.
        String due = df.format(Double.parseDouble(p.getPc_all_price()) - Double.parseDouble(p.getFee_amount_pc()));
        assertTrue(d.screen(), d.screen().contains(due + " [txt_amount]"));

        // tv_change_people opens the form for booking on behalf of another rider, and
        // instead_call_confirm returns that name and phone to the confirm screen.
        d.tap("tv_change_people");
        d.type("et_name", "李雷");
        d.type("et_phone", "13700001111");
        d.tap("instead_call_confirm");
        d.waitMs(600);
        // driver_mes opens the note popup, where a preset tag and free text are entered before
        // btn_msg_submit sends them back.
        d.tap("driver_mes");
        d.tap("有老人同行");
        d.type("et_dirver_message", "请在南门等");
        d.tap("btn_msg_submit");
        assertTrue(d.screen(), d.screen().contains("李雷乘车") && d.screen().contains("已留言"));

        d.waitMs(600);
        d.tap("iv_detailed");
        assertEquals(SpellDetailActivity.class, d.top().getClass());
        // The detail page lists the full carpool price, before the fee taken off on the confirm
        // screen.
        assertTrue(d.screen(), d.screen().contains("费用(拼车2人)") && d.screen().contains(p.getPc_all_price() + "元"));
        d.back();
        d.waitMs(600);
        d.tap("share_call_car");
        assertEquals(WaitOrderActivity.class, d.top().getClass());
        // The first stored order is checked against what the screen collected: seat count, order
        // type 0, the undiscounted total, the other rider's name and phone, and the note.
        Map<String, Object> o = server.Db.orders("spell", u.getEmployee_id()).get(0);
        assertEquals("2", o.get("on_bus_numb"));
        assertEquals("0", o.get("order_type"));
        assertEquals(p.getPc_all_price(), o.get("order_money"));
        assertEquals("李雷", o.get("others_name"));
        assertEquals("13700001111", o.get("others_tel"));
        assertEquals("请在南门等", o.get("leave_word"));
    }

    /** Outside the carpool hours only a charter of the whole car is offered, at the server's charter price. */
    @Test
    public void outsideCarpoolHoursOnlyACharterIsOffered() {
        UserInfoBean u = AppDriver.login("13900000906");
        d = new AppDriver();
        d.launch(Spell.confirm("110105", "三里屯太古里", "310101", "外滩", "1"));
        // The 22 to 23 window lies outside the carpool hours, so only the charter button shows and
        // there is no carpool state view.
        Spell.window(d, 2, 22, 23);
        assertTrue(d.screen(), d.screen().contains("确认包车") && !d.screen().contains("txt_spell_state"));
        d.tap("btn_confirm_choose_people");
        assertTrue(d.screen(), d.screen().contains("城际包车"));
        d.waitMs(600);
        d.tap("share_call_car");
        Map<String, Object> o = server.Db.orders("spell", u.getEmployee_id()).get(0);
        // Charter orders are stored with order_type 1, against 0 for the carpool order above.
        assertEquals("1", o.get("order_type"));
    }

    /** A seat-model route: the departures of the chosen time, a driver's seat map, the seats' price and the prepaid order. */
    @Test
    public void seatRouteChoosesDriverAndSeatsThenPrepays() {
        UserInfoBean u = AppDriver.login("13900000907");
        d = new AppDriver();
        // This route takes the seat model, so accepting the carpool opens a departure list in
        // ContainerActivity rather than the seat count picker.
        d.launch(Spell.confirm("440309", "深圳北站", "510105", "天府广场", "3"));
        Spell.window(d, 2, 8, 10);
        d.tap("接受拼车");
        assertEquals(ContainerActivity.class, d.top().getClass());
        String t = new java.text.SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis() + 86400000L);
        // Spell.tapIn taps the named driver inside tomorrow's entry; the seat map then shows that
        // driver, and 更换司机 goes back to pick another.
        Spell.tapIn(d, t, "刘洋");
        assertTrue(d.screen(), d.screen().contains("司机：刘洋"));
        d.tap("更换司机");
        Spell.tapIn(d, t, "张伟");
        assertTrue(d.screen(), d.screen().contains("司机：张伟"));
        d.tap("2号");
        d.tap("txt_seat_confirm");
        assertEquals(ConfirmUseCarActivity.class, d.top().getClass());
        // The expected seat price is read from the same departure list the screen used: price2 of
        // the chosen driver on tomorrow's entry, staying 0 if nothing matches.
        double seat = 0;
        for (PassengerSeatDriverItemBean day : RetrofitHelper.getInstance().create().getDriverForSeat("3", t + " 08:00:00," + t + " 10:00:00")
                .toBlocking().first().getRes())
            for (PassengerSeatDriverItemBean.DriverListBean b : day.driverList)
                if (day.date.equals(t) && b.driverName.equals("张伟")) seat = Double.parseDouble(b.seatData.price2);
        // Five is taken off the seat price, the same amount as the coupon in the payment tests; a
        // seat price of 80 gives 75.00.
        String due = new DecimalFormat("######0.00").format(seat - 5);
        assertTrue(d.screen(), d.screen().contains(due + " [txt_amount]"));
        d.waitMs(600);
        d.tap("share_call_car");
        assertEquals(SpellPayForActivity.class, d.top().getClass());
        assertTrue(d.screen(), d.screen().contains(due + "元"));
        // The stored order names the chosen seat, carries payment 1 for prepayment, and its
        // queueIntercityId puts the date with dashes removed between the two parts shown.
        Map<String, Object> o = server.Db.orders("spell", u.getEmployee_id()).get(0);
        assertEquals("seat2", o.get("seats"));
        assertEquals(1, o.get("payment"));
        assertEquals("3-" + t.replace("-", "") + "-3", o.get("queueIntercityId"));
    }
}
