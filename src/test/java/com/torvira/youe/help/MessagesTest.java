/*
 * Exercises messages in three directions. It covers the passenger's message centre and activity
 * messages, feedback sent to the platform, and quick messages returned to the ride screen as an
 * activity result. Server state is read back through the Apis client or server.Accounts, and the
 * logged-in user is briefly swapped for an unknown id to provoke server errors.
 */
package com.torvira.youe.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.torvira.youe.App;
import com.torvira.youe.AppDriver;
import com.torvira.youe.api.Apis;
import com.torvira.youe.model.bean.CarMeaageBean;
import com.torvira.youe.model.bean.CommonListOrListBean;
import com.torvira.youe.model.bean.MessageBean;
import com.torvira.youe.net.RetrofitHelper;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.ui.fragment.DirverMessageFragment;
import com.torvira.youe.ui.fragment.MessageInfoFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import server.Accounts;

/** Messages to the passenger (message centre, activity messages), to the platform (feedback) and to the driver. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    private final AppDriver d = new AppDriver();

    @After
    public void close() {
        d.close();
    }

    private static Apis api() {
        return RetrofitHelper.getInstance().create();
    }

    /** The server's id of a quick message for the driver. */
    private static String tagId(String tag) {
        // Returns, as a string, the id of the first quick message whose text equals tag, or null
        // if none matches.
        for (CommonListOrListBean b : api().getListDetails("0", "2", "").toBlocking().first().getRes())
            if (tag.equals(b.getDetails())) return String.valueOf(b.getId());
        return null;
    }

    @Test
    public void theInviteRewardMessageIsReadAndOpensItsPage() {
        String emp = AppDriver.login("13900200031").getEmployee_id();
        // Registering a friend produces the invite reward message.
        Help.post("invite/register", "code", emp, "tel", "13900200131");
        String page = System.getProperty("youe.server") + "activity/invite.html";
        // Code 40 is the message centre.
        d.launch(Help.container(40));
        Help.tap(d, "邀请奖励");
        assertTrue(Help.shown(d) instanceof MessageInfoFragment);
        assertNotNull(d.find("好友13900200131已通过您的邀请注册，奖励优惠券已发放"));
        Help.tap(d, "查看详情");
        Help.web(d, "邀请奖励", page);
        // After the reward message is opened, the passengerNews list queried with 0 holds only the
        // welcome message.
        List<MessageBean> unread = api().passengerNews(emp, null, 0).toBlocking().first().getRes();
        assertEquals(1, unread.size());
        assertEquals("欢迎加入", unread.get(0).title);
        // Code 2 with TYPE 2 lists activity messages, whose reward row opens the same page.
        d.launch(Help.container(2).putExtra("TYPE", 2));
        Help.tap(d, "获得邀请奖励券");
        Help.web(d, "获得邀请奖励券", page);
        d.launch(Help.container(3));
        assertNotNull(d.find("消息详情"));
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        UserInfoBean u = AppDriver.login("13900200032");
        Activity a = d.launch(Help.container(7));
        // A message of only spaces is refused in the same way as an empty one.
        d.type("et_feed_back", "   ");
        Help.tap(d, "提交");
        assertEquals("建议反馈不能为空!", ShadowToast.getTextOfLatestToast());
        d.type("et_feed_back", "司机很准时");
        // The unknown id 999999 makes the server answer with a user error. Once the real user is
        // restored, the same text is accepted and the screen finishes.
        App.getInstance().setUserInfoBean(new Gson().fromJson("{\"employee_id\":\"999999\"}", UserInfoBean.class));
        Help.tap(d, "提交");
        assertEquals("用户不存在", ShadowToast.getTextOfLatestToast());
        App.getInstance().setUserInfoBean(u);
        Help.tap(d, "提交");
        assertEquals("已提交您的反馈", ShadowToast.getTextOfLatestToast());
        // The feedback is checked as the last record the server keeps.
        List<Map<String, Object>> all = Accounts.feedback();
        assertEquals(u.getEmployee_id(), all.get(all.size() - 1).get("employee_id"));
        assertEquals("司机很准时", all.get(all.size() - 1).get("content"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aMessageForTheDriverComesBackAsTheScreensResult() {
        AppDriver.login("13900200033");
        // Code 9 opens the driver message screen with "msg" pre-filled.
        Activity a = d.launch(Help.container(9).putExtra("msg", "我在北门"));
        Help.tap(d, "有老人同行");
        Help.tap(d, "btn_msg_submit");
        CarMeaageBean bean = (CarMeaageBean) shadowOf(a).getResultIntent().getSerializableExtra("CarMeaageBean");
        // The screen finishes with result code 56 and a CarMeaageBean that carries the chosen
        // tag's server id and the pre-filled text.
        assertEquals(56, shadowOf(a).getResultCode());
        assertEquals(tagId("有老人同行"), bean.getIds());
        assertEquals("我在北门", bean.getMessage());
        Help.host(d, new DirverMessageFragment());
        // The result is set on the new container activity, so a is taken again.
        a = d.top();
        Help.tap(d, "submit");
        // Submitting with neither text nor a tag is refused with a toast.
        assertEquals("需填写留言或者选择留言..", ShadowToast.getTextOfLatestToast());
        Help.tap(d, "有儿童同行");
        Help.tap(d, "submit");
        assertEquals(tagId("有儿童同行"), ((CarMeaageBean) shadowOf(a).getResultIntent().getSerializableExtra("CarMeaageBean")).getIds());
    }
}
