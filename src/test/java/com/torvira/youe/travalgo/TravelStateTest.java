/*
 * Creates trips with TravelFlow.order and moves them with TravelFlow.step. It then opens the home
 * screen or the trip list to check which dialog or screen each state leads to. TravelFlow.poll
 * runs the waiting screen's timer so the screen picks up a change on the server.
 */
package com.torvira.youe.travalgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.travalgo.FinishOrderActivity;
import com.torvira.youe.ui.activity.travalgo.MyDriveringActivity;
import com.torvira.youe.ui.activity.travalgo.MyDriveringCanclesActivity;
import com.torvira.youe.ui.activity.travalgo.WaitForOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** What the app offers for a trip in each state: the home screen's unfinished-trip dialogs and the trip list. */
@RunWith(RobolectricTestRunner.class)
public class TravelStateTest {
    private TravelFlow f;

    @After
    public void close() {
        f.close();
    }

    @Test
    public void homeScreenLeadsBackToTheUnfinishedTripInEachState() {
        f = new TravelFlow("13700001221");
        // order(0) makes a free trip, which the home screen then finds unfinished and offers to
        // enter.
        Map<String, Object> o = f.order(0);
        f.open();
        assertEquals("您有一笔未完成的订单！", f.text("tv_content"));
        f.tap("进入");
        assertEquals(WaitForOrderActivity.class, f.d.top().getClass());
        assertEquals("等待接单", f.text("tv_title"));
        TravelFlow.step(o, "accepted");
        // After the poll the waiting screen is left, and the home dialog shows again for the
        // accepted trip.
        f.poll();
        f.tap("fl_back");
        assertEquals("您有一笔未完成的订单！", f.text("tv_content"));
        f.tap("进入");
        // The title comes from the caller's "orderstate" before the first poll.
        assertEquals("等待接驾", f.text("tv_title"));
        // The trip goes onboard and then finished in one call. The next poll moves the waiting
        // screen to the finish screen.
        TravelFlow.step(o, "onboard", "finished");
        f.poll();
        assertEquals(FinishOrderActivity.class, f.d.top().getClass());
        f.tap("fl_back");
        // An unpaid finished trip turns the home dialog into a payment prompt. The prompt leads to
        // the same finish screen, whose price has two decimals: 22.0 shows as ¥22.00.
        assertEquals("您有一条待支付的订单！", f.text("tv_content"));
        f.tap("去支付");
        assertEquals(FinishOrderActivity.class, f.d.top().getClass());
        assertEquals(String.format("¥%.2f", (Double) o.get("price")), f.text("tv_price"));
    }

    @Test
    public void homeScreenTellsOnceWhyTheDriverCancelled() {
        f = new TravelFlow("13700001222");
        TravelFlow.step(f.order(0), "cancelled");
        f.open();
        assertEquals("司机:司机临时有事，无法前往已取消该订单", f.text("tv_content"));
        // The driver's reason shows only once: after it is acknowledged and the trip list visited,
        // the home screen shows no dialog.
        f.tap("请重新下单");
        f.launch(f.intent(MyDriveringActivity.class));
        f.tap("fl_back");
        assertEquals(MainActivity.class, f.d.top().getClass());
        assertNull(f.d.find("请重新下单"));
    }

    @Test
    public void tripListOpensEachTripByItsState() {
        f = new TravelFlow("13700001223");
        Map<String, Object> cancelled = f.order(0);
        // Three trips are made in three states. The first is cancelled by the passenger with a
        // reason, the second is a two-day charter finished and paid, and the third is accepted.
        f.waiting(cancelled);
        f.tap("bt_cancleorder");
        f.tap("信息填写错误，重新下单");
        f.tap("tv_finish");
        Map<String, Object> done = f.order(2);
        TravelFlow.step(done, "accepted", "onboard", "finished");
        server.Db.markPaid(done);
        Map<String, Object> ongoing = f.order(0);
        TravelFlow.step(ongoing, "accepted");

        f.launch(f.intent(MyDriveringActivity.class));
        // tvp2 holds the newest trip's state. Each trip is then opened by tapping its state label.
        assertEquals("待接驾", f.text("tvp2"));
        assertNotNull(f.d.find("待评价"));
        assertNotNull(f.d.find("旅游出行·定制包车·舒适型"));
        f.tap("待接驾");
        assertEquals(WaitForOrderActivity.class, f.d.top().getClass());
        assertEquals("等待接驾", f.text("tv_title"));
        f.tap("fl_back");
        f.tap("待评价");
        assertEquals(FinishOrderActivity.class, f.d.top().getClass());
        // The paid trip's finish screen shows its pay button as already paid.
        assertEquals("已支付", f.text("bt_pay"));
        f.tap("fl_back");
        f.tap("已取消");
        assertEquals(MyDriveringCanclesActivity.class, f.d.top().getClass());
        assertEquals("您已取消该订单", f.text("tv_cancel_who"));
        assertEquals("取消原因：信息填写错误，重新下单", f.text("tv_cancel_reason"));
        assertTrue(f.text("tv_end"), f.text("tv_end").startsWith("终点：") && f.text("tv_end").contains("武侯祠"));
    }
}
