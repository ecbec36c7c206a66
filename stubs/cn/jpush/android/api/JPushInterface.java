// Stand-in for the JPush SDK's JPushInterface: no push service is reached; start and alias calls are kept
// (static) so that tests can read them back (isStarted(), currentAlias()). The ACTION_/EXTRA_ names are the
// broadcasts that JPushMessageReceiver (and the app's MyReceiver) understand. The push service's part: a back end
// in this process (the server stand-in) hands a custom message for an alias to the hook under PUSH_HOOK in the
// system properties; it reaches this app when the alias is the one it set, as a RECEIVE_MESSAGE broadcast on the
// main thread.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.function.BiConsumer;

public class JPushInterface {
    /** The broadcast the SDK sends a JPushMessageReceiver; EXTRA_ACTION names which of the actions below it stands for. */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_ACTION = "cn.jpush.android.ACTION";
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_CLICK_ACTION = "cn.jpush.android.intent.NOTIFICATION_CLICK_ACTION";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    /** The system property under which the push service's delivery, a BiConsumer of (alias, message), is found. */
    public static final String PUSH_HOOK = "jpush.deliver";

    private static boolean started;
    private static String alias;
    private static Context context;

    public static synchronized void init(Context context) {
        started = true;
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        JPushInterface.context = context.getApplicationContext();
        System.getProperties().put(PUSH_HOOK, (BiConsumer<String, String>) JPushInterface::deliver);
    }

    /** A custom message sent to an alias: broadcast to this app's receivers on the main thread when the alias is its own. */
    private static synchronized void deliver(String to, String message) {
        if (!started || alias == null || !alias.equals(to)) return;
        final Context c = context;
        final Intent i = new Intent(ACTION_RECEIVE_MESSAGE).putExtra(EXTRA_ACTION, ACTION_MESSAGE_RECEIVED).putExtra(EXTRA_MESSAGE, message);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                c.sendBroadcast(i);
            }
        });
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    /** Whether init was called. */
    public static synchronized boolean isStarted() {
        return started;
    }

    /** The alias last set and not deleted, or null. */
    public static synchronized String currentAlias() {
        return alias;
    }
}
