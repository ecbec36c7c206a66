// Stand-in for the JPush SDK's JPushMessageReceiver: a BroadcastReceiver whose onReceive turns the JPush
// broadcasts (actions and extras named in JPushInterface; ACTION_RECEIVE_MESSAGE carries its action in EXTRA_ACTION) into calls of the overridable callbacks below.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (JPushInterface.ACTION_RECEIVE_MESSAGE.equals(action)) action = intent.getStringExtra(JPushInterface.EXTRA_ACTION);
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(action)) {
            CustomMessage m = new CustomMessage();
            m.messageId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            m.title = intent.getStringExtra(JPushInterface.EXTRA_TITLE);
            m.message = intent.getStringExtra(JPushInterface.EXTRA_MESSAGE);
            m.extra = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            onMessage(context, m);
        } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(action) || JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
            NotificationMessage m = new NotificationMessage();
            m.msgId = intent.getStringExtra(JPushInterface.EXTRA_MSG_ID);
            m.notificationId = intent.getIntExtra(JPushInterface.EXTRA_NOTIFICATION_ID, 0);
            m.notificationTitle = intent.getStringExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            m.notificationContent = intent.getStringExtra(JPushInterface.EXTRA_ALERT);
            m.notificationExtras = intent.getStringExtra(JPushInterface.EXTRA_EXTRA);
            if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(action)) {
                onNotifyMessageOpened(context, m);
            } else {
                onNotifyMessageArrived(context, m);
            }
        } else if (JPushInterface.ACTION_NOTIFICATION_CLICK_ACTION.equals(action)) {
            onMultiActionClicked(context, intent);
        } else if (JPushInterface.ACTION_REGISTRATION_ID.equals(action)) {
            onRegister(context, intent.getStringExtra(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(action)) {
            onConnected(context, intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false));
        }
    }

    // Callbacks for the app to override; by default a message is left unhandled.
    public void onMessage(Context context, CustomMessage message) {
    }

    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }

    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /**
     * The SDK calls this when a notification is dismissed; onReceive in this stub has no branch
     * that leads here.
     */
    public void onNotifyMessageDismiss(Context context, NotificationMessage message) {
    }

    public void onMultiActionClicked(Context context, Intent intent) {
    }

    public void onRegister(Context context, String registrationId) {
    }

    public void onConnected(Context context, boolean isConnected) {
    }

    public void onCommandResult(Context context, CmdMessage message) {
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
    }

    /**
     * The JPush SDK reports the result of each alias operation here, but this stub never calls it,
     * because JPushInterface.setAlias and deleteAlias only keep the alias and send no result
     * broadcast.
     */
    public void onAliasOperatorResult(Context context, JPushMessage message) {
    }

    public void onMobileNumberOperatorResult(Context context, JPushMessage message) {
    }
}
