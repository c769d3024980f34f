/*
 * Turns a timestamp into a short Chinese relative label, such as minutes, hours or days ago, by
 * measuring the gap to the current time. The string overload parses with the given pattern and
 * returns an empty string when parsing fails. The Date overload picks a unit by thresholds and
 * derives each count by whole-number division through the to* helpers.
 */
package com.sun.zhaobingmm.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class RelativeDateFormat {

    /**
     * Lengths in milliseconds; a week is seven days.
     */
    private static final long ONE_MINUTE = 60000L;
    private static final long ONE_HOUR = 3600000L;
    private static final long ONE_DAY = 86400000L;
    private static final long ONE_WEEK = 604800000L;

    private static final String ONE_SECOND_AGO = "秒前";
    private static final String ONE_MINUTE_AGO = "分钟前";
    private static final String ONE_HOUR_AGO = "小时前";
    private static final String ONE_DAY_AGO = "天前";
    private static final String ONE_MONTH_AGO = "月前";
    private static final String ONE_YEAR_AGO = "年前";

    public static String format(String time, String pattern) {
        String relativeDate = "";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            Date date = format.parse(time);
            relativeDate = format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return relativeDate;
    }

    public static String format(Date date) {
        String relativeDate = "";
        Date d2 = new Date();
        // A future date gives a negative delta, which lands in the first branch and shows as 1
        // second ago, because counts of zero or less are clamped to 1.
        long delta = d2.getTime() - date.getTime();

        if (delta < 1 * ONE_MINUTE) {
            long seconds = toSeconds(delta);
            relativeDate = (seconds <= 0 ? 1 : seconds) + ONE_SECOND_AGO;
        } else if (delta < 45 * ONE_MINUTE) {
            long minutes = toMinutes(delta);
            relativeDate = (minutes <= 0 ? 1 : minutes) + ONE_MINUTE_AGO;
        } else if (delta < 24 * ONE_HOUR) {
            long hours = toHours(delta);
            relativeDate = (hours <= 0 ? 1 : hours) + ONE_HOUR_AGO;
        }else if (delta < 48 * ONE_HOUR) {
            relativeDate = "昨天";
        } else if (delta < 30 * ONE_DAY) {
            long days = toDays(delta);
            relativeDate = (days <= 0 ? 1 : days) + ONE_DAY_AGO;
        } else if (delta < 12 * 4 * ONE_WEEK) {
            long months = toMonths(delta);
            relativeDate = (months <= 0 ? 1 : months) + ONE_MONTH_AGO;
        } else {
            long years = toYears(delta);
            relativeDate = (years <= 0 ? 1 : years) + ONE_YEAR_AGO;
        }

        return relativeDate;
    }

    /**
     * Each helper builds on the previous one with truncating division, so every count is rounded
     * down for positive gaps.
     */
    private static long toSeconds(long date) {
        return date / 1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date) / 60L;
    }

    private static long toHours(long date) {
        return toMinutes(date) / 60L;
    }

    private static long toDays(long date) {
        return toHours(date) / 24L;
    }

    private static long toMonths(long date) {
        return toDays(date) / 30L;
    }

    private static long toYears(long date) {
        return toMonths(date) / 12L;
    }

}
