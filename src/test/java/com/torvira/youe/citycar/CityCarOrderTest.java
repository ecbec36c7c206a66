package com.torvira.youe.citycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.citycar.model.SpecialHomeAddressBean;

import com.torvira.youe.citycar.model.SpecialChooseAddressBean;
import com.torvira.youe.citycar.view.activity.SpecialChooseAddressActivity;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.SearchChooseAddressActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitOrderActivity;
import com.torvira.youe.ui.activity.ConfirmUseCarActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.SpecialPayForActivity;

import org.feezu.liuli.timeselector.Utils.DateUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/** The city tab of the home screen, the address screen and the confirm screen up to a placed order. */
@RunWith(RobolectricTestRunner.class)
public class CityCarOrderTest {
    private CityCarFlow f;

    @After
    public void close() {
        f.close();
    }

    @Test
    public void homeTabChoosesBothPlacesAndOrdersTheChosenRideTypes() {
        f = new CityCarFlow("13700000001");
        f.home();
        f.d.tap("linear_main_choose_up_city");
        assertEquals(SpecialChooseAddressActivity.class, f.d.top().getClass());
        f.choose("世界之窗");
        assertEquals(MainActivity.class, f.d.top().getClass());
        assertEquals("世界之窗", f.text("tv_up_address"));

        f.d.tap("linear_main_down");
        assertEquals("选择下车地点", f.text("tv_title"));
        f.choose("欢乐谷");
        assertEquals(ConfirmUseCarActivity.class, f.d.top().getClass());
        RecyclerView list = (RecyclerView) f.d.find("city_ride_list");
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("确认呼叫3种车型", f.text("share_call_car"));
        f.d.tap("商务型");
        assertEquals("确认呼叫2种车型", f.text("share_call_car"));

        f.d.tap("share_call_car");
        assertEquals(SpecialWaitOrderActivity.class, f.d.top().getClass());
        Map<String, Object> o = server.Db.orders("special", f.user.getEmployee_id()).get(0);
        assertEquals("世界之窗", o.get("startTitle"));
        assertEquals("欢乐谷", o.get("endTitle"));
        assertEquals("1,2", o.get("ride_type"));
        assertEquals("正在同时呼叫2种类型", f.text("txt_ride_type_size"));
    }

    @Test
    public void homeIsSavedOnceThenTakenWithOneTapAndSavedPlacesComeFromThePopup() {
        f = new CityCarFlow("13700000002");
        f.listen();
        f.launch(SpecialChooseAddressActivity.class, "CITY_KEY", "SPECIAL_DOWN", "cityCode", "440304", "city", "深圳市");
        f.tap("linear_home");
        assertEquals(SearchChooseAddressActivity.class, f.d.top().getClass());
        f.d.type("edit_query", "华强北");
        f.tap("华强北路");
        assertEquals("华强北步行街", f.text("txt_home_address"));
        f.tap("linear_home");
        // The latest event is the one to read, since the listener records every EventCenter posted
        // while the test runs.
        SpecialChooseAddressBean home = (SpecialChooseAddressBean) f.events.get(f.events.size() - 1).getData();
        assertEquals(2001, f.events.get(f.events.size() - 1).getEventCode());
        assertEquals("华强北步行街", home.getAddress());
        assertEquals("22.54351", home.getLat());
        assertEquals("the saved area and city go with it", "440304", home.getAdCode());
        assertEquals("深圳市", home.getCityName());

        f.launch(SpecialChooseAddressActivity.class, "CITY_KEY", "SPECIAL_UP", "cityCode", "440304", "city", "深圳市");
        f.tap("linear_add");
        f.tap("thumb_ll");
        assertEquals(2000, f.events.get(f.events.size() - 1).getEventCode());
        assertEquals("华强北路", ((SpecialChooseAddressBean) f.events.get(f.events.size() - 1).getData()).getAddressDetails());

        f.launch(SpecialChooseAddressActivity.class, "CITY_KEY", "SPECIAL_UP", "cityCode", "440304", "city", "深圳市");
        f.tap("linear_add");
        f.tap("delete_common_address");
        assertEquals("删除成功", CityCarFlow.toast());
        assertEquals(0, RetrofitHelper.getInstance().create().getCommonAddressList(f.user.getEmployee_id()).toBlocking().first().getRes().size());
    }

    @Test
    public void bookedRideTakesThePickedTimeAndIsPrepaidBeforeTheWait() {
        f = new CityCarFlow("13700000003");
        f.home();
        f.tap("txt_appointment_time");
        f.tap("linear_choose_time");
        f.tap("btn_confirm_choose_time");
        assertTrue(f.text("tv_time"), f.text("tv_time").endsWith("用车"));
        f.tap("linear_main_down");
        f.choose("世界之窗");
        f.tap("share_call_car");
        assertEquals(SpecialPayForActivity.class, f.d.top().getClass());
        Map<String, Object> o = server.Db.orders("special", f.user.getEmployee_id()).get(0);
        assertEquals(2, o.get("orderModel"));
        assertTrue(DateUtil.parse((String) o.get("passenger_order_time"), "yyyy-MM-dd HH:mm:ss").getTime() - System.currentTimeMillis() > 29 * 60 * 1000);
        // The shown amount is pre_amount less 15%, rounded to cents. For example, 30.00 gives off
        // = round(450)/100 = 4.50 and "25.50元".
        double pre = (Double) o.get("pre_amount"), off = Math.round(pre * 0.15 * 100) / 100.0;
        assertEquals(String.format("%.2f元", pre - off), f.text("txt_transfer_pay_order_amount"));
        // With no WeChat installed, the pay tap only toasts, and pre_pay_state stays 0 on the
        // stored order.
        f.tap("btn_transfer_pay_search");
        assertEquals("您尚未安装微信或者安装的微信版本不支持", CityCarFlow.toast());
        assertEquals(0, o.get("pre_pay_state"));
    }

    /** The confirm screen as the home screen opens it (event 2001): the trip, model "1" now. */
    private void confirm() {
        // The coordinates and area code are CityCarFlow's constants, the same trip that order()
        // sends, so the confirm screen and API-placed orders describe one place pair.
        SpecialHomeAddressBean b = new SpecialHomeAddressBean();
        b.setUpAddress("世界之窗");
        b.setUpLat(CityCarFlow.UP_LAT);
        b.setUpLon(CityCarFlow.UP_LON);
        b.setDownAddress("欢乐谷");
        b.setDownLat(CityCarFlow.DOWN_LAT);
        b.setDownLon(CityCarFlow.DOWN_LON);
        b.setSpecialAdCode(CityCarFlow.ADCODE);
        Intent in = new Intent(AppDriver.context(), ConfirmUseCarActivity.class);
        in.putExtra("which", "special");
        in.putExtra("bean", b);
        in.putExtra("model", "1");
        f.d.launch(in);
    }

    @Test
    public void confirmRefusesNoRideTypeAndASecondOpenOrder() {
        f = new CityCarFlow("13700000004");
        confirm();
        assertEquals("10.00", ((android.widget.TextView) f.d.find("txt_ride_type_amount")).getText().toString());
        for (String t : new String[]{"经济型", "舒适型", "商务型"}) f.tap(t);
        assertEquals("至少选择一种类型", f.text("share_call_car"));
        f.tap("share_call_car");
        assertEquals("至少选择一个车型", CityCarFlow.toast());
        assertEquals(0, server.Db.orders("special", f.user.getEmployee_id()).size());

        f.order("1", null, "1");
        f.tap("舒适型");
        f.tap("share_call_car");
        assertEquals("您有未完成的订单，请先完成该订单", CityCarFlow.toast());
        assertEquals(ConfirmUseCarActivity.class, f.d.top().getClass());
        assertEquals(1, server.Db.orders("special", f.user.getEmployee_id()).size());
    }

    /**
     * The time picker turns the order into a booking. The other passenger's details come back as
     * "李四乘车", and the stored order carries model 2 and the other passenger's phone.
     */
    @Test
    public void confirmBooksThroughItsTimePickerForAnotherPassenger() {
        f = new CityCarFlow("13700000005");
        confirm();
        f.tap("ll_time");
        // The day wheel: a tap one item below its middle turns it on to the first day offered ("当前时间" first).
        android.view.View day = f.d.find("options1");
        // y lies a fifth of the wheel's height below its middle; a 200 px wheel gives 100 + 40 =
        // 140. A down and an up at the same point make a tap rather than a drag.
        float y = day.getHeight() / 2f + day.getHeight() / 5f;
        day.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, y, 0));
        day.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, y, 0));
        f.tap("btn_confirm_choose_time");
        assertTrue(f.text("tv_time"), f.text("tv_time").endsWith("用车"));
        f.tap("ll_change_people");
        f.d.type("et_name", "李四");
        f.d.type("et_phone", "13912345678");
        f.tap("instead_call_confirm");
        assertEquals("李四乘车", f.text("tv_change_people"));
        f.tap("share_call_car");
        Map<String, Object> o = server.Db.orders("special", f.user.getEmployee_id()).get(0);
        assertEquals(2, o.get("orderModel"));
        assertEquals("13912345678", o.get("others_tel"));
    }
}
