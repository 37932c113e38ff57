package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.AndroidViewModel;

import java.util.List;
import java.util.Locale;

import app.device.data.AlertReminder;
import app.device.data.AlertSettings;
import app.order.AlertManager;
import bracelet.BraceletServiceFactory;

/**
 * View model of the add-bracelet-reminder page (RepeatScheduleBinding): one reminder of the
 * bracelet, new or the one at index, with its start and stop times (the texts of the start and stop
 * rows), the days it repeats on (bit 0 Sunday to bit 6 Saturday) and whether it reminds once or
 * hourly in between. Saving writes all reminders to the bracelet. The scan-or-disconnect panel shows
 * the link; while there is none the panel's state is active and the save action is hidden.
 */
public class RadioViewModel extends AndroidViewModel {
    public static final int EVERYDAY = 0x7f;
    public static final int WORKDAY = 0x3e;
    public static final int WEEKEND = 0x41;
    /**
     * Seconds between the reminders of a continuous one.
     */
    private static final int CONTINUOUS_INTERVAL = 3600;

    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableField<String> text = new ObservableField<>("");
    public final VisibilityStateHolder stateHolder = new VisibilityStateHolder();

    public int startHour = 8;
    public int startMinute;
    public int stopHour = 9;
    public int stopMinute;
    public int week = EVERYDAY;
    public boolean continuous;

    private final AlertManager bracelet;
    private int index = -1;

    public RadioViewModel(@NonNull Application application) {
        super(application);
        bracelet = new BraceletServiceFactory(application).create();
    }

    /**
     * The reminder at index of those the bracelet was given; any other index starts a new one.
     */
    public void load(int index) {
        List<AlertReminder> reminders = bracelet.getAlertSettings().getReminders();
        if (index >= 0 && index < reminders.size()) {
            this.index = index;
            AlertReminder reminder = reminders.get(index);
            int stop = reminder.getReminderStartHour() * 60 + reminder.getReminderStartMinute() + reminder.getReminderSpanTime();
            startHour = reminder.getReminderStartHour();
            startMinute = reminder.getReminderStartMinute();
            stopHour = stop / 60 % 24;
            stopMinute = stop % 60;
            week = reminder.getReminderWeek();
            continuous = reminder.getReminderInterval() > 0;
        }
        boolean linked = bracelet.isConnected();
        stateHolder.active.set(!linked);
        if (linked) {
            stateHolder.hideAll();
        } else {
            stateHolder.showError();
        }
        showTimes();
    }

    public void setStart(int hour, int minute) {
        startHour = hour;
        startMinute = minute;
        showTimes();
    }

    public void setStop(int hour, int minute) {
        stopHour = hour;
        stopMinute = minute;
        showTimes();
    }

    /**
     * Writes the reminder, switched on, with the others to the bracelet; the reminders are on from
     * then. A stop at or before the start is on the next day.
     */
    public void save() {
        AlertReminder reminder = new AlertReminder();
        reminder.setReminderStartHour(startHour);
        reminder.setReminderStartMinute(startMinute);
        int span = (stopHour * 60 + stopMinute) - (startHour * 60 + startMinute);
        reminder.setReminderSpanTime(span > 0 ? span : span + 24 * 60);
        reminder.setReminderWeek(week);
        reminder.setReminderEnable(true);
        if (continuous) {
            reminder.setReminderInterval(CONTINUOUS_INTERVAL);
        }
        AlertSettings alertSettings = bracelet.getAlertSettings();
        if (index >= 0) {
            alertSettings.getReminders().set(index, reminder);
        } else {
            alertSettings.getReminders().add(reminder);
        }
        alertSettings.setEnabled(true);
        bracelet.setAlertSettings(alertSettings);
    }

    private void showTimes() {
        title.set(String.format(Locale.getDefault(), "%02d:%02d", startHour, startMinute));
        text.set(String.format(Locale.getDefault(), "%02d:%02d", stopHour, stopMinute));
    }
}
