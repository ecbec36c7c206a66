package com.github.cytetec.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreUtils {

    private static final String FILE = "pre_utils";

    /**
     * True the first time it is asked for a key; the answer is recorded, so later calls give false.
     */
    public static boolean isFirstTime(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        boolean first = sp.getBoolean(key, true);
        if (first) {
            sp.edit().putBoolean(key, false).apply();
        }
        return first;
    }
}
