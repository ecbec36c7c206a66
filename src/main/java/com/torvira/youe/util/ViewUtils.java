package com.torvira.youe.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Labels of the home tabs and of the days offered by the time pickers.
 */
public class ViewUtils {

    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    private static final String[] DAYS = {"今天", "明天", "后天"};

    /**
     * Tab text of a service type from the city's open list: "1" intercity, "2" city car,
     * "3" travel, "5" airport transfer (the order types of the ongoing-order list); "" otherwise.
     */
    public static String getTxtFromType(String type) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case "1":
                return "城际专线";
            case "2":
                return "市内出行";
            case "3":
                return "旅游用车";
            case "5":
                return "接送机";
            default:
                return "";
        }
    }

    /** Weekday of the date, e.g. "周一". */
    public static String getWeek(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return WEEK[c.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /** "今天", "明天" or "后天" for the next days, else the weekday. exchangeDate reads it back. */
    public static String getWeek2(Date date) {
        int offset = daysFromToday(date);
        return offset >= 0 && offset < DAYS.length ? DAYS[offset] : getWeek(date);
    }

    /**
     * The day that a label of getWeek2 stands for, in the given pattern, e.g. ("明天", "yyyy-MM-dd")
     * gives tomorrow's date. A weekday label means its next occurrence from today on; any other text means today.
     */
    public static String exchangeDate(String label, String pattern) {
        Calendar c = Calendar.getInstance();
        String day = label == null ? "" : label.trim();
        for (int i = 0; i < DAYS.length; i++) {
            if (day.startsWith(DAYS[i])) {
                c.add(Calendar.DATE, i);
                return new SimpleDateFormat(pattern).format(c.getTime());
            }
        }
        Calendar next = Calendar.getInstance();
        for (int i = 0; i < 7; i++, next.add(Calendar.DATE, 1)) {
            if (day.startsWith(getWeek(next.getTime()))) {
                return new SimpleDateFormat(pattern).format(next.getTime());
            }
        }
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    private static int daysFromToday(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        return (int) Math.round((midnight(day) - midnight(Calendar.getInstance())) / 86400000.0);
    }

    private static long midnight(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }
}
