/*
 * Tests WXPayEntryActivity by building the Intent the WeChat SDK would deliver: payResult
 * serialises a PayResp, sends it through MMessageActV2, then takes the started Intent back from
 * Robolectric's shadow application. posted() launches that Intent while a recording EventBus
 * subscriber listens, and turns the events into strings of types and codes. The last test opens
 * the free-order screen (container code 15) for a paid trip whose server record is edited between
 * two launches.
 */
package com.torvira.youe.wallet;

import static com.torvira.youe.wallet.WalletSteps.text;
import static com.torvira.youe.wallet.WalletSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.github.cytetec.library.eventbus.EventCenter;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.torvira.youe.AppDriver;
import com.torvira.youe.api.EventBusCarrier;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.ui.activity.CarPriceDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The mobile-pay result screen (WXPayEntryActivity) and the free-order details (ContainerActivity code 15). */
@RunWith(RobolectricTestRunner.class)
public class PayResultTest {

    /** The Intent the pay app sends back with a payment's result, made with the pay SDK's own message channel. */
    private static Intent payResult(int errCode) {
        PayResp resp = new PayResp();
        // 0 is the SDK's success code, -2 is a user cancel and -1 is an error; the tests use all
        // three.
        resp.errCode = errCode;
        resp.prepayId = "wx20261216000001";
        Bundle b = new Bundle();
        resp.toBundle(b);
        MMessageActV2.Args a = new MMessageActV2.Args();
        a.targetPkgName = AppDriver.context().getPackageName();
        a.targetClassName = a.targetPkgName + ".wxapi.WXPayEntryActivity";
        a.token = "com.tencent.mm.openapi.token";
        a.content = "weixin://sendresp?appid=wx00standin00pay";
        a.bundle = b;
        // Under Robolectric this only records the started activity and runs nothing, so the Intent
        // can be taken back below.
        MMessageActV2.send(AppDriver.context(), a);
        // Taken off both of the host's lists of started screens, so that the test starts it (the driver reads one of them).
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Uses the Intent recorded in the for-result list as the one the driver will launch.
        Intent in = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult().intent;
        return in.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
    }

    /** What the result screen posts: the EventBusCarrier types and the EventCenter codes. */
    private static List<String> posted(Intent result, AppDriver d) {
        // Registered before the launch, so events posted while the activity is being created are
        // recorded too.
        WalletSteps.Events events = new WalletSteps.Events();
        d.launch(result);
        // Unregistered right after, so later posts from other screens don't reach this recorder.
        events.stop();
        List<String> l = new ArrayList<>();
        for (Object e : events.seen) {
            // Only EventBusCarrier and EventCenter posts are kept; every other event type is
            // dropped from the result.
            if (e instanceof EventBusCarrier) l.add("carrier " + ((EventBusCarrier) e).getEventType());
            if (e instanceof EventCenter) l.add(((EventCenter) e).getEventCode() + " " + ((EventCenter) e).getData());
        }
        return l;
    }

    @Test
    public void aPaidResultPostsItsEventsAndCloses() {
        AppDriver d = new AppDriver();
        // Success posts a carrier of type 2 first, then EventCenter 111 carrying wxPaySuccess.
        assertEquals("[carrier 2, 111 wxPaySuccess]", posted(payResult(0), d).toString());
        assertEquals("支付成功！", toast());
        // With no top activity left, the result screen finished by itself after posting.
        assertTrue(d.top() == null);
    }

    @Test
    public void aCancelledResultPostsTheCancelAndAFailedOneNothing() {
        AppDriver d = new AppDriver();
        assertEquals("[112 wxPayCancel]", posted(payResult(-2), d).toString());
        assertEquals("支付取消！", toast());
        // The same driver is reused: an error result posts nothing at all, and the screen still
        // finishes.
        assertEquals("[]", posted(payResult(-1), d).toString());
        assertTrue(d.top() == null);
    }

    @Test
    public void freeOrderDetailsShowWhatWasWaived() {
        UserInfoBean u = AppDriver.login("13900150301");
        Map<String, Object> o = WalletSteps.paidTrip(u.getEmployee_id(), "spell", "北京站", "上海站", "120");
        // pay_result 1 with freeType 0 makes the screen report a full waiver of the fare.
        o.putAll(server.Server.rec("pay_result", "1", "freeType", 0));
        AppDriver d = WalletSteps.container("13900150301", 15, new Intent().putExtra("ORDER_ID_KEY", (String) o.get("id")));
        assertEquals("已免单", text(d, "txt_free_state"));
        assertEquals("北京站 → 上海站", text(d, "txt_free_route"));
        assertEquals("订单全额免单：120元", text(d, "txt_free_money"));
        Activity host = d.top();
        d.tap("btn_free_detail");
        assertEquals(CarPriceDetailsActivity.class, d.top().getClass());
        d.back();
        // Going back from the price details returns to the same host instance, not to a new one.
        assertEquals(host, d.top());

        // The same order record is changed to pay_result 2 with a refund of 20, and the screen is
        // opened again to read it.
        o.putAll(server.Server.rec("pay_result", "2", "pay_refund", "20"));
        d = WalletSteps.container("13900150301", 15, new Intent().putExtra("ORDER_ID_KEY", (String) o.get("id")));
        assertEquals("已退款", text(d, "txt_free_state"));
        assertEquals("退款金额：20元", text(d, "txt_free_money"));
    }
}
