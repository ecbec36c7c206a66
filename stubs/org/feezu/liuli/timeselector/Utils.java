// Stand-in for the time-selector library's helper classes Utils.DateUtil (format and parse with a
// pattern; parse gives null for text that does not match) and Utils.TextUtil.
package org.feezu.liuli.timeselector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    public static class DateUtil {

        public static String format(Date date, String pattern) {
            return new SimpleDateFormat(pattern).format(date);
        }

        public static Date parse(String date, String pattern) {
            try {
                return new SimpleDateFormat(pattern).parse(date);
            } catch (ParseException e) {
                return null;
            }
        }
    }

    public static class TextUtil {

        public static boolean isEmpty(String text) {
            return text == null || text.trim().length() == 0;
        }
    }
}
