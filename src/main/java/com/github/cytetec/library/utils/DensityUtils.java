/*
 * Reads the screen size and the status bar height from the display metrics and system resources,
 * and converts dp to whole pixels.
 */
package com.github.cytetec.library.utils;

import android.content.Context;

/**
 * Screen sizes and dp conversion.
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 1.5 dp at
        // density 3.0 is 4.5, giving 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // An identifier of 0 means the platform dimen was not found, so 0 is returned.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
