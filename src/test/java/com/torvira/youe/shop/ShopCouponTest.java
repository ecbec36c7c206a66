/*
 * Checks exchanging points for coupons on both screens, reading the user's remaining score back
 * from the server with points. The newer screen is reached from the shop home, and the older one
 * is launched directly. The older screen depends on App.area_id, which noArea resets to empty
 * after each test, so a set area never reaches the next test.
 */
package com.torvira.youe.shop;

import static com.torvira.youe.shop.ShopSteps.emp;
import static com.torvira.youe.shop.ShopSteps.tapRow;
import static com.torvira.youe.shop.ShopSteps.text;
import static com.torvira.youe.shop.ShopSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvira.youe.App;
import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.travalshop.MyCouponActivity;
import com.torvira.youe.ui.activity.travalshop.TransCouponActivity;
import com.torvira.youe.ui.activity.travalshop.TransCouponGoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Points exchanged for coupons: the shop's link (TransCouponGoActivity) and the older screen (TransCouponActivity). */
@RunWith(RobolectricTestRunner.class)
public class ShopCouponTest {

    /**
     * Reads data.integral.score from as/findExchangeCoupon, the same score the screens show.
     */
    private static int points(String tel) {
        return ShopSteps.post("as/findExchangeCoupon", "employee_id", emp(tel)).getAsJsonObject("data")
                .getAsJsonObject("integral").get("score").getAsInt();
    }

    @After
    public void noArea() {
        App.area_id = "";
    }

    @Test
    public void pointsBuyACouponOnlyWhenTheyReach() {
        String tel = "13900130401";
        AppDriver d = ShopSteps.open(tel);
        d.tap("积分兑换优惠券");
        assertEquals(TransCouponGoActivity.class, d.top().getClass());
        // A new user starts with 200 points. A 300-point coupon is refused, while a 100-point one
        // totals 100.0 and leaves 200 - 100 = 100.
        assertEquals("200积分", text(d, "tv_myjifen"));
        d.tap("兑换");
        assertEquals("请选择你要兑换的优惠券！", toast());
        tapRow(d, "300积分");
        d.tap("兑换");
        assertEquals("你的积分不足!", toast());
        // Tapping the 300-point row again deselects it, so only the 100-point coupon counts toward
        // the total.
        tapRow(d, "300积分");
        tapRow(d, "100积分");
        assertEquals("100.0积分", text(d, "tv_alljifen"));
        d.tap("兑换");
        assertEquals("兑换成功！", toast());
        assertEquals(100, points(tel));
        assertEquals("100积分", text(d, "tv_myjifen"));
    }

    @Test
    public void theOlderScreenNeedsTheAreaThenExchangesAndShowsTheCoupons() {
        String tel = "13900130402";
        AppDriver.login(tel);
        AppDriver d = new AppDriver();
        d.launch(TransCouponActivity.class);
        // With App.area_id empty, the screen only toasts that no area was located. After 510100 is
        // set, launching again loads its coupons.
        assertEquals("没有定位到当前区域，请确认是否开启了定位!", toast());
        d.back();
        App.area_id = "510100";
        d.launch(TransCouponActivity.class);
        tapRow(d, "城际拼车满30减5元");
        d.tap("兑换");
        assertEquals("兑换成功！", toast());
        assertEquals(100, points(tel));
        assertEquals(MyCouponActivity.class, d.top().getClass());
        assertTrue(d.find("城际出行优惠券") != null);
    }
}
