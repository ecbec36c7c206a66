package com.github.cytetec.library.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts. A new toast replaces the one still on screen instead of queueing behind it.
 */
public class ToastUtils {

    private static Toast sToast;

    public static void toast(Context context, String msg) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sToast.show();
    }

    public static void toast(Context context, int resId) {
        toast(context, context.getString(resId));
    }
}
