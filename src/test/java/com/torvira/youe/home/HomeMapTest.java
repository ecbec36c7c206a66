/*
 * Checks the home map end to end through the app driver and the `Home` helpers, by asserting the
 * title, start address and service tabs the screen shows. The title and start address follow the
 * map centre, whether it is set by the opening fix, a pan, a city chosen in the picker or the
 * location button. The picker is the first fragment of a `ContainerActivity` opened from the
 * title. Its letter bar, its province popup, its offline failure page and the no-permission state
 * are each driven directly. The last test reads the home activity's private marker map to see
 * which city cars are drawn.
 */
package com.torvira.youe.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.Marker;
import com.torvira.youe.AppDriver;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.model.bean.CityCommonBean;
import com.torvira.youe.ui.activity.ChooseAddressActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.fragment.ChooseUpCityFragment;
import com.torvira.youe.ui.widgets.SideBar;
import com.torvira.youe.ui.widgets.popupwindow.CityPopuWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/** The home map: own position, the reverse geocode of its centre, the city's service tabs, the city picker, nearby cars. */
@RunWith(RobolectricTestRunner.class)
public class HomeMapTest {

    @Test
    public void ownPositionAndTheDraggedMapCentreGiveTheStartAddressTheDistrictAndTheCitysTabs() {
        // The Shenzhen fix puts the map centre in 福田区, so the title shows the district and the
        // start address comes from the reverse geocode of that centre.
        AppDriver d = Home.open("13900080001", Home.SHENZHEN);
        assertEquals("福田区", Home.text(d, "tv_title"));
        assertEquals("福中三路市民中心", Home.text(d, "tv_up_address"));
        // These are the four service tabs Shenzhen offers, in display order.
        assertEquals(Arrays.asList("城际专线", "市内出行", "旅游用车", "接送机"), Home.tabs(d));
        // Panning moves only the map centre, not the own fix, yet title and address follow it: the
        // centre, not the device position, drives the geocode.
        d.pan(22.5363, 113.9730);
        assertEquals("南山区", Home.text(d, "tv_title"));
        assertEquals("深南大道9037号", Home.text(d, "tv_up_address"));
    }

    @Test
    public void aCityChosenOnTheTitleMovesTheMapThereAndTheButtonBringsItBack() {
        AppDriver d = Home.open("13900080002", Home.SHENZHEN);
        Home.tap(d, "tv_title");
        // `d.screen()` is the failure message, so a wrong screen is dumped when the assertion
        // fails.
        assertTrue(d.screen(), ((ContainerActivity) d.top()).getSupportFragmentManager().getFragments().get(0) instanceof ChooseUpCityFragment);
        // The query "bj" must narrow the list enough that the 北京 entry can be tapped by its text.
        d.type("edit_query", "bj");
        Home.tap(d, "北京");
        // Picking a city closes the picker and returns to the home activity rather than opening a
        // new screen.
        assertEquals(MainActivity.class, d.top().getClass());
        assertEquals("通州区", Home.text(d, "tv_title"));
        assertEquals("北京市人民政府", Home.text(d, "tv_up_address"));
        // Beijing has one tab fewer than Shenzhen (no 旅游用车), so the tabs are rebuilt per city.
        assertEquals(Arrays.asList("城际专线", "市内出行", "接送机"), Home.tabs(d));

        // a district with no government in the place list: the search falls back to the district's places
        Home.tap(d, "tv_title");
        Home.tap(d, "宝安");
        assertEquals("宝安区", Home.text(d, "tv_title"));
        assertEquals("深圳宝安国际机场", Home.text(d, "tv_up_address"));

        // The location button re-centres on the own fix, which restores the Shenzhen district and
        // address.
        Home.tap(d, "main_iv_location");
        assertEquals("福田区", Home.text(d, "tv_title"));
        assertEquals("福中三路市民中心", Home.text(d, "tv_up_address"));
    }

    @Test
    public void theCurrentCityHeaderOfThePickerReturnsToTheLocatedCity() {
        AppDriver d = Home.open("13900080003", Home.SHENZHEN);
        Home.tap(d, "tv_title");
        d.type("edit_query", "shanghai");
        Home.tap(d, "上海");
        assertEquals("黄浦区", Home.text(d, "tv_title"));
        Home.tap(d, "tv_title");
        // The header keeps the located city even after the map was moved to Shanghai.
        assertEquals("深圳市", Home.text(d, "now_city"));
        Home.tap(d, "now_city");
        assertEquals(MainActivity.class, d.top().getClass());
        assertEquals("福田区", Home.text(d, "tv_title"));
        // Returning to the located city also restores Shenzhen's four tabs.
        assertEquals(4, Home.tabs(d).size());
    }

    @Test
    public void theLetterBarScrollsThePickerAndItsProvincePopupsLeadToADistrict() {
        AppDriver d = Home.open("13900080006", Home.SHENZHEN);
        Home.tap(d, "tv_title");
        SideBar bar = (SideBar) d.find("sideBar");
        // Before any scroll the picker list does not yet show 上海.
        assertNull(d.find("上海"));
        int s = Arrays.asList(SideBar.LETTERS).indexOf("S");
        // Aims at the middle of the "S" slot of the evenly divided bar, e.g. a 540 px bar of 27
        // letters with S at index 19 gives y = 540 × 19.5 / 27 = 390.
        float y = bar.getHeight() * (s + 0.5f) / SideBar.LETTERS.length;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, y, 0));
        // The scroll triggered by the touch is given time to finish before the list is searched.
        d.waitMs(300);
        assertNotNull(d.screen(), d.find("上海"));

        // the province popup that the picker builds; nothing in the app shows it, so the test does, as its host would
        ChooseUpCityFragment picker = (ChooseUpCityFragment) ((ContainerActivity) d.top()).getSupportFragmentManager().getFragments().get(0);
        // Reads the picker's private `cityPopuWindow` field by name.
        CityPopuWindow provinces = Home.get(picker, "cityPopuWindow");
        // Loads the cities of province code 440000 into the popup before it is shown.
        provinces.getListCityInfo("440000");
        // The popup is anchored on the picker's static side bar.
        provinces.show(ChooseUpCityFragment.mSideBar);
        Home.tap(d, "深圳");
        Home.tap(d, "罗湖");
        assertEquals(ChooseAddressActivity.class, d.top().getClass());
        // Choosing a district opens the address screen with that district carried as a serialized
        // `CityCommonBean`.
        CityCommonBean city = (CityCommonBean) d.top().getIntent().getSerializableExtra("CityCommonBean");
        assertEquals("440303", city.getRegion_code());
    }

    @Test
    public void withoutNetworkThePickerShowsTheFailureAndReloadsOnceItIsBack() {
        AppDriver d = Home.open("13900080007", Home.SHENZHEN);
        ConnectivityManager cm = (ConnectivityManager) AppDriver.context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored once the offline part is checked.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the device look offline to the picker.
        shadowOf(cm).setActiveNetworkInfo(null);
        Home.tap(d, "tv_title");
        assertNotNull(d.screen(), d.find("网络连接异常"));
        assertNull(d.find("北京"));
        shadowOf(cm).setActiveNetworkInfo(online);
        // Reload only succeeds because the network was put back just before.
        Home.tap(d, "重新加载");
        assertNotNull(d.screen(), d.find("北京"));
    }

    @Test
    public void withoutLocationPermissionTheMapAsksForTheSettings() {
        // The `false` third argument opens home in the state this test checks: the location
        // reminder shows and no district title appears.
        AppDriver d = Home.open("13900080004", Home.SHENZHEN, false);
        assertEquals(View.VISIBLE, d.find("tvRemindLocation").getVisibility());
        // Without a fix the title falls back to the app name instead of a district.
        assertEquals("优e出行", Home.text(d, "tv_title"));
        Home.tap(d, "main_iv_location");
        assertNotNull(d.screen(), d.find("定位权限已被拒绝，前往开启"));
        Home.tap(d, "去设置");
        // Leaving for the system settings is recorded as the first intent in `d.outside`.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", d.outside.get(0).getAction());
    }

    @Test
    public void theSpecialTabShowsTheCityCarsNearTheMapCentreAndLeavingItClearsThem() {
        // a fix near 华强北, where a city car waits
        AppDriver d = Home.open("13900080005", new double[]{22.5462, 114.0802});
        // Only the 市内出行 tab loads city cars around the map centre.
        Home.tap(d, "市内出行");
        // The nearby-car request and the marker drawing are given a second to complete.
        d.waitMs(1000);
        // The map is keyed by car id, so its key set names exactly the cars drawn.
        Map<Long, Marker> cars = Home.get(d.top(), "specialMarkers");
        assertEquals(Collections.singleton(15L), cars.keySet());
        Home.tap(d, "旅游用车");
        // The same map object is emptied when another tab is chosen, so the earlier reference sees
        // it clear.
        assertTrue(cars.isEmpty());
    }
}
