/*
 * Checks the review screen: text is required, an anonymous review shows a masked name on the
 * product's comment list, and an order not yet finished is refused. Orders come from
 * ShopSteps.paidOrder, which buys product 113, so that id opens the comments.
 */
package com.torvira.youe.shop;

import static com.torvira.youe.shop.ShopSteps.text;
import static com.torvira.youe.shop.ShopSteps.toast;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.travalshop.ShopCommentActivity;
import com.torvira.youe.ui.activity.travalshop.UnCommentShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Reviews: written for the goods of a finished order, shown with the product. */
@RunWith(RobolectricTestRunner.class)
public class ShopReviewTest {

    @Test
    public void aReviewNeedsItsTextAndAnAnonymousOneShowsAMaskedName() {
        String tel = "13900130301";
        String id = ShopSteps.paidOrder(tel);
        ShopSteps.step(id, "accepted", "onboard", "finished");
        AppDriver d = ShopSteps.open(tel);
        d.tap("商品订单");
        d.tap("已完成");
        d.tap("tv_detail");
        d.tap("写评价");
        assertEquals(UnCommentShopActivity.class, d.top().getClass());
        d.tap("熊猫明信片(6张)");
        // Submitting without text only toasts. With text and the anonymous option, the list of
        // goods awaiting review becomes empty.
        d.tap("提交评价");
        assertEquals("请填写评价内容", toast());
        d.type("et_text", "寄给朋友了");
        d.tap("匿名评价");
        d.tap("提交评价");
        assertEquals("暂无待评价商品", text(d, "tv_no_data"));
        d.launch(new Intent(AppDriver.context(), ShopCommentActivity.class).putExtra("shopId", "113"));
        assertEquals("寄给朋友了", text(d, "tv_content"));
        // The anonymous name keeps the first and last characters with five asterisks between them,
        // as in the display name 用户0001 becoming 用*****1.
        assertEquals("用*****1", text(d, "tv_niame"));
    }

    @Test
    public void anOrderUnderWayCannotBeReviewed() {
        String tel = "13900130302";
        String id = ShopSteps.paidOrder(tel);
        AppDriver d = ShopSteps.open(tel);
        // The screen is launched straight with the id of a paid but unfinished order. The refusal
        // keeps the typed text in the box.
        d.launch(new Intent(AppDriver.context(), UnCommentShopActivity.class).putExtra("orderId", id));
        d.tap("熊猫明信片(6张)");
        d.type("et_text", "还没收到");
        d.tap("提交评价");
        assertEquals("订单完成后才能评价", toast());
        assertEquals("还没收到", text(d, "et_text"));
    }
}
