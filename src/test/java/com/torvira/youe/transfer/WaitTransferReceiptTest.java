/*
 * Launches the waiting screen directly with an order bean read back from the server's transfer
 * API, which the screen takes from the transferOrderBean extra. One test lets the screen's polling
 * see a driver's acceptance. The other cancels through the back button's dialog.
 */
package com.torvira.youe.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.api.TransferOrderBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.flight.TransferCancelActivity;
import com.torvira.youe.ui.activity.flight.TransferOrderStatusActivity;
import com.torvira.youe.ui.activity.flight.WaitTransferReceiptActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** WaitTransferReceiptActivity (nothing starts it): from its registration with the order its code reads. */
@RunWith(RobolectricTestRunner.class)
public class WaitTransferReceiptTest {
    private final AppDriver d = new AppDriver();

    /**
     * Places an order for a fresh login and fetches it with a blocking call so the bean carries
     * the server's fields, then starts the screen. The waiting-text check confirms the screen is
     * up before the test goes on.
     */
    private Map<String, Object> waiting(String tel) {
        Map<String, Object> o = Steps.order(d, Steps.login(tel));
        TransferOrderBean bean = RetrofitHelper.getInstance().transferCreate().transferOrderInfo((String) o.get("id")).toBlocking().first().getRes();
        Bundle b = new Bundle();
        b.putSerializable("transferOrderBean", bean);
        d.launch(new Intent(AppDriver.context(), WaitTransferReceiptActivity.class).putExtras(b));
        assertEquals("正在努力为您寻找车辆请稍等！", ((TextView) d.find("wait_order_txt")).getText().toString());
        return o;
    }

    @Test
    public void thePollOpensTheOrderStatusOnceADriverTakesIt() {
        Map<String, Object> o = waiting("13900170001");
        Steps.step(o.get("id"), "accepted");
        // 15.5 s of clock time are run so the screen's poll finds the accepted order and opens the
        // status screen.
        d.waitMs(15500);
        assertEquals(TransferOrderStatusActivity.class, d.top().getClass());
        assertEquals("待接驾", ((TextView) d.find("txt_title")).getText().toString());
        // The accepted order is cancelled so no open order is left for the user.
        Steps.step(o.get("id"), "cancelled");
    }

    @Test
    public void cancellingWhileWaitingCancelsTheOrderWithItsReason() {
        Map<String, Object> o = waiting("13900170002");
        Steps.slowTap(d, "back");
        // 仍要取消 gets past the warning dialog. The reason screen is then submitted without picking a
        // reason, so the stored reason is the one the screen starts with.
        d.tap("仍要取消");
        assertEquals(TransferCancelActivity.class, d.top().getClass());
        d.tap("btn_transfer_cancel");
        assertEquals("8", o.get("status"));
        assertEquals("行程有变，暂时不需要用车", o.get("cancel_reason"));
        // After the cancel, no activity is left on top.
        assertTrue(d.top() == null);
    }
}
