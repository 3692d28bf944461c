/*
 * Converts between millisecond timestamps and date strings, and truncates timestamps to calendar
 * boundaries. Two shared formatters parse and print in the EET time zone. The getter methods hand
 * out fresh formatters, and the Calendar-based helpers use the JVM default zone and locale.
 * Seasons run from July to June, so each season is named by the year it starts.
 */
package ua.jalnedex.generalyuk.Altavio.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * The time zone is set in the static block below, which runs right after this field is
     * initialised and before any method can use it.
     */
    public final static SimpleDateFormat SHORT_DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm");

    static {
        SHORT_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("EET"));
    }

    public final static SimpleDateFormat LONG_DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

    static {
        LONG_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("EET"));
    }


    public static String getDateOfSkiing(long timestamp) {
        Date date = new Date(timestamp);
        return DateFormat.getDateInstance(DateFormat.LONG).format(date);
    }

    /**
     * Returns local midnight of the timestamp's day in the default time zone.
     */
    public static long getDayMillis(long timestamp) {
        Date date = new Date(timestamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getDayTitle(long timestamp) {
        Date date = new Date(timestamp);
        return new SimpleDateFormat("cccc").format(date);
    }

    public static String getLiftTime(long timestamp) {
        Date date = new Date(timestamp);
        return new SimpleDateFormat("HH:mm:ss").format(date);
    }

    public static SimpleDateFormat getLongDateFormat() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    }

    /**
     * Truncates to 00:00 on the first of the month in the default time zone.
     */
    public static long getMonthMillis(long timestamp) {
        Date date = new Date(timestamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getMonthTitle(long timestamp) {
        Date date = new Date(timestamp);
        return new SimpleDateFormat("LLLL yyyy").format(date);
    }

    public static int getSeasonStartYear(long timestamp) {
        Date date = new Date(timestamp);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int result = calendar.get(Calendar.YEAR);
        // Calendar months start at zero, with JULY as 6, so January to June belong to the season
        // that began the previous year: March 2024 gives 2023, and August 2024 gives 2024.
        if (calendar.get(Calendar.MONTH) < Calendar.JULY) --result;
        return result;
    }

    /**
     * Example: a timestamp in February 2025 gives a start year of 2024 and the title "2024-2025".
     */
    public static String getSeasonTitle(long timestamp) {
        int start = getSeasonStartYear(timestamp);
        return String.valueOf(start) + "-" + String.valueOf(start + 1);
    }

    /**
     * Unlike SHORT_DATE_FORMAT, the returned formatter has no EET zone set and uses the default
     * zone.
     */
    public static SimpleDateFormat getShortDateFormat() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm");
    }

    /**
     * On a ParseException, the stack trace is printed and the current time is returned instead,
     * taken from the Date created before parsing.
     */
    public static long getTimeFromDateString(String dateString, SimpleDateFormat dateFormat) {
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static long getTimestampFromLongDate(String dateString) {
        return parseDate(dateString, LONG_DATE_FORMAT);
    }

    public static long getTimestampFromShortDate(String dateString) {
        return parseDate(dateString, SHORT_DATE_FORMAT);
    }

    public static long parseDate(String dateString, SimpleDateFormat dateFormat) {
        Date date = new Date();
        try {
            date = dateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
}
