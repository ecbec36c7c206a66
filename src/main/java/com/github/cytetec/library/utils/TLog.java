/*
 * Each method passes the message to android.util.Log at its level, only while the public flag is
 * true.
 */
package com.github.cytetec.library.utils;

import android.util.Log;

/**
 * Log wrapper that the whole app can switch off through isLogEnable.
 */
public class TLog {

    /**
     * Public and mutable: setting it false silences all three methods from then on.
     */
    public static boolean isLogEnable = true;

    public static void d(String tag, String msg) {
        if (isLogEnable) {
            // String.valueOf makes a null message print as "null".
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        if (isLogEnable) {
            Log.e(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        if (isLogEnable) {
            Log.w(tag, String.valueOf(msg));
        }
    }
}
