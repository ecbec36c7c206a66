package com.github.cytetec.library.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MoneyUtil {

    /**
     * Two decimal places, rounded half up: 12.345 gives "12.35", 3 gives "3.00".
     */
    public static String MoneyFomatWithTwoPoint(double money) {
        return BigDecimal.valueOf(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
