/*
 * Places travel trips through the screens, then reads the stored trip back with TravelFlow.trip.
 * The stored fields are compared by type: serviceTypeId and carType as integers, days and
 * estAmount as strings. Each test uses its own phone number. The After hook finishes leftover
 * screens and drops sticky events so the next test starts clean.
 */
package com.torvira.youe.travalgo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.cytetec.library.base.BaseWebActivity;
import com.torvira.youe.ui.activity.travalgo.AddContactActivity;
import com.torvira.youe.ui.activity.travalgo.AddRemerkActivity;
import com.torvira.youe.ui.activity.travalgo.CityChoseActivity;
import com.torvira.youe.ui.activity.travalgo.ConfirmCarActivity;
import com.torvira.youe.ui.activity.travalgo.ConfirmUseCar_baoActivity;
import com.torvira.youe.ui.activity.travalgo.GoWhereActivity;
import com.torvira.youe.ui.activity.travalgo.PingcheYuguActivity;
import com.torvira.youe.ui.activity.travalgo.WaitForOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The home screen's travel tab, the place search and the confirm screens up to a placed trip. */
@RunWith(RobolectricTestRunner.class)
public class TravelOrderTest {
    private TravelFlow f;

    @After
    public void close() {
        f.close();
    }

    @Test
    public void freeTripIsOrderedFromTheTravelTab() {
        f = new TravelFlow("13700001201");
        f.home();
        f.tap("tv_gowhere");
        assertEquals(GoWhereActivity.class, f.d.top().getClass());
        f.choose("武侯祠");
        assertEquals(ConfirmCarActivity.class, f.d.top().getClass());
        // The fare in tv3 arrives after the route estimate, so the test waits before reading it.
        // The check only bounds it above 12 rather than fixing a price.
        f.d.waitMs(500);
        assertTrue(f.text("tv3"), Double.parseDouble(f.text("tv3")) > 12);
        f.tap("bt_confirm");
        assertEquals(WaitForOrderActivity.class, f.d.top().getClass());
        assertEquals("等待接单", f.text("tv_title"));
        Map<String, Object> o = f.trip();
        // serviceTypeId 2 marks the free trip.
        assertEquals(2, o.get("serviceTypeId"));
        assertEquals("武侯祠", o.get("endAddress"));
        assertEquals("104.0477,30.6459", o.get("endPoint"));
    }

    @Test
    public void charterIsOrderedFromTheTravelTabForTheChosenDaysAndCar() {
        f = new TravelFlow("13700001202");
        f.home();
        // rb_bao switches to a charter. The dropdown sets two days, and confirming the time picker
        // opens the charter confirm screen.
        f.tap("rb_bao");
        f.tap("linear_down");
        f.tap("2天");
        assertEquals("2天", f.text("tv_baoday"));
        f.tap("ll_cartime");
        f.tap("确定");
        assertEquals(ConfirmUseCar_baoActivity.class, f.d.top().getClass());
        // The price starts at 1000.0 for the first car type. rb2 raises it to 1400.0, the amount
        // later stored as estAmount.
        assertEquals("1000.0", f.text("tv_price"));
        f.tap("rb2");
        assertEquals("1400.0", f.text("tv_price"));
        f.tap("ll_rppt");
        assertEquals(PingcheYuguActivity.class, f.d.top().getClass());
        assertEquals("商务型(4-6)", f.text("tv_t2"));
        f.tap("tv_t8");
        // tv_t8 opens a web page over the estimate. Finishing it returns to the estimate screen,
        // and fl_back leaves that screen too.
        assertEquals(BaseWebActivity.class, f.d.top().getClass());
        f.d.top().finish();
        f.tap("fl_back");
        f.tap("bt_confirm");
        assertEquals(WaitForOrderActivity.class, f.d.top().getClass());
        Map<String, Object> o = f.trip();
        // A charter is stored with serviceTypeId 4, carType 2 for the second car choice, and days
        // as the string "2".
        assertEquals(4, o.get("serviceTypeId"));
        assertEquals(2, o.get("carType"));
        assertEquals("2", o.get("days"));
        assertEquals(1400.0, Double.parseDouble((String) o.get("estAmount")), 0.001);
    }

    @Test
    public void placeSearchShowsTheCitysLandmarksAnotherCityAndTheHistory() {
        f = new TravelFlow("13700001203");
        f.launch(f.intent(GoWhereActivity.class, "serviceType", "2"));
        // The search opens in Chengdu, from TravelFlow's GPS position, and lists landmarks before
        // any input.
        assertEquals("成都市", f.text("tv_place"));
        assertTrue(f.d.find("武侯祠") != null);
        f.tap("tv_place");
        assertEquals(CityChoseActivity.class, f.d.top().getClass());
        f.tap("深圳市");
        assertEquals("深圳市", f.text("tv_place"));
        f.tap("世界之窗");
        // Picking a result finishes the search screen.
        assertTrue(f.d.top() == null || f.d.top().isFinishing());

        f.launch(f.intent(GoWhereActivity.class, "serviceType", "2"));
        // Launching again shows the earlier pick as history in tv_p1 until tv_clear empties the
        // list.
        assertEquals("世界之窗", f.text("tv_p1"));
        f.tap("tv_clear");
        assertEquals(null, f.d.find("tv_p1"));
        // Typed keywords replace the list with results. A keyword with no match shows the empty
        // message in tvMsg.
        f.d.type("et_inputtext", "熊猫");
        assertEquals("成都大熊猫繁育研究基地", f.text("tv_p1"));
        f.d.type("et_inputtext", "长城");
        assertEquals("抱歉，没有搜索到结果，请换个关键词试试", f.text("tvMsg"));
    }

    @Test
    public void confirmScreenTakesRidersContactAndRemarkAndRefusesASecondTrip() {
        f = new TravelFlow("13700001204");
        f.launch(f.intent(ConfirmCarActivity.class, "eLat", "30.6459", "eLon", "104.0477", "eName", "武侯祠", "serviceTy", "2",
                "sLat", "30.6636", "sLon", "104.0554", "sName", "宽窄巷子", "adcode", "510105"));
        double one = Double.parseDouble(f.text("tv3"));
        f.tap("tv_usecar");
        f.tap("3人");
        assertEquals("乘车人数3人", f.text("tv_usecar"));
        // The one-rider fare is the base, and for three riders tv3 must be three times it within
        // 0.02: 24.00 would give 72.00.
        assertEquals(3 * one, Double.parseDouble(f.text("tv3")), 0.02);
        f.tap("ll_select_people");
        assertEquals(AddContactActivity.class, f.d.top().getClass());
        f.d.type("et_phone", "1390000");
        f.tap("iv_check");
        // A seven-digit phone number is refused by toast. After a name and an eleven-digit number
        // are typed, the contact is taken.
        assertEquals("手机号格式不正确!", TravelFlow.toast());
        f.d.type("et_name", "张三");
        f.d.type("et_phone", "13900001111");
        f.tap("iv_check");
        assertEquals("已选择", f.text("tv_dai"));
        f.tap("ll_liuyan");
        assertEquals(AddRemerkActivity.class, f.d.top().getClass());
        f.tap("submit");
        // An empty remark is refused. A preset tag fills it, and the stored remark is that tag in
        // parentheses.
        assertEquals("请输入备注信息！", TravelFlow.toast());
        f.tap("有大件行李");
        f.tap("submit");
        assertEquals("已留言", f.text("tv_liuyan"));
        // The three-rider fare is kept to compare with the estimate screen's ¥…元 label.
        String three = f.text("tv3");
        f.tap("ll_ping1");
        assertEquals(PingcheYuguActivity.class, f.d.top().getClass());
        assertEquals("¥" + three + "元", f.text("tv_t4"));
        f.tap("fl_back");
        f.tap("bt_confirm");
        Map<String, Object> o = f.trip();
        assertEquals("3", o.get("memberNum"));
        assertEquals("13900001111", o.get("riderPhone"));
        assertEquals("(有大件行李)", o.get("remark"));
        assertEquals("宽窄巷子", o.get("startAddress"));

        f.launch(f.intent(ConfirmCarActivity.class, "eLat", "30.6459", "eLon", "104.0477", "eName", "武侯祠", "serviceTy", "2",
                "sLat", "30.6636", "sLon", "104.0554", "sName", "宽窄巷子", "adcode", "510105"));
        f.tap("bt_confirm");
        assertEquals("您有一笔未完成的订单", TravelFlow.toast());
        assertEquals(ConfirmCarActivity.class, f.d.top().getClass());
    }
}
