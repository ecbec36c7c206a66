/*
 * Validates a mobile number and a verification code. isPhone only matches the pattern. checkMobile
 * and checkCode stop at the first failing check, show a toast through ToastUtils and return false,
 * so callers can return at once.
 */
package com.github.cytetec.library.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Input checks. The check* methods tell the user what is wrong.
 */
public class CheckUtils {

    /**
     * Eleven digits with a leading 1, e.g. "13800000000". matches() must cover the whole text, so
     * spaces or a "+86" prefix fail.
     */
    private static final String MOBILE = "^1\\d{10}$";
    /**
     * Four to six digits: "1234" passes, "123" and "1234567" fail.
     */
    private static final String CODE = "^\\d{4,6}$";

    public static boolean isPhone(String phone) {
        return phone != null && phone.matches(MOBILE);
    }

    public static boolean checkMobile(Context context, String phone) {
        // Empty input is caught first, so it gets its own message instead of the wrong-format one.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.toast(context, "请输入手机号");
            return false;
        }
        if (!isPhone(phone)) {
            ToastUtils.toast(context, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    public static boolean checkCode(Context context, String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtils.toast(context, "请输入验证码");
            return false;
        }
        if (!code.matches(CODE)) {
            ToastUtils.toast(context, "请输入正确的验证码");
            return false;
        }
        return true;
    }
}
