/*
 * Robolectric tests of the first and later starts through SplashActivity: the privacy consent and
 * what declining does, the optional and forced update dialogs driven by the version the local
 * server publishes, the guide pages, wake-up data from a start URI, and PermissionsActivity. The
 * tests change static state: the published version, App.isCancelUpdate, App.locationStr,
 * ARequest.ISDUBUG and OpenInstall's initialized flag. For that reason the @After method puts the
 * version and the flags back before the next test in the same JVM.
 */
package com.torvira.youe.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fm.openinstall.OpenInstall;
import com.okhttputils.ARequest;
import com.torvira.youe.App;
import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.AdverActivity;
import com.torvira.youe.ui.activity.GuideActivity;
import com.torvira.youe.ui.activity.LoginActivity;
import com.torvira.youe.ui.activity.PermissionsActivity;
import com.torvira.youe.ui.activity.SplashActivity;
import com.torvira.youe.util.ShareProferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;

/** The first start: privacy consent, version check, guide, later starts, install wake-up, the permissions screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppDriver d = new AppDriver();

    /**
     * Runs after every test, passed or failed, so a published 1.1 or 1.2 and any changed static
     * flags never reach a later test.
     */
    @After
    public void serverOnDefaultVersion() throws Exception {
        publish("1.0", "0");
        App.isCancelUpdate = false;
        App.locationStr = true;
        ARequest.ISDUBUG = true;
    }

    /** Publishes a version at the server stand-in, as its operator would. */
    static void publish(String v, String force) throws Exception {
        int port = AppDriver.startServer();
        // Calls the server's admin/version endpoint with the version and the force flag. The reply
        // is read to its end so the request has completed before the test goes on.
        try (InputStream in = new URL("http://127.0.0.1:" + port + "/admin/version?v=" + v + "&force=" + force).openStream()) {
            while (in.read() >= 0) ;
        }
    }

    /**
     * Clears OpenInstall's private static initialized flag by reflection, so a test can see
     * whether consent starts the SDK again. setBoolean takes null as the target because the field
     * is static.
     */
    static void sdksStopped() throws Exception {
        Field f = OpenInstall.class.getDeclaredField("initialized");
        f.setAccessible(true);
        f.setBoolean(null, false);
    }

    @Test
    public void firstRunAgreesThenShowsTheServersGuideAndReachesLogin() throws Exception {
        AppDriver.startServer();
        sdksStopped();
        App.locationStr = true;
        d.launch(SplashActivity.class);
        // The consent dialog shows the privacy policy link. The screen dump is the failure
        // message.
        assertTrue(d.screen(), d.screen().contains("《隐私政策》"));
        d.tap("同意");
        assertTrue(ShareProferenceUtil.getBooleanData(AppDriver.context(), "hasAgreePrivacyPolicy", false));
        assertTrue("SDKs start after consent", OpenInstall.isInitialized());
        // The test sets App.locationStr to true before launch, and after agreeing it reads false
        // because no location grant was given.
        assertFalse("no location grant is noted", App.locationStr);
        d.waitMs(1500);
        assertEquals(GuideActivity.class, d.top().getClass());
        // The server publishes three guide images, so the pager holds three pages.
        assertEquals("one page per guide image of the server", 3,
                ((ViewPager) d.find("guidePages")).getAdapter().getCount());
        // 下一步 (next) on the guide leads to the advert, whose countdown ends on the login screen
        // after 3500 ms.
        d.tap("下一步");
        assertEquals(AdverActivity.class, d.top().getClass());
        d.waitMs(3500);
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    @Test
    public void declineAsksAgainAndAgreeingThenGoesOn() throws Exception {
        AppDriver.startServer();
        sdksStopped();
        d.launch(SplashActivity.class);
        d.tap("不同意");
        // One decline shows a second prompt and starts no SDK. Agreeing there still starts the SDK
        // and the start goes on to the guide.
        assertTrue(d.screen(), d.screen().contains("才能继续使用"));
        assertFalse(OpenInstall.isInitialized());
        d.tap("同意");
        assertTrue(OpenInstall.isInitialized());
        d.waitMs(1500);
        assertEquals(GuideActivity.class, d.top().getClass());
    }

    @Test
    public void decliningTwiceQuitsWithoutStoringConsent() {
        AppDriver.startServer();
        d.launch(SplashActivity.class);
        d.tap("不同意");
        d.tap("不同意");
        // A second decline finishes the app: no activity is left, and consent stays unstored.
        assertNull(d.top());
        assertFalse(ShareProferenceUtil.getBooleanData(AppDriver.context(), "hasAgreePrivacyPolicy", false));
    }

    @Test
    public void optionalUpdateCanBeDeclinedAndTheStartGoesOn() throws Exception {
        AppDriver.agreed();
        publish("1.1", "0");
        d.launch(SplashActivity.class);
        // Published version 1.1 with force "0" brings a dialog that has a cancel button.
        // Cancelling sets App.isCancelUpdate and the start goes on to the advert.
        assertTrue(d.screen(), d.screen().contains("新版本1.1已发布"));
        d.tap("取消");
        d.waitMs(1500);
        assertTrue(App.isCancelUpdate);
        assertEquals(AdverActivity.class, d.top().getClass());
    }

    @Test
    public void forcedUpdateOnlyOpensTheDownloadPage() throws Exception {
        AppDriver.agreed();
        publish("1.2", "1");
        d.launch(SplashActivity.class);
        // With force "1" the dialog offers no cancel.
        assertFalse(d.screen(), d.screen().contains("取消"));
        d.tap("更新");
        // The last intent that left the app is a VIEW of the download page, with version=1.0 and
        // platform=android in its query.
        Intent web = d.outside.get(d.outside.size() - 1);
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertTrue(web.getDataString(), web.getDataString().endsWith("app/download.html?version=1.0&platform=android"));
        d.waitMs(1500);
        // After the update tap the start stops: 1500 ms later the splash is still on top.
        assertEquals(SplashActivity.class, d.top().getClass());
    }

    @Test
    public void laterStartReadsTheWakeUpDataAndServerSwitchThenShowsTheAdvert() {
        AppDriver.agreed();
        // Stores the debug switch as false. The splash reads it into ARequest.ISDUBUG, which
        // @After sets back to true.
        ShareProferenceUtil.setBooleanData(AppDriver.context(), "debug", false);
        ShadowLog.clear();
        d.launch(new Intent(AppDriver.context(), SplashActivity.class)
                .setData(Uri.parse("youe://start?channelCode=c7&bindData=inviter1001")));
        // The log is cleared before launch, so the first OpenInstall entry belongs to this start.
        // It carries the URI's channelCode and bindData.
        assertTrue(ShadowLog.getLogsForTag("OpenInstall").get(0).msg.contains("channel=c7, data=inviter1001"));
        assertFalse("the server switch of the login screen holds", ARequest.ISDUBUG);
        d.waitMs(1500);
        assertEquals(AdverActivity.class, d.top().getClass());
    }

    @Test
    public void permissionsScreenExplainsAsksAndGoesToLogin() {
        AppDriver.agreed();
        Activity a = d.launch(PermissionsActivity.class);
        // The permissions list explains three permissions.
        assertEquals(3, ((RecyclerView) d.find("rv_permission_list")).getAdapter().getItemCount());
        d.tap("《隐私政策》");
        assertTrue(d.top().getIntent().getStringExtra("BUNDLE_KEY_URL").endsWith("agreement/privacy.html"));
        d.back();
        d.tap("btn_confirm");
        // The confirm button starts a permission request, and its first entry is READ_PHONE_STATE.
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        // The result goes back with the first permission denied, and the screen still moves on to
        // login.
        a.onRequestPermissionsResult(shadowOf(a).getLastRequestedPermission().requestCode, asked, new int[]{
                PackageManager.PERMISSION_DENIED, 0, 0, 0, 0});
        d.settle();
        assertEquals(LoginActivity.class, d.top().getClass());
    }
}
