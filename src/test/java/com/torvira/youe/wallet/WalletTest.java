/*
 * Tests the wallet menu (container code 10), the coupon lists (code 11, opened with a carpool
 * order as bean and type 1, or a special-car order as beanz and type 2) and code redemption (code
 * 36) with its log. coupons() reads names by binding every adapter position into a new holder, and
 * shown() reads the fragment in layout_id. A coupon picked for a payment is seen as an EventCenter
 * with code 1013 on the app's EventBus, recorded by WalletSteps.Events. Server state is set up
 * with WalletSteps and blocking RetrofitHelper calls.
 */
package com.torvira.youe.wallet;

import static com.torvira.youe.wallet.WalletSteps.text;
import static com.torvira.youe.wallet.WalletSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.github.cytetec.library.eventbus.EventCenter;
import com.torvira.youe.AppDriver;
import com.torvira.youe.R;
import com.torvira.youe.citycar.model.SpecialOrderDetailsBean;
import com.torvira.youe.model.bean.CoupomListBean;
import com.torvira.youe.model.bean.MimeTripListBean;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.PayMethodActivity;
import com.torvira.youe.ui.fragment.CoupomFragment;
import com.torvira.youe.ui.fragment.CouponRedemptionFragment;
import com.torvira.youe.ui.fragment.FragmentActLog;
import com.torvira.youe.ui.fragment.MimeWalletFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The wallet menu, the coupon list (own and for a payment), redemption codes and their log. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    private static Fragment shown(Activity a) {
        // Returns the fragment currently placed in the container's layout_id view.
        return ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.layout_id);
    }

    /** The coupon names in the list, each bound by the screen's own adapter. */
    private static List<String> coupons(AppDriver d) {
        RecyclerView rv = (RecyclerView) d.find("xRecyclerview");
        // Unchecked cast, so the adapter's createViewHolder and bindViewHolder can be called with
        // a plain ViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<String> l = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            // Creates the holder with each position's own view type, since a list may mix row
            // layouts.
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            l.add(((TextView) h.itemView.findViewById(R.id.name)).getText().toString());
        }
        return l;
    }

    private static MimeTripListBean carpoolOrder(String empId, String fare) {
        // Uses trip, not paidTrip, so the order is still waiting for payment, as the coupon list
        // for a payment expects.
        Map<String, Object> o = WalletSteps.trip(empId, "spell", "春熙路", "天府广场", fare);
        return RetrofitHelper.getInstance().create().getOrderInfo((String) o.get("id"), "1").toBlocking().first().getRes();
    }

    @Test
    public void theDrawersWalletListsTheUsersCoupons() {
        AppDriver d = WalletSteps.home("13900150101");
        WalletSteps.drawer(d, "nav_qianbao");
        assertTrue(shown(d.top()) instanceof MimeWalletFragment);
        d.tap("优惠券");
        assertTrue(shown(d.top()) instanceof CoupomFragment);
        List<String> names = coupons(d);
        // A new user's wallet holds six coupons.
        assertEquals(6, names.size());
        assertTrue(names.toString(), names.contains("接送机立减15元") && names.contains("城际拼车立减10元"));
    }

    @Test
    public void payMethodsAreNotOpenYet() {
        AppDriver d = WalletSteps.container("13900150102", 10, new Intent());
        d.tap("支付方式");
        assertEquals(PayMethodActivity.class, d.top().getClass());
        d.tap("ll_wx");
        assertEquals("暂未开通，敬请期待", toast());
    }

    @Test
    public void aRedeemedCodeAddsACouponThatAPaymentPicks() {
        UserInfoBean u = AppDriver.login("13900150103");
        AppDriver d = WalletSteps.container("13900150103", 10, new Intent());
        d.tap("优惠券");
        d.tap("券码兑换");
        assertTrue(shown(d.top()) instanceof CouponRedemptionFragment);
        // The confirm button stays disabled until a code is typed.
        assertFalse(d.find("btnConfirm").isEnabled());
        d.type("edit_redemption", "YE0202");
        assertTrue(d.find("btnConfirm").isEnabled());
        d.tap("btnConfirm");
        assertEquals("领取成功", toast());
        d.tap("兑换记录");
        assertTrue(shown(d.top()) instanceof FragmentActLog);
        assertEquals("城际拼车立减10元", text(d, "act_name"));
        // The log shows the redeemed coupon's name and its value of 10.
        assertEquals("10", text(d, "act_price"));

        // A carpool payment opens the list with its order: the new coupon is there and picking it hands it over.
        MimeTripListBean order = carpoolOrder(u.getEmployee_id(), "36");
        // Registered before the list opens, so the pick posted on tap is recorded.
        WalletSteps.Events events = new WalletSteps.Events();
        d.launch(new Intent(AppDriver.context(), com.torvira.youe.base.ContainerActivity.class)
                .putExtra("Container_Key", 11).putExtra("type", 1).putExtra("bean", order));
        List<String> names = coupons(d);
        // Sorted, so the check does not depend on the order the server returns.
        java.util.Collections.sort(names);
        // For a carpool order of 36, the list shows only the two carpool coupons.
        assertEquals("[城际拼车满30减5元, 城际拼车立减10元]", names.toString());
        Activity list = d.top();
        d.tap("城际拼车立减10元");
        events.stop();
        EventCenter picked = null;
        // Keeps the last EventCenter with code 1013; the pick must have posted one, or the next
        // line fails.
        for (Object e : events.seen) if (e instanceof EventCenter && ((EventCenter) e).getEventCode() == 1013) picked = (EventCenter) e;
        CoupomListBean c = (CoupomListBean) picked.getData();
        assertEquals("城际拼车立减10元", c.getName());
        // The picked coupon must be the redeemed one, not the welcome coupon with the same name.
        assertEquals(redeemedId(u.getEmployee_id()), c.getId());
        // Picking a coupon finishes the list, handing the coupon back only through the event.
        assertTrue(list.isFinishing());
    }

    @Test
    public void unknownAndUsedCodesAreRefused() {
        AppDriver.login("13900150104");
        // One user redeems YE0203 first, so a second user's attempt meets a code that is already
        // used.
        RetrofitHelper.getInstance().create().exchange(server.Db.user("13900150104").get("employee_id") + "", "YE0203").toBlocking().first();
        AppDriver d = WalletSteps.container("13900150105", 36, new Intent());
        d.type("edit_redemption", "YE9999");
        d.tap("btnConfirm");
        assertEquals("兑换码不存在", toast());
        d.type("edit_redemption", "YE0203");
        d.tap("btnConfirm");
        assertEquals("该兑换码已被使用", toast());
        d.tap("兑换记录");
        // Both attempts failed, so the second user's log is empty.
        assertEquals("暂无兑换记录", text(d, "txt_err"));
    }

    @Test
    public void aPaymentTakesOnlyCouponsItsAmountReachesAndWorksOutARatesAmountOff() {
        UserInfoBean u = AppDriver.login("13900150106");
        AppDriver d = WalletSteps.container("13900150106", 11, new Intent().putExtra("type", 1).putExtra("bean", carpoolOrder(u.getEmployee_id(), "20")));
        d.tap("城际拼车满30减5元");
        // A fare of 20 does not reach the threshold of 30, so this coupon is refused and the list
        // stays open.
        assertEquals("不符合满减的要求,请重新选择", toast());
        assertFalse(d.top().isFinishing());

        // The special-car order is built locally with a fee of 40 and passed in as an extra, not
        // loaded from the server.
        SpecialOrderDetailsBean special = new SpecialOrderDetailsBean();
        special.setId(77);
        special.setCityCode("510100");
        special.setOrder_fee("40");
        special.setPassenger_order_time(server.Server.now());
        WalletSteps.Events events = new WalletSteps.Events();
        d.launch(new Intent(AppDriver.context(), com.torvira.youe.base.ContainerActivity.class)
                .putExtra("Container_Key", 11).putExtra("type", 2).putExtra("beanz", special));
        d.tap("市内专车8.5折");
        events.stop();
        // Assumes the pick is the last event posted, which must be an EventCenter.
        CoupomListBean c = (CoupomListBean) ((EventCenter) events.seen.get(events.seen.size() - 1)).getData();
        // A rate coupon of 8.5 is worked out on the fee: 40 × (1 − 0.85) = 6.
        assertEquals("the amount off 15% of 40", 6.0, c.getMoney(), 0.001);
    }

    @Test
    public void aListThatFailedToLoadLoadsOnReload() {
        AppDriver.login("13900150107");
        AppDriver d = new AppDriver();
        WalletSteps.serverDown(() -> {
            d.launch(new Intent(AppDriver.context(), com.torvira.youe.base.ContainerActivity.class).putExtra("Container_Key", 11));
            // This check runs inside the step, while the server is still stopped.
            assertEquals("请求失败", text(d, "txt_error"));
        });
        // The server has been started again on the same port, so reloading succeeds.
        d.tap("重新加载");
        assertTrue("the list shows\n" + d.screen(), d.find("xRecyclerview") != null && d.find("txt_error") == null);
        assertEquals(6, coupons(d).size());
    }

    /** The id of the user's 立减10 coupon that is still usable (the welcome one has run out): the redeemed one. */
    private static int redeemedId(String empId) {
        // Returns the first match by name among the coupons this call returns; -1 if there is
        // none, so the caller's check then fails.
        for (CoupomListBean c : RetrofitHelper.getInstance().create().getSpellCoupomListInfo(empId, "1", "1").toBlocking().first().getRes())
            if (c.getName().equals("城际拼车立减10元")) return c.getId();
        return -1;
    }
}
