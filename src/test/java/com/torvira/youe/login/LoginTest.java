/*
 * Drives the login flows through the real screens against the test server, whose account table
 * `server.Db.USERS` and last-sent codes `server.Accounts` the tests read and edit. A successful
 * login is judged the same way every time: home is on top, the user is stored in preferences and
 * memory, and both push aliases are set. SMS login, password login and the two third-party
 * sign-ins converge on that check. Some screens are launched directly with their extras, skipping
 * the steps before them. Static switches that outlive a test, such as `ARequest.ISDUBUG`, are
 * restored in `finally`.
 */
package com.torvira.youe.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.utils.MD5Util;
import com.mob.pushsdk.MobPush;
import com.okhttputils.ARequest;
import com.torvira.youe.App;
import com.torvira.youe.AppDriver;
import com.torvira.youe.api.Apis;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.ui.activity.CheckMobileActivity;
import com.torvira.youe.ui.activity.IdentifyCodeActivity;
import com.torvira.youe.ui.activity.LoginActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.SetPasswordActivity;
import com.torvira.youe.ui.activity.SettingActivity;
import com.torvira.youe.util.ShareProferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.jpush.android.api.JPushInterface;

/** The login screens: SMS code, password, setting a password, third-party sign-in with binding, links, server switch. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh driver.
     */
    private final AppDriver d = new AppDriver();

    /** The login screen as AdverActivity opens it when no login is stored. */
    private void loginScreen() {
        AppDriver.agreed();
        d.launch(new Intent(AppDriver.context(), LoginActivity.class));
    }

    private void askCode(String tel) {
        d.type("et_telephone", tel);
        // Ticks the agreement box; without it asking for a code only shows "请先同意服务协议".
        d.tap("tvAgree");
        d.tap("获取验证码");
    }

    private static UserInfoBean stored() {
        // Reads the login saved as JSON under the login label; null once logged out.
        return ShareProferenceUtil.getBeanByFastJson(AppDriver.context(), ShareProferenceUtil.LOGIN_USERINFO_LABEL, UserInfoBean.class);
    }

    private void assertLoggedIn(String tel) {
        assertEquals(MainActivity.class, d.top().getClass());
        assertEquals(tel, stored().getTel());
        assertEquals(tel, App.mUserInfoBean.getTel());
        // The alias is "p" + phone + "android", e.g. 13900000001 gives "p13900000001android".
        assertEquals("p" + tel + "android", JPushInterface.currentAlias());
        assertEquals("p" + tel + "android", MobPush.currentAlias());
    }

    @Test
    public void newUserLogsInWithTheSmsCodeSetsAPasswordAndReachesHome() {
        String tel = "13900000001";
        loginScreen();
        askCode(tel);
        assertEquals(IdentifyCodeActivity.class, d.top().getClass());
        assertEquals(tel, ((TextView) d.find("identify_tel")).getText().toString());
        // Entering the full code submits it on its own; for a new user it leads straight to
        // setting a password.
        d.type("et_get_code", server.Accounts.lastCode(tel));
        assertEquals(SetPasswordActivity.class, d.top().getClass());
        d.type("password_et", "abcdef");
        d.type("password_et_again", "abcdef");
        d.tap("确认");
        // Six letters break the rule, which needs letters and digits together, 6 to 30 characters.
        assertEquals("字符不合要求,请输入6到30位数字字母组合", ShadowToast.getTextOfLatestToast());
        d.type("password_et", "abc123");
        d.type("password_et_again", "abc123");
        d.tap("确认");
        // The server stores only the MD5 of the chosen password.
        assertEquals(MD5Util.MD5("abc123"), server.Db.USERS.get(tel).get("md5Password"));
        assertLoggedIn(tel);
    }

    @Test
    public void wrongInputAndAWrongCodeAreRefused() {
        String tel = "13900000002";
        loginScreen();
        d.type("et_telephone", tel);
        d.tap("获取验证码");
        assertEquals("请先同意服务协议", ShadowToast.getTextOfLatestToast());
        d.type("et_telephone", "1390000");
        d.tap("tvAgree");
        d.tap("获取验证码");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        // The malformed number is rejected before any code is sent.
        assertNull(server.Accounts.lastCode("1390000"));
        d.type("et_telephone", tel);
        d.tap("获取验证码");
        String code = server.Accounts.lastCode(tel);
        // Types a code that surely differs from the real one: "1111" if the real code is "0000",
        // otherwise "0000".
        d.type("et_get_code", code.equals("0000") ? "1111" : "0000");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(IdentifyCodeActivity.class, d.top().getClass());
        // A wrong code creates no account.
        assertFalse(server.Db.USERS.containsKey(tel));
    }

    @Test
    public void passwordLoginChecksTheRuleAndThePassword() {
        String tel = "13900000003";
        AppDriver.login(tel);
        // Overwrites the account's password hash so the right password is known.
        server.Db.USERS.get(tel).put("md5Password", MD5Util.MD5("pass99"));
        loginScreen();
        d.tap("密码登录");
        d.type("et_telephone", tel);
        d.tap("tvAgree");
        // All digits fail the letter-and-digit rule before the server is asked.
        d.type("et_pwd", "999999");
        d.tap("bt_get_code");
        assertEquals("密码必须包含字母和数字组合", ShadowToast.getTextOfLatestToast());
        // This passes the rule but not the stored hash, so the server refuses it.
        d.type("et_pwd", "pass98");
        d.tap("bt_get_code");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        d.type("et_pwd", "pass99");
        d.tap("bt_get_code");
        assertLoggedIn(tel);
    }

    @Test
    public void thirdPartySignInBindsAPhoneByCodeThenLogsInDirectly() {
        String tel = "13900000004";
        loginScreen();
        // Sets up the third-party sign-in before it is tapped.
        App.getInstance().initThirdThings();
        d.tap("tvAgree");
        d.tap("QQ登录");
        assertEquals(CheckMobileActivity.class, d.top().getClass());
        d.type("et_telephone", tel);
        d.tap("获取验证码");
        d.type("et_get_code", server.Accounts.lastCode(tel));
        // Confirming the code binds the QQ uid to the phone's account on the server.
        assertEquals("uid_qq", server.Db.USERS.get(tel).get("third_0"));
        d.tap("跳过");
        assertLoggedIn(tel);
        loginScreen();
        // Clears the push alias so the second check proves this sign-in sets it again.
        JPushInterface.deleteAlias(AppDriver.context(), 1015);
        d.tap("QQ登录");
        // Once bound, QQ sign-in goes home with no phone or code step.
        assertLoggedIn(tel);
    }

    @Test
    public void boundSignInOnANewPhoneSetsThePasswordFirst() {
        String tel = "13900000007";
        Apis api = RetrofitHelper.getInstance().create();
        api.getCode(tel, null, null, null).toBlocking().first();
        // Creates the account with a WeChat binding through the API alone, so no password is set
        // on it yet.
        api.Login(tel, server.Accounts.lastCode(tel), "1", "uid_weixin", null, null, null, null, null, null, null, null,
                null, null, null, null, null).toBlocking().first();
        loginScreen();
        App.getInstance().initThirdThings();
        // Clears the in-memory user so the final check sees only what this sign-in sets.
        App.mUserInfoBean = null;
        d.tap("tvAgree");
        d.tap("微信登录");
        assertEquals(SetPasswordActivity.class, d.top().getClass());
        d.type("password_et", "wx2024");
        d.type("password_et_again", "wx2024");
        d.tap("确认");
        assertEquals(MD5Util.MD5("wx2024"), server.Db.USERS.get(tel).get("md5Password"));
        assertLoggedIn(tel);
    }

    @Test
    public void passwordIsChangedFromTheSettings() {
        String tel = "13900000008";
        AppDriver.login(tel);
        d.launch(SettingActivity.class);
        d.tap("setting_login_pwd");
        assertEquals(SetPasswordActivity.class, d.top().getClass());
        // Reached from the settings, the password screen offers no skip.
        assertNull(d.find("跳过"));
        d.type("password_et", "new2024");
        d.type("password_et_again", "new2024");
        d.tap("确认");
        // Confirming returns to the settings instead of going home.
        assertEquals(SettingActivity.class, d.top().getClass());
        assertEquals(MD5Util.MD5("new2024"), server.Db.USERS.get(tel).get("md5Password"));
    }

    @Test
    public void agreementLinksOpenTheServersPages() {
        loginScreen();
        d.tap("《用户协议》");
        assertEquals(BaseWebActivity.class, d.top().getClass());
        assertTrue(d.top().getIntent().getStringExtra("BUNDLE_KEY_URL").endsWith("agreement/user.html"));
        d.back();
        d.tap("《服务和隐私条款》");
        assertTrue(d.top().getIntent().getStringExtra("BUNDLE_KEY_URL").endsWith("agreement/privacy.html"));
    }

    @Test
    public void longPressOnTheTitleShowsTheServerSwitch() {
        loginScreen();
        try {
            d.find("textView4").performLongClick();
            TextView sw = (TextView) d.find("service_change");
            // The switch shows the current server and starts on the test server.
            assertTrue(sw.getText().toString().startsWith("当前为测试服，版本为"));
            d.tap("service_change");
            assertTrue(sw.getText().toString().startsWith("当前为正式服，版本为"));
            assertFalse(ARequest.ISDUBUG);
            // The choice is also saved under the "debug" preference, read here with a default of
            // true.
            assertFalse(ShareProferenceUtil.getBooleanData(AppDriver.context(), "debug", true));
            d.find("textView4").performLongClick();
            // A second long press hides the switch again.
            assertEquals(View.GONE, sw.getVisibility());
        } finally {
            // `ISDUBUG` is static and would leak into later tests if not put back.
            ARequest.ISDUBUG = true;
        }
    }

    @Test
    public void resendWaitsAMinuteThenSendsANewCode() {
        String tel = "13900000005";
        AppDriver.agreed();
        // Opened directly with the phone, so no code has been requested yet.
        d.launch(new Intent(AppDriver.context(), IdentifyCodeActivity.class).putExtra("tel", tel));
        TextView resend = (TextView) d.find("editcode_tv_wait");
        assertEquals("60秒后重新获取", resend.getText().toString());
        assertFalse(resend.isEnabled());
        // Advances the main looper a full minute so the countdown reaches its end.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新获取", resend.getText().toString());
        assertNull(server.Accounts.lastCode(tel));
        d.tap("重新获取");
        // The resend sends a fresh code and restarts the 60-second countdown.
        assertEquals("获取验证码成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(server.Accounts.lastCode(tel));
        assertEquals("60秒后重新获取", resend.getText().toString());
        assertFalse(resend.isEnabled());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("重新获取", resend.getText().toString());
        // Only after the second minute is the resend enabled again.
        assertTrue(resend.isEnabled());
    }

    @Test
    public void logoutForgetsTheLoginAndTheAliasesAndOpensLogin() {
        String tel = "13900000006";
        AppDriver.login(tel);
        // Sets an alias first so that logout clearing it can be seen.
        JPushInterface.setAlias(AppDriver.context(), 1015, "p" + tel + "android");
        d.launch(SettingActivity.class);
        d.tap("退出登录");
        d.tap("确定");
        assertEquals(LoginActivity.class, d.top().getClass());
        assertNull(stored());
        assertNull(App.mUserInfoBean);
        assertNull(JPushInterface.currentAlias());
    }
}
