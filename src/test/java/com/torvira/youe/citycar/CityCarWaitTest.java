/*
 * Drives the waiting screen of a city-car order through a CityCarFlow. Each test places an order
 * for its own phone number with a set of ride types, opens SpecialWaitOrderActivity on that order,
 * then changes the order on the server with CityCarFlow.step and moves the clock with tick to see
 * how the screen answers. The flow is kept in one field so that the @After method closes whichever
 * flow the test built, which means every test must call waitFor first.
 */
package com.torvira.youe.citycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.citycar.view.activity.SpecialCancelOrderActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitOrderActivity;
import com.torvira.youe.ui.activity.SpecialDrivingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wait screen: the status poll, no driver and re-order, more ride types, mark-up and the cancel with a reason. */
@RunWith(RobolectricTestRunner.class)
public class CityCarWaitTest {
    /**
     * Set only by waitFor; close() dereferences it after every test.
     */
    private CityCarFlow f;

    @After
    public void close() {
        f.close();
    }

    /**
     * Builds the flow for this phone number, orders with the given comma-separated ride-type
     * codes, and opens the wait screen with the order id under the extra "id". The id is returned
     * so the test can read or step the server's copy.
     */
    private String waitFor(String tel, String types) {
        f = new CityCarFlow(tel);
        String id = f.order("1", null, types);
        f.launch(SpecialWaitOrderActivity.class, "id", id);
        return id;
    }

    @Test
    public void pollOpensTheRideWhenADriverTakesTheOrder() {
        // Three codes in "1,2,3" make the header count three types.
        String id = waitFor("13700000011", "1,2,3");
        assertEquals("正在同时呼叫3种类型", f.text("txt_ride_type_size"));
        CityCarFlow.step(id, "accepted");
        // The wait screen is still on top after 14 ticks, and the ride screen appears only after
        // the 15th tick, so the poll has to reach its full period before the accepted order is
        // seen.
        f.tick(14);
        assertEquals(SpecialWaitOrderActivity.class, f.d.top().getClass());
        f.tick(1);
        assertEquals(SpecialDrivingActivity.class, f.d.top().getClass());
        assertEquals("待接驾", f.text("tv_title"));
        assertEquals("黄师傅", f.text("dirver_name"));
    }

    @Test
    public void noDriverTurnsTheButtonIntoReOrderWhichPlacesANewOrder() {
        // A single type whose order the server cancels becomes, after the same 15 ticks, a failed
        // call with the button relabelled for ordering again.
        String id = waitFor("13700000012", "1");
        CityCarFlow.step(id, "cancelled");
        f.tick(15);
        assertEquals("呼叫失败，请您重新叫车", f.text("txt_ride_type_size"));
        assertEquals("重新叫车", f.text("back"));
        f.tap("back");
        // The new order is read as the first special order the database holds for this user. It
        // must differ from the old id, have status "0" and keep the old destination.
        String again = server.Db.orders("special", f.user.getEmployee_id()).get(0).get("id").toString();
        assertNotEquals(id, again);
        assertEquals("0", CityCarFlow.server(again).get("status"));
        assertEquals("欢乐谷", CityCarFlow.server(again).get("endTitle"));
        // The button returns to its cancel label, so the same screen now waits on the new order.
        assertEquals("取消订单", f.text("back"));
    }

    @Test
    public void moreRideTypesAreAddedToTheWaitingOrder() {
        // With one type chosen, the header names that type and the add button offers the two that
        // remain.
        String id = waitFor("13700000013", "1");
        assertEquals("正在呼叫经济型类型", f.text("txt_ride_type_size"));
        assertEquals("增加2种车型", f.text("btn_add_type"));
        f.tap("舒适型");
        // The pause lets the next tap pass the app's half-second click guard; without it the add
        // tap could be dropped.
        f.d.waitMs(600);
        f.tap("btn_add_type");
        // Picking the second row adds code 3 to the existing 1, and the header switches to the
        // count form.
        assertEquals("1,3", CityCarFlow.server(id).get("ride_type"));
        assertEquals("正在同时呼叫2种类型", f.text("txt_ride_type_size"));
    }

    @Test
    public void markUpSetsTheChosenTierAndIsRefusedOnceADriverCame() {
        String id = waitFor("13700000014", "1");
        // The screen starts at the lowest mark-up tier, 3 km and at most 5.0 yuan.
        assertEquals("最远3公里，最多5.0元", f.text("txt_quick_order_msg"));
        f.tap("btn_quick");
        // The tier's label holds a line break, while the summary shows the same values joined by a
        // comma. The server stores markup_dis as the integer 5.
        f.tap("最远5.0公里\n最多8.0元");
        f.tap("tvConfirm");
        assertEquals(5, CityCarFlow.server(id).get("markup_dis"));
        assertEquals("最远5.0公里，最多8.0元", f.text("txt_quick_order_msg"));

        // Once the order is accepted, a second mark-up is refused with a toast, and markup_dis
        // stays at 5.
        CityCarFlow.step(id, "accepted");
        f.d.waitMs(600);
        f.tap("btn_quick");
        f.tap("tvConfirm");
        assertEquals("司机已接单，无需加价调度", CityCarFlow.toast());
        assertEquals(5, CityCarFlow.server(id).get("markup_dis"));
    }

    @Test
    public void cancelAsksThenTakesAReasonAndTheOrderEndsCancelled() {
        // Back opens a confirmation in ContainerActivity that offers the mark-up before
        // cancelling.
        String id = waitFor("13700000015", "1,2");
        f.tap("back");
        assertEquals(ContainerActivity.class, f.d.top().getClass());
        assertEquals("最远3公里，最多5.0元", f.text("txt_quick_order_msg"));
        f.tap("tvConfirm");
        assertEquals(SpecialCancelOrderActivity.class, f.d.top().getClass());
        // Status "8" is already stored when the reason screen opens, before any reason is chosen.
        assertEquals("8", CityCarFlow.server(id).get("status"));
        assertNotNull(f.d.find("等待时间过长"));
        f.tap("等待时间过长");
        f.tap("btn_transfer_cancel");
        // The reason is stored only after the cancel button on the reason screen is tapped.
        assertEquals("等待时间过长", CityCarFlow.server(id).get("cancelReason"));
    }

    @Test
    public void cancelPageCanRaiseTheFareInsteadAndTheWaitGoesOn() {
        // On the confirmation, choosing a higher tier instead of confirming the cancel sends the
        // user back to the wait screen. The order keeps status "0", and markup_dis becomes 8.
        String id = waitFor("13700000016", "1");
        f.tap("back");
        f.tap("btn_quick");
        f.tap("最远8.0公里\n最多12.0元");
        f.tap("tvConfirm");
        assertEquals(SpecialWaitOrderActivity.class, f.d.top().getClass());
        assertEquals("最远8.0公里，最多12.0元", f.text("txt_quick_order_msg"));
        assertEquals(8, CityCarFlow.server(id).get("markup_dis"));
        assertEquals("0", CityCarFlow.server(id).get("status"));
    }
}
