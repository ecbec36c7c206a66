/*
 * Walks the customer centre, its question pages, the SOS page and the legal pages. Each test logs
 * in a fresh phone number, opens ContainerActivity with a numeric code through Help.container, and
 * taps through Help.tap, which waits out the click guard first. Results are read from the fragment
 * in the container frame, from toasts, from the last outside Intent and from the extras of the web
 * page in front.
 */
package com.torvira.youe.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.ui.fragment.OrderQuestionFragment;
import com.torvira.youe.ui.fragment.SingleQuestionFragment;
import com.torvira.youe.ui.fragment.UserGuideFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The customer centre, its questions and help pages. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest {
    private final AppDriver d = new AppDriver();

    @After
    public void close() {
        d.close();
    }

    @Test
    public void aTripQuestionsAnswerIsReadVotedOnceAndTheServiceCalled() {
        com.torvira.youe.model.bean.UserInfoBean u = AppDriver.login("13900200011");
        // Gives the user one carpool order before the order questions are opened.
        com.torvira.youe.carpool.Spell.order(u.getTel(), u.getEmployee_id(), false, 1);
        d.launch(Help.container(5));
        Help.tap(d, "订单问题");
        assertTrue(Help.shown(d) instanceof OrderQuestionFragment);
        Help.tap(d, "如何取消订单？");
        assertTrue(Help.shown(d) instanceof SingleQuestionFragment);
        assertEquals("司机接单前可免费取消；司机接单后取消，可能按取消规则收取少量费用。", ((TextView) d.find("tv_details")).getText().toString());
        Help.tap(d, "有帮助");
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        // A second vote on the same answer brings a different toast, so each answer takes only one
        // vote.
        Help.tap(d, "有帮助");
        assertEquals("不可重读提交!", ShadowToast.getTextOfLatestToast());
        // Tapping another question from an answer page replaces the title with that question.
        Help.tap(d, "如何开具发票？");
        assertEquals("如何开具发票？", ((TextView) d.find("tv_name")).getText().toString());
        Help.tap(d, "联系客服");
        Help.tap(d, "拨打");
        assertEquals("tel:400-000-0000", Help.outside(d).getDataString());
    }

    @Test
    public void theCentresPhoneAndGuideAndTheOtherHelpPages() {
        AppDriver.login("13900200012");
        d.launch(Help.container(5));
        Help.tap(d, "telephont_advisory");
        Help.tap(d, "tv_btn2");
        assertEquals("tel:400-000-0000", Help.outside(d).getDataString());
        Help.tap(d, "用户指南");
        Help.web(d, "使用指南", "http://help.example/passengerHelp/course.html");
        d.launch(Help.container(23));
        Help.tap(d, "如何支付");
        // Help pages are addressed under the server base URL held in the system property
        // youe.server.
        Help.web(d, "帮助标题", System.getProperty("youe.server") + "help/2.html");
        d.back();
        Help.tap(d, "客服电话");
        Help.tap(d, "tv_btn2");
        // This page dials its number without dashes, unlike the centre in code 5.
        assertEquals("tel:4000000000", Help.outside(d).getDataString());
        // No container code hosts UserGuideFragment, so Help.host places it in the frame directly.
        Help.host(d, new UserGuideFragment());
        Help.tap(d, "how_complaints");
        Help.web(d, "如何投诉", "http://www.baidu.com");
    }

    @Test
    public void theSosPageDialsTheChosenNumber() {
        AppDriver.login("13900200013");
        // In code 24, dialling before choosing a number opens a list that includes 110. Cancelling
        // sends no Intent, and choosing 120 then confirming dials it.
        d.launch(Help.container(24));
        Help.tap(d, "拨打");
        assertNotNull(d.find("110"));
        Help.tap(d, "取消");
        assertTrue(d.outside.isEmpty());
        Help.tap(d, "120");
        Help.tap(d, "拨打");
        Help.tap(d, "tv_btn2");
        assertEquals("tel:120", Help.outside(d).getDataString());
    }

    @Test
    public void legalPagesOpenTheServersAgreements() {
        AppDriver.login("13900200014");
        d.launch(Help.container(8));
        Help.tap(d, "用户协议");
        Help.web(d, "用户协议", System.getProperty("youe.server") + "agreement/user.html");
        d.back();
        Help.tap(d, "软件使用协议及隐私条款");
        Help.web(d, "软件使用协议及隐私条款", System.getProperty("youe.server") + "agreement/privacy.html");
        // Code 14 lists the same agreement rows.
        d.launch(Help.container(14));
        assertNotNull(d.find("用户协议"));

        // without the server the rows have no pages to open, and a tap leaves the list as it is
        int port = AppDriver.startServer();
        // The server is restarted in finally on the same port, so later tests keep the address
        // they were given.
        server.Server.stop();
        try {
            d.launch(Help.container(8));
            Help.tap(d, "用户协议");
        } finally {
            server.Server.start(port);
        }
        // After the tap the agreement list is still in front.
        assertNotNull(d.find("软件使用协议及隐私条款"));
    }
}
