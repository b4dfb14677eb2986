/*
 * Formats and parses dates with SimpleDateFormat in a China locale, mostly in the server pattern.
 * Each call builds a new formatter, so no formatter is shared between threads. A date that can't
 * be read comes back as null or 0 instead of an exception, and getPeriodStr turns a parsed date
 * into a relative "time ago" text.
 */
package com.solvedor.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server writes them: "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtil {

    private static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String getToday() {
        return format(new Date(), "yyyy-MM-dd");
    }

    public static String getDateNow() {
        return format(new Date(), YMDHMS);
    }

    public static String getCurrent() {
        return getDateNow();
    }

    public static String getYMDHMSDateString(Date date) {
        return format(date, YMDHMS);
    }

    public static Date getDateFromString(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    public static Date getDateFromString(String date) {
        return getDateFromString(date, YMDHMS);
    }

    public static Date StringToDate(String date) {
        return getDateFromString(date);
    }

    /** Milliseconds of the date (pattern null: the server's pattern); 0 when unreadable. */
    public static long getTimestamp(String date, String pattern) {
        Date d = getDateFromString(date, pattern == null ? YMDHMS : pattern);
        return d == null ? 0 : d.getTime();
    }

    /** How long ago the date was, e.g. "3天前"; older than a month gives the date (with time when showTime). */
    public static String getPeriodStr(String date, boolean showTime) {
        Date d = getDateFromString(date);
        if (d == null) return StringUtil.isEmpty(date, "");
        // Whole minutes, rounded down: 90 minutes gives "1小时前" and 2 days 23 hours gives "2天前". A
        // future date gives a negative count and so "刚刚".
        long minutes = (System.currentTimeMillis() - d.getTime()) / 60000;
        if (minutes < 1) return "刚刚";
        if (minutes < 60) return minutes + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        if (minutes < 30L * 24 * 60) return minutes / (24 * 60) + "天前";
        // Past 30 days, only the date is shown, plus hours and minutes when showTime is set.
        return format(d, showTime ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd");
    }

    /** Seconds as "HH:mm:ss". */
    public static String secondsToHMS(long seconds) {
        // Hours are not wrapped at 24, so 90061 seconds gives "25:01:01".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
