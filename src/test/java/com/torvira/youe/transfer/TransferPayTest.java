/*
 * Drives a logged-in user through the drop-off booking to the prepayment screen, switches the
 * discount to a named coupon and tries to pay. It checks the screen's amounts, the toast and the
 * server's order record. Each tap relies on the screen the tap before it opened, so the steps must
 * run in this order.
 */
package com.torvira.youe.transfer;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.flight.TransferPayForActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** TransferPayForActivity: the prepayment with the user's transfer coupon (Container 11); WeChat pay stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class TransferPayTest {
    private final AppDriver d = new AppDriver();

    /**
     * Reads a view's text by its id name through the driver. The cast throws ClassCastException if
     * the view found is not a TextView.
     */
    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void thePrepaymentTakesTheTransferCouponAndStaysUnpaidWithoutWeChat() {
        // The employee id is kept so that the user's orders can be read from server.Db at the end.
        String uid = AppDriver.login("13900140001").getEmployee_id();
        d.launch(Steps.confirm(Steps.dropOff()));
        d.tap("btn_confirm_choose_time");
        Steps.slowTap(d, "share_call_car");
        assertEquals(TransferPayForActivity.class, d.top().getClass());
        assertEquals("15.00元", text("txt_transfer_pay_discount"));
        assertEquals("97.36元", text("txt_transfer_pay_order_amount"));
        // Picking the coupon from the discount list keeps the prepayment screen on top. The amount
        // then shows without the 元 suffix, while the value itself stays 97.36.
        d.tap("txt_transfer_pay_discount");
        d.tap("接送机立减15元");
        assertEquals(TransferPayForActivity.class, d.top().getClass());
        assertEquals("97.36", text("txt_transfer_pay_order_amount"));
        d.tap("btn_transfer_pay_search");
        assertEquals("您尚未安装微信或者安装的微信版本不支持", Steps.toast());
        // Index 0 of the user's transfer orders is the one just placed. The pay tap that only
        // produced the toast must leave its paid flag false.
        assertEquals(false, server.Db.orders("transfer", uid).get(0).get("paid"));
    }
}
