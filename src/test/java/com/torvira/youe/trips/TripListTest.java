/*
 * Tests the trips screen, ChooseTripActivity, whose tabs each hold a fragment with its own list of
 * the user's orders. Orders for each service are placed through TripSteps and moved by driver
 * steps, and the tests check which screen and extra each row opens for each status. Helpers find a
 * tab's fragment view among the host's fragments, take its list, and drag a list up by synthetic
 * touches to trigger paging. The lists are checked for ten-item pages, the toast when there is no
 * more, reloading on return, and the failed-request state when the server is down.
 */
package com.torvira.youe.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.R;
import com.torvira.youe.citycar.view.fragment.SpecialTripListFragment;
import com.torvira.youe.ui.fragment.MimeTripFragment;
import com.torvira.youe.ui.fragment.TransferListFragment;
import com.torvira.youe.citycar.view.activity.ChooseTripActivity;
import com.torvira.youe.citycar.view.activity.SpecialCompleteActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitOrderActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitPayActivity;
import com.torvira.youe.ui.activity.CompleteOrderActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.SpellDrivingActivity;
import com.torvira.youe.ui.activity.SpellPayForActivity;
import com.torvira.youe.ui.activity.flight.TransferCompleteActivity;
import com.torvira.youe.ui.activity.flight.TransferOrderStatusActivity;
import com.torvira.youe.ui.activity.WaitOrderActivity;
import com.torvira.youe.ui.activity.WaitPayOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


/** My trips (ChooseTripActivity): the intercity, city-car and airport tabs list the user's orders and open the screen of each. */
@RunWith(RobolectricTestRunner.class)
public class TripListTest {
    private TripSteps s;

    @After
    public void close() {
        if (s != null) s.close();
    }

    /** The page of a tab of the trips screen. */
    private View tab(Class<?> fragment) {
        // Looks through every fragment the top activity holds and returns the view of the first
        // one of the given class. It fails the test if that tab is missing.
        for (Fragment f : ((FragmentActivity) s.d.top()).getSupportFragmentManager().getFragments())
            if (fragment.isInstance(f)) return f.getView();
        throw new AssertionError("no tab " + fragment);
    }

    private RecyclerView list(Class<?> fragment) {
        // Each tab page keeps its list under the same id, xRecyclerview.
        return tab(fragment).findViewById(R.id.xRecyclerview);
    }

    /** Drags a list up, stroke after stroke, until it stands at its end, as a finger pushing it there does. */
    private void swipeToEnd(RecyclerView v) {
        // At most 30 strokes. The first is always made, even when the list cannot scroll, so a
        // short list still gets a pull for more at its end.
        for (int n = 0; n < 30 && (n == 0 || v.canScrollVertically(1)); n++) {
            long t = SystemClock.uptimeMillis();
            // Each stroke starts 5 pixels above the bottom and ends 5 pixels below the top. For a
            // height of 1005 it starts at y = 1000 and each of the ten moves goes up 99.5 pixels.
            float x = v.getWidth() / 2f, y = v.getHeight() - 5;
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 10; i++)
                v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 500, MotionEvent.ACTION_MOVE, x, y - i * (y - 5) / 10, 0));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 5500, MotionEvent.ACTION_UP, x, 5, 0));
            // Gives the page load after each stroke time to arrive before canScrollVertically is
            // checked again.
            s.d.waitMs(300);
        }
    }

    @Test
    public void theDrawerOpensMyTripsWithEachServiceAndEachRowOpensItsWaitingScreen() {
        s = new TripSteps("13900140001");
        String spell = s.spell(), special = s.special(), transfer = s.transfer();
        s.d.launch(MainActivity.class);
        s.d.waitMs(1000);
        while (s.d.find("iv_adver_close") != null) s.d.tap("iv_adver_close");
        s.tap("left_iv");
        s.tap("我的行程");
        assertEquals(ChooseTripActivity.class, s.d.top().getClass());
        assertNotNull(s.d.find("城际专线"));
        assertNotNull(s.d.find("接送机"));
        s.tap("北京站");
        assertEquals(WaitOrderActivity.class, s.d.top().getClass());
        assertEquals(spell, s.d.top().getIntent().getStringExtra("ORDER_ID_KEY"));
        s.d.back();
        s.tap("世界之窗");
        assertEquals(SpecialWaitOrderActivity.class, s.d.top().getClass());
        // Each service passes its order id under a different extra: ORDER_ID_KEY for intercity, id
        // for city car and orderId for airport transfer.
        assertEquals(special, s.d.top().getIntent().getStringExtra("id"));
        s.d.back();
        s.tap("深圳宝安国际机场");
        assertEquals(TransferOrderStatusActivity.class, s.d.top().getClass());
        assertEquals(transfer, s.d.top().getIntent().getStringExtra("orderId"));
        assertEquals("待派单", s.text("txt_title"));
    }

    @Test
    public void aRowOpensTheScreenOfItsOrdersStatus() {
        s = new TripSteps("13900140002");
        String spell = s.spell(), special = s.special(), transfer = s.transfer();
        TripSteps.step(spell, "accepted");
        // The city-car order is finished twice without being paid, so its row opens the payment
        // screen. The transfer order, finished once, opens the completed transfer screen.
        TripSteps.step(special, "accepted", "arrived", "onboard", "finished", "finished");
        TripSteps.step(transfer, "accepted", "accepted", "arrived", "onboard", "finished");
        s.d.launch(ChooseTripActivity.class);
        // Reads the status text of the carpool list's first row, found by id in that list.
        assertEquals("已接单", ((TextView) list(MimeTripFragment.class).findViewById(R.id.tv_right_status)).getText().toString());
        s.tap("北京站");
        assertEquals(SpellDrivingActivity.class, s.d.top().getClass());
        assertEquals(spell, s.d.top().getIntent().getStringExtra("ORDER_ID_KEY"));
        s.d.back();
        s.tap("世界之窗");
        assertEquals(SpecialWaitPayActivity.class, s.d.top().getClass());
        assertEquals(special, s.d.top().getIntent().getStringExtra("ORDER_ID_KEY"));
        s.d.back();
        s.tap("深圳宝安国际机场");
        assertEquals(TransferCompleteActivity.class, s.d.top().getClass());
        assertEquals(transfer, s.d.top().getIntent().getStringExtra("ORDER_ID_KEY"));
    }

    @Test
    public void finishedTripsOpenPaymentOrTheCompletedTrip() {
        s = new TripSteps("13900140003");
        String unpaid = s.spell();
        TripSteps.step(unpaid, "accepted", "accepted", "arrived", "onboard", "finished", "finished");
        s.d.launch(ChooseTripActivity.class);
        s.tap("北京站");
        assertEquals(WaitPayOrderActivity.class, s.d.top().getClass());
        assertEquals("王师傅", s.text("driver_name"));
        s.d.back();
        server.Db.markPaid(TripSteps.server(unpaid));
        String special = s.special();
        TripSteps.step(special, "accepted", "arrived", "onboard", "finished", "finished");
        server.Db.markPaid(TripSteps.server(special));
        // Closes all screens so the relaunched list loads the paid orders and rows open their
        // completed screens.
        s.screens();
        s.d.launch(ChooseTripActivity.class);
        s.tap("北京站");
        assertEquals(CompleteOrderActivity.class, s.d.top().getClass());
        s.d.back();
        s.tap("世界之窗");
        assertEquals(SpecialCompleteActivity.class, s.d.top().getClass());
    }

    @Test
    public void aSeatNotPaidYetOpensItsPaymentWithTheTimeLeft() {
        s = new TripSteps("13900140006");
        String id = s.seat();
        s.d.launch(ChooseTripActivity.class);
        s.tap("深圳北站");
        assertEquals(SpellPayForActivity.class, s.d.top().getClass());
        assertEquals(id, s.d.top().getIntent().getStringExtra("orderId"));
        assertEquals(TripSteps.server(id).get("order_money") + "元", s.text("txt_transfer_pay_order_amount"));
        // The time left to pay is shown as a two-digit minute below ten and two-digit seconds.
        assertTrue(s.text("tvClock").matches("0\\d:\\d\\d"));
    }

    @Test
    public void eachListLoadsTenTripsAPageUntilAShortPage() {
        s = new TripSteps("13900140004");
        // Twelve cancelled orders of each of two services fill more than one ten-item page of
        // their lists.
        for (int i = 0; i < 12; i++) {
            TripSteps.step(s.spell(), "cancelled");
            TripSteps.step(s.transfer(), "cancelled");
        }
        s.d.launch(ChooseTripActivity.class);
        RecyclerView carpool = list(MimeTripFragment.class), airport = list(TransferListFragment.class);
        assertEquals(10, carpool.getAdapter().getItemCount());
        assertEquals(10, airport.getAdapter().getItemCount());
        swipeToEnd(carpool);
        // The first drag to the end loads the second page, the two remaining rows.
        assertEquals(12, carpool.getAdapter().getItemCount());
        swipeToEnd(carpool);
        // A further pull at the end gets the no-more-data toast and adds no rows.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, carpool.getAdapter().getItemCount());
        swipeToEnd(airport);
        assertEquals(12, airport.getAdapter().getItemCount());
    }

    @Test
    public void aPullForMoreAtTheEndOfAShortListKeepsItReloadingOnReturn() {
        s = new TripSteps("13900140006");
        String spell = s.spell();
        s.d.launch(ChooseTripActivity.class);
        // The list holds one row, so the single forced stroke is a pull for more at its end.
        swipeToEnd(list(MimeTripFragment.class));
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
        TripSteps.step(spell, "accepted");
        s.tap("北京站");
        s.d.back();
        // Even after that pull, the list loads again on returning from the row's screen and shows
        // the new status.
        assertEquals("已接单", ((TextView) list(MimeTripFragment.class).findViewById(R.id.tv_right_status)).getText().toString());
    }

    @Test
    public void withoutTheServerTheTabsSayTheRequestFailedAndReloadFetchesAgain() {
        s = new TripSteps("13900140005");
        s.special();
        // startServer returns the port, and the server is stopped so that the screen's first
        // requests fail.
        int port = AppDriver.startServer();
        server.Server.stop();
        try {
            s.d.launch(ChooseTripActivity.class);
        } finally {
            // Restarts on the same port even if the launch throws, so the reload below and the
            // order cleanup in close() can reach the server.
            server.Server.start(port);
        }
        View city = tab(SpecialTripListFragment.class);
        assertEquals("请求失败", ((TextView) city.findViewById(R.id.txt_err)).getText().toString());
        assertEquals("请求失败", ((TextView) tab(MimeTripFragment.class).findViewById(R.id.txt_err)).getText().toString());
        s.tap("市内出行");
        // Reloading fetches the city-car list again. The no-data panel is hidden and the order's
        // row shows.
        city.findViewById(R.id.btn_reload).performClick();
        s.d.settle();
        assertEquals(View.GONE, city.findViewById(R.id.ll_specialNoData).getVisibility());
        assertNotNull(s.d.find("世界之窗"));
    }
}
