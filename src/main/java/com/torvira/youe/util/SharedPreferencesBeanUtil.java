package com.torvira.youe.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps one bean (the city order being followed) across restarts: its class name and its JSON.
 */
public class SharedPreferencesBeanUtil {

    private static final String FILE = "saved_bean";

    public static void saveObject(Context context, Object bean) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit();
        if (bean == null) {
            editor.clear().apply();
        } else {
            editor.putString("class", bean.getClass().getName()).putString("json", GsonUtil.toJson(bean)).apply();
        }
    }

    /** The saved bean, or null when none was saved. */
    public static Object readObject(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String name = sp.getString("class", null);
        if (name == null) {
            return null;
        }
        try {
            return JsonUtils.jsonObject(sp.getString("json", null), Class.forName(name));
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
