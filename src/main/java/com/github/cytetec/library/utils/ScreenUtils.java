/*
 * Gives the screen width in pixels through DensityUtils.getDisplayWidth.
 */
package com.github.cytetec.library.utils;

import android.content.Context;

public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return DensityUtils.getDisplayWidth(context);
    }
}
