/*
 * Formats message timestamps relative to a reference instant. setTime records that instant and
 * derives four midnight boundaries: today, yesterday, Monday of the current week and the first day
 * of the year. format tests a timestamp against them from newest to oldest and picks time only,
 * "昨天", weekday name, month and day, or full date. The boundaries stay fixed until setTime or
 * setNow runs again. Static helpers decide whether two messages are more than a minute apart and
 * add a weekday name to a "yyyy-MM-dd" style string.
 */
package com.prinedex.im;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimeFormat {
    /**
     * One minute in milliseconds, the gap isShowTime compares against.
     */
    public static final long JUST_TIME = 60 * 1000;
    public static final String TAG = "TimeFormat";
    /**
     * Reference instant in milliseconds, read before the Calendar is moved to midnight.
     */
    private long now;
    private Calendar calendarToday;
    private Calendar calendarYesterday;
    private Calendar calendarMonday;
    private Calendar calendarYearFirstDay;
    // 年月日 时:分
    SimpleDateFormat formatYear = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    // 月日 时:分
    SimpleDateFormat formatMonth = new SimpleDateFormat("MM月dd日 HH:mm");
    // 时:分
    SimpleDateFormat formatDay = new SimpleDateFormat("HH:mm");

    public TimeFormat(Calendar now) {
        setTime(now);

    }

    public TimeFormat() {
        this(Calendar.getInstance());
    }

    public void setTime(Calendar now) {
        this.now = now.getTimeInMillis();
        //时分秒置为00:00:00

        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);
        now.set(Calendar.MILLISECOND, 0);
        // The caller's Calendar itself is moved to midnight and kept, not a copy, so later changes
        // to it by the caller shift this boundary.
        this.calendarToday = now;
        Calendar calendarYesterday = Calendar.getInstance();
        calendarYesterday.setTime(calendarToday.getTime());
        // Subtracting one from the day of month relies on the lenient Calendar: on the first of a
        // month, day 0 rolls back to the last day of the previous month.
        calendarYesterday.set(Calendar.DAY_OF_MONTH,
                calendarToday.get(Calendar.DAY_OF_MONTH) - 1);
        this.calendarYesterday = calendarYesterday;
        Calendar monday = Calendar.getInstance();
        monday.setTime(calendarToday.getTime());
        //Calendar中星期天是1
        if (calendarToday.get(Calendar.DAY_OF_WEEK) == 1) {
            // 今天是周日，6天前是星期一
            monday.set(Calendar.DAY_OF_MONTH, calendarToday.get(Calendar.DAY_OF_MONTH) - 6);
        } else {
            //日历中星期一是2
            monday.set(Calendar.DAY_OF_WEEK, 2);
        }

        this.calendarMonday = monday;
        Calendar firstDayOfYear = Calendar.getInstance();
        firstDayOfYear.setTime(calendarToday.getTime());
        // Midnight of the first day of the reference year, the bound between month-day and
        // full-date output.
        firstDayOfYear.set(Calendar.DAY_OF_YEAR, 1);
        this.calendarYearFirstDay = firstDayOfYear;
    }

    public void setNow() {
        this.setTime(Calendar.getInstance());
    }


    public String format(long time) {
        String weekStr = null;
        long micOfNow = now - time;
        // A timestamp later than the reference instant has no label and yields null.
        if (micOfNow < 0) return null;

        Calendar calendarTime = Calendar.getInstance();
        calendarTime.setTimeInMillis(time);


        // before is strict, so a time exactly at today's midnight fails here and is labelled as
        // yesterday, e.g. "昨天 00:00".
        if (calendarToday.before(calendarTime)) {
            return formatDay.format(time);
        }
        if (calendarYesterday.before(calendarTime)) {
            return "昨天" + " " + formatDay.format(time);
        }
        // Reached for days from this Monday up to the day before yesterday: with a Thursday
        // reference, a Tuesday 15:30 message gives "周二 15:30".
        if (calendarMonday.before(calendarTime)) {
            if (calendarTime.get(Calendar.DAY_OF_WEEK) == 1) {
                weekStr = "周日" + " ";
            } else if (calendarTime.get(Calendar.DAY_OF_WEEK) == 2) {
                weekStr = "周一" + " ";
            } else if (calendarTime.get(Calendar.DAY_OF_WEEK) == 3) {
                weekStr = "周二" + " ";
            } else if (calendarTime.get(Calendar.DAY_OF_WEEK) == 4) {
                weekStr = "周三" + " ";
            } else if (calendarTime.get(Calendar.DAY_OF_WEEK) == 5) {
                weekStr = "周四" + " ";
            } else if (calendarTime.get(Calendar.DAY_OF_WEEK) == 6) {
                weekStr = "周五" + " ";
            } else if (calendarTime.get(Calendar.DAY_OF_WEEK) == 7) {
                weekStr = "周六" + " ";
            }
            return weekStr + formatDay.format(time);
        }
        // Earlier this year drops the year; anything before the first day of the year, or exactly
        // at its midnight, falls through to the full pattern.
        if (calendarYearFirstDay.before(calendarTime)) {
            return formatMonth.format(time);
        }
        return formatYear.format(time);
    }

    /**
     * 消息列表时间判断是否需要显示此条消息的时间
     *
     * @param lastMessageTime 上一条消息的时间
     * @param now             当前消息的时间
     */
    public static boolean isShowTime(long lastMessageTime, long now) {
        // abs makes argument order irrelevant; messages exactly 60000 ms apart return false.
        return Math.abs(now - lastMessageTime) > JUST_TIME;
    }

    /**
     * Parses only a leading "yyyy-MM-dd"; if parsing fails the error is only logged and cal keeps
     * the current date, so the current weekday name is returned.
     */
    public static String getWeek(String time) {
        /**
         * 判断日期为星期几
         */
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        try {
            cal.setTime(format.parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String week = "星期";
        // The checks are not chained with else, but DAY_OF_WEEK matches exactly one of them, so
        // one character is appended.
        if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
            week += "天";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
            week += "一";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
            week += "二";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
            week += "三";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
            week += "四";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
            week += "五";
        }
        if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
            week += "六";
        }
        return week;
    }

    /**
     * Drops the text up to and including the first '-' and appends the weekday of the part before
     * the first space: "yyyy-MM-dd HH:mm" becomes "MM-dd HH:mm 星期X".
     */
    public static String formartWeekTime(String currentTime) {
        try {
            String timeWeek = "";
            String tempTime[] = currentTime.split(" ");

            timeWeek = currentTime.substring(currentTime.indexOf("-") + 1,
                    currentTime.length())
                    + " " + getWeek(tempTime[0]);
            return timeWeek;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }
}
