/*
 * Receives push events from the JPush SDK, logs most of them, and turns custom messages into
 * screen updates for the ride, special-car and airport-transfer order screens. onMessage passes
 * each custom message to processCustomMessage. That method splits the text at the first "=" and
 * reads the rest as JSON. It then uses marker text or an orderStatus code to call methods on,
 * launch, or finish activities reached through their static instance fields, and writes order ids
 * or a route mode into static fields on App. A tap on a notification action button brings
 * MainActivity to the front.
 */
package com.torvira.youe.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.github.cytetec.library.utils.TLog;
import com.torvira.youe.App;
import com.torvira.youe.citycar.view.activity.SpecialCompleteActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitOrderActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitPayActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.SpecialDrivingActivity;
import com.torvira.youe.ui.activity.SpellDrivingActivity;
import com.torvira.youe.ui.activity.WaitPayOrderActivity;
import com.torvira.youe.ui.activity.flight.TransferCompleteActivity;
import com.torvira.youe.ui.activity.flight.TransferOrderStatusActivity;
import com.torvira.youe.util.ExampleUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JPush delivers every callback here, so each override runs on the receiver's Context rather than
 * an Activity's, and any activity it starts needs FLAG_ACTIVITY_NEW_TASK.
 */
public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        TLog.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        TLog.e(TAG, "[onNotifyMessageOpened] " + message);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        TLog.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            TLog.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            TLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            TLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            TLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            TLog.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
        // NEW_TASK is needed because the context is not an Activity. CLEAR_TOP reuses a
        // MainActivity already in the task instead of stacking another. Any failure while starting
        // it is swallowed, so a button tap can never crash the receiver.
        try {
            Intent i = new Intent(context, MainActivity.class);
            Bundle bundle = new Bundle();
            i.putExtras(bundle);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(i);
        } catch (Throwable throwable) {

        }
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
        TLog.e(TAG, "[onNotifyMessageArrived] " + message);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
        TLog.e(TAG, "[onNotifyMessageDismiss] " + message);
    }


    @Override
    public void onRegister(Context context, String registrationId) {
        TLog.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        TLog.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        TLog.e(TAG, "[onCommandResult] " + cmdMessage);
    }

    /**
     * The tag, alias and mobile-number result callbacks only defer to the SDK's default handling.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    /**
     * Does nothing unless MainActivity.instance is set, so pushes that arrive while the main
     * screen has no live instance are dropped. Marker phrases are tested in a fixed order and the
     * first one contained in the text wins. Text with none of them is treated as an order-status
     * update. A JSONException from a required key in any branch ends the whole method through the
     * outer catch.
     */
    private void processCustomMessage(Context context, CustomMessage customMessage) {

        try {
            if(MainActivity.instance == null){
                return;
            }

            String title = "";
            String message = customMessage.message;
            if (TextUtils.isEmpty(message)) {
                return;
            }

            // A missing "=" (-1) or one at index 0 both move the split point to 1. With
            // "abc={...}", start is 3, the title is "abc" and the JSON text is "{...}". With "x",
            // start is 1 and min(2, 1) gives an empty JSON text, so nothing runs past the end of
            // the string.
            int start = message.indexOf("=");
            if (start < 1) {
                start = 1;
            }
            JSONObject json = null;
            String jsonText = message.substring(Math.min(start + 1, message.length()), message.length());

            title = message.substring(0, start);
            // A body that fails to parse leaves json null, and the branches that need it then skip
            // their work instead of failing.
            try {
                json = new JSONObject(jsonText);
            } catch (Exception e) {
            }
            if (!ExampleUtil.isEmpty(message)) {
                TLog.d(TAG, "message ->" + message);

                if(message.contains("拼友")){
                    // When the carpool screen exists but is not visible, nothing is refreshed. The
                    // transfer screen is only tried when no carpool screen exists at all.
                    if(SpellDrivingActivity.instance != null){
                        if(SpellDrivingActivity.instance.ISVISIBLE){
                            SpellDrivingActivity.instance.getSpellFriendsInfo("");
                        }
                    }else if(TransferOrderStatusActivity.instance != null){
                        TransferOrderStatusActivity.instance.getTransferFriends();
                    }

                }else if(message.contains("订单已改价")){

                    // Both price-change checks are independent, so either or both payment screens
                    // present are reloaded.
                    if(SpecialWaitPayActivity.instance != null){
                        SpecialWaitPayActivity.instance.reData();
                    }
                    if(WaitPayOrderActivity.instance != null){
                        WaitPayOrderActivity.instance.getOrderDetailInfo();
                    }

                }else if(message.contains("路线已规划")){
                    // The route mode is stored globally from strategyId. A body without that key
                    // throws and is caught by the outer handler.
                    if(json != null){
                        App.mode = json.getInt("strategyId");
                        TLog.e("myReceiver", "App.mode = " + App.mode);
                    }

                }else if(message.contains("司机已确认接单")){

                    if(json != null){
                        // The order id is saved whether or not a screen shows the confirmation
                        // window. The window only opens when the carpool screen is both present
                        // and visible.
                        App.pushOrderId = json.getString("orderid");
                        if(SpellDrivingActivity.instance != null && SpellDrivingActivity.instance.ISVISIBLE){
                            SpellDrivingActivity.instance.showMakeSureInfoWindow();
                        }

                    }

                }else if(message.contains("当前司机并未进行确认")){
                    if(json != null){
                        // The carpool window needs the screen to be visible, but the special-car
                        // window is shown whenever that screen's instance exists.
                        App.pushOrderId = json.getString("orderid");
                        if(SpellDrivingActivity.instance != null && SpellDrivingActivity.instance.ISVISIBLE){
                            SpellDrivingActivity.instance.showNotMakeSureInfoWindow();
                        }

                        if(SpecialDrivingActivity.instance != null){
                            TLog.d("makeSure","推送未确认订单");
                            SpecialDrivingActivity.instance.showNotMakeSureInfoWindow();
                        }
                    }
                }else if(message.contains("下单失败")){

                    if(TransferOrderStatusActivity.instance != null){
                        TransferOrderStatusActivity.instance.transferOrderInfo();
                    }

                }else{

                    // The body is parsed again from just after the first "=", or from the whole
                    // message when there is none because -1 + 1 is 0. Invalid JSON or a missing
                    // orderStatus or order_id key throws here and is only printed by the outer
                    // catch.
                    String json_data = message.substring(message.indexOf("=") + 1, message.length());
                    TLog.d("customPush", "json ->" + json_data.toString());
                    JSONObject object = new JSONObject(json_data);
                    String orderStatus = object.getString("orderStatus");
                    String order_id1 = object.getString("order_id");
                    //将订单号赋值给Application全局变量
                    App.order_id = order_id1;
                    TLog.d("customPush", "orderStatus = " + orderStatus +"\norder_id = "+order_id1);
                    //拼友
                    Intent intent = new Intent(context, SpellDrivingActivity.class);
                    Bundle bundle = new Bundle();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bundle.putString("ORDER_ID_KEY",order_id1);
                    //专车
                    Intent intents = new Intent(context, SpecialDrivingActivity.class);
                    Bundle bundle1 = new Bundle();
                    intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bundle1.putString("orderId",order_id1);
                    intents.putExtras(bundle1);
                    //接送机
                    Intent intents_trsfr = new Intent(context, TransferOrderStatusActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("orderId", order_id1);
                    intents_trsfr.putExtras(bundle2);

                    // Plain numbers are carpool statuses, "s" codes are special-car statuses and
                    // "j" codes are transfer statuses. Any other value falls to default and
                    // changes nothing beyond App.order_id.
                    switch (orderStatus) {
                        //拼车
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "5":
                        case "7":
                            // An existing carpool screen reloads in place with the new id instead
                            // of opening a second copy. Any open payment screen is closed after
                            // that, because the trip is still running.
                            if (SpellDrivingActivity.instance != null) {
                                SpellDrivingActivity.instance.getOrderInfo(order_id1);
                            } else {
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                            //推送待付款界面点击关闭
                            if(WaitPayOrderActivity.instance != null){
                                WaitPayOrderActivity.instance.finish();
                            }
                            break;
                        //待付款
                        case "6":
                            // CLEAR_TOP returns to an existing payment screen in the task instead
                            // of stacking another. The carpool trip screen is then finished, so
                            // the user lands on payment.
                            Intent intent_wp = new Intent(context,WaitPayOrderActivity.class);
                            Bundle bundle_wp = new Bundle();
                            bundle_wp.putString("ORDER_ID_KEY",order_id1);
                            intent_wp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent_wp.putExtras(bundle_wp);
                            context.startActivity(intent_wp);
                            //拼车行程过程中收到待支付推送界面点击关闭
                            if(SpellDrivingActivity.instance != null){
                                SpellDrivingActivity.instance.finish();
                            }
                            break;
                        case "8":
                        case "10":
                            //推送拼车进行中界面点击关闭
                            if(SpellDrivingActivity.instance != null){
                                SpellDrivingActivity.instance.finish();
                            }
                            //推送待付款界面点击关闭
                            if(WaitPayOrderActivity.instance != null){
                                WaitPayOrderActivity.instance.finish();
                            }
                            //重新返回主页
                            if (!(MainActivity.instance == null) && MainActivity.isVisible){
                                MainActivity.instance.getCkOngoingOrder();
                            }
                            break;
                        //专车
                        case "s1":
                        case "s2":
                        case "s3":
                        case "s4":
                        case "s5":
                            // A live special-car screen refreshes itself. Otherwise it is started
                            // with the id already in bundle1. A waiting-for-driver screen is then
                            // closed in both cases.
                            if (SpecialDrivingActivity.instance != null) {
                                SpecialDrivingActivity.instance.getUserOrderInfo();
                            } else {
                                context.startActivity(intents);
                            }
                            //推送进行中界面点击关闭
                            if(SpecialWaitOrderActivity.instance != null){
                                SpecialWaitOrderActivity.instance.finish();
                            }
                            break;
                        //专车已行程结束且未完成待付款
                        case "s7":
                            if (SpecialDrivingActivity.instance != null) {
                                SpecialDrivingActivity.instance.getUserOrderInfo();
                            } else {
                                // The completion screen is opened only when no instance exists
                                // yet, so a repeated s7 push does not stack duplicates.
                                if (SpecialCompleteActivity.instance == null) {
                                    Bundle extras = new Bundle();
                                    extras.putString("ORDER_ID_KEY", order_id1);
                                    context.startActivity(new Intent(context, SpecialCompleteActivity.class).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                }
                            }
                            break;

                        //专车已行程结束且未完成待支付
                        case "s6":
                        case "s9":
                            // s6 and s9 open the special-car payment screen only when no trip
                            // screen is live. A live trip screen just reloads, and its own refresh
                            // decides what to show.
                            if (SpecialDrivingActivity.instance != null) {
                                SpecialDrivingActivity.instance.getUserOrderInfo();
                            } else {
                                Intent intent1 = new Intent(context,SpecialWaitPayActivity.class);
                                TLog.d("SpecialWaitPayActivity","推送待支付");
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("ORDER_ID_KEY",order_id1);
                                intent1.putExtras(bundle3);
                                context.startActivity(intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                            break;
                        //推送专车进行中界面点击关闭
                        case "s8":
                            // s8 closes the trip and payment screens and refreshes the main
                            // screen's ongoing-order check. s10 does the same without touching the
                            // trip screen, and s11 only closes the payment screen.
                            if(SpecialDrivingActivity.instance != null){
                                SpecialDrivingActivity.instance.finish();
                            }
                            //推送待付款界面点击关闭
                            if(SpecialWaitPayActivity.instance != null){
                                SpecialWaitPayActivity.instance.finish();
                            }
                            //重新返回主页
                            if (!(MainActivity.instance == null) && MainActivity.isVisible){
                                MainActivity.instance.getCkOngoingOrder();
                            }
                            break;
                        case "s10":
                            //推送待付款界面点击关闭
                            if(SpecialWaitPayActivity.instance != null){
                                SpecialWaitPayActivity.instance.finish();
                            }
                            //重新返回主页
                            if (!(MainActivity.instance == null) && MainActivity.isVisible){
                                MainActivity.instance.getCkOngoingOrder();
                            }
                            break;
                        case "s11":
                            //推送待付款界面点击关闭
                            if(SpecialWaitPayActivity.instance != null){
                                SpecialWaitPayActivity.instance.finish();
                            }
                            break;
                        //接送机数据
                        case "j1":
                        case "j2":
                        case "j3":
                        case "j4":
                        case "j6":
                        case "j7":
                        case "j8":
                        case "j9":
                        case "j10":
                            // Every transfer status except j5 either refreshes an open status
                            // screen with the new id or launches one.
                            if (TransferOrderStatusActivity.instance != null) {
                                TransferOrderStatusActivity.instance.transferOrderInfo(order_id1);
                            } else {
                                intents_trsfr.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intents_trsfr);
                            }
                            break;
                        case "j5":
                            // j5 still refreshes an open status screen. When none is open it goes
                            // to the transfer completion screen instead, keyed by ORDER_ID_KEY
                            // rather than orderId.
                            if (TransferOrderStatusActivity.instance != null) {
                                TransferOrderStatusActivity.instance.transferOrderInfo(order_id1);
                            } else {
                                Bundle bundle_tr = new Bundle();
                                bundle_tr.putString("ORDER_ID_KEY",order_id1);
                                context.startActivity(new Intent(context,TransferCompleteActivity.class).putExtras(bundle_tr).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught here. Parse errors and missing keys are logged, while
            // other runtime exceptions from the called activities propagate to the SDK.
            e.printStackTrace();
        }
    }
}
