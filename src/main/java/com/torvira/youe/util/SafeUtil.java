package com.torvira.youe.util;

import android.content.Context;

/**
 * Safety checks before an order: notifications must be on (else the dialog that leads to the
 * setting shows, as AmapUtils does it).
 */
public class SafeUtil {

    public static boolean checkNotifySetting(Context context) {
        return AmapUtils.checkNotifySetting(context);
    }
}
