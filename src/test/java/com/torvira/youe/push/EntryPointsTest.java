/*
 * Exercises entry points reached from outside the normal screen flow: push aliases, the push
 * service binding, the share callbacks, the foreground warning, the container's codes and the map
 * test screen. Most tests launch one activity through the driver and check platform state through
 * Robolectric shadows or the push libraries' alias queries. The driver is closed after each test.
 */
package com.torvira.youe.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.fragment.app.FragmentActivity;

import com.baidu.android.pushservice.PushManager;
import com.mob.pushsdk.MobPush;
import com.torvira.youe.AppDriver;
import com.torvira.youe.BaseAntiAttractActivity;
import com.torvira.youe.R;
import com.torvira.youe.WBShareActivity;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.map.MapTest;
import com.torvira.youe.service.PushService;
import com.torvira.youe.ui.activity.LoginActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.SettingActivity;
import com.torvira.youe.ui.fragment.MimeTripFragment;
import com.torvira.youe.ui.fragment.TransferListFragment;
import com.torvira.youe.wxapi.WXEntryActivity;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import cn.jpush.android.api.JPushInterface;

/** The platform's entry points: push aliases, the push service, the share callbacks, the foreground warning, the container and the map test. */
@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {
    private final AppDriver d = new AppDriver();

    @After
    public void close() {
        // Runs after every test, so no activity started by the driver carries over into the next
        // one.
        d.close();
    }

    @Test
    public void homeBindsTheAliasOnAllFourPushServicesAndLogoutRemovesIt() {
        // The alias is p, then the phone number, then android.
        String tel = "13900210101", alias = "p" + tel + "android";
        AppDriver.login(tel);
        d.launch(MainActivity.class);
        assertEquals(alias, JPushInterface.currentAlias());
        assertEquals(alias, MobPush.currentAlias());
        // The Mi and Baidu queries return collections, so membership is checked instead of
        // equality.
        assertTrue(MiPushClient.currentAliases().contains(alias));
        assertTrue(PushManager.currentTags().contains(alias));
        d.launch(SettingActivity.class);
        d.tap("退出登录");
        d.tap("确定");
        assertEquals(LoginActivity.class, d.top().getClass());
        assertNull(JPushInterface.currentAlias());
        assertNull(MobPush.currentAlias());
        // Logout removes the alias from all four services.
        assertTrue(!MiPushClient.currentAliases().contains(alias) && !PushManager.currentTags().contains(alias));
    }

    @Test
    public void thePushSdkFindsItsServiceAndTheShareCallbacksCloseAtOnce() {
        Context c = AppDriver.context();
        Intent sdk = new Intent("cn.jiguang.user.service.action").setPackage(c.getPackageName());
        // An intent with the SDK's action, limited to this package, must resolve to PushService.
        assertEquals(PushService.class.getName(), c.getPackageManager().resolveService(sdk, 0).serviceInfo.name);
        // Creating the service and binding returns null.
        assertNull(Robolectric.buildService(PushService.class, sdk).create().get().onBind(sdk));
        for (Class<? extends Activity> callback : new Class[]{WXEntryActivity.class, WBShareActivity.class}) {
            d.launch(callback);
            // Each share callback finishes at once, so no activity is left on top.
            assertNull(d.top());
        }
    }

    @Test
    public void anotherAppInFrontRaisesTheWarningButAWhitelistedOneDoesNot() {
        Activity a = d.launch(BaseAntiAttractActivity.class);
        for (String app : new String[]{"com.tencent.mm", "com.example.other"}) {
            ActivityManager.RunningTaskInfo t = new ActivityManager.RunningTaskInfo();
            t.topActivity = new ComponentName(app, app + ".Main");
            // Each pass makes the given app the single running task's top activity, then pauses
            // the screen so it checks what is in front.
            shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(t));
            androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        }
        // Across the two passes exactly one toast is shown.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("示例应用已经被切到后台运行", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void containerShowsTheTripListsOfTheirCodesAndClosesEmptyWithoutExtras() {
        AppDriver.login("13900210102");
        for (Object[] c : new Object[][]{{31, MimeTripFragment.class}, {33, TransferListFragment.class}}) {
            // Container codes 31 and 33 select the two trip-list fragments.
            Activity a = d.launch(new Intent(AppDriver.context(), ContainerActivity.class).putExtra(ContainerActivity.KEY, (int) c[0]));
            assertEquals(c[1], ((FragmentActivity) a).getSupportFragmentManager().findFragmentById(R.id.layout_id).getClass());
            // With no orders, each list shows its empty-state text.
            assertTrue(d.find("txt_err").isShown() && d.find("暂无订单消息") != null);
            d.back();
        }
        // Without a KEY extra, no fragment is placed in layout_id.
        Activity empty = d.launch(ContainerActivity.class);
        assertNull(((FragmentActivity) empty).getSupportFragmentManager().findFragmentById(R.id.layout_id));
        // Sends a full back press, down then up, to the activity with no fragment.
        empty.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        empty.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(empty.isFinishing());
    }

    @Test
    public void mapTestShowsTheTrackMap() {
        Activity a = d.launch(MapTest.class);
        // The track map view must be visible after launch.
        assertTrue(a.findViewById(R.id.activity_track_search_map).isShown());
    }
}
