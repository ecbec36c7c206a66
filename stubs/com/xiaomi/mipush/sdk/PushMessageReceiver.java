// Stand-in for the Xiaomi push SDK's PushMessageReceiver: a BroadcastReceiver whose onReceive hands a
// MiPushMessage (extra EXTRA_MESSAGE, kind in EXTRA_KIND) or a MiPushCommandMessage (extra EXTRA_COMMAND)
// to the overridable callbacks below.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String EXTRA_MESSAGE = "mipush_message";
    public static final String EXTRA_KIND = "mipush_kind";
    public static final String EXTRA_COMMAND = "mipush_command";
    public static final String KIND_PASS_THROUGH = "pass_through";
    public static final String KIND_ARRIVED = "arrived";
    public static final String KIND_CLICKED = "clicked";
    public static final String KIND_REGISTER = "register";

    /**
     * The callbacks run right here on the thread that delivers the broadcast, which is the main
     * thread; the Xiaomi SDK instead passes the intent to its own service and runs these callbacks
     * off the UI thread.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(EXTRA_KIND);
        Object message = intent.getSerializableExtra(EXTRA_MESSAGE);
        Object command = intent.getSerializableExtra(EXTRA_COMMAND);
        if (message instanceof MiPushMessage) {
            MiPushMessage m = (MiPushMessage) message;
            if (KIND_CLICKED.equals(kind)) {
                onNotificationMessageClicked(context, m);
            } else if (KIND_ARRIVED.equals(kind)) {
                onNotificationMessageArrived(context, m);
            } else {
                onReceivePassThroughMessage(context, m);
            }
        } else if (command instanceof MiPushCommandMessage) {
            if (KIND_REGISTER.equals(kind)) {
                onReceiveRegisterResult(context, (MiPushCommandMessage) command);
            } else {
                onCommandResult(context, (MiPushCommandMessage) command);
            }
        }
    }

    // Callbacks for the app to override; by default a message is left unhandled.
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
