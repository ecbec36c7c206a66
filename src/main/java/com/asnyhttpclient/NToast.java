package com.asnyhttpclient;

import android.content.Context;

import com.github.cytetec.library.utils.ToastUtils;

/**
 * Second name for the short toast; ToastUtils holds it.
 */
public class NToast {

    public static void shortToast(Context context, String msg) {
        ToastUtils.toast(context, msg);
    }
}
