/*
 * Tests the transfer order status screen against orders made through Steps. The orders are moved
 * through driver states with step and Steps.push, and the tests read back both the displayed texts
 * and the server.Db record. Each test logs in with its own phone number so its orders do not mix
 * with another test's. The record keeps its status as a string: "8" after a free cancel, "7" after
 * a charged cancel and "10" while a waiting fee is owed.
 */
package com.torvira.youe.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.R;
import com.torvira.youe.ui.activity.WarningActivity;
import com.torvira.youe.ui.activity.flight.TransferCancelActivity;
import com.torvira.youe.ui.activity.flight.TransferCompleteActivity;
import com.torvira.youe.ui.activity.flight.TransferOrderStatusActivity;
import com.umeng.socialize.ShareAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** TransferOrderStatusActivity: live status, co-riders, share, calls, alarm, the two-step cancel and the waiting fee. */
@RunWith(RobolectricTestRunner.class)
public class TransferStatusTest {
    private final AppDriver d = new AppDriver();

    /**
     * Reads a view's text by its id name. The cast fails if the found view is not a TextView.
     */
    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /**
     * Moves the order on the server and fails, with the server's reply as the message, unless the
     * reply contains "ok":true. This is a plain substring match, so the reply's exact spacing and
     * quoting matter.
     */
    private static void step(Object id, String to) {
        String r = Steps.step(id, to);
        assertTrue(r, r.contains("\"ok\":true"));
    }

    @Test
    public void theStatusFollowsTheDriverToTheFinishedTrip() {
        String uid = Steps.home(d, "13900150001");
        Object id = Steps.order(d, uid).get("id");
        Steps.slowTap(d, "接送机订单");
        assertEquals(TransferOrderStatusActivity.class, d.top().getClass());
        assertEquals("待派单", text("txt_title"));
        assertEquals("下单成功", text("txtTransferOrderStatus"));
        // Each server step is paired with Steps.push and a status code before the screen is read,
        // so the title checks see the state after the push.
        step(id, "accepted");
        Steps.push(d, id, "1");
        assertEquals("待接驾", text("txt_title"));
        Map<String, Object> o = server.Db.order((String) id);
        // The driver label is the first character of the stored driverName followed by 师傅.
        assertEquals(((String) o.get("driverName")).charAt(0) + "师傅", text("dirver_name"));
        assertEquals(o.get("plateNum"), text("chepai_color"));
        step(id, "arrived");
        Steps.push(d, id, "3");
        assertEquals("待上车", text("txt_title"));
        step(id, "onboard");
        Steps.push(d, id, "4");
        assertEquals("正在前往目的地", text("tv_find_ok"));
        // Once the rider is on board, the cancel tap only gives a toast. The order then goes on to
        // finish normally.
        d.tap("tv_cancle");
        assertEquals("不能取消", Steps.toast());
        step(id, "finished");
        Steps.push(d, id, "5");
        assertEquals(TransferCompleteActivity.class, d.top().getClass());
    }

    @Test
    public void aSharedRideShowsItsCoRiders() {
        String uid = Steps.login("13900150002");
        // Both orders of the same user get order_type "0" on the returned maps, and the status
        // screen for a counts b as a co-rider: one other order gives "已找到1位拼友".
        Map<String, Object> a = Steps.order(d, uid), b = Steps.order(d, uid);
        a.put("order_type", "0");
        b.put("order_type", "0");
        step(a.get("id"), "accepted");
        step(b.get("id"), "accepted");
        d.launch(Steps.status(a.get("id")));
        assertEquals("已找到1位拼友", text("tv_find_personal"));
        // Both orders are cancelled at the end so the user is left with no open order.
        step(a.get("id"), "cancelled");
        step(b.get("id"), "cancelled");
    }

    @Test
    public void theTripIsSharedAndTheDriverTheServiceAndTheAlarmAreReached() {
        String uid = Steps.login("13900150003");
        Object id = Steps.order(d, uid).get("id");
        d.launch(Steps.status(id));
        d.tap("btnTransferContact");
        // Before any driver is assigned, the contact dialog shows the service number. Tapping 拨打
        // adds a tel: intent to the driver's outside list, whose last entry is the newest.
        assertTrue(d.screen(), d.screen().contains("4000000000"));
        d.tap("拨打");
        Intent call = d.outside.get(d.outside.size() - 1);
        assertEquals("tel:4000000000", call.getDataString());
        // After the accept, the screen is left and launched again so that it loads the accepted
        // order before the share and driver-call checks.
        step(id, "accepted");
        d.back();
        d.launch(Steps.status(id));
        d.tap("trip_share");
        ((View) d.find("微信").getParent()).findViewById(R.id.iv_icon).performClick();
        d.settle();
        List<ShareAction> shared = ShareAction.getShared();
        assertTrue(shared.get(shared.size() - 1).getWeb().getUrl().endsWith("order_id=" + id));
        d.tap("trip_share");
        ((View) d.find("短信").getParent()).findViewById(R.id.iv_icon).performClick();
        d.settle();
        assertEquals("smsto:", d.outside.get(d.outside.size() - 1).getDataString());
        assertFalse("the SMS is all that goes out", String.valueOf(ShadowToast.getTextOfLatestToast()).contains("分享失败"));
        d.tap("iv_big_call");
        // The big call button shows the driver's number as stored in sj_tel.
        assertEquals(server.Db.order((String) id).get("sj_tel"), text("tv_number"));
        d.back();
        d.tap("tv_jj_qiuzhu");
        assertEquals(WarningActivity.class, d.top().getClass());
        step(id, "cancelled");
    }

    @Test
    public void aWaitingOrderIsCancelledInTwoStepsWithAReason() {
        String uid = Steps.login("13900150004");
        Object id = Steps.order(d, uid).get("id");
        d.launch(Steps.status(id));
        // The first dialog is dismissed with 取消 and leaves the order alone. Only the second,
        // confirmed one opens the reason screen.
        d.tap("btnTransferCancel");
        assertEquals("当前可免费取消，确定取消订单吗？", text("tv_content"));
        d.tap("取消");
        d.tap("btnTransferCancel");
        d.tap("确定");
        assertEquals(TransferCancelActivity.class, d.top().getClass());
        d.tap("等待时间过长");
        d.tap("btn_transfer_cancel");
        assertEquals("取消成功", Steps.toast());
        Map<String, Object> o = server.Db.order((String) id);
        assertEquals("8", o.get("status"));
        assertEquals("等待时间过长", o.get("cancel_reason"));
    }

    @Test
    public void aLateCancelOfAPrepaidOrderKeepsTheFeeAndShowsTheRefund() {
        String uid = Steps.login("13900150007");
        Map<String, Object> o = Steps.order(d, uid);
        Object id = o.get("id");
        // The order is made prepaid, created ten minutes ago and due in ninety minutes, then
        // accepted, and under these times the cancel is charged. The numbers: 22.47 + 89.89 =
        // 112.36 paid, and 20% of 112.36 is 22.472, shown as 22.47.
        server.Db.markPaid(o);
        o.put("create_time", server.Server.time(System.currentTimeMillis() - 10 * 60000L));
        o.put("useTime", System.currentTimeMillis() + 90 * 60000L);
        step(id, "accepted");
        d.launch(Steps.status(id));
        d.tap("tv_cancle");
        assertEquals("现在取消将收取预付款的20%（22.47元）作为违约金，确定取消订单吗？", text("tv_content"));
        d.tap("确定");
        // Confirming cancels at once with status "7", with no reason screen as in the free cancel.
        assertEquals("7", o.get("status"));
        d.tap("iv_return");
        // Launching again shows the cancelled order with its refund state and the two amounts.
        d.launch(Steps.status(id));
        assertEquals("已取消", text("txt_title"));
        assertEquals("已退款", text("txt_amount_status"));
        assertEquals("(退款金额为89.89元，违约金为22.47元)", text("txt_cancel_amount"));
    }

    @Test
    public void aWaitBeyondTheFreeMinutesAsksForTheWaitingFee() {
        String uid = Steps.login("13900150005");
        Object id = Steps.order(d, uid).get("id");
        step(id, "accepted");
        step(id, "arrived");
        Map<String, Object> o = server.Db.order((String) id);
        // t_arrive is moved thirty minutes back after the arrived step. The wait counted by the
        // onboard step then exceeds the free minutes, so the finished order stays at "10" with a
        // wait_fee.
        o.put("t_arrive", System.currentTimeMillis() - 30 * 60000L);
        step(id, "onboard");
        step(id, "finished");
        assertEquals("10", o.get("status"));
        d.launch(Steps.status(id));
        assertEquals("等待费待支付", text("txt_title"));
        assertEquals(String.format("等待费%s元", o.get("wait_fee")), text("tv_find_ok"));
        // Without WeChat the pay tap only toasts, and the status stays "10".
        d.tap("pay");
        assertEquals("您尚未安装微信或者安装的微信版本不支持", Steps.toast());
        assertEquals("10", o.get("status"));
    }

    @Test
    public void anUnknownOrderShowsTheServersAnswer() {
        Steps.login("13900150006");
        // No test creates the id 999999. The server's message for it comes back as a toast.
        d.launch(Steps.status("999999"));
        assertEquals("没有这个订单", Steps.toast());
    }
}
