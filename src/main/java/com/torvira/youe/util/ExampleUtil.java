package com.torvira.youe.util;

import android.os.SystemClock;

/**
 * Click guard and text check shared by the screens and the push receivers.
 */
public class ExampleUtil {

    private static final long MIN_CLICK_DELAY = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY;

    /**
     * True when this click comes less than 500 ms after the last accepted one, which the caller
     * then ignores.
     */
    public static boolean isFastClick() {
        long now = SystemClock.uptimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
