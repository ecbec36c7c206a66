/*
 * Handles JPush broadcasts and turns custom order-status messages into screen changes. onReceive
 * logs every broadcast with its extras flattened by printBundle. It then acts only on received
 * custom messages, handing them to processCustomMessage, and only logs every other action.
 * processCustomMessage splits the message into an id and a JSON body. If the id matches the stored
 * value, it logs the user out. Otherwise it reads orderStatus and order_id to update or launch the
 * waiting, paying or main screens. It shares state with those screens through their static
 * instance and isForeground fields, App.order_id, App.specialOrderDetailsBean and shared
 * preferences.
 */
package com.torvira.youe.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.orhanobut.logger.Logger;
import com.torvira.youe.App;
import com.torvira.youe.api.Constants;
import com.torvira.youe.citycar.view.activity.SpecialWaitForDrivingActivity;
import com.torvira.youe.citycar.view.activity.SpecialWaitPayActivity;
import com.torvira.youe.ui.activity.MainActivity;
import com.torvira.youe.ui.activity.WaitForDrivingActivity;
import com.torvira.youe.ui.activity.WaitPayOrderActivity;
import com.torvira.youe.util.ExampleUtil;
import com.torvira.youe.util.ShareProferenceUtil;
import com.torvira.youe.util.SharedPreferencesBeanUtil;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver
  extends BroadcastReceiver
{
  private static final String TAG = "JPush";
  
  /**
   * Builds a log string with one line per extra, reading each known key with its own type. The
   * notification id is read as an int, the connection flag as a boolean, and the extra payload is
   * expanded into one line per JSON field. Every other key is read as a string. An empty payload,
   * or one that fails to parse as JSON, adds nothing for that key and is only logged.
   */
  private static String printBundle(Bundle bundle)
  {
    StringBuilder sb = new StringBuilder();
    for (String key : bundle.keySet())
    {
      if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
        sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
      } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
        sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
      } else if (key.equals("cn.jpush.android.EXTRA"))
      {
        if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
          Log.i("JPush", "This message has no Extra data");
        } else {
          try
          {
            JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
            Log.e("TAG===", "=============receiver json:" + json.toString());
            Iterator<String> it = json.keys();
            while (it.hasNext())
            {
              String myKey = it.next().toString();
              // Each line keeps the outer bundle key. For example, the payload {"a":1} adds
              // "key:cn.jpush.android.EXTRA, value: [a - 1]".
              sb.append("\nkey:" + key + ", value: [" + myKey + " - " + json.optString(myKey) + "]");
            }
          }
          catch (JSONException e)
          {
            Log.e("JPush", "Get message extra JSON error!");
          }
        }
      }
      else
      {
        sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
      }
    }
    return sb.toString();
  }
  
  /**
   * Each JSON failure, whether from parsing or from a missing key, ends in the outer catch, which
   * only logs it.
   */
  private void processCustomMessage(Context context, Bundle bundle)
  {
    try
    {
      String message = bundle.getString("cn.jpush.android.MESSAGE");
      Log.e("TAG", "===========极光=============" + message.toString());
      String extras = bundle.getString("cn.jpush.android.EXTRA");
      // Saved imei value that the message's id part is compared against below.
      String imei = ShareProferenceUtil.getDate(context, "imei", "imeinum");
      Log.e("TAG", "=======" + imei);
      // The message has the form "<id>=<json>"
      int dPoss = message.indexOf("=");
      // With no '=' indexOf gives -1, and a leading '=' gives 0; both are raised to 1 so the id
      // has at least one character. For "abc={...}", dPoss is 3, the id is "abc" and the body
      // starts at index 4.
      if (dPoss < 1) {
        dPoss = 1;
      }
      int i = dPoss + 1;
      // Math.min keeps the start inside the string. For a one-character message with no '=', i is
      // 2 but the length is 1, so the body is empty and the parse below fails.
      String json1 = message.substring(Math.min(i, message.length()), message.length());
      String jsonID = message.substring(0, dPoss);
      Log.e("TAG", "====" + jsonID);
      JSONObject object1 = null;
      try
      {
        // A body that is not JSON leaves object1 null instead of aborting, because the logout
        // check needs only the id.
        object1 = new JSONObject(json1);
      }
      catch (Exception e)
      {
        Log.e("gjj", "======后台传的字符串===========");
      }
      // On a match, the stored user info, login flag and UID are cleared and the main screen opens
      // with the body's msg as exitMsg, or null when the body did not parse. If the body parsed
      // but has no msg, getString throws before anything is cleared, and the outer catch takes
      // over.
      if (imei.equals(jsonID))
      {
        // Logged in on another device: clear the login and go back to the main page
        String exitMsg = object1 == null ? null : object1.getString("msg");
        ShareProferenceUtil.seveBeanByFastJson(context, ShareProferenceUtil.LOGIN_USERINFO_LABEL, null);
        ShareProferenceUtil.setIsLogin(context, false);
        ShareProferenceUtil.setLoginUID(context, null);
        Intent it = new Intent(context, MainActivity.class);
        it.setFlags(335544320);
        Bundle b = new Bundle();
        b.putString("exitMsg", exitMsg);
        it.putExtras(b);
        context.startActivity(it);
        return;
      }
      if (!ExampleUtil.isEmpty(extras))
      {
        Logger.d("extras ->" + extras);
        Log.e("TAG===", "=============receiver extras:" + extras.toString());
      }
      if (!ExampleUtil.isEmpty(message))
      {
        Logger.d("message ->" + message);
        Log.e("TAG===", "=============receiver message:" + message.toString());
        // Messages containing this fixed text only refresh the spell-friends data on the waiting
        // screen, and only while that screen is in front; no intent is sent.
        if (message.contains("拼友"))
        {
          Log.e("gjj", "==========message==========" + message);
          if ((WaitForDrivingActivity.isForeground) && (WaitForDrivingActivity.instance != null)) {
            WaitForDrivingActivity.instance.getSpellFriendsData();
          }
        }
        else
        {
          // The body is cut again here without the earlier clamp. With no '=', dPos is -1 and the
          // whole message is parsed as JSON.
          int dPos = message.indexOf("=");
          String json = message.substring(dPos + 1, message.length());
          Log.e("TAG", "===========积极极光" + jsonID);
          Logger.d("json ->" + json.toString());
          Log.e("TAG===", "=============receiver json:" + json.toString());
          JSONObject object = new JSONObject(json);
          Log.e("TAG===", "=============receiver JSONObject:" + object.toString());
          // getString throws JSONException when orderStatus or order_id is missing, which skips
          // the whole switch.
          String orderStatus = object.getString("orderStatus");
          Log.e("orderStates", "==========orderStatesgjj===========" + orderStatus);
          String order_id = object.getString("order_id");
          // Set before any branch runs, even for statuses that otherwise do nothing.
          App.order_id = order_id;
          Log.e("TAG", "Myreceiver   orderStatus" + orderStatus + "\norder_id" + order_id);
          Logger.d("orderStatus = " + orderStatus + "\norder_id = " + order_id);
          // Both intents are prepared up front, but the bundle with the order id is attached only
          // in the branches that actually start them.
          Intent intent = new Intent(context, WaitForDrivingActivity.class);
          Bundle extra = new Bundle();
          extra.putString("ORDER_ID_KEY", order_id);
          intent.setFlags(335544320);
          Intent specialIntent = new Intent(context, SpecialWaitForDrivingActivity.class);
          Bundle specialBundle = new Bundle();
          specialBundle.putString("ORDER_ID_KEY", order_id);
          specialIntent.setFlags(335544320);
          // Plain digits drive WaitForDrivingActivity; the "s" codes drive
          // SpecialWaitForDrivingActivity and App.specialOrderDetailsBean.
          switch (orderStatus)
          {
          case "1": 
            Log.e("TAG", "待接驾");
            // When the waiting screen is in front it is updated in place. Otherwise it is started
            // with page status 100 for status 1, or 102 for status 2.
            if (WaitForDrivingActivity.isForeground)
            {
              if (WaitForDrivingActivity.instance != null) {
                WaitForDrivingActivity.instance.showWaitDiriver();
              }
            }
            else
            {
              extra.putInt(WaitForDrivingActivity.PAGE_STATUS_KEY, 100);
              intent.putExtras(extra);
              context.startActivity(intent);
            }
            break;
          case "2": 
            Log.e("TAG", "已上车");
            if (WaitForDrivingActivity.isForeground)
            {
              WaitForDrivingActivity.instance.showAlreadyByCar();
            }
            else
            {
              extra.putInt(WaitForDrivingActivity.PAGE_STATUS_KEY, 102);
              intent.putExtras(extra);
              context.startActivity(intent);
            }
            break;
          case "3": 
            Log.e("TAG", "已取消");
            // Skipped when this Constants flag is set; otherwise the isorder flag in the
            // comfirmcar preferences is set and the main screen opens.
            if (!Constants.IS_KEHU_QUXIAO)
            {
              Intent intentCancle = new Intent(context, MainActivity.class);
              context.getSharedPreferences("comfirmcar", 0).edit().putBoolean("isorder", true).commit();
              intentCancle.setFlags(335544320);
              context.startActivity(intentCancle);
            }
            break;
          case "4": 
            Log.e("TAG", "待付款");
            Intent payIntent = new Intent(context, WaitPayOrderActivity.class);
            Bundle payBundle = new Bundle();
            payBundle.putString("ORDER_ID_KEY", order_id);
            payIntent.setFlags(335544320);
            payIntent.putExtras(payBundle);
            context.startActivity(payIntent);
            // The waiting screen is finished after the pay screen starts, leaving the pay screen
            // for this order.
            if (WaitForDrivingActivity.instance != null) {
              WaitForDrivingActivity.instance.finish();
            }
            break;
          case "5": 
            Log.e("TAG", "待评价");
            context.getSharedPreferences("comfirmcar", 0).edit().putBoolean("isorder", true).commit();
            break;
          case "s2": 
            // The saved special-order status guards against repeats. If it is 1, this push is
            // handled and 2 is saved, so a second s2 sees 2 and does nothing. An existing screen
            // is updated only when it is in front; a new one is started with page status 102 only
            // when no instance exists.
            if (2 > Integer.parseInt(App.specialOrderDetailsBean.getOrder_status()))
            {
              if (SpecialWaitForDrivingActivity.instance != null)
              {
                if (SpecialWaitForDrivingActivity.isForeground) {
                  SpecialWaitForDrivingActivity.instance.showAlreadyByCar();
                }
              }
              else
              {
                specialBundle.putInt(SpecialWaitForDrivingActivity.PAGE_STATUS_KEY, 102);
                specialIntent.putExtras(specialBundle);
                context.startActivity(specialIntent);
              }
              App.specialOrderDetailsBean.setOrder_status("2");
              SharedPreferencesBeanUtil.saveObject(context, App.specialOrderDetailsBean);
            }
            break;
          case "s3": 
            Intent intentSpecial = new Intent(context, MainActivity.class);
            context.getSharedPreferences("comfirmcar", 0).edit().putBoolean("isorderzhuan", true).commit();
            intentSpecial.setFlags(335544320);
            context.startActivity(intentSpecial);
            // Resetting the saved status to 0 lets later s2 and s4 pushes pass their checks again.
            App.specialOrderDetailsBean.setOrder_status("0");
            SharedPreferencesBeanUtil.saveObject(context, App.specialOrderDetailsBean);
            break;
          case "s4": 
            // Same guard as s2: the pay screen opens and 4 is saved only when the saved status is
            // below 4. Any open special waiting screen is finished either way.
            if (Integer.parseInt(App.specialOrderDetailsBean.getOrder_status()) < 4)
            {
              Intent specialPay = new Intent(context, SpecialWaitPayActivity.class);
              Bundle bundlePay = new Bundle();
              bundlePay.putString("ORDER_ID_KEY", order_id);
              specialPay.setFlags(335544320);
              specialPay.putExtras(bundlePay);
              context.startActivity(specialPay);
              App.specialOrderDetailsBean.setOrder_status("4");
              SharedPreferencesBeanUtil.saveObject(context, App.specialOrderDetailsBean);
            }
            if (SpecialWaitForDrivingActivity.instance != null) {
              SpecialWaitForDrivingActivity.instance.finish();
            }
            break;
          case "s5": 
            Log.e("TAG", "待评价");
            context.getSharedPreferences("comfirmcar", 0).edit().putBoolean("isorderzhuan", true).commit();
            break;
          case "6": 
          // These statuses, and any unknown one, change nothing beyond the App.order_id set above.
          case "0": 
          case "s1": 
          default: 
            break;
          }
        }
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      Log.e("TAG", "异常====================" + e.toString());
    }
  }
  
  @Override
  public void onReceive(Context context, Intent intent)
  {
    // Every broadcast is logged with printBundle before it is dispatched on its action.
    Bundle bundle = intent.getExtras();
    Log.d("JPush", "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));
    if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction()))
    {
      String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
      Log.d("JPush", "[MyReceiver] 接收Registration Id : " + regId);
    }
    else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction()))
    {
      Log.d("JPush", "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
      processCustomMessage(context, bundle);
    }
    else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction()))
    {
      Log.d("JPush", "[MyReceiver] 接收到推送下来的通知");
      int notificationId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
      Log.d("JPush", "[MyReceiver] 接收到推送下来的通知的ID: " + notificationId);
    }
    else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction()))
    {
      Log.d("JPush", "[MyReceiver] 用户点击打开了通知");
    }
    else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction()))
    {
      Log.d("JPush", "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
    }
    else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction()))
    {
      // The connection state comes from the intent's extras and defaults to false when absent.
      boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
      Log.w("JPush", "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
    }
    else
    {
      Log.d("JPush", "[MyReceiver] Unhandled intent - " + intent.getAction());
    }
  }
}
