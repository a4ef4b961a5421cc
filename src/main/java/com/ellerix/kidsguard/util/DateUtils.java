/*
 * Converts between date text formats and epoch milliseconds using shared SimpleDateFormat
 * patterns, turning yyyy-MM-dd and yyyy-MM-dd HH:mm:ss text into English month-name forms. The
 * string-to-string methods return the input unchanged when it fails to parse, so callers get the
 * original text instead of an exception. The YMD formats and dateTimeFormat use the default
 * locale, while the month-name formats are fixed to English.
 */
package com.ellerix.kidsguard.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    public static final DateFormat YMD_FORMAT = new SimpleDateFormat("yyyy-MM-dd");
    public static final DateFormat YMD_FORMAT1 = new SimpleDateFormat("MMM dd,yyyy");
    public static final DateFormat YMD_FORMAT2 = new SimpleDateFormat("yyyy/MM/dd");
    private static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat dateTimeFormatEn = new SimpleDateFormat("MMM dd,yyyy HH:mm:ss", Locale.ENGLISH);

    public static int getWeek() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        calendar.setTime(date);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the result is 0 for Sunday
        // through 6 for Saturday.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    public static String getMonth(String str) {
        try {
            // %tB gives the full US month name, so a yyyy-MM-dd string with month 03 yields March.
            return String.format(Locale.US, "%tB", YMD_FORMAT.parse(str));
        } catch (Exception e) {
            return str;
        }
    }

    public static String getDay(String str) {
        try {
            // %te gives the day of month without a leading zero, so day 07 yields 7.
            return String.format(Locale.US, "%te", YMD_FORMAT.parse(str));
        } catch (Exception e) {
            return str;
        }
    }

    public static String getDate() {
        return YMD_FORMAT.format(new Date(System.currentTimeMillis()));
    }

    /**
     * Unboxes l, so a null argument throws instead of falling back.
     */
    public static String getDate(Long l) {
        return YMD_FORMAT2.format(new Date(l.longValue()));
    }

    public static String getDateToFormat(String str) {
        try {
            return dateTimeFormat.format(new SimpleDateFormat("MMM dd,yyyy HH:mm:ss", Locale.ENGLISH).parse(str));
        } catch (ParseException e) {
            e.printStackTrace();
            return str;
        }
    }

    public static String getDateToFormat(Long l) {
        return new SimpleDateFormat("MMM dd,yyyy HH:mm:ss", Locale.ENGLISH).format(new Date(l.longValue()));
    }

    public static String getHHmmss(String str) {
        try {
            // Expects MMM dd,yyyy HH:mm:ss text. Splitting on the comma leaves "yyyy HH:mm:ss" at
            // index 1, and splitting that on the space leaves the time at index 1. Any other shape
            // lands in the catch and returns the input.
            return str.split(",")[1].split(" ")[1];
        } catch (Exception e) {
            return str;
        }
    }

    public static String getDateUs(Long l) {
        return new SimpleDateFormat("MMM dd,yyyy", Locale.ENGLISH).format(new Date(l.longValue()));
    }

    public static String transData(String str) {
        try {
            // Parses the 24-hour default-locale form and rewrites it with an English month
            // abbreviation, keeping the time of day.
            return dateTimeFormatEn.format(dateTimeFormat.parse(str));
        } catch (Exception e) {
            return str;
        }
    }

    public static String transDataUs(String str) {
        try {
            return YMD_FORMAT1.format(YMD_FORMAT.parse(str));
        } catch (Exception e) {
            return str;
        }
    }
}
