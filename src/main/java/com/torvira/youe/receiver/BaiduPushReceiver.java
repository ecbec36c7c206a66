/*
 * Turns custom push messages into updates on whichever ride screens are open. onMessage passes the
 * raw payload to processCustomMessage, which reads a "content" string and splits it at the first
 * "=" into a prefix and a JSON tail. It then picks a branch by a keyword found in content or, if
 * no keyword matches, by the tail's orderStatus field. Open screens are reached through static
 * instance fields on activity classes, and shared values go into static fields on App, so results
 * depend on those activities setting and clearing their instance fields. The other callbacks only
 * log, except notification clicks, which open MainActivity.
 */
package com.torvira.youe.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.baidu.android.pushservice.PushMessageReceiver;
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

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduPushReceiver extends PushMessageReceiver {

    /**
     * Pushes that arrive while MainActivity has no live instance are dropped without effect. Any
     * JSONException thrown by a parse or a missing key stops the branch at that point; it is
     * caught at the end of the method.
     */
    private void processCustomMessage(Context context, String message) {
        try {
            if (MainActivity.instance == null) {
                return;
            }

            if (TextUtils.isEmpty(message)) {
                return;
            }
            JSONObject object = new JSONObject(message);
            // getString throws when "content" is absent, so a payload without that key ends here
            // through the catch at the bottom.
            String content = object.getString("content");
            //解析content
            if (TextUtils.isEmpty(content)) {
                return;
            }
            // indexOf gives -1 when there is no "=" and 0 when "=" is the first character; both
            // are raised to 1. For "x={..}" start is 1 and the tail is "{..}"; for "abc" start is
            // 1 and the tail is "c".
            int start = content.indexOf("=");
            if (start < 1) {
                start = 1;
            }
            String pre = content.substring(0, start);
            // Math.min keeps the begin index within the string: for the one-character content "a",
            // start is 1, min(2, 1) gives 1, and the tail is "" instead of an out-of-range
            // substring.
            String nextBefore = content.substring(Math.min(start + 1, content.length()), content.length());
            JSONObject jsonObject = null;
            // A tail that is not JSON leaves jsonObject null, and the keyword branches that need
            // it then do nothing.
            try {
                jsonObject = new JSONObject(nextBefore);
            } catch (Exception ex) {
            }
            if (!ExampleUtil.isEmpty(content)) {
                TLog.d("PushMessageReceiver", "message ->" + content);
                // Keywords are tested in this order and the first one found in content wins.
                // Content containing none of them falls through to the order-status branch at the
                // end.
                if (content.contains("拼友")) {
                    // The spell-friends refresh runs only while that screen is visible. The
                    // transfer screen is tried only when no SpellDrivingActivity instance exists
                    // at all, so a hidden spell screen blocks both refreshes.
                    if (SpellDrivingActivity.instance != null) {
                        if (SpellDrivingActivity.instance.ISVISIBLE) {
                            SpellDrivingActivity.instance.getSpellFriendsInfo("");
                        }
                    } else if (TransferOrderStatusActivity.instance != null) {
                        TransferOrderStatusActivity.instance.getTransferFriends();
                    }
                } else if (content.contains("订单已改价")) {
                    // The two price-change checks are independent, so every open payment screen
                    // reloads.
                    if (SpecialWaitPayActivity.instance != null) {
                        SpecialWaitPayActivity.instance.reData();
                    }
                    if (WaitPayOrderActivity.instance != null) {
                        WaitPayOrderActivity.instance.getOrderDetailInfo();
                    }
                } else if (content.contains("路线已规划")) {
                    if (jsonObject != null) {
                        // getInt throws when strategyId is missing; App.mode then keeps its
                        // previous value.
                        App.mode = jsonObject.getInt("strategyId");
                        TLog.e("myReceiver", "App.mode = " + App.mode);
                    }
                } else if (content.contains("司机已确认接单")) {
                    if (jsonObject != null) {
                        // App.pushOrderId is stored before the visibility check, so it is updated
                        // even when no window is shown.
                        App.pushOrderId = jsonObject.getString("orderid");
                        if (SpellDrivingActivity.instance != null && SpellDrivingActivity.instance.ISVISIBLE) {
                            SpellDrivingActivity.instance.showMakeSureInfoWindow();
                        }
                    }
                } else if (content.contains("下单失败")) {
                    if (TransferOrderStatusActivity.instance != null) {
                        TransferOrderStatusActivity.instance.transferOrderInfo();
                    }
                } else if (content.contains("当前司机并未进行确认")) {
                    if (jsonObject != null) {
                        // Both the spell screen and the special screen can show their
                        // not-confirmed window for the same push.
                        App.pushOrderId = jsonObject.getString("orderid");
                        if (SpellDrivingActivity.instance != null && SpellDrivingActivity.instance.ISVISIBLE) {
                            SpellDrivingActivity.instance.showNotMakeSureInfoWindow();
                        }
                        if (SpecialDrivingActivity.instance != null) {
                            TLog.d("makeSure", "推送未确认订单");
                            SpecialDrivingActivity.instance.showNotMakeSureInfoWindow();
                        }
                    }
                } else {
                    // order status push: payload after "=" carries orderStatus and order_id
                    String str = content.substring(content.indexOf("=") + 1, content.length());
                    // This re-reads the tail with its own indexOf. With no "=" in content, -1 + 1
                    // gives 0 and str is the whole content, so a bare JSON content such as
                    // {"orderStatus":"s1","order_id":"…"} still parses here.
                    TLog.d("customPush", "json ->" + str.toString());
                    JSONObject json = new JSONObject(str);

                    // Both keys must be present. A missing one throws before App.order_id is set
                    // or any screen changes.
                    String orderStatus = json.getString("orderStatus");//订单状态
                    String order_id = json.getString("order_id");//订单号
                    App.order_id = order_id;
                    TLog.d("customPush", "orderStatus = " + orderStatus + "\norder_id = " + order_id);
                    // The three intents are built up front for the branches below. The spell
                    // intent only receives its extras in the branch that starts it.
                    Intent intent = new Intent(context, SpellDrivingActivity.class);
                    Bundle bd = new Bundle();
                    bd.putString("ORDER_ID_KEY", order_id);

                    Intent intentSpecial = new Intent(context, SpecialDrivingActivity.class);
                    Bundle bundleSpecial = new Bundle();
                    // FLAG_ACTIVITY_NEW_TASK is needed because the receiver's context is not an
                    // activity. The other launches in this switch add the same flag for that
                    // reason.
                    intentSpecial.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    bundleSpecial.putString("orderId", order_id);
                    intentSpecial.putExtras(bundleSpecial);

                    Intent intentTransfer = new Intent(context, TransferOrderStatusActivity.class);
                    Bundle bundleTransfer = new Bundle();
                    bundleTransfer.putString("orderId", order_id);
                    intentTransfer.putExtras(bundleTransfer);

                    // Plain numbers, "s"-prefixed and "j"-prefixed codes each drive a different
                    // screen family. Codes not listed, for example "9" or "s12", match no case and
                    // only leave App.order_id updated.
                    switch (orderStatus) {
                        case "1":
                        case "2":
                        case "3":
                        case "4":
                        case "5":
                        case "7":
                            // An open spell screen reloads the order in place; otherwise a new one
                            // is launched with ORDER_ID_KEY. In both cases an open wait-pay screen
                            // is then closed.
                            if (SpellDrivingActivity.instance != null) {
                                SpellDrivingActivity.instance.getOrderInfo(order_id);
                            } else {
                                intent.putExtras(bd);
                                context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                            if (WaitPayOrderActivity.instance != null) {
                                WaitPayOrderActivity.instance.finish();
                            }
                            break;
                        case "6":
                            Intent intent2 = new Intent(context, WaitPayOrderActivity.class);
                            Bundle bd2 = new Bundle();
                            bd2.putString("ORDER_ID_KEY", order_id);
                            // CLEAR_TOP brings an existing WaitPayOrderActivity forward and
                            // removes the activities above it instead of stacking a second copy.
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent2.putExtras(bd2);
                            context.startActivity(intent2);

                            if (SpellDrivingActivity.instance != null) {
                                SpellDrivingActivity.instance.finish();
                            }
                            break;
                        case "8":
                        case "10":
                            if (SpellDrivingActivity.instance != null) {
                                SpellDrivingActivity.instance.finish();
                            }
                            if (WaitPayOrderActivity.instance != null) {
                                WaitPayOrderActivity.instance.finish();
                            }
                            // The main screen is asked to check for an ongoing order only while it
                            // is visible.
                            if (MainActivity.instance != null && MainActivity.isVisible) {
                                MainActivity.instance.getCkOngoingOrder();
                            }
                            break;
                        case "s1":
                        case "s2":
                        case "s3":
                        case "s4":
                        case "s5":
                            // As with the plain-number group, an open special screen refreshes in
                            // place and a closed one is started. The special wait-order screen is
                            // closed either way.
                            if (SpecialDrivingActivity.instance != null) {
                                SpecialDrivingActivity.instance.getUserOrderInfo();
                            } else {
                                context.startActivity(intentSpecial);
                            }
                            if (SpecialWaitOrderActivity.instance != null) {
                                SpecialWaitOrderActivity.instance.finish();
                            }
                            break;
                        case "s7":
                            if (SpecialDrivingActivity.instance != null) {
                                SpecialDrivingActivity.instance.getUserOrderInfo();
                            } else {
                                // The completion screen is launched only when it is not already
                                // open, which avoids a duplicate.
                                if (SpecialCompleteActivity.instance == null) {
                                    Bundle bundleJs = new Bundle();
                                    bundleJs.putString("ORDER_ID_KEY", order_id);
                                    context.startActivity(new Intent(context, SpecialCompleteActivity.class).putExtras(bundleJs).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                }
                            }
                            break;
                        case "s6":
                        case "s9":
                            // An open special driving screen refreshes itself; otherwise the
                            // special wait-pay screen opens with ORDER_ID_KEY.
                            if (SpecialDrivingActivity.instance != null) {
                                SpecialDrivingActivity.instance.getUserOrderInfo();
                            } else {
                                Intent intentSpecialPay = new Intent(context, SpecialWaitPayActivity.class);
                                Bundle bundleSpecialPay = new Bundle();
                                bundleSpecialPay.putString("ORDER_ID_KEY", order_id);
                                intentSpecialPay.putExtras(bundleSpecialPay);
                                context.startActivity(intentSpecialPay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                            break;
                        case "s10":
                            // Unlike s8, s10 leaves an open special driving screen in place and
                            // closes only the payment screen.
                            if (SpecialWaitPayActivity.instance != null) {
                                SpecialWaitPayActivity.instance.finish();
                            }
                            if (MainActivity.instance != null && MainActivity.isVisible) {
                                MainActivity.instance.getCkOngoingOrder();
                            }
                            break;
                        case "s8":
                            if (SpecialDrivingActivity.instance != null) {
                                SpecialDrivingActivity.instance.finish();
                            }
                            if (SpecialWaitPayActivity.instance != null) {
                                SpecialWaitPayActivity.instance.finish();
                            }
                            if (MainActivity.instance != null && MainActivity.isVisible) {
                                MainActivity.instance.getCkOngoingOrder();
                            }
                            break;
                        case "s11":
                            // s11 only closes the special payment screen, with no refresh of the
                            // main screen.
                            if (SpecialWaitPayActivity.instance != null) {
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
                            // All these codes refresh an open transfer screen by order id, or else
                            // open the transfer status screen with the "orderId" extra.
                            if (TransferOrderStatusActivity.instance != null) {
                                TransferOrderStatusActivity.instance.transferOrderInfo(order_id);
                            } else {
                                intentTransfer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intentTransfer);
                            }

                            break;
                        case "j5":
                            // j5 differs from the other j codes only in what opens when no
                            // transfer screen exists: the transfer completion screen with
                            // ORDER_ID_KEY.
                            if (TransferOrderStatusActivity.instance != null) {
                                TransferOrderStatusActivity.instance.transferOrderInfo(order_id);
                            } else {
                                Bundle bundleComplete = new Bundle();
                                bundleComplete.putString("ORDER_ID_KEY", order_id);
                                context.startActivity(new Intent(context, TransferCompleteActivity.class).putExtras(bundleComplete).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                            break;
                    }
                }

            }
        } catch (JSONException e) {
            // Steps already done before the failure, such as App fields written or activities
            // started, are not undone.
            e.printStackTrace();
        }
    }

    @Override
    public void onBind(Context context, int i, String s, String s1, String s2, String s3) {
        TLog.d("baiduPush", "onBind---i = " + i + ",s = " + s + ",s1 = " + s1 + ",s2 = " + s2 + ",s3 = " + s3);
    }

    @Override
    public void onUnbind(Context context, int i, String s) {
        TLog.d("baiduPush", "onUnbind---i = " + i + ",s = " + s);
    }

    @Override
    public void onSetTags(Context context, int i, List<String> list, List<String> list1, String s) {
        TLog.d("baiduPush", "onSetTags---i = " + i + ",s = " + s + ",list = " + list.toString() + ",list1 = " + list1);
    }

    @Override
    public void onDelTags(Context context, int i, List<String> list, List<String> list1, String s) {
        TLog.d("baiduPush", "onDelTags---i = " + i + ",s = " + s + ",list = " + list.toString() + ",list1 = " + list1);
    }

    @Override
    public void onListTags(Context context, int i, List<String> list, String s) {
        TLog.d("baiduPush", "onListTags---i = " + i + ",s = " + s + ",list = " + list.toString());
    }

    @Override
    public void onMessage(Context context, String s, String s1) {
        TLog.d("baiduPush", "onMessage---s = " + s + ",s1 = " + s1);
        // Only the first string is parsed as the message; the second is only logged.
        processCustomMessage(context, s);
    }

    /**
     * 通知点击：打开主界面
     *
     * @param context
     * @param title
     * @param description
     * @param customContentString
     */
    @Override
    public void onNotificationClicked(Context context, String title, String description, String customContentString) {
        try {
            // The bundle is empty, so MainActivity receives no order data. NEW_TASK is needed to
            // launch from a receiver context, and CLEAR_TOP returns to an existing MainActivity,
            // removing the screens above it.
            Intent intent = new Intent(context, MainActivity.class);
            Bundle bd = new Bundle();
            intent.putExtras(bd);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Throwable e) {

        }
        // Any Throwable from the launch is swallowed, so the click is still logged even when
        // MainActivity fails to open.
        TLog.d("baiduPush", "onNotificationClicked---s = " + title + ",s1 = " + description + ",s2 = " + customContentString);
    }

    @Override
    public void onNotificationArrived(Context context, String title, String description, String customContentString) {
        TLog.d("baiduPush", "onNotificationArrived----s = " + title + ",s1 = " + description + ",s2 = " + customContentString);
    }

}
