/*
 * Follows one new user through the whole shop in a single test: the area filter on the home list,
 * the cart, checkout with a newly made address and the welcome coupon, then receiving and
 * reviewing the order. Each step taps the UI through AppDriver. Where money or status matters, the
 * test reads the server's order record directly, so the asserts tie what the screens show to what
 * the server stored. The record o is fetched once, and its status is read again later, so the test
 * relies on that map being the server's live record.
 */
package com.torvira.youe.shop;

import static com.torvira.youe.shop.ShopSteps.text;
import static com.torvira.youe.shop.ShopSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.travalshop.AllOrderShopActivity;
import com.torvira.youe.ui.activity.travalshop.AllOrderShopDetailActivity;
import com.torvira.youe.ui.activity.travalshop.OrderConfirmActivity;
import com.torvira.youe.ui.activity.travalshop.ShopCommentActivity;
import com.torvira.youe.ui.activity.travalshop.UnCommentShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The shop from its entry (ContainerActivity code 30) to a reviewed order, as a new user goes through it. */
@RunWith(RobolectricTestRunner.class)
public class ShopFlowTest {

    @Test
    public void newUserBuysWithTheWelcomeCouponToANewAddressReceivesAndReviews() {
        String tel = "13900130001";
        AppDriver d = ShopSteps.open(tel);
        assertEquals("北京烤鸭礼盒", text(d, "tv_content_shop"));
        // Choosing Chengdu hides the Beijing product, which shows the home list is filtered by the
        // chosen area.
        d.tap("llayout");
        d.tap("成都市");
        assertEquals("当前选择：成都市", text(d, "tv_chose_area"));
        assertNull(d.find("北京烤鸭礼盒"));
        d.tap("熊猫明信片(6张)");
        d.tap("bt_incar");
        d.tap("tv_addcar");
        assertEquals("加入购物车成功！", toast());
        d.tap("fl_shopcar");
        d.tap("cb_select");
        assertEquals("结算(1)", text(d, "bt_submit"));
        d.tap("bt_submit");
        assertEquals(OrderConfirmActivity.class, d.top().getClass());

        // The address picker goes province, city, district, and the saved area name joins all
        // three; the server order's areaName is checked against that joined name.
        d.tap("rl_address");
        d.tap("新增收货地址");
        d.type("et_getname", "张三");
        d.type("et_getphone", "13912345678");
        d.type("et_detail_address", "春熙路1号");
        d.tap("tv_chose_city");
        d.tap("四川省");
        d.tap("成都市");
        d.tap("锦江区");
        d.tap("bt_save");
        d.tap("选择");
        assertEquals("张三  13912345678", text(d, "tv_name"));
        d.tap("tv_youhuiquana");
        d.tap("立即使用");
        // The welcome coupon brings this product to 0.00, so paying needs no payment app and the
        // order is stored as paid.
        assertEquals("¥0.00", text(d, "tv_allmoney"));
        d.tap("去支付");
        assertEquals("下单成功！", toast());
        Map<String, Object> o = server.Db.orders("shop", ShopSteps.emp(tel)).get(0);
        assertEquals(true, o.get("paid"));
        assertEquals("四川省成都市锦江区", o.get("areaName"));

        // Cancels and then confirms the dialog left after ordering, then backs out twice to reach
        // the screen with the orders entry.
        d.tap("取消");
        d.tap("确定");
        d.back();
        d.back();
        d.tap("商品订单");
        assertEquals(AllOrderShopActivity.class, d.top().getClass());
        d.tap("进行中");
        assertEquals("等待发货", text(d, "tv_kuaididanhao"));
        // The merchant ships (accepted, then onboard), after which the detail shows a ship time
        // beginning with 20.
        ShopSteps.step((String) o.get("id"), "accepted", "onboard");
        d.tap("tv_detail");
        assertEquals(AllOrderShopDetailActivity.class, d.top().getClass());
        assertTrue(text(d, "tv_7").startsWith("发货时间:  20"));
        d.tap("确认收货");
        assertEquals("completed", o.get("status"));

        d.tap("已完成");
        d.tap("评价");
        assertEquals(UnCommentShopActivity.class, d.top().getClass());
        d.tap("熊猫明信片(6张)");
        d.type("et_text", "明信片很漂亮");
        d.tap("提交评价");
        assertEquals("评价成功！", toast());
        // After the single product is reviewed, the pending list is empty. The review then appears
        // on the product's page and in the full list under the user's display name.
        assertEquals("暂无待评价商品", text(d, "tv_no_data"));
        d.back();
        d.back();
        d.tap("熊猫明信片(6张)");
        assertEquals("明信片很漂亮", text(d, "tv_content"));
        d.tap("查看全部");
        assertEquals(ShopCommentActivity.class, d.top().getClass());
        assertEquals("用户0001", text(d, "tv_niame"));
    }
}
