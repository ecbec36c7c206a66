package com.torvira.youe.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether the WeChat app is installed, which WeChat pay needs.
 */
public class IsInstallWeChatOrAliPay {

    public static boolean isWeixinAvilible(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
