/*
 * Handles MobPush callbacks, where only custom messages lead to app behaviour and the other
 * callbacks just log what arrived. A custom message's text is split at its first "=" into a prefix
 * and a JSON part. Fixed phrases in the text trigger targeted refreshes or update static fields on
 * App. Any other message must carry JSON with orderStatus and order_id, and that status picks
 * which order screen to refresh, open or close. Screens are reached through static instance fields
 * on the activities, so each step depends on which of those are currently non-null.
 */
package com.torvira.youe.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.github.cytetec.library.utils.TLog;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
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

public class MobPushReceiver implements com.mob.pushsdk.MobPushReceiver {
    /**
     * Only the generic message log in processCustomMessage uses this tag, while the callbacks log
     * under a literal "mobPush" tag.
     */
    public static final String TAG = "MobPush";

    @Override
    public void onCustomMessageReceive(Context context, MobPushCustomMessage mobPushCustomMessage) {
        TLog.d("mobPush","onCustomMessageReceive = " + mobPushCustomMessage.toString());
        System.out.println("mobPush onCustomMessageReceive = " + mobPushCustomMessage.toString());
        // Of all the callbacks, only this one goes beyond logging, and all parsing and navigation
        // happen in the call below.
        processCustomMessage(context, mobPushCustomMessage);
    }

    @Override
    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
        // A notification arriving or being tapped is only logged here, so no screen is opened or
        // refreshed from these two callbacks.
        TLog.d("mobPush","onNotifyMessageReceive = " + mobPushNotifyMessage.toString());
        System.out.println("mobPush onNotifyMessageReceive = " + mobPushNotifyMessage.toString());
    }

    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
        TLog.d("mobPush","onNotifyMessageOpenedReceive = " + mobPushNotifyMessage.toString());
        System.out.println("mobPush onNotifyMessageOpenedReceive = " + mobPushNotifyMessage.toString());
    }

    @Override
    public void onTagsCallback(Context context, String[] strings, int i, int i1) {
        // Tags are joined with no separator, so {"a","b"} is logged as "[ab]".
        StringBuffer   strbuf=new StringBuffer ();
               
        strbuf.append("[");
        for(String   temp:   strings)  
            strbuf.append(temp);
        strbuf.append("]");
        String s = strbuf.toString();
        TLog.d("mobPush","onTagsCallback = "+"strings = " + s + "," + "i = " + i + "," + "i1=" + i1);
    }

    @Override
    public void onAliasCallback(Context context, String s, int i, int i1) {
        TLog.d("mobPush","onTagsCallback = "+"strings = " + s.toString() + "," + "i = " + i + "," + "i1=" + i1);
        System.out.println("mobPush onAliasCallback:" + s + "  " + i + "  " + i1);
    }
    /**
     * Messages are routed in order: fixed phrases first, each ending the method, then JSON status
     * dispatch. A JSONException from any getter or from the second parse is caught at the end, but
     * fields already written on App before the throw keep their new values.
     */
    private void processCustomMessage(final Context context, MobPushCustomMessage mobPushCustomMessage) {
        try {
            //要判断应用是否正在运行

            if (MainActivity.instance == null) {
                // Messages that arrive while MainActivity has no live instance are dropped, not
                // queued, so no screen is started for them.
                return;
            }
            //获取内容
            String message = mobPushCustomMessage.getContent();
            if (TextUtils.isEmpty(message)) {
                // An empty or null payload stops here before any substring work, so the index
                // arithmetic below always has at least one character.
                return;
            }
            //解析收到的RequestID和Content
            int index = message.indexOf("=");
            // With no "=" (index -1) or "=" at position 0, index is forced to 1, so for "abc" the
            // prefix is "a" and content starts at min(2,3)=2, giving "c". For "id={..}" index is
            // 2, the prefix is "id" and content is "{..}".
            if(index < 1){
                index = 1;
            }
            String clientId = message.substring(0, index);
            // Math.min keeps the start inside the string: for "x=" index is 1, the start is
            // min(2,2)=2, and content is empty.
            String content = message.substring(Math.min(index + 1, message.length()), message.length());
            //尝试将"="之后的部分解析为JSON
            JSONObject jsonObject = null;
            // A parse failure is ignored and leaves jsonObject null. The phrase branches that read
            // JSON check for null first and then do nothing.
            try {
                jsonObject = new JSONObject(content);
            } catch (Exception e) {
            }

            if (!ExampleUtil.isEmpty(message)) {
                TLog.d(TAG, "message ->" +message);
                // The phrases are tested in this order and each branch returns, so a message
                // containing several phrases acts only on the first match, and only messages with
                // none of them reach status dispatch.
                if (message.contains("拼友")){//拼友相关推送
                    if (SpellDrivingActivity.instance != null){//拼友行驶中页面
                        // When the driving screen exists but is not visible nothing is refreshed,
                        // and the transfer screen is not tried, because it sits in the else
                        // branch.
                        if (SpellDrivingActivity.instance.ISVISIBLE){
                            SpellDrivingActivity.instance.getSpellFriendsInfo("");
                        }
                    }else if (TransferOrderStatusActivity.instance != null){//拼友待成行
                        TransferOrderStatusActivity.instance.getTransferFriends();
                    }
                    return;
                } else if (message.contains("订单已改价")){//更新价格
                    // Both payment screens are refreshed independently if alive, since the price
                    // change may concern either flow.
                    if (SpecialWaitPayActivity.instance != null){
                        SpecialWaitPayActivity.instance.reData();
                    }
                    if (WaitPayOrderActivity.instance != null){
                        WaitPayOrderActivity.instance.getOrderDetailInfo();
                    }
                    return;
                } else if (message.contains("路线已规划")){
                    //拿取模式
                    if (jsonObject != null) {
                        // A missing or non-integer strategyId throws JSONException, which ends
                        // processing at the outer catch with App.mode unchanged.
                        App.mode = jsonObject.getInt("strategyId");
                        TLog.e("myReceiver", "App.mode = "+App.mode);
                    }
                            return;
                }else if (message.contains("司机已确认接单")){
                    if (jsonObject != null) {
                        // The order id is stored on App before the dialog is shown, and it is
                        // stored even when the driving screen is gone or hidden and no dialog
                        // appears.
                        App.pushOrderId = jsonObject.getString("orderid");
                        if (SpellDrivingActivity.instance != null && SpellDrivingActivity.instance.ISVISIBLE){
                            SpellDrivingActivity.instance.showMakeSureInfoWindow();
                        }
                    }
                    return;
                }else if (message.contains("下单失败")){
                    if (TransferOrderStatusActivity.instance != null){
                        // The no-argument overload is used here, unlike the order-id overload used
                        // for the j statuses below.
                        TransferOrderStatusActivity.instance.transferOrderInfo();
                    }
                    return;
                }else if (message.contains("当前司机并未进行确认")){
                    if (jsonObject != null) {
                        // Unlike SpellDrivingActivity, SpecialDrivingActivity shows its window
                        // whenever an instance exists, whether or not it is visible.
                        App.pushOrderId = jsonObject.getString("orderid");
                        if (SpellDrivingActivity.instance != null && SpellDrivingActivity.instance.ISVISIBLE){
                            SpellDrivingActivity.instance.showNotMakeSureInfoWindow();
                        }
                        if (SpecialDrivingActivity.instance != null){
                            TLog.d("makeSure", "推送未确认订单");
                            SpecialDrivingActivity.instance.showNotMakeSureInfoWindow();
                        }
                    }
                    return;
                }
                // This re-splits at the raw first "=" without the clamp above: with no "=" the
                // start is -1+1=0, so the whole message is parsed as JSON, and non-JSON text
                // throws into the outer catch.
                String msg = message.substring(message.indexOf("=") + 1, message.length());
                TLog.d("customPush", "json ->" +msg.toString());
                JSONObject object = new JSONObject(msg);
                // Both keys are required, and a missing one throws before App.order_id is written,
                // so no screen changes.
                String orderStatus = object.getString("orderStatus");
                String order_id = object.getString("order_id");
                App.order_id = order_id;
                TLog.d("customPush", "orderStatus = " + orderStatus + "\n" + "order_id = " + order_id);
                // All three intents are built before the switch, though each case uses at most one
                // of them.
                Intent intent = new Intent(context, SpellDrivingActivity.class);
                final Bundle bundle = new Bundle();
                bundle.putString("ORDER_ID_KEY", order_id);


                final Intent intent_Activity = new Intent(context, SpecialDrivingActivity.class);
                Bundle bundle_Activity = new Bundle();
                // This intent carries NEW_TASK from the start. The SpellDrivingActivity intent
                // gets it where it is started, and the flight intent only in its own branch.
                intent_Activity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bundle_Activity.putString("orderId", order_id);
                intent_Activity.putExtras(bundle_Activity);

                final Intent intent_flight = new Intent(context, TransferOrderStatusActivity.class);
                Bundle bundle_flight = new Bundle();
                bundle_flight.putString("orderId", order_id);
                intent_flight.putExtras(bundle_flight);

                // Statuses fall into three groups, plain numbers, "s" values and "j" values, each
                // with its own screens. A value matching no case does nothing beyond the
                // App.order_id already set.
                switch (orderStatus) {
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                    case "7":
                        // A live screen reloads the order in place. Otherwise it is started with
                        // NEW_TASK, which Android requires when the receiver's context is not an
                        // Activity.
                        if (SpellDrivingActivity.instance != null) {
                            SpellDrivingActivity.instance.getOrderInfo(order_id);
                        } else {
                            intent.putExtras(bundle);
                            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        // For these in-progress statuses any open wait-for-payment screen is
                        // closed.
                        if (WaitPayOrderActivity.instance != null) {
                            WaitPayOrderActivity.instance.finish();
                        }
                        break;
                    case "6"://等待乘客支付
                        Intent intent_BillList = new Intent(context, WaitPayOrderActivity.class);
                        Bundle bundle_bundle = new Bundle();
                        bundle_bundle.putString("ORDER_ID_KEY", order_id);
                        // CLEAR_TOP makes an existing WaitPayOrderActivity in the task come
                        // forward with the screens above it removed, instead of a second copy
                        // being stacked.
                        intent_BillList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent_BillList.putExtras(bundle_bundle);
                        context.startActivity(intent_BillList);
                        if (SpellDrivingActivity.instance != null){
                            SpellDrivingActivity.instance.finish();
                        }
                        break;
                    case "8"://订单已经完成
                    case "10"://订单已经完成
                        if (SpellDrivingActivity.instance != null) {
                            SpellDrivingActivity.instance.finish();
                        }
                        if (WaitPayOrderActivity.instance != null) {
                            WaitPayOrderActivity.instance.finish();
                        }
                        // After both order screens close, the main screen re-checks for an ongoing
                        // order, but only when it is visible.
                        if (MainActivity.instance != null) {
                            if (MainActivity.isVisible) {
                                MainActivity.instance.getCkOngoingOrder();
                            }
                        }
                        break;
                    case "s1":
                    case "s2":
                    case "s3":
                    case "s4":
                    case "s5":
                        // Mirrors the numeric in-progress case for the "s" flow, and closes the
                        // waiting-for-order screen once the order is being served.
                        if (SpecialDrivingActivity.instance != null) {
                            SpecialDrivingActivity.instance.getUserOrderInfo();
                        } else {
                            context.startActivity(intent_Activity);
                        }
                        if (SpecialWaitOrderActivity.instance != null) {
                            SpecialWaitOrderActivity.instance.finish();
                        }
                        break;
                    case "s7"://结束行程
                        if (SpecialDrivingActivity.instance != null) {
                            SpecialDrivingActivity.instance.getUserOrderInfo();
                        } else {
                            // The completion screen is started only when none exists yet, so
                            // repeated s7 pushes do not stack copies.
                            if (SpecialCompleteActivity.instance == null) {
                                Intent intent_Complete = new Intent(context, SpecialCompleteActivity.class);
                                Bundle bundle_Activity_Complete = new Bundle();
                                bundle_Activity_Complete.putString("ORDER_ID_KEY",order_id);
                                intent_Complete.putExtras(bundle_Activity_Complete);
                                context.startActivity(intent_Complete.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                        }
                        break;
                    case "s6"://等待支付
                    case "s9"://等待支付
                        // A live driving screen handles the payment state itself by reloading, so
                        // the payment screen is opened only when no driving screen exists.
                        if (SpecialDrivingActivity.instance != null) {
                            SpecialDrivingActivity.instance.getUserOrderInfo();
                        } else {
                            Intent Wait_Pay_Intent = new Intent(context, SpecialWaitPayActivity.class);
                            final Bundle Wait_Pay_Bundle = new Bundle();
                            Wait_Pay_Bundle.putString("ORDER_ID_KEY", order_id);
                            Wait_Pay_Intent.putExtras(Wait_Pay_Bundle);
                            context.startActivity(Wait_Pay_Intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        break;
                    case "s8"://订单已经完成
                        // Closes the driving and payment screens, then refreshes the main screen
                        // the same way statuses 8 and 10 do.
                        if (SpecialDrivingActivity.instance != null) {
                            SpecialDrivingActivity.instance.finish();
                        }
                        if(SpecialWaitPayActivity.instance != null) {
                            SpecialWaitPayActivity.instance.finish();
                        }
                        if (MainActivity.instance != null) {
                            if (MainActivity.isVisible) {
                                MainActivity.instance.getCkOngoingOrder();
                            }
                        }
                        break;
                    case "s10":
                        // s10 closes only the payment screen before the main-screen check, and s11
                        // closes only the payment screen.
                        if(SpecialWaitPayActivity.instance != null) {
                            SpecialWaitPayActivity.instance.finish();
                        }
                        if (MainActivity.instance != null) {
                            if (MainActivity.isVisible) {
                                MainActivity.instance.getCkOngoingOrder();
                            }
                        }
                        break;
                    case "s11":
                        if(SpecialWaitPayActivity.instance != null) {
                            SpecialWaitPayActivity.instance.finish();
                        }
                        break;
                    case "j1":
                    case "j2":
                    case "j3":
                    case "j4":
                    case "j6":
                    case "j7":
                    case "j8":
                    case "j9":
                    case "j10":
                        // Every "j" status except j5 reloads a live transfer screen with this
                        // order id, or opens it with NEW_TASK added at this point.
                        if (TransferOrderStatusActivity.instance != null){
                            TransferOrderStatusActivity.instance.transferOrderInfo(order_id);
                        }else {
                            intent_flight.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent_flight);
                        }
                        break;
                    case "j5"://订单完成
                        // j5 reloads a live transfer screen. Only when none exists is the
                        // completion screen opened.
                        if (TransferOrderStatusActivity.instance != null){
                            TransferOrderStatusActivity.instance.transferOrderInfo(order_id);
                        }else {
                            Intent intent_flight_bill = new Intent(context, TransferCompleteActivity.class);
                            Bundle bundle_flight_bill = new Bundle();
                            bundle_flight_bill.putString("ORDER_ID_KEY", order_id);
                            intent_flight_bill.putExtras(bundle_flight_bill);
                            context.startActivity(intent_flight_bill.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        break;

                }
            }
        } catch (JSONException e) {
            // Only JSON errors are caught here, and the trace is printed with no retry and no
            // notice shown to the user.
            e.printStackTrace();
        }
    }
}
