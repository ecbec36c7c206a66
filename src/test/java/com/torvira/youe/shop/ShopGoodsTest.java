/*
 * Covers three parts of the shop separately: the home list's area filter, the cart and the
 * delivery-address forms. Setup goes through ShopSteps.post to the server before the UI opens.
 * Results are checked both on screen and by reading the server back, as cart does for the user's
 * cart rows. Each test uses its own phone number so that it starts from a fresh user.
 */
package com.torvira.youe.shop;

import static com.torvira.youe.shop.ShopSteps.emp;
import static com.torvira.youe.shop.ShopSteps.tapRow;
import static com.torvira.youe.shop.ShopSteps.text;
import static com.torvira.youe.shop.ShopSteps.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonArray;
import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.travalshop.AlterShopAddressActivity;
import com.torvira.youe.ui.activity.travalshop.ChoseShopAddressActivity;
import com.torvira.youe.ui.activity.travalshop.OrderConfirmActivity;
import com.torvira.youe.ui.activity.travalshop.ShopCarActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The shop's home (area filter), the cart and the delivery addresses. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsTest {

    /**
     * The user's cart rows, as the server returns them under data.
     */
    private static JsonArray cart(String tel) {
        return ShopSteps.post("as/shopCarList", "employee_id", emp(tel)).getAsJsonArray("data");
    }

    @Test
    public void theAreaFilterIsSetAndResetToAllGoods() {
        AppDriver d = ShopSteps.open("13900130201");
        d.tap("llayout");
        d.tap("上海市");
        assertEquals("当前选择：上海市", text(d, "tv_chose_area"));
        assertEquals("城隍庙五香豆", text(d, "tv_content_shop"));
        // The all entry clears the filter, so the label returns to its prompt and the unfiltered
        // first product is back.
        d.tap("llayout");
        d.tap("全部");
        assertEquals("选择区域", text(d, "tv_chose_area"));
        assertEquals("北京烤鸭礼盒", text(d, "tv_content_shop"));
    }

    @Test
    public void cartCountsTotalsDeletesAndChecksOut() {
        String tel = "13900130202";
        // Two products are put in the cart through the server before the screen opens: one of 101
        // and two of 104. The cart therefore shows two rows.
        ShopSteps.post("as/incomCar", "employee_id", emp(tel), "shop_id", "101", "count", "1");
        ShopSteps.post("as/incomCar", "employee_id", emp(tel), "shop_id", "104", "count", "2");
        AppDriver d = ShopSteps.open(tel);
        d.tap("商品订单");
        d.tap("购物车");
        assertEquals(ShopCarActivity.class, d.top().getClass());
        d.tap("全选");
        assertEquals("结算(2)", text(d, "bt_submit"));
        // Plus on the first row raises its count to 2 on the server. The total is read outside the
        // list because rows use the same tv_price id: 2 × 128.00 plus 39.80 for the other row
        // gives 295.80.
        tapRow(d, "北京烤鸭礼盒", "tv_add");
        assertEquals(2, cart(tel).get(0).getAsJsonObject().get("productNum").getAsInt());
        assertEquals("¥295.80", ShopSteps.outside(d, "tv_price"));
        // Minus takes the count back to 1, the quantity that checkout uses below.
        tapRow(d, "北京烤鸭礼盒", "tv_reduce");
        assertEquals(1, cart(tel).get(0).getAsJsonObject().get("productNum").getAsInt());
        d.tap("编辑");
        // Delete with nothing chosen only toasts. Choosing the second row and deleting leaves one
        // cart row on the server.
        d.tap("删除");
        assertEquals("请选择商品！", toast());
        tapRow(d, "城隍庙五香豆", "cb_select");
        d.tap("删除");
        assertEquals("删除成功！", toast());
        assertEquals(1, cart(tel).size());
        d.tap("完成");
        // Only the first row is selected, so checkout counts one item and the subtotal is 128.00.
        tapRow(d, "北京烤鸭礼盒", "cb_select");
        d.tap("结算(1)");
        assertEquals(OrderConfirmActivity.class, d.top().getClass());
        assertEquals("¥128.00", text(d, "tv_shopsum"));
    }

    @Test
    public void aNewAddressIsCheckedThenEditedAndDeleted() {
        String tel = "13900130203";
        AppDriver d = ShopSteps.open(tel);
        d.tap("北京烤鸭礼盒");
        d.tap("立即购买");
        d.tap("tv_addcar");
        d.tap("rl_address");
        d.tap("新增收货地址");
        // Saving an empty form reports the name first. With name, phone and street filled in, the
        // area is the next thing required.
        d.tap("保存");
        assertEquals("请输入收货人姓名", toast());
        d.type("et_getname", "赵六");
        d.type("et_getphone", "13922223333");
        d.type("et_detail_address", "南京路100号");
        d.tap("保存");
        assertEquals("请选择地区", toast());
        // a province alone, the picker closed before a city: no region is chosen
        d.tap("tv_chose_city");
        d.tap("上海市");
        d.tap("iv_close");
        d.tap("保存");
        assertEquals("请选择地区", toast());
        d.tap("tv_chose_city");
        d.tap("上海市");
        // The city is tapped as a list row because the same name also stands outside the list as
        // the province entry; a district then completes the region.
        tapRow(d, "上海市");
        d.tap("黄浦区");
        d.tap("保存");
        assertEquals(ChoseShopAddressActivity.class, d.top().getClass());
        assertEquals("默认地址", text(d, "tv_firstaddress"));
        d.tap("编辑");
        assertEquals(AlterShopAddressActivity.class, d.top().getClass());
        assertEquals("上海市黄浦区", text(d, "tv_chose_city"));
        d.tap("tv_chose_city");
        d.tap("上海市");
        // Opening the picker and closing it before a city leaves the saved area unchanged, which
        // the server's areaName confirms after the edit.
        d.tap("iv_close");
        d.type("et_getname", "赵七");
        d.tap("保存");
        assertEquals("修改成功！", toast());
        assertEquals("上海市黄浦区", ShopSteps.post("as/searchShopAddress", "employee_id", emp(tel)).getAsJsonArray("data")
                .get(0).getAsJsonObject().get("areaName").getAsString());
        assertEquals("赵七 13922223333", text(d, "tv_info"));
        d.tap("编辑");
        // Deleting the only address empties the server's list, and the screen falls back to its
        // add-address entry.
        d.tap("删除");
        assertEquals("删除成功!", toast());
        assertNull(d.find("tv_info"));
        assertEquals(0, ShopSteps.post("as/searchShopAddress", "employee_id", emp(tel)).getAsJsonArray("data").size());
        assertNotNull(d.find("新增收货地址"));
    }
}
