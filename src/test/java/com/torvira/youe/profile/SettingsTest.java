/*
 * Walks the settings screen and the pages it leads to. Each row is tapped and the page it opens is
 * checked, then back must return to settings. Separate tests cover account cancellation, the
 * personalisation switch and its confirmation, the permissions page and the about screen. shown
 * turns a container activity into its hosted fragment, so rows can expect a fragment or an
 * activity alike.
 */
package com.torvira.youe.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.github.cytetec.library.base.BaseWebActivity;
import com.torvira.youe.App;
import com.torvira.youe.AppDriver;
import com.torvira.youe.R;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.ui.activity.AboutYeActivity;
import com.torvira.youe.ui.activity.LoginActivity;
import com.torvira.youe.ui.activity.SettingActivity;
import com.torvira.youe.ui.fragment.CommonAddressFragment;
import com.torvira.youe.ui.fragment.FeedBackFragment;
import com.torvira.youe.ui.fragment.GXHFragment;
import com.torvira.youe.ui.fragment.LeaglFragment;
import com.torvira.youe.ui.fragment.PermissionFragment;
import com.torvira.youe.ui.fragment.PersonInfoSettingFragment;
import com.torvira.youe.ui.fragment.TripSafetyNewFragment;
import com.torvira.youe.util.ShareProferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen (drawer > 设置): its rows and pages, account cancellation, personal-info settings, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final AppDriver d = new AppDriver();

    private static Object shown(Activity a) {
        // A ContainerActivity is judged by the fragment in layout_id; any other activity is judged
        // by itself.
        return a instanceof ContainerActivity ? ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.layout_id) : a;
    }

    @Test
    public void eachRowOpensItsPage() {
        AppDriver.login("13700000301");
        d.launch(SettingActivity.class);
        // Each entry pairs a row's view id with the class its page should have.
        Object[][] rows = {{"common_address", CommonAddressFragment.class}, {"travel_safe", TripSafetyNewFragment.class},
                {"suggest_feedback", FeedBackFragment.class}, {"lefal_terms", LeaglFragment.class},
                {"about_ye", AboutYeActivity.class}, {"person_info_center", PersonInfoSettingFragment.class},
                {"person_info_list", BaseWebActivity.class}, {"third_share_list", BaseWebActivity.class}};
        for (Object[] row : rows) {
            d.waitMs(600);
            // tap's result reports whether the row was found, and the row id is the failure
            // message.
            assertTrue((String) row[0], d.tap((String) row[0]));
            assertEquals((String) row[0], row[1], shown(d.top()).getClass());
            if (row[1] == BaseWebActivity.class) {
                // A web page is checked by finding its BUNDLE_KEY_TITLE title on screen; the
                // failure message is the driver's screen dump.
                assertNotNull(d.screen(), d.find(d.top().getIntent().getStringExtra("BUNDLE_KEY_TITLE")));
            }
            // Back must land on settings, because the next row is tapped there.
            d.back();
            assertEquals(SettingActivity.class, d.top().getClass());
        }
    }

    @Test
    public void cancellingTheAccountForgetsTheConsentAndTheLogin() {
        AppDriver.login("13700000302");
        // Stores the consent as true, so the test can see it cleared.
        ShareProferenceUtil.setBooleanData(AppDriver.context(), "agreeTag", true);
        d.launch(SettingActivity.class);
        d.tap("注销账号");
        assertNotNull(d.find("是否确认注销?"));
        d.tap("确定");
        assertEquals(LoginActivity.class, d.top().getClass());
        // The default passed here is true, so the check passes only if false was actually stored.
        assertFalse(ShareProferenceUtil.getBooleanData(AppDriver.context(), "agreeTag", true));
        assertNull(App.mUserInfoBean);
    }

    @Test
    public void personalisationSwitchAsksBeforeTurningOff() {
        AppDriver.login("13700000303");
        // Container code 44 opens the personal-info settings page, which holds the personalisation
        // and permission rows.
        d.launch(new Intent(AppDriver.context(), ContainerActivity.class).putExtra(ContainerActivity.KEY, 44));
        d.tap("个性化设置");
        assertTrue(shown(d.top()) instanceof GXHFragment);
        Switch sw = (Switch) d.find("switch_gxh");
        assertFalse(sw.isChecked());
        press(sw);
        // Turning the switch on asks nothing and stores true.
        assertTrue(ShareProferenceUtil.getBooleanData(AppDriver.context(), "gxh", false));
        press(sw);
        // Turning it off asks for confirmation first.
        assertNotNull(d.find("确认要继续关闭吗"));
        d.tap("取消");
        // Cancelling keeps the switch on and the stored value true.
        assertTrue(sw.isChecked());
        assertTrue(ShareProferenceUtil.getBooleanData(AppDriver.context(), "gxh", false));
        press(sw);
        d.tap("确定");
        assertFalse(sw.isChecked());
        // The default true again means only a stored false passes.
        assertFalse(ShareProferenceUtil.getBooleanData(AppDriver.context(), "gxh", true));
    }

    /** A finger's tap: the switch is pressed while it toggles. */
    private void press(Switch sw) {
        sw.setPressed(true);
        sw.performClick();
        sw.setPressed(false);
        // Lets the dialog or the stored value follow the click before the test checks.
        d.settle();
    }

    @Test
    public void permissionsPageShowsEachGrantAsksForMissingOnesAndOpensTheAppsSettings() {
        AppDriver.login("13700000304");
        // Only fine location is granted, so the location row reads 已开启 and the camera row 未开启.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        d.launch(new Intent(AppDriver.context(), ContainerActivity.class).putExtra(ContainerActivity.KEY, 44));
        d.tap("权限设置");
        assertTrue(shown(d.top()) instanceof PermissionFragment);
        assertEquals("已开启", ((TextView) d.find("tv_location")).getText().toString());
        assertEquals("未开启", ((TextView) d.find("tv_camera")).getText().toString());
        d.tap("ll_camera");
        // Tapping a missing permission asks for it, here CAMERA.
        assertEquals(Manifest.permission.CAMERA, shadowOf(d.top()).getLastRequestedPermission().requestedPermissions[0]);
        d.tap("ll_location");
        // Tapping an already granted one opens the app's details settings, with a package: URI
        // naming this app.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.torvira.youe", settings.getDataString());
    }

    @Test
    public void aboutShowsTheLogoAndTheVersion() {
        AppDriver.login("13700000305");
        d.launch(AboutYeActivity.class);
        // The version is shown in the tv_right child of the info row.
        assertEquals("V1.0", ((TextView) d.top().findViewById(R.id.mInfoItemView).findViewById(R.id.tv_right)).getText().toString());
        assertNotNull(((ImageView) d.top().findViewById(R.id.iv_logo)).getDrawable());
    }
}
