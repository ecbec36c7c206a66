/*
 * Drives older trip screens straight from Intents against the local server: the carpool and
 * city-car lists, the in-trip and cancel screens, rating, and the order-question pages. Each test
 * builds a TripSteps with its own phone number, places an order at the server and moves it on with
 * TripSteps.step. It then opens a screen by class or by Intent, taps through it and checks the top
 * activity, its extras, the shown texts, the last toast and the order record on the server. The
 * @After method hands every open order back as cancelled and closes the screens left open.
 */
package com.torvira.youe.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.citycar.view.activity.SpecialCompleteActivity;
import com.torvira.youe.citycar.view.activity.SpecialTripListActivity;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.CancelReasonActivity;
import com.torvira.youe.ui.activity.CancleOrderActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.MimeTripActivity;
import com.torvira.youe.ui.activity.WaitEvaluateActivity;
import com.torvira.youe.ui.activity.WaitForDrivingActivity;
import com.torvira.youe.ui.activity.WaitOrderActivity;
import com.torvira.youe.ui.activity.WaitPayOrderActivity;
import com.torvira.youe.ui.fragment.OrderDetailsFragment;
import com.torvira.youe.ui.fragment.SingleQuestionFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The older trip screens nothing in the app starts, from their Intents: the carpool and city-car lists, the in-trip screen, cancel, rating; and the order-question pages. */
@RunWith(RobolectricTestRunner.class)
public class OlderTripScreensTest {
    /**
     * Set by each test. It stays null if a test fails before its TripSteps is built, so close()
     * checks for null first.
     */
    private TripSteps s;

    @After
    public void close() {
        if (s != null) s.close();
    }

    /**
     * Fetches the order through the app's own Retrofit client, blocking on the first answer and
     * taking its res. This gives the MimeTripListBean that the in-trip and cancel screens take as
     * a Serializable extra.
     */
    private static MimeTripListBean bean(String id) {
        return RetrofitHelper.getInstance().create().getOrderInfo(id, "1").toBlocking().first().getRes();
    }

    /**
     * The bundle's extras go onto a plain Intent for the class, so a screen opens just as it would
     * from an Intent that names it.
     */
    private void open(Class<?> cls, Bundle b) {
        s.d.launch(new Intent(AppDriver.context(), cls).putExtras(b));
    }

    @Test
    public void theCarpoolListOpensEachTripByItsStatus() {
        s = new TripSteps("13900142001");
        // The trip is placed five days ahead, and the list row shows its status label, which the
        // next tap uses.
        String id = s.spell(5);
        s.d.launch(MimeTripActivity.class);
        // While no driver has accepted, the status label opens WaitOrderActivity with the order id
        // under ORDER_ID_KEY.
        s.tap("待接单");
        assertEquals(WaitOrderActivity.class, s.d.top().getClass());
        assertEquals(id, s.d.top().getIntent().getStringExtra("ORDER_ID_KEY"));
        // Closes every screen before the order moves, so the list relaunched below loads the new
        // status afresh.
        s.screens();
        TripSteps.step(id, "accepted");
        s.d.launch(MimeTripActivity.class);
        s.tap("已接单");
        assertEquals(WaitForDrivingActivity.class, s.d.top().getClass());
        assertEquals("等待司机接驾", s.text("tv_title"));
        assertEquals("王建国", s.text("dirver_name"));
        s.d.back();
        // Closes what is left after the back press, so the next launch of the list starts again on
        // its own.
        s.screens();
        TripSteps.step(id, "onboard");
        s.d.launch(MimeTripActivity.class);
        // Once on board, the row is tapped by its start place. It opens the payment screen, which
        // shows a different driver-name text than the waiting screen.
        s.tap("北京站");
        assertEquals(WaitPayOrderActivity.class, s.d.top().getClass());
        assertEquals("王师傅", s.text("driver_name"));
    }

    @Test
    public void theOlderInTripScreenCancelsWithAReason() {
        s = new TripSteps("13900142002");
        String id = s.spell(5);
        TripSteps.step(id, "accepted");
        Bundle b = new Bundle();
        // The page-status extra picks the waiting-for-driver stage of this screen, and the bean
        // below gives it the order.
        b.putInt(WaitForDrivingActivity.PAGE_STATUS_KEY, WaitForDrivingActivity.PAGE_STATUS_WAIT_DIRIVER);
        b.putSerializable("mMimeTripListBean", bean(id));
        open(WaitForDrivingActivity.class, b);
        s.tap("需要帮助");
        s.tap("拨打");
        // The last Intent handed outside is expected to dial the service line shown in the help
        // sheet.
        assertEquals("tel:4000000000", s.d.outside.get(s.d.outside.size() - 1).getDataString());
        s.tap("紧急求助");
        // The SOS button opens ContainerActivity, and the test only checks that it passes 24 as
        // Container_Key.
        assertEquals(24, s.d.top().getIntent().getIntExtra("Container_Key", 0));
        s.d.back();
        // Cancelling from here asks first. Confirming opens CancelReasonActivity, and confirming
        // there cancels on the server.
        s.tap("取消订单");
        s.tap("仍要取消");
        assertEquals(CancelReasonActivity.class, s.d.top().getClass());
        s.tap("确认取消");
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        // A cancelled order is expected to have server status "8".
        assertEquals("8", TripSteps.server(id).get("status"));
    }

    @Test
    public void theCancelScreenKeepsWaitingOnTheTripOrTakesTheReason() {
        s = new TripSteps("13900142003");
        String id = s.spell(5);
        TripSteps.step(id, "accepted");
        Bundle b = new Bundle();
        // This screen takes the bean under "MimeTripListBean", without the leading "m" used for
        // WaitForDrivingActivity above.
        b.putSerializable("MimeTripListBean", bean(id));
        open(CancleOrderActivity.class, b);
        // Choosing not to cancel opens the waiting screen with the driver's plate shown.
        s.tap("暂不取消");
        assertEquals(WaitForDrivingActivity.class, s.d.top().getClass());
        assertEquals("京A·D1234", s.text("chepai_color"));
        s.screens();
        // The same bundle is reused, so the second launch gets the same bean.
        open(CancleOrderActivity.class, b);
        s.tap("仍要取消");
        assertEquals(CancelReasonActivity.class, s.d.top().getClass());
        s.tap("等待时间过长");
        s.tap("确认取消");
        assertEquals("8", TripSteps.server(id).get("status"));
        // The tapped reason must reach the server record next to the cancelled status.
        assertNotNull(TripSteps.server(id).get("cancel_reason"));
    }

    /** Touches the n-th star of the rating bar. */
    private void star(int n) {
        // The five stars are assumed to share the bar's width equally. The touch lands at the
        // middle of star n, for example n = 2 on a 500-pixel bar gives x = 100 * 1.5 = 150, at
        // half the height.
        View v = s.d.find("starView");
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 5f * (n - 0.5f), y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 50 ms apart, form a tap the rating bar takes as
        // choosing that star.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        s.d.settle();
    }

    @Test
    public void ratingSendsTheStarsTheTagsOfThatLevelAndTheWords() {
        s = new TripSteps("13900142004");
        String id = s.spell(5);
        TripSteps.step(id, "accepted", "onboard", "finished", "finished");
        // Marks the finished order paid on the server, so the rating screen opens on a paid trip.
        server.Db.markPaid(TripSteps.server(id));
        s.launch(WaitEvaluateActivity.class, WaitEvaluateActivity.ORDER_ID_KEY, id);
        // This tag is tapped before any star is chosen. Choosing two stars then replaces the tag
        // set, so the tag is gone from the screen.
        s.tap("车内整洁");
        star(2);
        assertNull(s.d.find("车内整洁"));
        s.tap("绕路");
        s.d.type("et_pj", "司机绕了远路");
        s.tap("提交");
        assertEquals("提交评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, s.d.top().getClass());
        assertEquals("2", TripSteps.server(id).get("pj_score"));
        assertEquals("司机绕了远路", TripSteps.server(id).get("evaluate"));
        // The recorded tag ids are split on commas. Exactly one means only the tag tapped after
        // choosing the stars was sent, not the one tapped before.
        assertEquals(1, String.valueOf(TripSteps.server(id).get("cy_pj_id")).split(",").length);
    }

    @Test
    public void aTripsQuestionsOpenTheTripDetailsAndThenOneQuestion() {
        s = new TripSteps("13900142005");
        // Two trips are placed: a carpool five days ahead, which is then cancelled, and a seat
        // order placed after it.
        TripSteps.step(s.spell(5), "cancelled");
        s.seat();
        // Container_Key 19 opens the page that lists the user's trips with their questions.
        s.d.launch(new Intent(AppDriver.context(), ContainerActivity.class).putExtra("Container_Key", 19));
        // The trips stand side by side: a look at the older one, then back to the newest.
        RecyclerView trips = (RecyclerView) s.d.find("recycler");
        trips.scrollToPosition(1);
        s.d.settle();
        trips.scrollToPosition(0);
        s.d.settle();
        // The first card is the newest trip, the seat order, so the details page shows its start
        // and end stations.
        s.tap("更多问题");
        assertEquals(20, s.d.top().getIntent().getIntExtra("Container_Key", 0));
        assertEquals(OrderDetailsFragment.class, ((ContainerActivity) s.d.top()).getSupportFragmentManager().getFragments().get(0).getClass());
        assertEquals("深圳北站", s.text("tv_start_address"));
        assertEquals("成都东站", s.text("tv_end_address"));
        // Tapping a question replaces the details fragment with SingleQuestionFragment, titled
        // with that question.
        s.tap("如何开具发票？");
        assertEquals(SingleQuestionFragment.class, ((ContainerActivity) s.d.top()).getSupportFragmentManager().getFragments().get(0).getClass());
        assertEquals("如何开具发票？", s.text("tv_name"));
    }

    @Test
    public void theOlderCityCarListOpensAFinishedTrip() {
        s = new TripSteps("13900142006");
        String id = s.special();
        // Steps the city-car order through to finished, so the list row opens the completed
        // screen.
        TripSteps.step(id, "accepted", "arrived", "onboard", "finished");
        s.d.launch(SpecialTripListActivity.class);
        s.tap("世界之窗");
        assertEquals(SpecialCompleteActivity.class, s.d.top().getClass());
        assertEquals(id, s.d.top().getIntent().getStringExtra("ORDER_ID_KEY"));
    }
}
