package com.torvira.youe.util;

import android.content.Context;

/**
 * The login token that every server request carries in its "token" header. It is kept with the
 * login, so clearing the login clears it too.
 */
public class TokenUtil {

    private static final String KEY = "token";

    public static String getToken(Context context) {
        return context.getSharedPreferences(ShareProferenceUtil.LOGIN_USERINFO_LABEL, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static void setToken(Context context, String token) {
        context.getSharedPreferences(ShareProferenceUtil.LOGIN_USERINFO_LABEL, Context.MODE_PRIVATE).edit().putString(KEY, token).apply();
    }
}
