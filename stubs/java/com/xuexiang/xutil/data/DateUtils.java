package com.xuexiang.xutil.data;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stands in for the date helpers of XUtil (com.xuexiang.xutil.data.DateUtils), which is not served
 * here: the current date and a date written in a given format.
 */
public final class DateUtils {

    /**
     * Hour and minute, e.g. "08:30". One format per thread, as SimpleDateFormat is not thread-safe.
     */
    public static final ThreadLocal<DateFormat> HHmm = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat("HH:mm", Locale.getDefault());
        }
    };

    private DateUtils() {
    }

    public static Date getNowDate() {
        return new Date();
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }
}
