/*
 * Small helpers: a blank-text test, dp and pixel conversion through the display density, and
 * hiding the soft keyboard.
 */
package com.github.cytetec.library.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CommonUtils {

    /**
     * True for null and for text that is blank after trimming.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static float dpToPixel(float dp, Context context) {
        // No rounding here. At density 2.0, 10 dp gives 20.0 px, and pixelsToDp divides it back to
        // 10.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float pixelsToDp(float px, Context context) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
