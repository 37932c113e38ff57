/*
 * Holds one reminder's settings with accessors: a start Calendar with separate hour and minute, an
 * interval, seven weekday flags, an enable flag, an index and a cycle value. Two static helpers
 * adjust a 7-bit weekday mask when an hour shift carries a reminder across midnight. rotateBits
 * shifts the mask by one day either way, and toWeekArray does the same shift before expanding the
 * bits into a boolean array. Both read the device's current UTC offset from AppInfoUtils and leave
 * the mask alone when isDevice is true.
 */
package app.model;

import java.util.Arrays;
import java.util.Calendar;

import utils.AppInfoUtils;

/**
 * 提醒定义
 */
public class AlertReminderModel {
    /**
     * index, startHour, startMin and cycle are only written through setters and read by toString.
     */
    private int index;
    /** 提醒时间 */
    private Calendar startTime;

    private int startHour;

    private int startMin;
    /** 时间间隔 */
    private int spanTime;
    /** 每周周期 */
    private boolean[] localWeek;
    /** 是否开启定义 */
    private boolean enable;

    private int cycle;


    /** 跨天时循环移动星期位 */
    public static int rotateBits(int value, int change, boolean isDevice) {
        // A device-side mask is returned as is; only a locally held mask is shifted.
        if (isDevice) {
            return value;
        }

        // offset is the given hour minus the device's UTC offset in hours; a result from 0 to 23
        // leaves the mask unchanged.
        int offset = change - AppInfoUtils.getUtcOffsetHours();

        if (offset < 0) {
            // Below zero the 7-bit mask rotates right by one: bit 0 moves to bit 6 and the rest
            // shift down, so 1 becomes 64 and 6 becomes 3.
            value = ((value & 1) << 6) + (value >>> 1);
        } else if (offset >= 24) {
            // At 24 or more it rotates left by one: bit 6 wraps to bit 0 and the result is cut to
            // 7 bits, so 64 becomes 1 and 3 becomes 6.
            value = ((value >>> 6) & 1) + ((value << 1) & 0x7F);
        }

        return value;
    }

    /** 获取每周周期 */
    public static boolean[] toWeekArray(int utcOffset, int value, boolean isDevice) {
        // Here the device's UTC hours are added to utcOffset, the opposite sign from rotateBits,
        // and the same one-bit rotations apply when the sum leaves 0 to 23.
        if (!isDevice) {
            int offset = utcOffset + AppInfoUtils.getUtcOffsetHours();

            if (offset < 0) {
                value = ((value & 1) << 6) | (value >>> 1);
            } else if (offset >= 24) {
                // This left rotation has no 0x7F mask, so old bit 6 also lands in bit 7; the loop
                // below reads only bits 0 to 6.
                value = ((value >>> 6) & 1) | (value << 1);
            }
        }

        boolean[] result = new boolean[7];

        // Index i mirrors bit i, so a mask of 5 gives true at indices 0 and 2 and false elsewhere.
        for (int i = 0; i < result.length; i++) {
            result[i] = ((value >> i) & 1) == 1;
        }
        return result;

    }

    public AlertReminderModel() {
    }

    public boolean[] getLocalWeek() {
        return localWeek;
    }

    public int getSpanTime() {
        return spanTime;
    }

    public Calendar getStartTime() {
        return startTime;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * Stores the caller's array itself, and getLocalWeek returns that same array, so changes on
     * either side are shared.
     */
    public void setLocalWeek(boolean[] localWeek) {
        this.localWeek = localWeek;
    }

    public void setSpanTime(int spanTime) {
        this.spanTime = spanTime;
    }

    public void setStartHour(int startHour) {
        this.startHour = startHour;
    }

    public void setStartMin(int startMin) {
        this.startMin = startMin;
    }

    public void setStartTime(Calendar startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        return "AlertReminderModel{" +
                "index=" + index +
                ", startTime=" + startTime +
                ", startHour=" + startHour +
                ", startMin=" + startMin +
                ", spanTime=" + spanTime +
                ", localWeek=" + Arrays.toString(localWeek) +
                ", enable=" + enable +
                ", cycle=" + cycle +
                '}';
    }
}
