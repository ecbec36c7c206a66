/*
 * Follows an intercity order through the passenger screens after ordering: waiting, riding,
 * paying, the finished trip and cancelling. Orders are created on the test server by Spell.order
 * or Spell.seatOrder and moved along by Spell.step, and the matching screen is opened with
 * ORDER_ID_KEY or, for the waiting screen, with the order fetched from the server. The shared u
 * and d fields are set by user, so it must run before any screen is launched. Assertions read both
 * the rendered screen and the order the server stored.
 */
package com.torvira.youe.carpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.torvira.youe.AppDriver;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.SaveSeatOrderParam;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.CancelReasonActivity;
import com.torvira.youe.ui.activity.CarPriceDetailsActivity;
import com.torvira.youe.ui.activity.CompleteOrderActivity;
import com.torvira.youe.ui.activity.SpellDetailSeatActivity;
import com.torvira.youe.ui.activity.SpellDrivingActivity;
import com.torvira.youe.ui.activity.SpellPayForActivity;
import com.torvira.youe.ui.activity.WaitOrderActivity;
import com.torvira.youe.ui.activity.WaitPayOrderActivity;
import com.torvira.youe.ui.activity.WarningActivity;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** After the order: waiting, the ride as the driver control moves it, paying, rating and cancelling with a reason. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class SpellRideTest {
    /**
     * Driver and logged-in user of the current test, both assigned by user and the driver closed
     * by leave.
     */
    private AppDriver d;
    private UserInfoBean u;

    @After
    public void leave() {
        if (d != null) d.close();
    }

    /** A new user with a charter order placed; the driver's screen opened from the home list would show it by its id. */
    private String placed(String tel) {
        user(tel);
        // The id returned here is what every screen in the test is opened with.
        return Spell.order(u.getTel(), u.getEmployee_id(), true, 1);
    }

    private void user(String tel) {
        u = AppDriver.login(tel);
        // CALL_PHONE is granted up front so the call buttons can start the call intent that the
        // driver records in outside.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        d = new AppDriver();
    }

    /**
     * Intent for a screen that loads its order by the id under ORDER_ID_KEY.
     */
    private Intent screen(Class<?> c, String orderId) {
        return new Intent(RuntimeEnvironment.getApplication(), c).putExtra("ORDER_ID_KEY", orderId);
    }

    private Intent waiting(String id) {
        // The waiting screen also needs the order itself as a MimeTripListBean, fetched with the
        // same getOrderInfo call the test uses elsewhere.
        MimeTripListBean b = RetrofitHelper.getInstance().create().getOrderInfo(id, "1").toBlocking().first().getRes();
        return screen(WaitOrderActivity.class, id).putExtra("mimeTripListBean", b);
    }

    /** The waiting screen polls every 15 s (by the looper's clock). */
    private void poll() {
        // Advances the main looper's clock by 15 s so one poll fires, then settles so its answer
        // is handled before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        d.settle();
    }

    private Map<String, Object> order(String id) {
        return server.Db.order(id);
    }

    private String reason(String text) {
        // Looks up a cancel reason's id by its text in the server's reason list, so the stored
        // cancel_reason can be compared; an unknown text throws instead of returning a wrong id.
        for (CommonListOrListBean b : RetrofitHelper.getInstance().create().getListDetails("0", "3", null).toBlocking().first().getRes())
            if (b.getDetails().equals(text)) return String.valueOf(b.getId());
        throw new IllegalArgumentException(text);
    }

    @Test
    public void waitingScreenHandsOverOnceADriverAccepts() {
        String id = placed("13900000911");
        // as the trip list opens it, through the screen's own starter
        WaitOrderActivity.startWaitOrderActivity(RuntimeEnvironment.getApplication(),
                RetrofitHelper.getInstance().create().getOrderInfo(id, "1").toBlocking().first().getRes());
        d.settle();
        // tv_time must show a time of the form hh:mm.
        assertTrue(d.screen(), d.screen().matches("(?s).*\\d\\d:\\d\\d \\[tv_time\\].*"));
        // One poll before any driver accepts must leave the waiting screen in place.
        poll();
        assertEquals(WaitOrderActivity.class, d.top().getClass());
        // After the server marks the order accepted, the next poll moves to the ride screen, which
        // names the driver by the first character of the stored name followed by 师傅.
        Spell.step(id, "accepted");
        poll();
        assertEquals(SpellDrivingActivity.class, d.top().getClass());
        assertTrue(d.screen(), d.screen().contains("司机已接单") && d.screen().contains(((String) order(id).get("driver_name")).charAt(0) + "师傅"));
    }

    /** Eight empty polls (two minutes) bring the no-car dialog; cancelling asks for a reason, and the server ends the order with it. */
    @Test
    public void noCarForTwoMinutesOffersToCancelWithAReason() {
        String id = placed("13900000912");
        d.launch(waiting(id));
        for (int i = 0; i < 8; i++) poll();
        assertTrue(d.screen(), d.screen().contains("周围没有可用车辆，是否重新下单"));
        d.tap("取消用车");
        assertEquals(CancelReasonActivity.class, d.top().getClass());
        // Choosing 取消用车 already ends the order with status 8 before any reason is picked;
        // btn_transfer_cancel then stores the reason.
        assertEquals("8", order(id).get("status"));
        d.waitMs(600);
        d.tap("等待时间过长");
        d.waitMs(600);
        d.tap("btn_transfer_cancel");
        assertEquals(reason("等待时间过长"), order(id).get("cancel_reason"));
    }

    /** The ride screen as the home list reopens it after each step of the driver control, up to the payment screen. */
    @Test
    public void rideScreenFollowsTheDriverControl() {
        String id = placed("13900000913");
        // Each pair holds a server step and the text the ride screen must show after it; the
        // screen is closed after each step so the next launch loads the order afresh.
        String[][] steps = {{"accepted", "已接单"}, {"arrived", "司机已到达乘车点，请您前往乘车"}, {"onboard", "请您系好安全带，司机正在前往目的地"},
                {"finished", "行程结束，等待司机确认费用"}};
        for (String[] s : steps) {
            Spell.step(id, s[0]);
            d.launch(screen(SpellDrivingActivity.class, id));
            assertTrue(s[0] + d.screen(), d.screen().contains(s[1]));
            // Once the rider is on board, cancelling from the ride screen is refused with a toast.
            if (s[0].equals("onboard")) {
                d.waitMs(600);
                d.tap("tv_cancle");
                assertEquals("您的订单状态已经为上车状态,不能取消", ShadowToast.getTextOfLatestToast());
            }
            d.close();
        }
        // A second finished step moves the order on, so the ride screen hands over to the payment
        // screen as it opens.
        Spell.step(id, "finished");
        d.launch(screen(SpellDrivingActivity.class, id));
        assertEquals(WaitPayOrderActivity.class, d.top().getClass());
    }

    /** Calling the driver by the server's virtual number, sharing the trip, the alarm, and cancelling before pick-up. */
    @Test
    public void rideScreenCallsSharesAndCancels() {
        String id = placed("13900000914");
        Spell.step(id, "accepted");
        d.launch(screen(SpellDrivingActivity.class, id));
        d.waitMs(600);
        d.tap("iv_big_call");
        // The virtual number is 170 followed by the order id padded to eight digits; id 42 shows
        // 17000000042.
        assertTrue(d.screen(), d.screen().contains(String.format("170%08d [tv_number]", Integer.parseInt(id))));
        d.tap("sure_call");
        // The confirmed call is the last intent recorded, and outside is cleared so later checks
        // start empty.
        assertEquals(Intent.ACTION_CALL, d.outside.get(d.outside.size() - 1).getAction());
        d.outside.clear();
        d.waitMs(600);
        d.tap("trip_share");
        // Counting shares before and after shows the WeChat icon adds exactly one share, whose web
        // link ends with this order's id.
        int shared = ShareAction.getShared().size();
        Spell.tapIn(d, "微信", "iv_icon");
        assertEquals(shared + 1, ShareAction.getShared().size());
        assertTrue(ShareAction.getShared().get(shared).getWeb().getUrl().endsWith("order_id=" + id));
        d.waitMs(600);
        d.tap("tv_jj_qiuzhu");
        assertEquals(WarningActivity.class, d.top().getClass());
        d.back();
        d.waitMs(600);
        d.tap("tv_cancle");
        // Before pick-up, cancelling first asks for confirmation; submitting the reason page
        // without picking one stores the reason for 行程有变，暂时不需要用车.
        d.tap("仍要取消");
        assertEquals(CancelReasonActivity.class, d.top().getClass());
        d.waitMs(600);
        d.tap("btn_transfer_cancel");
        assertEquals("8", order(id).get("status"));
        assertEquals(reason("行程有变，暂时不需要用车"), order(id).get("cancel_reason"));
    }

    /** The fare less the best coupon, a coupon chosen from the list, WeChat pay that stays unpaid, and a fare a free-ride coupon covers. */
    @Test
    public void paymentTakesACouponAndAFareTheCouponCoversIsPaidAtZero() {
        String id = placed("13900000915");
        // accepted, onboard, then finished twice brings the order to waiting for payment, as in
        // the ride-screen test.
        for (String s : new String[]{"accepted", "onboard", "finished", "finished"}) Spell.step(id, s);
        d.launch(screen(WaitPayOrderActivity.class, id));
        String money = (String) order(id).get("order_money");
        // The best coupon takes 5 off the stored fare; a fare of 42 shows 37.00.
        String due = new java.text.DecimalFormat("######0.00").format(Double.parseDouble(money) - 5);
        assertTrue(d.screen(), d.screen().contains(due + " [price]"));
        d.waitMs(600);
        d.tap("chakanyouhuiyuan_rl");
        assertEquals(ContainerActivity.class, d.top().getClass());
        d.tap("城际拼车满30减5元");
        // Choosing that same coupon from the list leaves the price unchanged.
        assertTrue(d.screen(), d.screen().contains(due + " [price]"));
        d.waitMs(600);
        d.tap("pay");
        // Without WeChat on the device, paying only shows this toast and the order stays unpaid.
        assertEquals("您尚未安装微信或者安装的微信版本不支持", ShadowToast.getTextOfLatestToast());
        assertEquals(false, order(id).get("paid"));
        d.close();

        // Tries the codes in turn and stops at the first exchange the server accepts, leaving the
        // user a coupon that covers the whole fare.
        for (String code : new String[]{"YE1101", "YE1102", "YE1103"})
            if (RetrofitHelper.getInstance().create().exchange(u.getEmployee_id(), code).toBlocking().first().isOk()) break;
        d.launch(screen(WaitPayOrderActivity.class, id));
        // With the fare covered the price is 0.00 and the fare before discount shows in
        // payorderyouhuiqian; paying then completes without WeChat, storing paid true and status
        // 7.
        assertTrue(d.screen(), d.screen().contains("0.00 [price]") && d.screen().contains(money + " [payorderyouhuiqian]"));
        d.waitMs(600);
        d.tap("pay");
        assertEquals(CompleteOrderActivity.class, d.top().getClass());
        assertEquals(true, order(id).get("paid"));
        assertEquals("7", order(id).get("status"));
    }

    /** The finished trip: its fare and details, a rating given through PingJia, then shown through PingJiaWan. */
    @Test
    public void finishedTripIsRatedAndShowsTheRating() {
        String id = placed("13900000916");
        for (String s : new String[]{"accepted", "onboard", "finished", "finished"}) Spell.step(id, s);
        // The order is marked paid on the server so the completed screen opens without a payment
        // step.
        server.Db.markPaid(order(id));
        d.launch(screen(CompleteOrderActivity.class, id));
        // Before rating, the screen shows no rating yet and the stored fare.
        assertTrue(d.screen(), d.screen().contains("未作出任何评价") && d.screen().contains(order(id).get("order_money") + " [detail_money]"));
        d.waitMs(600);
        d.tap("chakanmingxi");
        assertEquals(CarPriceDetailsActivity.class, d.top().getClass());
        assertTrue(d.screen(), d.screen().contains("订单总金额（包车1人）"));
        d.back();
        d.waitMs(600);
        // Submitting a tag and text stores a score of 5 without any star being tapped in the test,
        // and the screen then shows the text and the rated state.
        d.tap("pingjiafuwu");
        d.tap("车内整洁");
        d.type("et_pj", "司机很专业");
        d.tap("submit");
        assertEquals("5", order(id).get("pj_score"));
        assertEquals("司机很专业", order(id).get("evaluate"));
        assertTrue(d.screen(), d.screen().contains("司机很专业 [detail_tv]") && d.screen().contains("已评价"));
        d.waitMs(600);
        d.tap("pingjiafuwu");
        assertTrue(d.screen(), d.screen().contains("车内整洁") && d.screen().contains("+ window"));
        System.out.println(d.screen());
    }

    /** A seat order is prepaid: its coupon from the list, WeChat pay that stays unpaid, and cancelling it. */
    @Test
    public void prepaidSeatOrderTakesACouponStaysUnpaidAndCancels() {
        user("13900000917");
        // Spell.seatOrder creates a seat order on the server; the payment screen takes the bean as
        // seatBean together with its id.
        SaveSeatOrderParam seat = Spell.seatOrder(u.getEmployee_id(), "seat5");
        String id = String.valueOf(seat.id);
        d.launch(new Intent(RuntimeEnvironment.getApplication(), SpellPayForActivity.class).putExtra("seatBean", seat).putExtra("orderId", id));
        // The screen opens on the full seat money with the no-coupon text, and the coupon only
        // applies once chosen from the list.
        assertTrue(d.screen(), d.screen().contains(seat.orderMoney + "元") && d.screen().contains("无可用优惠券"));
        d.tap("txt_transfer_pay_discount");
        d.tap("城际拼车满30减5元");
        String due = new java.text.DecimalFormat("######0.00").format(Double.parseDouble(seat.orderMoney) - 5);
        assertTrue(d.screen(), d.screen().contains(due + " [txt_transfer_pay_order_amount]"));
        d.tap("btn_transfer_pay_search");
        assertEquals("您尚未安装微信或者安装的微信版本不支持", ShadowToast.getTextOfLatestToast());
        assertEquals(false, order(id).get("paid"));
        // Cancelling from the payment screen ends the order with status 8 before a reason is
        // picked.
        d.tap("txt_pay_for_cancel");
        assertEquals(CancelReasonActivity.class, d.top().getClass());
        assertEquals("8", order(id).get("status"));
    }

    /** A finished seat order's fare detail lists its seats with their prices. */
    @Test
    public void seatOrderDetailListsItsSeats() {
        user("13900000918");
        String id = String.valueOf(Spell.seatOrder(u.getEmployee_id(), "seat6").id);
        // Here the order is marked paid before the steps run, and the completed screen's detail
        // opens the seat version of the fare page.
        server.Db.markPaid(order(id));
        for (String s : new String[]{"accepted", "onboard", "finished", "finished"}) Spell.step(id, s);
        d.launch(screen(CompleteOrderActivity.class, id));
        d.waitMs(600);
        d.tap("chakanmingxi");
        assertEquals(SpellDetailSeatActivity.class, d.top().getClass());
        // The stored seat6 is shown as 6号座 next to the stored fare.
        assertTrue(d.screen(), d.screen().contains("6号座") && d.screen().contains(order(id).get("order_money") + "元"));
    }
}
