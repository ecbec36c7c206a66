/*
 * Checks the home screen's surroundings: operate popups and adverts, the scrolling notice strip,
 * phone hail, alarm and double-back exit, drawer entries, the message centre, image popups and the
 * update prompt. Most tests open home through `Home.open` and then tap views by id or text through
 * the driver. Screens that host a fragment in a `ContainerActivity` are identified by that
 * activity's first fragment. Outgoing intents such as dialling or opening a download are read from
 * `d.outside`. The update test changes the server's version and restores it in a `finally`,
 * because that setting outlives the test.
 */
package com.torvira.youe.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.github.cytetec.library.base.BaseWebActivity;
import com.github.cytetec.library.widgets.ImgPopup;
import com.torvira.youe.AppDriver;
import com.torvira.youe.base.ContainerActivity;
import com.torvira.youe.citycar.view.activity.ChooseTripActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.SettingActivity;
import com.torvira.youe.ui.activity.WarningActivity;
import com.torvira.youe.ui.fragment.CustomerCenterFragment;
import com.torvira.youe.ui.fragment.HomeMessageFragment;
import com.torvira.youe.ui.fragment.InviteFriendFragment;
import com.torvira.youe.ui.fragment.MessageFragment;
import com.torvira.youe.ui.fragment.MessageInfoFragment;
import com.torvira.youe.ui.fragment.MessageListFragment;
import com.torvira.youe.ui.fragment.MimeWalletFragment;
import com.torvira.youe.ui.fragment.PersonalInfoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** The home screen around the map: notices, popups, phone hail, alarm, exit, update check, drawer and messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    /** The one of these notices that the scrolling strip shows now. */
    private static String notice(AppDriver d, List<String> notices) {
        // Returns the first notice found on screen, or null when none of them is visible.
        for (String n : notices) if (d.find(n) != null) return n;
        return null;
    }

    private static Object fragment(Activity a) {
        // Screens hosted by `ContainerActivity` are told apart only by their first fragment.
        return ((ContainerActivity) a).getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void aNewUserGetsTheCouponsAndAdvertsPoppedUpOnceAndTheNoticesScroll() {
        AppDriver.login("13900080021");
        // A bare driver is used here, so the first-launch popups are not cleared before they can
        // be checked.
        AppDriver d = new AppDriver();
        d.launch(MainActivity.class);
        d.gps(Home.SHENZHEN[0], Home.SHENZHEN[1]);
        Home.located(d, true);
        // in front: the operate advert with the new coupons (opt-pop); behind it: the coupon activity's page
        assertNotNull(d.screen(), d.find("城际新人券"));
        ((ViewPager) d.find("main_active_page")).setCurrentItem(0);
        d.settle();
        d.tap("advertImage");
        assertEquals(BaseWebActivity.class, d.top().getClass());
        // The first advert links to activity 11; after closing it, the next advert behind it links
        // to activity 21.
        assertTrue(d.top().getIntent().getStringExtra("BUNDLE_KEY_URL").endsWith("/activity/11.html"));
        d.back();
        d.tap("iv_adver_close");
        d.tap("advertImage");
        assertTrue(d.top().getIntent().getStringExtra("BUNDLE_KEY_URL").endsWith("/activity/21.html"));
        d.back();
        Home.closePopups(d);
        List<String> notices = Arrays.asList("乘车前请核对车牌号，上车请系好安全带", "邀请好友注册，双方均可获得乘车优惠券", "深圳市内出行新增机场接送服务");
        String shown = notice(d, notices);
        assertNotNull(d.screen(), shown);
        // After three seconds the strip has scrolled on to a different notice.
        d.waitMs(3000);
        assertNotNull(notice(d, notices));
        assertNotEquals(shown, notice(d, notices));

        // Opening home again for the same user shows no new-user coupons, so they appear only
        // once.
        d = Home.open("13900080021", Home.SHENZHEN);
        assertEquals(MainActivity.class, d.top().getClass());
        assertNull(d.screen(), d.find("城际新人券"));
    }

    @Test
    public void thePhoneHailDialogDialsTheHailNumber() {
        AppDriver d = Home.open("13900080022", Home.SHENZHEN);
        Home.tap(d, "main_iv_call");
        assertNotNull(d.screen(), d.find("400-000-0000"));
        Home.tap(d, "dialog_call_phone_yes");
        // The most recent outgoing intent is the call placed by confirming the dialog.
        Intent call = d.outside.get(d.outside.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dial uses the number shown in the dialog.
        assertEquals("tel:400-000-0000", call.getDataString());
    }

    @Test
    public void theAlarmButtonOpensTheSafetyScreenAndBackTwiceLeaves() {
        AppDriver d = Home.open("13900080023", Home.SHENZHEN);
        Home.tap(d, "main_iv_warning");
        assertEquals(WarningActivity.class, d.top().getClass());
        d.back();
        // The wait lets the return to home finish before the home activity is captured.
        d.waitMs(600);
        Activity main = d.top();
        d.back();
        // The first back on home only shows the exit hint.
        assertNotNull(d.find("再按一次退出程序"));
        d.waitMs(2500);
        // After 2.5 s the hint's window has passed, so this back does not finish home.
        d.back();
        assertFalse(main.isFinishing());
        d.back();
        // A second back right after the hint finishes the activity.
        assertTrue(main.isFinishing());
    }

    @Test
    public void eachDrawerEntryOpensItsScreen() {
        AppDriver d = Home.open("13900080024", Home.SHENZHEN);
        Object[][] entries = {{"head_linear", PersonalInfoFragment.class}, {"nav_xincheng", ChooseTripActivity.class},
                {"nav_qianbao", MimeWalletFragment.class}, {"nav_yaoqing", InviteFriendFragment.class},
                {"nav_kefu", CustomerCenterFragment.class}, {"nav_setting", SettingActivity.class}};
        for (Object[] e : entries) {
            // The drawer is reopened on each pass because opening an entry and coming back leaves
            // it closed.
            Home.tap(d, "left_iv");
            Home.tap(d, (String) e[0]);
            Activity a = d.top();
            // The entry id is the failure message, naming which drawer entry opened the wrong
            // screen.
            assertEquals(e[0].toString(), e[1], a instanceof ContainerActivity ? fragment(a).getClass() : a.getClass());
            d.back();
            d.waitMs(600);
            assertEquals(MainActivity.class, d.top().getClass());
        }
    }

    @Test
    public void theMessagesIconShowsTheUnreadCountAndOpeningAMessageReadsIt() {
        AppDriver d = Home.open("13900080025", Home.SHENZHEN);
        // The badge shows one unread message for this new user.
        assertEquals("1", Home.text(d, "right_txt_num"));
        Home.tap(d, "right_iv");
        assertTrue(fragment(d.top()) instanceof MessageFragment);
        assertNotNull(d.find("txt_item_message_unread"));
        Home.tap(d, "欢迎加入");
        assertTrue(fragment(d.top()) instanceof MessageInfoFragment);
        assertNotNull(d.find("感谢您注册使用本平台，祝您出行愉快！"));
        d.back();
        d.waitMs(600);
        // Reading the message clears its unread mark in the list.
        assertNull(d.screen(), d.find("txt_item_message_unread"));
        d.back();
        d.waitMs(600);
        // With no unread messages left the badge is gone, so it is looked up by resource id
        // instead of by text.
        assertEquals(View.GONE, d.top().findViewById(com.torvira.youe.R.id.right_txt_num).getVisibility());
    }

    @Test
    public void theMessageCentreOfContainer1OpensTheSystemMessagesAndTheirPages() {
        AppDriver.login("13900080027");
        AppDriver d = new AppDriver();
        // Container key 1 makes the container host the message centre fragment.
        Intent in = new Intent(AppDriver.context(), ContainerActivity.class).putExtra("Container_Key", 1);
        d.launch(in);
        assertTrue(fragment(d.top()) instanceof HomeMessageFragment);
        Home.tap(d, "系统消息");
        assertTrue(fragment(d.top()) instanceof MessageListFragment);
        Home.tap(d, "平台服务升级公告");
        assertEquals(BaseWebActivity.class, d.top().getClass());
    }

    @Test
    public void anImagePopupShowsItsPictureUntilClosed() {
        // No fix is given; the popup test does not need a located map.
        AppDriver d = Home.open("13900080028", null);
        ImgPopup<String> popup = new ImgPopup<>(d.top());
        // The image path is built from the `youe.server` system property.
        popup.setImagePath(System.getProperty("youe.server") + "ad/11.png");
        popup.show(d.top().getWindow().getDecorView());
        // Two seconds lets the image load into the view.
        d.waitMs(2000);
        assertNotNull(((ImageView) d.find("imgPopup")).getDrawable());
        Home.tap(d, "iv_popup_close");
        assertFalse(popup.isShowing());
    }

    @Test
    public void aNewerVersionOnTheServerAsksToUpdateOnResumeUntilCancelledAndAForcedOneOpensTheDownload() {
        AppDriver d = Home.open("13900080026", Home.SHENZHEN);
        // Sets a newer version on the server that is not forced.
        Home.post("admin/version", "v", "1.1", "force", "0");
        try {
            // Opening the alarm screen and going back makes home resume, which is when the version
            // is checked.
            Home.tap(d, "main_iv_warning");
            d.back();
            d.waitMs(1000);
            assertNotNull(d.screen(), d.find("更新提示"));
            Home.tap(d, "取消");
            assertNull(d.find("更新提示"));
            Home.tap(d, "main_iv_warning");
            d.back();
            d.waitMs(1000);
            // After a cancel the prompt is not shown again on the next resume.
            assertNull(d.screen(), d.find("更新提示"));

            // a forced update offers no way out and opens the download page
            Home.post("admin/version", "v", "1.2", "force", "1");
            Home.tap(d, "main_iv_warning");
            d.back();
            d.waitMs(1000);
            // A forced update offers no cancel button.
            assertNull(d.screen(), d.find("取消"));
            Home.tap(d, "更新");
            // The download link carries `version=1.0` and the android platform, not the server's
            // 1.2.
            assertEquals(System.getProperty("youe.server") + "app/download.html?version=1.0&platform=android",
                    d.outside.get(d.outside.size() - 1).getDataString());
        } finally {
            // Puts the server back to version 1.0 and not forced, so other tests do not get an
            // update prompt.
            Home.post("admin/version", "v", "1.0", "force", "0");
        }
    }
}
