package com.dorrotra.domain.utils;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;

import java.net.NetworkInterface;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

public class Utils {
    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /**
     * The font scales the user can pick, in the order of R.array.font_size_scale (small to
     * largest), on Android's own steps.
     */
    public static final float[] FONT_SIZE = {0.85f, 1.0f, 1.15f, 1.3f, 1.5f};

    /**
     * The phone's Wi-Fi MAC address (of wlan0, or of the first interface that has one), as
     * "aa:bb:cc:dd:ee:ff"; empty when no interface tells its address.
     */
    public static String getPhoneMac(Context context) {
        String mac = "";
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    continue;
                }
                StringBuilder builder = new StringBuilder();
                for (byte b : address) {
                    if (builder.length() > 0) {
                        builder.append(':');
                    }
                    builder.append(String.format("%02x", b));
                }
                if ("wlan0".equals(networkInterface.getName())) {
                    return builder.toString();
                }
                if (mac.isEmpty()) {
                    mac = builder.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mac;
    }

    public static boolean isBluetoothOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    public static boolean isLanguageChinese() {
        return "zh".equals(Locale.getDefault().getLanguage());
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Midnight at the start of the calendar's day, in milliseconds.
     */
    public static long getFirstTimeOfDay(Calendar calendar) {
        Calendar day = (Calendar) calendar.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /**
     * The number of days the span covers, counted from the start of start's day: a week from
     * Monday 00:00 to Sunday 23:59 or to the next Monday 00:00 both give 7.
     */
    public static int calculateNumberOfDaysBetweenDays(Calendar start, Calendar end) {
        long span = end.getTimeInMillis() - getFirstTimeOfDay(start);
        return (int) ((span + DAY_MILLIS - 1) / DAY_MILLIS);
    }

    /**
     * The number of days in the calendar's month.
     */
    public static int getMonthDay(Calendar calendar) {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
