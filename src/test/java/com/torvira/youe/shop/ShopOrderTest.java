/*
 * Checks order confirmation and the orders screens. Each test starts from server-side setup in
 * ShopSteps (an address, a coupon, or a created or paid order) and then drives the UI. buyNow
 * opens a product, adds a second unit and reaches confirmation; the other tests start on the order
 * tabs. Asserts read the server's order, stock and score, so money, status, returned stock and
 * points are checked where they are stored, not only on screen.
 */
package com.torvira.youe.shop;

import static com.torvira.youe.shop.ShopSteps.emp;
import static com.torvira.youe.shop.ShopSteps.serverOrder;
import static com.torvira.youe.shop.ShopSteps.tapRow;
import static com.torvira.youe.shop.ShopSteps.text;
import static com.torvira.youe.shop.ShopSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.travalshop.AllOrderShopDetailActivity;
import com.torvira.youe.ui.activity.travalshop.OrderConfirmActivity;
import com.torvira.youe.ui.activity.travalshop.TravalShopDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** Confirming an order (default address, coupons, payment) and the order tabs and detail. */
@RunWith(RobolectricTestRunner.class)
public class ShopOrderTest {

    /** Buys two of a product at once from its detail screen; the order confirmation is the top screen. */
    private static AppDriver buyNow(String tel, String product) {
        AppDriver d = ShopSteps.open(tel);
        d.tap(product);
        d.tap("立即购买");
        // One tap on plus raises the quantity from 1 to 2 before confirming.
        d.tap("tv_add");
        d.tap("tv_addcar");
        return d;
    }

    @Test
    public void defaultAddressAndADiscountCouponAreUsedAndAGivenUpWeChatPaymentLeavesItUnpaid() {
        String tel = "13900130101";
        ShopSteps.address(tel);
        // Exchanging coupon 8 adds to the user's coupons, and together with the others the
        // confirmation counts three.
        ShopSteps.post("as/integralExchangeCouponCode", "employee_id", emp(tel), "coupon_ids", "8");
        AppDriver d = buyNow(tel, "北京烤鸭礼盒");
        assertEquals(OrderConfirmActivity.class, d.top().getClass());
        assertEquals("王五  13811112222", text(d, "tv_name"));
        // Two units at 128.00 make 256.00, and the 9.5 discount coupon then gives 256.00 × 0.95 =
        // 243.20.
        assertEquals("¥256.00", text(d, "tv_shopsum"));
        assertEquals("优惠券(3)", text(d, "tv_youhuiquannumber"));
        d.tap("tv_youhuiquana");
        tapRow(d, "9.5折", "bt_usecard");
        assertEquals("折扣优惠券9.5折", text(d, "tv_youhuiquana"));
        assertEquals("¥243.20", text(d, "tv_allmoney"));
        d.tap("去支付");
        Map<String, Object> o = server.Db.orders("shop", emp(tel)).get(0);
        // The server stores the discounted price, and the payment screen shows the same amount
        // with one decimal.
        assertEquals(243.2, (Double) o.get("price"), 0.001);
        assertEquals("¥243.2", text(d, "tv_price"));
        d.tap("微信支付");
        d.tap("确认支付");
        // No payment client is installed, so paying only toasts. Giving up asks for confirmation
        // and then returns to the product detail.
        assertEquals("未安装微信客户端！", toast());
        d.tap("取消");
        assertEquals("你要放弃本次支付吗？", text(d, "tv_content"));
        d.tap("确定");
        assertEquals(TravalShopDetailActivity.class, d.top().getClass());
        // After giving up, the server order is still pendingPayment, back at its undiscounted
        // 256.0, with no coupon attached.
        assertEquals("pendingPayment", o.get("status"));
        assertEquals(256.0, (Double) o.get("price"), 0.001);
        assertNull(o.get("coupon_id"));
    }

    @Test
    public void anOrderNeedsAnAddress() {
        String tel = "13900130102";
        AppDriver d = buyNow(tel, "稻香村京八件");
        // With no address saved, the order is refused before any order reaches the server.
        d.tap("去支付");
        assertEquals("请填写收货地址!", toast());
        assertTrue(server.Db.orders("shop", emp(tel)).isEmpty());
    }

    @Test
    public void unpaidOrderIsOfferedForPaymentAndCancelledFromTheFirstTab() {
        String tel = "13900130103";
        // Stock is read before and after: an order of 2 takes 2 from it, and cancelling puts them
        // back.
        int stock = ShopSteps.stock("103");
        String id = ShopSteps.order(tel, "103", 2);
        assertEquals(stock - 2, ShopSteps.stock("103"));
        AppDriver d = ShopSteps.open(tel);
        d.tap("商品订单");
        // Two units of product 103 total 79.80, which is 39.90 each.
        assertEquals("共1件商品  邮费0元  合计¥79.80元", text(d, "tv_detail"));
        d.tap("去支付");
        assertEquals("¥79.8", text(d, "tv_price"));
        d.tap("微信支付");
        d.tap("确认支付");
        assertEquals("未安装微信客户端！", toast());
        // Backing out of payment leaves the order on the first tab. There, cancel sets the server
        // status to canceled and the tab empties.
        d.tap("取消");
        d.tap("取消订单");
        assertEquals("canceled", serverOrder(id).get("status"));
        assertEquals(stock, ShopSteps.stock("103"));
        assertEquals("暂无订单", text(d, "暂无订单"));
    }

    @Test
    public void shippedOrderShowsItsTrackingNumberAndIsReceivedFromTheSecondTab() {
        String tel = "13900130104";
        String id = ShopSteps.paidOrder(tel);
        // Accepted alone means not yet shipped: the tab says it is waiting for shipment and shows
        // no receive button.
        ShopSteps.step(id, "accepted");
        AppDriver d = ShopSteps.open(tel);
        d.tap("商品订单");
        d.tap("进行中");
        assertEquals("等待发货", text(d, "tv_kuaididanhao"));
        assertNull(d.find("tv_confim"));
        // Shipping (onboard) gives the order a tracking number, and the tab is reopened to load
        // it.
        ShopSteps.step(id, "onboard");
        d.back();
        d.tap("商品订单");
        d.tap("进行中");
        assertEquals("快递单号: " + serverOrder(id).get("trackingNo"), text(d, "tv_kuaididanhao"));
        d.tap("复制");
        // The copy toast shows the order's sn, not its tracking number.
        assertEquals("已复制" + serverOrder(id).get("sn"), toast());
        d.tap("tv_confim");
        assertEquals("completed", serverOrder(id).get("status"));
        // Receiving the order adds one point to a new user's 200, giving 201.
        assertEquals(201, ShopSteps.post("as/findExchangeCoupon", "employee_id", emp(tel)).getAsJsonObject("data")
                .getAsJsonObject("integral").get("score").getAsInt());
        assertEquals("暂无订单", text(d, "暂无订单"));
    }

    @Test
    public void orderDetailPaysOrCancelsAnUnpaidOrder() {
        String tel = "13900130105";
        String id = ShopSteps.order(tel, "105", 1);
        AppDriver d = ShopSteps.open(tel);
        d.tap("商品订单");
        d.tap("tv_detail");
        assertEquals(AllOrderShopDetailActivity.class, d.top().getClass());
        assertEquals("待付款", text(d, "tv_tradestate"));
        assertEquals("王五", text(d, "tv_name"));
        assertEquals("¥45.00", text(d, "tv_4"));
        d.tap("付款");
        assertEquals("¥45.0", text(d, "tv_price"));
        d.tap("取消");
        d.tap("取消订单");
        assertEquals("canceled", serverOrder(id).get("status"));
        assertEquals("暂无订单", text(d, "暂无订单"));
    }

    @Test
    public void finishedOrdersAreDeletedFromTheThirdTabAndFromTheDetail() {
        String tel = "13900130106";
        // Coupon 9 is exchanged before two paid orders are made; each paid order is brought to
        // zero with a 5.0 cash coupon from the user's list.
        ShopSteps.post("as/integralExchangeCouponCode", "employee_id", emp(tel), "coupon_ids", "9");
        String first = ShopSteps.paidOrder(tel), second = ShopSteps.paidOrder(tel);
        // Both orders are finished. Deleting the first row removes the second order, so the tab
        // lists the newer order first.
        ShopSteps.step(first, "accepted", "onboard", "finished");
        ShopSteps.step(second, "accepted", "onboard", "finished");
        AppDriver d = ShopSteps.open(tel);
        d.tap("商品订单");
        d.tap("已完成");
        d.tap("删除订单");
        assertNull(serverOrder(second));
        d.tap("tv_detail");
        // A finished order's detail shows the closed-trade state. Deleting it there removes the
        // order on the server and leaves the detail screen.
        assertEquals("交易关闭", text(d, "tv_tradestate"));
        d.tap("删除订单");
        assertNull(serverOrder(first));
        assertTrue(d.top().getClass() != AllOrderShopDetailActivity.class);
    }
}
