package com.torvira.youe.carpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.torvira.youe.AppDriver;
import com.torvira.youe.R;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.model.bean.ChooseAddressBean;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.model.bean.HomeAddressBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.ChooseAddressActivity;
import com.torvira.youe.ui.activity.ConfirmUpAndDownActivity;
import com.torvira.youe.ui.activity.ConfirmUseCarActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.fragment.main.SpellCarFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The carpool pages that nothing in this version starts (or another area does), run from what their own code reads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h1600dp")
public class SpellPagesTest {
    private AppDriver d;

    @After
    public void leave() {
        if (d != null) d.close();
    }

    /** Container 25: the opened cities of a province; the one picked (after a search) goes to the point chooser by event 1009. */
    @Test
    public void cityListHandsThePickedCityToThePointChooser() {
        AppDriver.login("13900000921");
        d = new AppDriver();
        CityCommonBean here = new CityCommonBean();
        here.setRegion_code("110105");
        here.setRegion_name("朝阳区");
        Intent chooser = new Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class);
        chooser.putExtra(ChooseAddressActivity.CHOOSE_TYPE, 1).putExtra(ChooseAddressActivity.PAGE_TYPE, 3).putExtra("CityCommonBean", here);
        d.launch(chooser);
        assertTrue(d.screen(), d.screen().contains("三里屯太古里"));
        d.launch(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.KEY, ContainerActivity.FRAGMENT_UPDATE_CHOOSE_ADDRESS).putExtra("parent_region", "440000"));
        d.type("edit_query", "深");
        d.tap("深圳");
        assertEquals(ChooseAddressActivity.class, d.top().getClass());
        assertTrue(d.screen(), d.screen().contains("深圳市 [tv_address]") && d.screen().contains("华强北步行街"));
    }

    /** Container 22: another rider typed in is handed to the carpool confirm page by event 1006. */
    @Test
    public void riderForSomeoneElseReachesTheConfirmPage() {
        AppDriver.login("13900000922");
        d = new AppDriver();
        d.launch(Spell.confirm("110105", "三里屯太古里", "310101", "外滩", "1"));
        Spell.window(d, 2, 10, 11);
        d.tap("btn_confirm_choose_people");
        d.launch(new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra(ContainerActivity.KEY, ContainerActivity.FRAGMENT_INSTEAD_PERSONAL));
        d.type("et_name", "韩梅梅");
        d.type("et_phone", "13700002222");
        d.tap("right_tv");
        assertEquals(ConfirmUseCarActivity.class, d.top().getClass());
        assertTrue(d.screen(), d.screen().contains("韩梅梅乘车"));
    }

    /** The phone page of the confirm screen dials the hail line that the server's config holds. */
    @Test
    public void phonePageDialsTheHailLine() {
        AppDriver.login("13900000923");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CALL_PHONE);
        d = new AppDriver();
        d.launch(Spell.confirm("110105", "三里屯太古里", "310101", "外滩", "1"));
        d.back();
        d.back();
        assertTrue(d.screen(), d.screen().contains("城际拼车") && d.screen().contains("电话叫车") && !d.screen().contains("市内专车"));
        String tel = RetrofitHelper.getInstance().create().getSystemConfigBean("dhjc_tel").toBlocking().first().getRes().get(0).getValue();
        assertTrue(d.screen(), d.screen().contains(tel + " [txt_phone_number]"));
        d.tap("btn_phone_call");
        d.tap("拨打");
        assertEquals("tel:" + tel, d.outside.get(d.outside.size() - 1).getData().toString());
    }

    /** A pick-up in two overlapping fences of a city without its own service: the routes of both fences are offered, the one chosen goes on. */
    @Test
    public void overlappingFencesOfferTheirRoutes() {
        overlappingFences("13900000924", true);
    }

    /** The routes' answer can come before the map's first frame: the pin is placed once the map is there. */
    @Test
    public void overlappingFencesOfferTheirRoutesBeforeTheMapHasLoaded() {
        overlappingFences("13900000926", false);
    }

    private void overlappingFences(String tel, final boolean mapLoaded) {
        AppDriver.login(tel);
        d = new AppDriver();
        Intent c = Spell.confirm("440304", "华强北步行街", "510105", "天府广场", "3");
        HomeAddressBean h = (HomeAddressBean) c.getSerializableExtra("HOME_ADDRESS_KEY");
        ChooseAddressBean up = h.getUpCityBean();
        up.setName("华强北路东");
        up.setLat("22.540000");
        up.setLon("114.100000");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ConfirmUpAndDownActivity.class);
        in.putExtra("HOME_ADDRESS_KEY", h).putExtra("NOW_OR_YUYUE", "1").putExtra("routeId", "3,4")
                .putExtra("isFirstFenceMonitor", false).putExtra("containsCode", false).putExtra("isUpNotOpen", true)
                .putExtra("carpool_time_config", c.getStringExtra("carpool_time_config"));
        if (mapLoaded) new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // the vendor's map reports its first frame; this host draws none
                ((com.amap.api.maps.AMap.OnMapLoadedListener) d.top()).onMapLoaded();
            }
        });
        d.launch(in);
        String s = d.screen();
        assertTrue(s, s.contains("提示：您选择的区域存在线路重叠，请先择具体线路乘车") && s.contains("确定线路"));
        assertTrue(s, s.indexOf("深圳—成都") != s.lastIndexOf("深圳—成都"));
        d.waitMs(600);
        d.tap("btn_confirm_down_up");
        assertEquals(ConfirmUseCarActivity.class, d.top().getClass());
        HomeAddressBean next = (HomeAddressBean) d.top().getIntent().getSerializableExtra("HOME_ADDRESS_KEY");
        assertTrue(next.getUpCityBean().getElefence_id(), next.getUpCityBean().getElefence_id().matches("11[34]"));
    }

    /** The older home tab (nothing shows it now), hosted by the home screen as it was: the located pick-up, then the drop-off cities. */
    @Test
    public void olderHomeTabLocatesAndLeadsToTheDropOffCities() {
        d = Spell.home("13900000925", 22.543510, 114.085300);
        MainActivity main = (MainActivity) d.top();
        SpellCarFragment tab = SpellCarFragment.newInstance("城际拼车");
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.onMapLoaded(); // the vendor's map reports its first frame; this host draws none
        d.waitMs(2000);
        assertTrue(d.screen(), ((android.widget.TextView) tab.getView().findViewById(R.id.tv_up_address)).getText().toString().contains("华强北"));
        d.waitMs(600);
        tab.getView().findViewById(R.id.linear_down).performClick();
        d.settle();
        assertEquals(ContainerActivity.class, d.top().getClass());
        assertTrue(d.screen(), d.screen().contains("成都") && d.screen().contains("上海"));
    }
}
