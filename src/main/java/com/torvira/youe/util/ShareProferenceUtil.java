package com.torvira.youe.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Preferences of the app. The login (user bean, login flag and user id) lives in the file
 * LOGIN_USERINFO_LABEL, so clearing that file logs the user out; flags live in FILE_FLAGS; the
 * other values in the file that the caller names.
 */
public class ShareProferenceUtil {

    public static final String LOGIN_USERINFO_LABEL = "login_userinfo";
    private static final String FILE_FLAGS = "app_flags";
    private static final String KEY_BEAN = "bean";
    private static final String KEY_IS_LOGIN = "isLogin";
    private static final String KEY_LOGIN_UID = "loginUid";

    private static SharedPreferences sp(Context context, String file) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanData(Context context, String key) {
        return getBooleanData(context, key, false);
    }

    public static boolean getBooleanData(Context context, String key, boolean defValue) {
        return sp(context, FILE_FLAGS).getBoolean(key, defValue);
    }

    public static void setBooleanData(Context context, String key, boolean value) {
        sp(context, FILE_FLAGS).edit().putBoolean(key, value).apply();
    }

    /** The text saved under key in file, "" when none. */
    public static String getDate(Context context, String file, String key) {
        return sp(context, file).getString(key, "");
    }

    public static void saveData(Context context, String file, String key, String value) {
        sp(context, file).edit().putString(key, value).apply();
    }

    public static void saveSP(Context context, int mode, String file, String key, String value) {
        context.getSharedPreferences(file, mode).edit().putString(key, value).apply();
    }

    /** Saves the bean as JSON in the file named label; a null bean removes it. */
    public static void seveBeanByFastJson(Context context, String label, Object bean) {
        if (bean == null) {
            sp(context, label).edit().remove(KEY_BEAN).apply();
        } else {
            sp(context, label).edit().putString(KEY_BEAN, GsonUtil.toJson(bean)).apply();
        }
    }

    /** The bean saved under label, or null. */
    public static <T> T getBeanByFastJson(Context context, String label, Class<T> clazz) {
        String json = sp(context, label).getString(KEY_BEAN, null);
        return json == null ? null : JsonUtils.jsonObject(json, clazz);
    }

    public static void clearSharePreference(Context context, String file) {
        sp(context, file).edit().clear().apply();
    }

    public static void setIsLogin(Context context, boolean isLogin) {
        sp(context, LOGIN_USERINFO_LABEL).edit().putBoolean(KEY_IS_LOGIN, isLogin).apply();
    }

    /** Records the logged-in user's id; null removes it. */
    public static void setLoginUID(Context context, Object uid) {
        if (uid == null) {
            sp(context, LOGIN_USERINFO_LABEL).edit().remove(KEY_LOGIN_UID).apply();
        } else {
            sp(context, LOGIN_USERINFO_LABEL).edit().putString(KEY_LOGIN_UID, String.valueOf(uid)).apply();
        }
    }
}
