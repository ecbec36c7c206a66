/*
 * Follows one trip per test from the waiting screen. TravelFlow.step changes the server record and
 * poll lets the screen notice it, so each screen check after a step comes after a poll. Outgoing
 * calls are read from the driver's outside list, newest last. Payment is tried both without and
 * with a WeChat package installed in the shadow package manager.
 */
package com.torvira.youe.travalgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.torvira.youe.api.ApiService;
import com.torvira.youe.api.EventBusCarrier;
import com.torvira.youe.model.bean.CoupomListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.travalgo.FinishOrderActivity;
import com.torvira.youe.ui.activity.travalgo.HelpActivity;
import com.torvira.youe.ui.activity.travalgo.PassageCancleActivity;
import com.torvira.youe.ui.activity.travalgo.WaitForOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/** The waiting screen as the driver control moves the trip, its cancel and help, and the finished trip's screen. */
@RunWith(RobolectricTestRunner.class)
public class TravelTripTest {
    private TravelFlow f;

    @After
    public void close() {
        f.close();
    }

    @Test
    public void waitingScreenFollowsTheDriverToTheFinishedTrip() {
        f = new TravelFlow("13700001211");
        Map<String, Object> o = f.order(0);
        f.waiting(o);
        assertEquals("等待接单", f.text("tv_title"));
        TravelFlow.step(o, "accepted");
        f.poll();
        assertEquals("等待接驾", f.text("tv_title"));
        // Once the trip is accepted, the waiting screen shows the driver's name and vehicle number
        // as stored on the trip.
        assertEquals(o.get("driverName"), f.text("name"));
        assertEquals(o.get("vehicleNo"), f.text("tv_cartype"));
        f.tap("iv_call");
        f.tap("联系司机");
        Intent call = f.d.outside.get(f.d.outside.size() - 1);
        // Contacting the driver sends ACTION_CALL directly with the driver's phone, relying on the
        // CALL_PHONE permission that TravelFlow grants.
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + o.get("driverPhone"), call.getDataString());

        TravelFlow.step(o, "onboard");
        f.poll();
        assertEquals("行程中", f.text("tv_title"));
        TravelFlow.step(o, "finished");
        f.poll();
        assertEquals(FinishOrderActivity.class, f.d.top().getClass());
        // The finish screen shows the stored price with two decimals.
        assertEquals(String.format("¥%.2f", (Double) o.get("price")), f.text("tv_price"));
        assertEquals(o.get("driverName"), f.text("name"));
    }

    @Test
    public void passengerCancelsWithAReasonButNotOnceTheDriverHasThem() {
        f = new TravelFlow("13700001212");
        Map<String, Object> o = f.order(0);
        f.waiting(o);
        f.tap("bt_cancleorder");
        assertEquals(PassageCancleActivity.class, f.d.top().getClass());
        // Submitting with no reason is refused. With a reason, the trip's orderStatus becomes 5
        // and the screen closes.
        f.tap("tv_finish");
        assertEquals("请选择取消原因!", TravelFlow.toast());
        f.tap("等待时间太长");
        f.tap("tv_finish");
        assertEquals("您已取消该订单！", TravelFlow.toast());
        assertTrue(f.d.top() == null || f.d.top().isFinishing());
        assertEquals(5, o.get("orderStatus"));
        assertEquals("等待时间太长", o.get("cancelReason"));

        // The driver has the rider on board before the cancel reaches the server.
        o = f.order(0);
        f.waiting(o);
        // The trip is accepted and polled so the screen offers its cancel, then stepped onboard
        // without a poll. The screen therefore still offers the cancel, the server refuses it, and
        // orderStatus stays 3.
        TravelFlow.step(o, "accepted");
        f.poll();
        TravelFlow.step(o, "onboard");
        f.tap("tv_cancleorder");
        f.tap("仍要取消");
        f.tap("司机要求取消订单");
        f.tap("tv_finish");
        assertEquals("行程中无法取消订单！", TravelFlow.toast());
        assertEquals(3, o.get("orderStatus"));
        // After the poll the screen knows the trip is under way and refuses the cancel itself,
        // with a slightly different message.
        f.poll();
        f.tap("tv_cancleorder");
        assertEquals("行程中无法取消该订单！", TravelFlow.toast());
    }

    @Test
    public void driverCancelShowsItsReasonAndHelpCallsTheChosenNumber() {
        f = new TravelFlow("13700001213");
        Map<String, Object> o = f.order(0);
        f.waiting(o);
        TravelFlow.step(o, "accepted");
        f.poll();
        f.tap("tv_help");
        assertEquals(HelpActivity.class, f.d.top().getClass());
        // Help needs a number chosen first. The chosen number is confirmed in a dialog and dialled
        // through a tel: intent.
        f.tap("tv_finish");
        assertEquals("请选择你要拨打的电话号码!", TravelFlow.toast());
        f.tap("120");
        f.tap("tv_finish");
        assertEquals("120", f.text("tv_content"));
        f.tap("拨打");
        assertEquals("tel:120", f.d.outside.get(f.d.outside.size() - 1).getDataString());
        f.tap("fl_back");

        // A driver cancel reaches the waiting screen at the next poll as a dialog with the
        // driver's reason. Acknowledging it closes the screen.
        TravelFlow.step(o, "cancelled");
        f.poll();
        assertEquals("取消原因:司机临时有事，无法前往", f.text("tv_content"));
        f.tap("请重新下单");
        assertTrue(f.d.top() == null || f.d.top().isFinishing());
    }

    @Test
    public void finishedTripIsPaidWithItsCouponAndRatedOncePaid() {
        f = new TravelFlow("13700001214");
        // 150 points buy the travel coupon (offer 6, 10% off) as TransCouponGoActivity does.
        ApiService.integralExchangeCouponCode(f.user.getEmployee_id(), "6", TravelFlow.NONE);
        // settle lets the exchange request finish before the trip is ordered, so the finished trip
        // is priced with the coupon.
        f.d.settle();
        Map<String, Object> o = f.order(0);
        TravelFlow.step(o, "accepted", "onboard", "finished");
        // After the trip finished, the travel coupon reads ofr_del_flag "1". The trip's
        // couponPrice is the discount and favourablePrice is the amount left to pay.
        assertEquals("1", travelCoupon().getOfr_del_flag());
        double off = (Double) o.get("couponPrice"), price = (Double) o.get("favourablePrice");
        assertTrue(off > 0);
        f.launch(f.intent(FinishOrderActivity.class, "trpid", (String) o.get("id"), "serviceId", "2",
                "startPoint", (String) o.get("startPoint"), "endPoint", (String) o.get("endPoint"),
                "price", "" + price, "coupPrice", "" + off));
        assertEquals(String.format("优惠券抵扣%.2f元", off), f.text("tv_userquan"));
        // Without the WeChat or Alipay app installed, each pay tap stops at a toast.
        f.tap("rb_weipay");
        f.tap("bt_pay");
        assertEquals("未安装微信客户端！", TravelFlow.toast());
        f.tap("rb_zhipay");
        f.tap("bt_pay");
        assertEquals("未安装支付宝客户端！", TravelFlow.toast());
        // With the WeChat app on the phone the trip gets a prepay order, which the served SDK cannot hand over.
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        f.tap("rb_weipay");
        f.tap("bt_pay");
        // The prepay record's total_fee matches the discounted price within 0.001. payStatus still
        // stays false, and rating is refused until the trip is paid.
        assertEquals(price, (Double) ((Map<?, ?>) o.get("prepay")).get("total_fee"), 0.001);
        assertFalse((Boolean) o.get("payStatus"));
        f.tap("tv_comment");
        assertEquals("请先完成支付", TravelFlow.toast());

        // The payment is confirmed (WXPayEntryActivity posts "2"): the screen asks the order again.
        server.Db.markPaid(o);
        // The server record is marked paid first, so the fetch that the event starts finds the
        // order paid.
        EventBusCarrier paid = new EventBusCarrier();
        paid.setEventType("2");
        EventBus.getDefault().post(paid);
        f.d.settle();
        assertEquals("已支付", f.text("bt_pay"));
        f.tap("tv_comment");
        // Submitting the rating unchanged stores isEvaluate 1 and pjLevel 5.
        f.tap("submit");
        assertEquals("提交评价成功", TravelFlow.toast());
        assertEquals(1, o.get("isEvaluate"));
        assertEquals(5, o.get("pjLevel"));
    }

    /**
     * Lists the user's coupons with a blocking call and returns the one named 旅游出行9折. It fails the
     * test if the exchange produced none.
     */
    private CoupomListBean travelCoupon() {
        for (CoupomListBean c : RetrofitHelper.getInstance().create().getCoupomListInfo(f.user.getEmployee_id(), null)
                .toBlocking().first().getRes()) if (c.getName().equals("旅游出行9折")) return c;
        throw new AssertionError("no travel coupon");
    }
}
