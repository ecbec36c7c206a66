/*
 * Robolectric tests of the transfer confirm screen. A pick-up with wait time, car class, another
 * rider and a note is saved as an order. A failed time request shows a toast when the server is
 * down. A drop-off price row opens its fare and cancel rules. Screens start from Steps.confirm,
 * using the params Steps builds.
 */
package com.torvira.youe.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.flight.TransferPayForActivity;
import com.torvira.youe.ui.activity.flight.TransferPriceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

/** TransferConfirmUseCarActivity with its time popups, car classes, rider, note and price detail; saving the order. */
@RunWith(RobolectricTestRunner.class)
public class TransferConfirmTest {
    private final AppDriver d = new AppDriver();

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void aPickUpWithWaitTimeCarClassRiderAndNoteIsSaved() {
        String uid = AppDriver.login("13900119001").getEmployee_id();
        // Tomorrow's date, so the 11:25 landing lies ahead of the clock.
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        d.launch(Steps.confirm(Steps.pickUp(day + " 11:25:00")));
        d.waitMs(600);
        ((WheelView) d.find("wheel_transfer_choose_time")).setCurrentItem(3);
        d.tap("btn_transfer_choose_time");
        assertTrue(text("tv_choose_time"), text("tv_choose_time").endsWith("11:55 出发"));
        assertTrue(d.tap("舒适型"));
        Steps.slowTap(d, "tv_change_people");
        d.type("et_name", "张三");
        d.type("et_phone", "13812345678");
        d.tap("right_tv");
        assertEquals("张三乘车", text("tv_change_people"));
        Steps.slowTap(d, "driver_mes");
        d.type("et_dirver_message", "航班可能延误");
        d.tap("btn_msg_submit");
        assertEquals("已留言", text("driver_mes"));
        Steps.slowTap(d, "share_call_car");
        assertEquals(TransferPayForActivity.class, d.top().getClass());
        // The saved order carries each choice: car class, the shifted go_off, flight number, rider
        // name and phone, and the note.
        Map<String, Object> o = server.Db.orders("transfer", uid).get(0);
        assertEquals("舒适型", o.get("ride_name"));
        assertEquals(day + " 11:55:00", o.get("go_off"));
        assertEquals("CA1305", o.get("fights_no"));
        assertEquals("张三", o.get("others_name"));
        assertEquals("13812345678", o.get("others_tel"));
        assertEquals("航班可能延误", o.get("leave_word"));
    }

    @Test
    public void withoutTheServerTheFailedTimeRequestIsShown() {
        AppDriver.login("13900130003");
        int port = AppDriver.startServer();
        // The server is stopped before launch and restarted on the same port in finally, so it
        // comes back for later tests even if the launch throws.
        server.Server.stop();
        try {
            d.launch(Steps.confirm(Steps.dropOff()));
        } finally {
            server.Server.start(port);
        }
        // The time request fails, and the screen shows the network failure toast.
        assertEquals("网络连接失败，请检查网络", Steps.toast());
    }

    @Test
    public void aDropOffPriceRowOpensItsFareAndCancelRules() {
        AppDriver.login("13900130002");
        d.launch(Steps.confirm(Steps.dropOff()));
        d.tap("btn_confirm_choose_time");
        assertEquals("送机", text("txt_use_car_state"));
        d.tap("iv_ride_type_detailed");
        assertEquals(TransferPriceDetailActivity.class, d.top().getClass());
        String s = d.screen();
        // The price detail lists the mileage fee for 29.3 km and the rule that a trip can be
        // cancelled free up to two hours before the car time.
        assertTrue(s, s.contains("送机") && s.contains("里程费（29.3公里）") && s.contains("用车时间前2小时可免费取消，全额退款；"));
    }
}
