/*
 * Converts between millisecond timestamps and "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" strings in the
 * device's default time zone. It also reduces a full date-time string to its date part and counts
 * calendar days between two dates. Each formatting call builds its own SimpleDateFormat.
 */
package com.zenreria.app.hzkjag.until;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {
    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_WITH_TIME = "yyyy-MM-dd HH:mm";

    private static SimpleDateFormat format(boolean showTime) {
        // A new instance per call because SimpleDateFormat is not thread-safe and these static
        // methods may run on any thread.
        return new SimpleDateFormat(showTime ? DATE_FORMAT_PATTERN_WITH_TIME : DATE_FORMAT_PATTERN, Locale.CHINA);
    }

    public static String long2Str(long timestamp, boolean showTime) {
        return format(showTime).format(new Date(timestamp));
    }

    public static long str2Long(String dateStr, boolean showTime) {
        try {
            return format(showTime).parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // An unparsable string yields 0, the epoch, so callers cannot tell it apart from a
            // real zero timestamp.
            return 0;
        }
    }

    //两个日期相隔的自然天数
    public static int getGapCount(Date startDate, Date endDate) {
        // Both dates are truncated to local midnight before subtracting, so 23:59 on one day to
        // 00:01 on the next counts 1. Rounding absorbs 23- or 25-hour days at daylight-saving
        // changes. End before start gives a negative count.
        return (int) Math.round((dayStart(endDate) - dayStart(startDate)) / (24 * 60 * 60 * 1000.0));
    }

    private static long dayStart(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    //VIP截止时间 "yyyy-MM-dd HH:mm:ss" 只显示日期 "yyyy-MM-dd"
    public static String getFormatDate(String date) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date);
            return format(false).format(d);
        } catch (ParseException e) {
            // Input that does not match the full date-and-seconds pattern, such as a string with
            // no time part, is returned unchanged.
            return date;
        }
    }
}
