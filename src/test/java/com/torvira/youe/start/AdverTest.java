/*
 * Robolectric tests of the advert screen that follows the splash: its countdown label, a tap on
 * the advert opening its link, how many times the server lets an advert show, a second start with
 * a stored login going through the advert to home, and a screen restored after the process died
 * sending the app back to the splash. Each test sets its state through AppDriver's static helpers
 * (agreed, login, gps) before it launches a screen, and reads the countdown from the skip_real
 * label.
 */
package com.torvira.youe.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.utils.MD5Util;
import com.github.cytetec.library.utils.appStatus.AppStatusManager;
import com.torvira.youe.App;
import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.activity.AdverActivity;
import com.torvira.youe.ui.activity.LoginActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jpush.android.api.JPushInterface;

/** The advert after the splash screen, and where it leads: home with a stored login, else the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AdverTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own driver and
     * nothing on it carries over.
     */
    private final AppDriver d = new AppDriver();

    private String skip() {
        return ((TextView) d.find("skip_real")).getText().toString();
    }

    @Test
    public void areaAdvertCountsDownAndItsLinkOpensOverTheLoginScreen() {
        AppDriver.agreed();
        d.gps(22.5431, 114.0579);
        d.launch(AdverActivity.class);
        assertEquals("the Shenzhen advert runs 5 s", "5s跳过", skip());
        // The Shenzhen advert starts at "5s跳过". After 1200 ms one whole second has passed, so the
        // label counts down to 4s.
        d.waitMs(1200);
        assertEquals("4s跳过", skip());
        d.tap("splash_view");
        assertEquals(BaseWebActivity.class, d.top().getClass());
        assertTrue(d.top().getIntent().getStringExtra("BUNDLE_KEY_URL").endsWith("ad/2.html"));
        // This test made no login, so going back from the advert's web page leads to the login
        // screen, not home.
        d.back();
        assertEquals(LoginActivity.class, d.top().getClass());
    }

    @Test
    public void anAdvertShowsOnlyAsOftenAsTheServerAllows() {
        AppDriver.login("13900000011");
        d.gps(39.9028, 116.4273);
        // For this user at the Beijing place the server lets the advert show three times. Each
        // launch shows the 3 s label, and back leaves before the countdown ends.
        for (int i = 0; i < 3; i++) {
            d.launch(AdverActivity.class);
            assertEquals("3s跳过", skip());
            d.back();
        }
        d.launch(AdverActivity.class);
        // Once the quota is used up, the label changes to the plain form "跳过3s", which is the
        // countdown without an advert.
        assertEquals("no advert: the plain countdown", "跳过3s", skip());
        d.tap("跳过3s");
        android.app.Activity home = d.top();
        assertEquals(MainActivity.class, home.getClass());
        // 4000 ms is longer than the 3 s countdown. The same home activity staying on top shows
        // that tapping skip stopped the timer, so it did not open a second home.
        d.waitMs(4000);
        assertSame("the skipped countdown starts no second home", home, d.top());
    }

    @Test
    public void secondStartWithTheStoredLoginGoesThroughTheAdvertToHome() {
        String tel = "13900000012";
        AppDriver.login(tel);
        // Gives the user's server record an MD5 password hash before the code login below.
        server.Db.USERS.get(tel).put("md5Password", MD5Util.MD5("pass12"));
        d.launch(new Intent(AppDriver.context(), LoginActivity.class));
        d.type("et_telephone", tel);
        d.tap("tvAgree");
        d.tap("获取验证码");
        d.type("et_get_code", server.Accounts.lastCode(tel));
        assertEquals(MainActivity.class, d.top().getClass());
        // Clears the in-memory user and the push alias, so the second start can only get them back
        // from what the login stored.
        App.mUserInfoBean = null;
        JPushInterface.deleteAlias(AppDriver.context(), 1015);
        AppDriver again = new AppDriver();
        again.launch(SplashActivity.class);
        // 1500 ms on the splash leads to the advert, and 3500 ms more runs its countdown out to
        // home.
        again.waitMs(1500);
        assertEquals(AdverActivity.class, again.top().getClass());
        again.waitMs(3500);
        assertEquals(MainActivity.class, again.top().getClass());
        assertEquals(tel, App.mUserInfoBean.getTel());
        // The alias is "p" + phone + "android", e.g. p13900000012android.
        assertEquals("p" + tel + "android", JPushInterface.currentAlias());
    }

    @Test
    public void aScreenRestoredAfterTheProcessDiedRestartsTheApp() {
        AppDriver.agreed();
        // Sets the status to -1 before a screen is launched directly. The login screen shows
        // first, then within 600 ms hands over to the splash, and the status reads 1 again.
        AppStatusManager.getInstance().setAppStatus(-1);
        d.launch(LoginActivity.class);
        assertEquals(LoginActivity.class, d.top().getClass());
        d.waitMs(600);
        assertEquals(SplashActivity.class, d.top().getClass());
        assertEquals(1, AppStatusManager.getInstance().getAppStatus());
    }
}
