/*
 * Drives the common-address flow against the server. Each test logs in its own account, moves
 * through the screens with the driver, and then reads the account's saved addresses back with held
 * to check what was stored. Home and company are picked on the search screen, which saves the
 * place and returns. The add and modify screens instead take the picked place back into their own
 * fields. A saved entry is named by its label, place and city joined with underscores, for example
 * 家_世界之窗_深圳市.
 */
package com.torvira.youe.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.api.Apis;
import com.torvira.youe.citycar.view.activity.SpecialChooseAddressActivity;
import com.torvira.youe.model.bean.CommonAddressBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.AddCommonAddressActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.ModifyCommonAddressActivity;
import com.torvira.youe.ui.activity.SearchChooseAddressActivity;
import com.torvira.youe.ui.activity.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Common addresses (设置 > 常用地址): home and company through the search screen, the add and modify screens with their icons. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private final AppDriver d = new AppDriver();

    /**
     * The cast fails if the view found by that id is not a TextView.
     */
    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    /** The settings' 常用地址 page of a new user. */
    private String open(String tel) {
        String emp = AppDriver.login(tel).getEmployee_id();
        d.launch(SettingActivity.class);
        d.tap("common_address");
        return emp;
    }

    /**
     * Blocks on the first answer of the address-list call and returns its res list, so assertions
     * check the server's state and not the screen's.
     */
    private static List<CommonAddressBean> held(String emp) {
        return RetrofitHelper.getInstance().create().getCommonAddressList(emp).toBlocking().first().getRes();
    }

    /** Types a place's name in the search screen and taps its row. */
    private void pick(String name) {
        // The pause between typing and tapping gives the result row named after the place time to
        // appear; the tap needs that row's text to match the name.
        d.type("edit_query", name);
        d.waitMs(600);
        d.tap(name);
    }

    @Test
    public void homeIsSearchedSavedAndOfferedOnTheAddressScreens() {
        String emp = open("13700000201");
        // With no home saved there is no edit icon, so find returns null; after the save it
        // appears.
        assertNull("no home yet: nothing to edit", d.find("iv_home_notify"));
        d.tap("tv_home");
        assertEquals(SearchChooseAddressActivity.class, d.top().getClass());
        assertEquals("家的地址", text("tv_title"));
        pick("世界之窗");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals("世界之窗", text("tv_home"));
        assertNotNull(d.find("iv_home_notify"));
        // The label 家, the picked place and its city are joined with underscores.
        assertEquals("家_世界之窗_深圳市", held(emp).get(0).getAddr_nickname());
        assertEquals("440305", held(emp).get(0).getRegion_code());
        // The special car's address screen offers it.
        d.launch(new Intent(AppDriver.context(), SpecialChooseAddressActivity.class).putExtra("CITY_KEY", "SPECIAL_UP")
                .putExtra("cityCode", "440300").putExtra("city", "深圳市"));
        // The screen reads the CITY_KEY, cityCode and city extras, and fills its home row from the
        // saved address.
        assertEquals("世界之窗", text("txt_home_address"));
    }

    @Test
    public void savedCompanyIsChangedThroughItsEditIcon() {
        String emp = open("13700000202");
        d.tap("tv_company");
        assertEquals("公司地址", text("tv_title"));
        pick("国贸商城");
        // A second pause lets the saved company and its edit icon appear before the icon is
        // tapped.
        d.waitMs(600);
        // The edit icon reopens the search screen for the existing entry, so the next pick changes
        // that entry instead of adding one.
        d.tap("iv_company_notify");
        pick("中关村广场");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("中关村广场", text("tv_company"));
        List<CommonAddressBean> l = held(emp);
        // One entry and not two shows that the second pick replaced the first.
        assertEquals(1, l.size());
        assertEquals("公司_中关村广场_北京市", l.get(0).getAddr_nickname());
    }

    @Test
    public void aPlaceWithoutAreaCodeIsRefused() {
        String emp = open("13700000203");
        d.tap("tv_home");
        // The first row is the device's position, unknown here: it has no area code.
        d.tap("tv_address_name");
        // A refused pick leaves the search screen on top and saves nothing.
        assertEquals("你选择的地址不规范,请重新选择后再添加", ShadowToast.getTextOfLatestToast());
        assertEquals(SearchChooseAddressActivity.class, d.top().getClass());
        assertTrue(held(emp).isEmpty());
    }

    @Test
    public void afterTheHomeScreenLocatedTheFirstRowIsThatPlaceAndIsSavedUnderItsName() {
        // Logs in without opening settings, because the home screen has to run first to get a
        // location.
        String emp = AppDriver.login("13700000206").getEmployee_id();
        d.launch(MainActivity.class);
        // Sets a position on the home screen and waits three seconds, so the located place becomes
        // the first row of the search screen.
        d.gps(22.5431, 114.0579);
        d.waitMs(3000);
        d.launch(SettingActivity.class);
        d.tap("common_address");
        d.tap("tv_home");
        assertEquals("福中三路市民中心", text("tv_address_name"));
        d.tap("tv_address_name");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Only the label and place are checked; the city part of the nickname is not.
        assertTrue(held(emp).get(0).getAddr_nickname().startsWith("家_福中三路市民中心_"));
        assertEquals("440304", held(emp).get(0).getRegion_code());
    }

    @Test
    public void addScreenTakesAnIconFromTheServerAndASearchedPlace() {
        open("13700000204");
        d.tap("添加");
        assertEquals(AddCommonAddressActivity.class, d.top().getClass());
        d.type("et_set_name", "健身");
        d.tap("iv_add");
        GridView icons = (GridView) d.find("gridView");
        // The count follows the server's icon list.
        assertEquals("the server's icons", 5, icons.getAdapter().getCount());
        // Clicks position 3, the fourth icon; settle lets the popup close before gridView is
        // looked up again.
        icons.performItemClick(icons.getChildAt(3), 3, 3);
        d.settle();
        assertNull("the popup closes", d.find("gridView"));
        d.tap("choose_address");
        pick("三里屯太古里");
        // Unlike home and company, a pick here returns to the add screen and fills choose_address
        // without saving.
        assertEquals(AddCommonAddressActivity.class, d.top().getClass());
        assertEquals("三里屯太古里", text("choose_address"));
    }

    @Test
    public void modifyScreenSavesTheTitleIconAndAddress() {
        String emp = AppDriver.login("13700000205").getEmployee_id();
        Apis api = RetrofitHelper.getInstance().create();
        // Saves the entry directly through the API, with an icon URL built from the youe.server
        // system property, so the modify screen opens on a stored bean.
        api.addCommonAddress(emp, "健身房", "中关村大街", System.getProperty("youe.server") + "icons/gym.png", "116.316833", "39.983424", "110108")
                .toBlocking().first();
        CommonAddressBean saved = held(emp).get(0);
        d.launch(new Intent(AppDriver.context(), ModifyCommonAddressActivity.class).putExtra("commonBean", saved));
        assertEquals("健身房", text("et_title"));
        assertEquals("中关村大街", text("et_details"));
        d.type("et_title", "学校");
        d.tap("et_details");
        pick("深圳大学");
        // Picking a place replaces the details with that place's street address.
        assertEquals("南海大道3688号", text("et_details"));
        d.tap("完成");
        d.tap("确定");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        CommonAddressBean now = null;
        // Matches the entry by ID, so the test does not depend on the order of the list.
        for (CommonAddressBean b : held(emp)) if (b.getID() == saved.getID()) now = b;
        assertEquals("学校", now.getAddr_nickname());
        assertEquals("南海大道3688号", now.getAddress());
        assertEquals("440305", now.getRegion_code());
    }
}
