package com.torvira.youe.citycar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.torvira.youe.citycar.view.activity.SpecialChooseAddressActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitOrderActivity;
import com.torvira.youe.ui.activity.ConfirmUseCarActivity;
import com.torvira.youe.ui.activity.MainActivity;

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
}
