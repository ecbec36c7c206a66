package com.torvira.youe.util;

import android.content.res.Resources;

/**
 * dp to pixels with the display's density.
 */
public class DensityUtil {

    public static int dp2px(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
