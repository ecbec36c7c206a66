/*
 * Tests ContainerWaitForDringAct, which takes an order id as an Intent extra and shows a fragment
 * for the order's stage in its layout_id container. Orders that are finished and unpaid, or paid,
 * are sent on to other screens. Each test places a carpool order through TripSteps and moves it
 * with TripSteps.step, then opens the host. Between stages, leave() closes the host and the next
 * host(id) loads the order's new state. Checks read the stage fragment's class and title, shown
 * texts, toasts, the Intents handed outside the app and the order record on the server.
 */
package com.torvira.youe.trips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvira.youe.R;
import com.torvira.youe.ui.activity.AlreadyByCarFragment;
import com.torvira.youe.ui.activity.AlreadyCancelFragment;
import com.torvira.youe.ui.activity.CancelReasonActivity;
import com.torvira.youe.ui.activity.CompleteOrderActivity;
import com.torvira.youe.ui.activity.ContainerWaitForDringAct;
import com.torvira.youe.ui.activity.TackOrderFragment;
import com.torvira.youe.ui.activity.WaitForDriving1Fragment;
import com.torvira.youe.ui.activity.WaitForDrivingAct;
import com.torvira.youe.ui.activity.WaitPayOrderActivity;
import com.torvira.youe.ui.activity.WarningActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The order-stage host (ContainerWaitForDringAct) and its fragments, from the Intent that names the order. */
@RunWith(RobolectricTestRunner.class)
public class StageTest {
    private TripSteps s;

    @After
    public void close() {
        if (s != null) s.close();
    }

    private Activity host(String id) {
        // Opens the host with the order id as a String extra under
        // ContainerWaitForDringAct.ORDER_ID_KEY.
        return s.launch(ContainerWaitForDringAct.class, ContainerWaitForDringAct.ORDER_ID_KEY, id);
    }

    private Fragment stage() {
        // The stage fragment is whatever currently sits in the host's layout_id container, and it
        // is null if none has been added.
        return ((FragmentActivity) s.d.top()).getSupportFragmentManager().findFragmentById(R.id.layout_id);
    }

    /** The title the stage fragment shows (the host's own title bar stays above it). */
    private String title() {
        // Reads tv_title from inside the fragment's own view. A plain find by id could return the
        // host's title bar instead.
        return ((android.widget.TextView) stage().getView().findViewById(R.id.tv_title)).getText().toString();
    }

    private void leave() {
        // Finishing the top screen and letting the loop settle clears it before the next host is
        // opened for the same order.
        s.d.top().finish();
        s.d.settle();
    }

    /** The last Intent the app handed outside (a call, a message). */
    private Intent outside() {
        // Returns null when nothing has gone outside, which lets a test show that a cancelled
        // dialog dialled nothing.
        return s.d.outside.isEmpty() ? null : s.d.outside.get(s.d.outside.size() - 1);
    }

    @Test
    public void theHostShowsTheStageOfItsOrderOnTheWay() {
        s = new TripSteps("13900141001");
        String id = s.spell(3);
        TripSteps.step(id, "accepted");
        // After one accepted step the host shows TackOrderFragment, with the driver's name and
        // plate.
        host(id);
        assertTrue(stage() instanceof TackOrderFragment);
        assertEquals("司机已接单", s.text("tv_find_personal"));
        assertEquals("王师傅", s.text("dirver_name"));
        assertEquals("京A·D1234", s.text("chepai_color"));
        leave();
        // A second accepted step moves the order on. The reopened host then shows
        // WaitForDrivingAct, with no customer-service button.
        TripSteps.step(id, "accepted");
        host(id);
        assertTrue(stage() instanceof WaitForDrivingAct);
        assertEquals("等待司机接驾", title());
        assertEquals("王师傅", s.text("dirver_name"));
        assertEquals("拼车成功，请准时到达上车地点", s.text("tv_find_personal"));
        assertNull(s.d.find("cancle_lianxikefu"));
        leave();
        // After the driver arrives the stage is WaitForDriving1Fragment, and on board it is
        // AlreadyByCarFragment, titled as in trip.
        TripSteps.step(id, "arrived");
        host(id);
        assertTrue(stage() instanceof WaitForDriving1Fragment);
        assertEquals("司机已到达乘车点，请您前往乘车", s.text("tv_find_personal"));
        leave();
        TripSteps.step(id, "onboard");
        host(id);
        assertTrue(stage() instanceof AlreadyByCarFragment);
        assertEquals("行程中", title());
    }

    @Test
    public void theHostHandsAnOrderToPayOrDoneOnAndShowsACancelledOne() {
        s = new TripSteps("13900141002");
        String cancelled = s.spell();
        // An order cancelled after acceptance stays in the host as AlreadyCancelFragment, which
        // shows both addresses and a customer-service call.
        TripSteps.step(cancelled, "accepted", "cancelled");
        host(cancelled);
        assertTrue(stage() instanceof AlreadyCancelFragment);
        assertEquals("订单已取消", title());
        assertEquals("北京站", s.text("start_address"));
        assertEquals("上海站", s.text("end_address"));
        s.tap("联系客服");
        s.tap("拨打");
        assertEquals("tel:4000000000", outside().getDataString());
        leave();
        String id = s.spell();
        // Stepping to finished twice leaves the order unpaid. The host then forwards to
        // WaitPayOrderActivity, passing the same order id.
        TripSteps.step(id, "accepted", "accepted", "arrived", "onboard", "finished", "finished");
        host(id);
        assertEquals(WaitPayOrderActivity.class, s.d.top().getClass());
        assertEquals(id, s.d.top().getIntent().getStringExtra("ORDER_ID_KEY"));
        leave();
        // Once the server marks the order paid, the same host forwards to CompleteOrderActivity
        // instead.
        server.Db.markPaid(TripSteps.server(id));
        host(id);
        assertEquals(CompleteOrderActivity.class, s.d.top().getClass());
        assertEquals(id, s.d.top().getIntent().getStringExtra("ORDER_ID_KEY"));
    }

    @Test
    public void cancellingAnAcceptedOrderAsksFirstThenCancelsAndRecordsTheReason() {
        s = new TripSteps("13900141003");
        String id = s.spell();
        TripSteps.step(id, "accepted");
        host(id);
        s.tap("取消订单");
        // Choosing to wait longer leaves the order accepted, with server status "1".
        s.tap("再等一会");
        assertEquals("1", TripSteps.server(id).get("status"));
        s.tap("取消订单");
        s.tap("仍要取消");
        // Confirming cancels on the server straight away (status "8"), before any reason is
        // chosen. The reason screen then records the tapped reason as a numeric id.
        assertEquals("8", TripSteps.server(id).get("status"));
        assertEquals(CancelReasonActivity.class, s.d.top().getClass());
        s.tap("司机迟到或联系不上");
        s.tap("确认取消");
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(String.valueOf(TripSteps.server(id).get("cancel_reason")).matches("\\d+"));
    }

    @Test
    public void aCancelTheServerRefusesLeavesTheOrderAndSaysWhy() {
        s = new TripSteps("13900141006");
        String id = s.spell();
        TripSteps.step(id, "accepted");
        host(id);
        // The order goes on board after the host has loaded, so the screen still offers
        // cancelling. The server refuses it: the toast gives its message, status stays "4" and the
        // host stays on top.
        TripSteps.step(id, "onboard");
        s.tap("取消订单");
        s.tap("仍要取消");
        assertEquals("当前订单状态不能取消", ShadowToast.getTextOfLatestToast());
        assertEquals("4", TripSteps.server(id).get("status"));
        assertEquals(ContainerWaitForDringAct.class, s.d.top().getClass());
    }

    @Test
    public void theCallButtonDialsTheDriverThroughItsVirtualNumber() {
        s = new TripSteps("13900141004");
        String id = s.spell();
        TripSteps.step(id, "accepted", "accepted", "arrived");
        host(id);
        s.tap("iv_big_call");
        String number = s.text("tv_number");
        // The number is "170" followed by the order id padded to eight digits, for example id 42
        // gives "17000000042". This presumes the id is a plain integer string.
        assertEquals("170" + String.format("%08d", Integer.parseInt(id)), number);
        // Dismissing the dialog must hand nothing outside the app.
        s.tap("取消");
        assertNull(outside());
        s.tap("iv_big_call");
        s.tap("呼叫");
        // Confirming dials the shown number with ACTION_CALL, which needs the CALL_PHONE
        // permission TripSteps grants.
        assertEquals(Intent.ACTION_CALL, outside().getAction());
        assertEquals("tel:" + number, outside().getDataString());
    }

    @Test
    public void onBoardTheTripIsSharedNotCancelledAndSosIsAtHand() {
        s = new TripSteps("13900141005");
        String id = s.spell();
        TripSteps.step(id, "accepted", "onboard");
        host(id);
        s.tap("取消订单");
        // On board, the cancel button only shows a toast, and the server status stays "4".
        assertEquals("您的订单状态已经为上车状态,不能取消", ShadowToast.getTextOfLatestToast());
        assertEquals("4", TripSteps.server(id).get("status"));
        s.tap("行程分享");
        GridView share = (GridView) s.d.find("gridView");
        // Item 1 of the share grid is expected to end in the WeChat-success toast.
        share.getChildAt(1).findViewById(R.id.iv_icon).performClick();
        s.d.settle();
        assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());
        s.tap("行程分享");
        ((GridView) s.d.find("gridView")).getChildAt(4).findViewById(R.id.iv_icon).performClick();
        s.d.settle();
        assertEquals(Intent.ACTION_SENDTO, outside().getAction());
        assertTrue(outside().getStringExtra("sms_body").endsWith("?order_id=" + id));
        s.tap("紧急求助");
        assertEquals(WarningActivity.class, s.d.top().getClass());
        // The SOS button opens WarningActivity, and its window is visible.
        assertEquals(View.VISIBLE, s.d.top().getWindow().getDecorView().getVisibility());
    }
}
