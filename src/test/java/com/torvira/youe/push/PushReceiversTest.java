/*
 * Drives each push receiver with order-status messages shaped as its SDK would deliver them, then
 * checks which order screen comes to the top and that it shows the server's plate for that order.
 * The receivers covered are JPush, MiPush, Baidu and the last-added MobPush receiver. Every test
 * builds its user and the shared CityCarFlow f through home, and close ends that flow after the
 * test. opensEachKind runs one three-kind script against any sender lambda, so a receiver test
 * only supplies how its SDK hands a message over. The last two tests cover the older JPush action
 * and a message with no order id.
 */
package com.torvira.youe.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.torvira.youe.AppDriver;
import com.torvira.youe.carpool.Spell;
import com.torvira.youe.citycar.CityCarFlow;
import com.torvira.youe.transfer.Steps;
import com.torvira.youe.citycar.view.activity.SpecialWaitPayActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.WaitForDrivingActivity;
import com.torvira.youe.ui.activity.flight.TransferCompleteActivity;
import com.torvira.youe.model.bean.UserInfoBean;
import com.torvira.youe.util.ShareProferenceUtil;
import com.torvira.youe.ui.activity.SpellDrivingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;
import java.util.List;
import java.util.function.Consumer;

import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.torvira.youe.receiver.BaiduPushReceiver;
import com.torvira.youe.receiver.MiPushReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/** Each push receiver, handed an order-status message as its SDK delivers it, opens or refreshes that order's screen. */
@RunWith(RobolectricTestRunner.class)
public class PushReceiversTest {
    /**
     * The current test's flow, set by home and read for its driver and user; close ends it after
     * each test.
     */
    private CityCarFlow f;

    @After
    public void close() {
        // Still null when a test stopped before home ran, since JUnit makes a new instance per
        // test.
        if (f != null) f.close();
    }

    /**
     * Builds the text the receivers parse: a p= prefix, then a JSON object with orderStatus and
     * order_id. For example, msg("1", 42) gives p={"orderStatus":"1","order_id":"42"}. The id is
     * concatenated as a quoted string, whatever its type.
     */
    private static String msg(String status, Object id) {
        return "p={\"orderStatus\":\"" + status + "\",\"order_id\":\"" + id + "\"}";
    }

    /** A new user on the home screen with a carpool order a driver took. */
    private String home(String tel) {
        f = new CityCarFlow(tel);
        f.d.launch(MainActivity.class);
        // The back end's own pushes stay away (no alias at the push service): each test hands the receivers its messages.
        JPushInterface.deleteAlias(AppDriver.context(), 1015);
        // The carpool order belongs to the new user's employee id and is moved to accepted, so a
        // status-1 message has a taken order with a plate to show.
        String spell = Spell.order(tel, f.user.getEmployee_id(), true, 1);
        Spell.step(spell, "accepted");
        return spell;
    }

    /** The top screen is of this class and shows the car of the server's order under this id. */
    private void shows(Class<?> screen, String plateView, Object order) {
        // Gives the broadcast and the screen it starts time to run before the top activity is
        // read.
        f.d.waitMs(600);
        assertEquals(screen, f.d.top().getClass());
        // The server's order may hold the plate under plate_num or plateNum, so the expected text
        // takes whichever key is present.
        Map<String, Object> o = server.Db.order(String.valueOf(order));
        assertEquals(o.containsKey("plate_num") ? o.get("plate_num") : o.get("plateNum"), ((TextView) f.d.find(plateView)).getText().toString());
    }

    /** A carpool order taken, a city-car ride to pay and a finished airport drop-off: a message of each opens its order. */
    private void opensEachKind(String tel, Consumer<String> send) {
        // home must run first because it creates f; the city-car order is then placed on that same
        // flow.
        String spell = home(tel), car = f.order("1", null, "1");
        Object transfer = Steps.order(f.d, f.user.getEmployee_id()).get("id");
        // Both the city-car order and the transfer are stepped to finished before their messages,
        // since the screens checked below are the pay and complete screens.
        CityCarFlow.step(car, "accepted", "arrived", "onboard", "finished", "finished");
        for (String to : new String[]{"accepted", "accepted", "arrived", "onboard", "finished"}) Steps.step(transfer, to);
        // Status 1 with the carpool id, s6 with the city-car id and j5 with the transfer id each
        // open a different screen class; back returns to the home screen between messages.
        send.accept(msg("1", spell));
        shows(SpellDrivingActivity.class, "chepai_color", spell);
        f.d.back();
        send.accept(msg("s6", car));
        shows(SpecialWaitPayActivity.class, "car_pai", car);
        f.d.back();
        send.accept(msg("j5", transfer));
        shows(TransferCompleteActivity.class, "detail_chepai", transfer);
    }

    /**
     * Sends JPush's receive-message broadcast with EXTRA_ACTION set to message-received and the
     * text in EXTRA_MESSAGE.
     */
    private static void jpush(String m) {
        AppDriver.context().sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE)
                .putExtra(JPushInterface.EXTRA_ACTION, JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, m));
    }

    @Test
    public void jpushReceiverOpensTheOrderOfEachKind() {
        // Each test uses its own phone number, so each one starts from a new user with no earlier
        // orders.
        opensEachKind("13900210001", PushReceiversTest::jpush);
    }

    @Test
    public void miPushReceiverOpensTheOrderOfEachKind() {
        opensEachKind("13900210002", m -> {
            // The text is carried in the MiPushMessage's extra map under content, and the kind
            // extra marks it as a pass-through message.
            MiPushMessage p = new MiPushMessage();
            p.getExtra().put("content", m);
            AppDriver.context().sendBroadcast(new Intent("com.xiaomi.mipush.RECEIVE_MESSAGE").putExtra(MiPushReceiver.EXTRA_MESSAGE, p)
                    .putExtra(MiPushReceiver.EXTRA_KIND, MiPushReceiver.KIND_PASS_THROUGH));
        });
    }

    @Test
    public void baiduReceiverOpensTheOrderOfEachKind() {
        // Baidu's message extra is a JSON string whose content field holds the push text.
        opensEachKind("13900210003", m -> AppDriver.context().sendBroadcast(new Intent(BaiduPushReceiver.ACTION_MESSAGE)
                .putExtra(BaiduPushReceiver.EXTRA_MESSAGE, new JSONObject(Collections.singletonMap("content", m)).toString())));
    }

    @Test
    public void mobPushReceiverThatTheAppAddedOpensTheOrderOfEachKind() {
        opensEachKind("13900210004", m -> {
            // Takes the receiver at the end of MobPush's list, the one the app added, and calls
            // its custom-message callback directly instead of broadcasting.
            List<MobPushReceiver> rs = MobPush.getPushReceivers();
            rs.get(rs.size() - 1).onCustomMessageReceive(AppDriver.context(), new MobPushCustomMessage(m));
        });
    }

    @Test
    public void myReceiverOpensTheOlderWaitScreenAndForgetsTheLoginUsedElsewhere() {
        String spell = home("13900210005");
        // The older path is a broadcast whose action is ACTION_MESSAGE_RECEIVED itself, with no
        // EXTRA_ACTION. The same Intent is reused for the second message, and its extra is
        // overwritten.
        Intent old = new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED);
        AppDriver.context().sendBroadcast(old.putExtra(JPushInterface.EXTRA_MESSAGE, msg("1", spell)));
        // Through this path, status 1 opens WaitForDrivingActivity rather than
        // SpellDrivingActivity.
        shows(WaitForDrivingActivity.class, "chepai_color", spell);
        assertEquals("等待司机接驾", ((TextView) f.d.find("tv_title")).getText().toString());
        // The second message's prefix before = is the same value as this saved imei. The asserts
        // then require that MainActivity receives the msg text as its exitMsg extra and that the
        // saved login user is gone.
        ShareProferenceUtil.saveSP(AppDriver.context(), 0, "imei", "imeinum", "860000000000001");
        AppDriver.context().sendBroadcast(old.putExtra(JPushInterface.EXTRA_MESSAGE, "860000000000001={\"msg\":\"账号已在其他设备登录\"}"));
        f.d.waitMs(600);
        assertEquals("账号已在其他设备登录", MainActivity.instance.getIntent().getStringExtra("exitMsg"));
        assertNull(ShareProferenceUtil.getBeanByFastJson(AppDriver.context(), ShareProferenceUtil.LOGIN_USERINFO_LABEL, UserInfoBean.class));
    }

    @Test
    public void aPushRefreshesTheOpenScreenAndOneWithoutAnOrderIsDropped() {
        String spell = home("13900210006");
        // A status with no order_id must leave MainActivity on top: such a message is dropped.
        jpush("p={\"orderStatus\":\"1\"}");
        f.d.waitMs(600);
        assertEquals(MainActivity.class, f.d.top().getClass());
        jpush(msg("1", spell));
        shows(SpellDrivingActivity.class, "chepai_color", spell);
        // Moves the server order on to arrived while SpellDrivingActivity is open.
        Spell.step(spell, "accepted");
        Spell.step(spell, "arrived");
        // Kept to prove that status 3 refreshes this same activity rather than opening a new one;
        // the arrival text shows that the refresh read the new state.
        Activity open = f.d.top();
        jpush(msg("3", spell));
        f.d.waitMs(600);
        assertEquals(open, f.d.top());
        assertEquals("司机已到达乘车点，请您前往乘车", ((TextView) f.d.find("tv_find_ok")).getText().toString());
    }
}
