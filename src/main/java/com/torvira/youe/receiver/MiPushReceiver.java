/*
 * Receives callbacks from the push SDK and routes pass-through messages to the ride-order screens
 * of the app. Each message callback copies the message content and its topic, alias or user
 * account into instance fields that only feed the debug log. Command and registration results
 * store the returned registration id, alias, topic or accept-time window when the result code is
 * zero. Pass-through messages then go to processCustomMessage, which reads the "content" extra,
 * matches it against fixed phrases, and otherwise parses a JSON body carrying an order status and
 * id. That status either refreshes a screen through its static instance, finishes other screens or
 * starts a new activity, so those static instance fields are shared state this class depends on.
 */
package com.torvira.youe.receiver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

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
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK calls the overridden methods below and none of them returns a value, so every effect is
 * a log line, a field update, an activity start or a call into a live activity instance.
 */
public class MiPushReceiver extends PushMessageReceiver {

    /**
     * Registration id from the last successful register result; both onCommandResult and
     * onReceiveRegisterResult can set it.
     */
    private String mRegId;
    private long mResultCode = -1;
    private String mReason;
    private String mCommand;
    /**
     * Content of the most recent message from any of the three message callbacks; only the log
     * lines read it.
     */
    private String mMessage;
    /**
     * Last topic seen, taken either from a message or from a successful subscribe or unsubscribe
     * command.
     */
    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    /**
     * Start and end of the accept-time window from a successful accept-time command, kept as the
     * raw argument strings.
     */
    private String mStartTime;
    private String mEndTime;

    /**
     * Pass-through messages are the only callback that reaches processCustomMessage, so all screen
     * routing starts here.
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        // Only the first non-empty value of topic, alias and user account is stored and the others
        // keep their old values, so the log can show an earlier topic after an alias-targeted
        // message.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        TLog.d("miPush", "onReceivePassThroughMessage-----" + "mMessage = " + mMessage + ","
                + "mTopic = " + mTopic + ";" + "MiPushMessage = " + message.toString());
        // Routing runs after logging, so the raw message is already in the log even if parsing
        // fails later.
        processCustomMessage(context, message);
    }

    /**
     * Runs when the user taps a notification; the payload is only recorded and logged, and the tap
     * always leads to MainActivity.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        // Any failure while starting the activity is caught, so the log line after this block
        // still runs.
        try {
            Intent launchIntent = new Intent(context, MainActivity.class);
            launchIntent.putExtras(new Bundle());
            // NEW_TASK is required when starting an activity from a non-activity context such as
            // this receiver; CLEAR_TOP removes activities above an existing MainActivity so it
            // comes to the top.
            launchIntent.setFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        } catch (Throwable t) {

        }
        TLog.d("miPush", "onNotificationMessageClicked-----" + "mMessage = " + mMessage + ","
                + "mTopic = " + mTopic + ";" + "MiPushMessage = " + message.toString());
    }

    /**
     * Arrival of a notification only updates the recorded fields and logs; no screen is touched.
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        mMessage = message.getContent();
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
        TLog.d("miPush", "onNotificationMessageArrived-----" + "mMessage = " + mMessage + ","
                + "mTopic = " + mTopic + ";" + "MiPushMessage = " + message.toString());
    }

    /**
     * For recognised commands with result code zero, stores the first argument, or the first two
     * for accept-time; any other code or command leaves the fields unchanged.
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing arguments become null instead of throwing: with a one-element list, cmdArg1 is
        // that element and cmdArg2 is null.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // The literal is the receiver of equals, so a null command falls through every branch
        // without a null pointer error.
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            // accept-time is the only command that uses both arguments, taken as the start and end
            // of the window.
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
        TLog.d("miPush", "onCommandResult-----" + "mMessage = " + mMessage + ","
                + "mTopic = " + mTopic + ";" + "MiPushMessage = " + message.toString());
    }

    /**
     * Registration results reported through this callback follow the same zero-result rule as the
     * register branch of onCommandResult.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
        TLog.d("miPush", "onReceiveRegisterResult-----" + "mMessage = " + mMessage + ","
                + "mTopic = " + mTopic + ";" + "MiPushMessage = " + message.toString());
    }

    /**
     * Reads the "content" extra, splits off a prefix ending at '=', and dispatches first on
     * phrases found in the text and then on the orderStatus field of the JSON body. It returns
     * early when extras or content are missing or MainActivity has no instance.
     */
    private void processCustomMessage(Context context, MiPushMessage message) {
        try {
            Map<String, String> data = message.getExtra();
            if (data == null) {
                return;
            }
            String text = data.get("content");
            // When MainActivity.instance is null the message is dropped before any parsing, so no
            // screen is opened or refreshed.
            if (MainActivity.instance == null) {
                return;
            }
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // Text has the form name=json. For "order={...}" the '=' is at index 5, so json starts
            // at index 6 and name is "order". With no '=' (index -1) or '=' first (index 0) the
            // split is forced to 1, so json starts at index 2 and name is the first character;
            // Math.min keeps the start in bounds, so a one-character text gives an empty json.
            int splitIndex = text.indexOf("=");
            if (splitIndex < 1){
                splitIndex = 1;
            }
            String json = text.substring(Math.min(splitIndex + 1, text.length()), text.length());
            String name = text.substring(0, splitIndex);
            JSONObject mJsonObject = null;
            // A body that is not JSON leaves mJsonObject null, and the phrase branches below then
            // skip their JSON reads.
            try {
                mJsonObject = new JSONObject(json);
            } catch (Exception e) {
            }
            // Phrase checks run in order and each matching branch returns, so a text containing
            // several phrases is handled by the first match only.
            if (!ExampleUtil.isEmpty(text)) {
                TLog.d("miPush", "message ->" + text);
                // Refreshes SpellDrivingActivity only when it is visible;
                // TransferOrderStatusActivity is used only when SpellDrivingActivity has no
                // instance, so a hidden SpellDrivingActivity means nothing is refreshed.
                if (text.contains("拼友")) {
                    if (SpellDrivingActivity.instance != null) {
                        if (SpellDrivingActivity.instance.ISVISIBLE) {
                            SpellDrivingActivity.instance.getSpellFriendsInfo("");
                        }
                    } else {
                        if(TransferOrderStatusActivity.instance != null){
                            TransferOrderStatusActivity.instance.getTransferFriends();
                        }
                    }
                    return;
                }
                // Both payment screens are refreshed independently whenever each has an instance.
                if (text.contains("订单已改价")) {
                    if (SpecialWaitPayActivity.instance != null) {
                        SpecialWaitPayActivity.instance.reData();
                    }
                    if (WaitPayOrderActivity.instance != null) {
                        WaitPayOrderActivity.instance.getOrderDetailInfo();
                    }
                    return;
                }
                // Stores strategyId in the shared App.mode; a missing or non-integer strategyId
                // throws JSONException, which ends processing in the outer catch.
                if (text.contains("路线已规划")) {
                    if (mJsonObject != null) {
                        App.mode = mJsonObject.getInt("strategyId");
                        TLog.e("myReceiver", "App.mode = " + App.mode);
                    }
                    return;
                }
                // App.pushOrderId is set whether or not the confirmation window is then shown.
                if (text.contains("司机已确认接单")) {
                    if (mJsonObject != null) {
                        App.pushOrderId = mJsonObject.getString("orderid");
                        if (SpellDrivingActivity.instance != null && SpellDrivingActivity.instance.ISVISIBLE) {
                            SpellDrivingActivity.instance.showMakeSureInfoWindow();
                        }
                    }
                    return;
                }
                if (text.contains("下单失败")) {
                    if(TransferOrderStatusActivity.instance != null){
                        TransferOrderStatusActivity.instance.transferOrderInfo();
                    }
                    return;
                }
                // Sets App.pushOrderId, then notifies the carpool screen only if visible and the
                // special-car screen whenever it has an instance.
                if (text.contains("当前司机并未进行确认")) {//拼车
                    if (mJsonObject != null) {
                        App.pushOrderId = mJsonObject.getString("orderid");
                        if (SpellDrivingActivity.instance != null && SpellDrivingActivity.instance.ISVISIBLE) {
                            SpellDrivingActivity.instance.showNotMakeSureInfoWindow();
                        }
                        //专车
                        if (SpecialDrivingActivity.instance != null) {
                            TLog.d("makeSure", "推送未确认订单");
                            SpecialDrivingActivity.instance.showNotMakeSureInfoWindow();
                        }
                    }
                    return;
                }
                // Here the start is indexOf plus one directly: with no '=' that is -1 + 1 = 0 and
                // the whole text is parsed, while for "name={...}" it matches the json body above.
                String customMessage = text.substring(text.indexOf("=") + 1, text.length());
                TLog.d("customPush", "json ->" + customMessage.toString());
                // A body that is not JSON, or one lacking orderStatus or order_id, throws
                // JSONException, caught at the end, so no screen changes for it.
                JSONObject jsonObject = new JSONObject(customMessage);
                String orderStatus = jsonObject.getString("orderStatus");
                String order_id = jsonObject.getString("order_id");
                // App.order_id is updated before dispatch, so it changes even for statuses the
                // switch below does not handle.
                App.order_id = order_id;
                TLog.d("customPush", "orderStatus = " + orderStatus + "" +
                        "\norder_id = " + order_id);
                //拼车跳转过去
                Intent spellDriving = new Intent(context, SpellDrivingActivity.class);
                Bundle spellBundle = new Bundle();
                spellBundle.putString("ORDER_ID_KEY", order_id);
                //专车跳转过去
                Intent special = new Intent(context, SpecialDrivingActivity.class);
                Bundle bundle = new Bundle();
                special.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                bundle.putString("orderId", order_id);
                special.putExtras(bundle);
                //接机跳转过去
                Intent intent = new Intent(context, TransferOrderStatusActivity.class);
                Bundle transferBundle = new Bundle();
                transferBundle.putString("orderId", order_id);
                intent.putExtras(transferBundle);
                // Statuses without a prefix are carpool, 's' is special car and 'j' is airport
                // transfer; any unlisted value, such as "9", matches no case and nothing happens.
                switch (orderStatus) {
                    //拼车
                    case "1":
                    case "2":
                    case "3":
                    case "4":
                    case "5":
                    case "7":
                        if (SpellDrivingActivity.instance != null) {
                            SpellDrivingActivity.instance.getOrderInfo(order_id);
                        } else {
                            spellDriving.putExtras(spellBundle);
                            context.startActivity(spellDriving.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        if (WaitPayOrderActivity.instance != null) {
                            WaitPayOrderActivity.instance.finish();
                        }
                        break;
                    // Status 6 opens the pending-payment screen with CLEAR_TOP and closes the
                    // carpool screen.
                    case "6":
                        Intent waitPayOrder = new Intent(context, WaitPayOrderActivity.class);
                        Bundle payBundle = new Bundle();
                        payBundle.putString("ORDER_ID_KEY", order_id);
                        waitPayOrder.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        waitPayOrder.putExtras(payBundle);
                        context.startActivity(waitPayOrder);
                        if (SpellDrivingActivity.instance != null) {
                            SpellDrivingActivity.instance.finish();
                        }
                        break;
                    // Statuses 8 and 10 close both carpool screens and, if MainActivity is
                    // visible, make it recheck for an ongoing order.
                    case "8":
                    case "10":
                        if (SpellDrivingActivity.instance != null) {
                            SpellDrivingActivity.instance.finish();
                        }
                        if (WaitPayOrderActivity.instance != null) {
                            WaitPayOrderActivity.instance.finish();
                        }
                        if (MainActivity.instance != null) {
                            if (MainActivity.isVisible) {
                                MainActivity.instance.getCkOngoingOrder();
                            }
                        }
                        break;
                    //专车
                    case "s1":
                    case "s2":
                    case "s3":
                    case "s4":
                    case "s5":
                        if (SpecialDrivingActivity.instance != null) {
                            SpecialDrivingActivity.instance.getUserOrderInfo();
                        } else {
                            context.startActivity(special);
                        }
                        if (SpecialWaitOrderActivity.instance != null) {
                            SpecialWaitOrderActivity.instance.finish();
                        }
                        break;
                    // s7 opens the completion screen only when neither the driving screen nor a
                    // completion screen has an instance, so no duplicate completion screen is
                    // started.
                    case "s7":
                        if (SpecialDrivingActivity.instance != null) {
                            SpecialDrivingActivity.instance.getUserOrderInfo();
                        } else {
                            if(SpecialCompleteActivity.instance == null) {
                                Bundle completeBundle = new Bundle();
                                completeBundle.putString("ORDER_ID_KEY", order_id);
                                Intent completeIntent = new Intent(context, SpecialCompleteActivity.class);
                                completeIntent.putExtras(completeBundle);
                                context.startActivity(completeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                            }
                        }
                        break;
                    // s6 and s9 open the special-car payment screen only when no driving screen
                    // instance exists; otherwise the driving screen reloads.
                    case "s6":
                    case "s9":
                        if (SpecialDrivingActivity.instance != null) {
                            SpecialDrivingActivity.instance.getUserOrderInfo();
                        } else {
                            Intent specialWaitPay = new Intent(context, SpecialWaitPayActivity.class);
                            Bundle specialPayBundle = new Bundle();
                            specialPayBundle.putString("ORDER_ID_KEY", order_id);
                            specialWaitPay.putExtras(specialPayBundle);
                            context.startActivity(specialWaitPay.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        break;
                    // s8 closes the driving and payment screens and refreshes a visible
                    // MainActivity.
                    case "s8":
                        if (SpecialDrivingActivity.instance != null) {
                            SpecialDrivingActivity.instance.finish();
                        }
                        if (SpecialWaitPayActivity.instance != null) {
                            SpecialWaitPayActivity.instance.finish();
                        }
                        if (MainActivity.instance != null) {
                            if (MainActivity.isVisible) {
                                MainActivity.instance.getCkOngoingOrder();
                            }
                        }
                        break;
                    // s10 closes only the payment screen before refreshing a visible MainActivity,
                    // while s11 closes the payment screen without any refresh.
                    case "s10":
                        if (SpecialWaitPayActivity.instance != null) {
                            SpecialWaitPayActivity.instance.finish();
                        }
                        if (MainActivity.instance != null) {
                            if (MainActivity.isVisible) {
                                MainActivity.instance.getCkOngoingOrder();
                            }
                        }
                        break;
                    case "s11":
                        if (SpecialWaitPayActivity.instance != null) {
                            SpecialWaitPayActivity.instance.finish();
                        }
                        break;
                    //接机
                    case "j1":
                    case "j2":
                    case "j3":
                    case "j4":
                    case "j6":
                    case "j7":
                    case "j8":
                    case "j9":
                    case "j10":
                        if (TransferOrderStatusActivity.instance != null) {
                            TransferOrderStatusActivity.instance.transferOrderInfo(order_id);
                        } else {
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                        break;
                    case "j5":
                        if (TransferOrderStatusActivity.instance != null) {
                            TransferOrderStatusActivity.instance.transferOrderInfo(order_id);
                        } else {
                            Bundle completeBundle = new Bundle();
                            completeBundle.putString("ORDER_ID_KEY", order_id);
                            context.startActivity(new Intent(context, TransferCompleteActivity.class).putExtras(completeBundle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught here; it is printed and the rest of that push is
            // ignored.
            e.printStackTrace();
        }
    }
}
