/*
 * Checks invitations end to end. A friend is registered against the user's employee id through
 * Help.post, and the test then reads the count, rule and reward log in the container fragments,
 * reminds the friend from the invitee list, and shares the link. Sharing is checked through
 * ShareAction's record of shares and the last outside Intent. A failed list request is produced by
 * swapping the logged-in user for an unknown id and then restoring it.
 */
package com.torvira.youe.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.torvira.youe.App;
import com.torvira.youe.AppDriver;
import com.torvira.youe.R;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.ui.activity.NvitedFriendListActivity;
import com.torvira.youe.ui.fragment.FragmentActLog;
import com.torvira.youe.ui.fragment.FragmentInvitedRule;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Invitations: counts, rule, reward log, invitees with their SMS reminder, sharing. */
@RunWith(RobolectricTestRunner.class)
public class InviteTest {
    private final AppDriver d = new AppDriver();

    @After
    public void close() {
        d.close();
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void aRegisteredFriendShowsInTheCountsRuleLogAndListAndIsReminded() {
        UserInfoBean u = AppDriver.login("13900200021");
        // The inviter's employee id serves as the invitation code, so this one call makes the
        // count 1.
        Help.post("invite/register", "code", u.getEmployee_id(), "tel", "13900200121");
        d.launch(Help.container(16));
        assertEquals("1", text("txt_invited_num"));
        Help.tap(d, "活动规则");
        assertTrue(Help.shown(d) instanceof FragmentInvitedRule);
        assertEquals("2024-01-01至2030-12-31", text("tvRuleDate"));
        assertEquals("10", text("act_price"));
        assertEquals("元", text("act_youhuiquan_type"));
        // Only the first child of the reward list is checked for its date header.
        ViewGroup invited = Help.shown(d).getView().findViewById(R.id.rvRuleInvitedReward);
        assertEquals("each list heads its first coupon with its date", View.VISIBLE,
                invited.getChildAt(0).findViewById(R.id.tv_act_coupon_date).getVisibility());
        d.back();
        Help.tap(d, "活动记录");
        assertTrue(Help.shown(d) instanceof FragmentActLog);
        assertNotNull(d.find("邀请奖励券"));
        assertEquals("10", text("act_price"));
        d.back();
        Help.tap(d, "已邀请好友");
        assertEquals(NvitedFriendListActivity.class, d.top().getClass());
        // Tapping the invitee's number opens a confirmation, and its second button sends the
        // reminder SMS.
        Help.tap(d, "13900200121");
        Help.tap(d, "tv_btn2");
        assertEquals("提醒短信已发送", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theInvitationIsSharedToAnAppOrBySms() {
        // The shared link is the server base URL plus the user's employee id as code.
        String link = System.getProperty("youe.server") + "invite.html?code=" + AppDriver.login("13900200022").getEmployee_id();
        // ShareAction keeps every share ever made, so the test records the current size and checks
        // against it.
        int shared = ShareAction.getShared().size();
        d.launch(Help.container(16));
        share("微信");
        assertEquals(shared + 1, ShareAction.getShared().size());
        ShareAction last = ShareAction.getShared().get(shared);
        assertEquals(SHARE_MEDIA.WEIXIN, last.getPlatform());
        assertEquals(link, last.getWeb().getUrl());
        assertEquals("微信分享成功", ShadowToast.getTextOfLatestToast());
        // Sharing by SMS adds no ShareAction. It sends an ACTION_SENDTO Intent with the link in
        // sms_body instead.
        share("短信");
        assertEquals(Intent.ACTION_SENDTO, Help.outside(d).getAction());
        assertEquals(link, Help.outside(d).getStringExtra("sms_body"));
        assertEquals(shared + 1, ShareAction.getShared().size());
        assertEquals("短信分享", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the share board and taps a target's icon. */
    private void share(String target) {
        Help.tap(d, "立即邀请");
        GridView grid = (GridView) d.find("gridView");
        for (int i = 0; i < grid.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) grid.getChildAt(i);
            if (((TextView) row.findViewById(com.torvira.youe.R.id.tv_share)).getText().toString().equals(target)) {
                row.findViewById(com.torvira.youe.R.id.iv_icon).performClick();
            }
        }
        d.settle();
    }

    @Test
    public void theInviteeListShowsAFailedRequestAndReloads() {
        UserInfoBean u = AppDriver.login("13900200023");
        // An account the server no longer knows answers with a failure.
        App.getInstance().setUserInfoBean(new com.google.gson.Gson().fromJson("{\"employee_id\":\"999999\"}", UserInfoBean.class));
        d.launch(NvitedFriendListActivity.class);
        // The failure text appears while the unknown id is active.
        assertEquals("请求失败", text("txt_err"));
        App.getInstance().setUserInfoBean(u);
        Help.tap(d, "重新加载");
        // After the real user is restored, a reload succeeds but finds no accepted invitations for
        // this account.
        assertEquals("您目前还没有好友接受邀请呢", text("txt_err"));
    }
}
