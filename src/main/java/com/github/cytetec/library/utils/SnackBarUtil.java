/*
 * Shows a short Snackbar, placed from the given view, with text passed either directly or as a
 * string resource.
 */
package com.github.cytetec.library.utils;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class SnackBarUtil {

    public static void show(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    public static void show(View view, int resId) {
        Snackbar.make(view, resId, Snackbar.LENGTH_SHORT).show();
    }
}
