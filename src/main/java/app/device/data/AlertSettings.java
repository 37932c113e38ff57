package app.device.data;

import java.util.ArrayList;
import java.util.List;

/**
 * The bracelet's measurement reminders (system parameter page 15) and its schedule items, with the
 * switch that turns all reminders on or off.
 */
public class AlertSettings {
    private boolean enabled;
    private boolean weekdayEnabled;
    private List<AlertReminder> reminders = new ArrayList<>();
    private List<ScheduleItem> scheduleItems = new ArrayList<>();
    /**
     * The model of the bracelet the reminders were made for.
     */
    private String deviceInfo;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isWeekdayEnabled() {
        return weekdayEnabled;
    }

    public List<AlertReminder> getReminders() {
        return reminders;
    }

    public void setReminders(List<AlertReminder> reminders) {
        this.reminders = reminders;
    }

    public List<ScheduleItem> getScheduleItems() {
        return scheduleItems;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }
}
