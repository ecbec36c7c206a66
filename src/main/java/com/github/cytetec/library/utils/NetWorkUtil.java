package com.github.cytetec.library.utils;

import android.content.Context;

import com.github.cytetec.library.netstatus.NetUtils;

/**
 * Second name for the connectivity check; NetUtils holds it.
 */
public class NetWorkUtil {

    public static boolean isNetWorkOK(Context context) {
        return NetUtils.isNetworkConnected(context);
    }
}
