/*
 * Mutable holder for one reminder's settings: a week value, a start hour and minute, a span, an
 * enable flag and a repeat interval. Only the interval setter checks its input; all other setters
 * store whatever they are given.
 */
package app.device.data;

public class AlertReminder {

    private int reminderWeek;
    private int reminderStartHour;
    private int reminderStartMinute;
    private int reminderSpanTime;
    private boolean reminderEnable;
    /**
     * Stays 0 until setReminderInterval runs; after that it is always at least 1.
     */
    private int reminderInterval;

    public int getReminderInterval() {
        return this.reminderInterval;
    }

    public int getReminderSpanTime() {
        return this.reminderSpanTime;
    }

    public int getReminderStartHour() {
        return this.reminderStartHour;
    }

    public int getReminderStartMinute() {
        return this.reminderStartMinute;
    }

    public int getReminderWeek() {
        return this.reminderWeek;
    }

    public boolean isReminderEnable() {
        return this.reminderEnable;
    }

    public void setReminderEnable(boolean reminderEnable) {
        this.reminderEnable = reminderEnable;
    }

    /**
     * Zero or negative intervals fall back to 3600, so -5 and 0 both store 3600, while 120 is
     * stored as 120.
     */
    public void setReminderInterval(int reminderInterval) {
        if (reminderInterval <= 0) {
            this.reminderInterval = 3600;
        } else {
            this.reminderInterval = reminderInterval;
        }
    }

    public void setReminderSpanTime(int reminderSpanTime) {
        this.reminderSpanTime = reminderSpanTime;
    }

    public void setReminderStartHour(int reminderStartHour) {
        this.reminderStartHour = reminderStartHour;
    }

    public void setReminderStartMinute(int reminderStartMinute) {
        this.reminderStartMinute = reminderStartMinute;
    }

    public void setReminderWeek(int reminderWeek) {
        this.reminderWeek = reminderWeek;
    }

    /**
     * Lists all six fields, with the interval last.
     */
    public String toString() {
        return "AlertReminder{reminderWeek=" + this.reminderWeek + ", reminderStartHour=" + this.reminderStartHour + ", reminderStartMinute=" + this.reminderStartMinute + ", reminderSpanTime=" + this.reminderSpanTime + ", reminderEnable=" + this.reminderEnable + ", reminderInterval=" + this.reminderInterval + '}';
    }
}
