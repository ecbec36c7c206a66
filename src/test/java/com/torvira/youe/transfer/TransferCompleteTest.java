/*
 * Robolectric tests of the completed-trip screen: rating a finished drop-off with a tag and text,
 * and opening the fare detail and its rules page. finished() orders a drop-off through
 * Steps.order, drives it to its end with the driver control, and then opens the complete screen
 * with the order id.
 */
package com.torvira.youe.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.github.cytetec.library.base.BaseWebActivity;
import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.flight.TransferCompleteActivity;
import com.torvira.youe.ui.activity.flight.TransferPriceDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** TransferCompleteActivity with the TransferPingjia rating and TransferPriceDetailActivity. */
@RunWith(RobolectricTestRunner.class)
public class TransferCompleteTest {
    private final AppDriver d = new AppDriver();

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /** A drop-off of the user, driven to its end by the driver control. */
    private Map<String, Object> finished(String tel) {
        Map<String, Object> o = Steps.order(d, Steps.login(tel));
        // The four steps, in this order, move the order to status "5". The map read before the
        // steps shows that status afterwards, so it is the server's live record.
        for (String to : new String[]{"accepted", "arrived", "onboard", "finished"}) Steps.step(o.get("id"), to);
        assertEquals("5", o.get("status"));
        d.launch(new Intent(AppDriver.context(), TransferCompleteActivity.class).putExtra("ORDER_ID_KEY", String.valueOf(o.get("id"))));
        return o;
    }

    @Test
    public void aFinishedTripIsRatedWithTagsAndTextAndShowsTheRating() {
        Map<String, Object> o = finished("13900160001");
        assertEquals("评价本次服务", text("pingjiafuwu"));
        Steps.slowTap(d, "pingjiafuwu");
        d.tap("车内整洁");
        d.type("et_pj", "司机很准时");
        d.tap("submit");
        // After submit the button reads 已评价 (rated), and the text and the tag show on the screen.
        // The server stores the score 5.
        assertEquals("已评价", text("pingjiafuwu"));
        assertEquals("司机很准时", text("detail_tv"));
        assertTrue(d.screen(), d.screen().contains("车内整洁"));
        assertEquals("5", o.get("pj_score"));
        Steps.slowTap(d, "pingjiafuwu");
        // A second tap on the rated button shows a popup window that holds the rating text.
        assertTrue(d.screen(), d.screen().contains("+ window") && d.screen().contains("司机很准时"));
    }

    @Test
    public void theFareDetailShowsWhatWasChargedAndOpensTheFareRules() {
        Map<String, Object> o = finished("13900160002");
        Steps.slowTap(d, "chakanmingxi");
        assertEquals(TransferPriceDetailActivity.class, d.top().getClass());
        assertEquals("送机", text("txt_ride_name"));
        // The amount shown is the order_money the server holds for this order.
        assertEquals(o.get("order_money"), text("txt_estimated_amount"));
        d.tap("detail_btn");
        assertEquals(BaseWebActivity.class, d.top().getClass());
    }
}
