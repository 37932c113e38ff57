/*
 * Keeps an ambulatory blood-pressure plan on the server and on the bracelet returned by
 * BraceletServiceFactory. savePlan sends the chosen times through dataUseCase. Only when the reply
 * is code 0 with message "ok" does it build one reminder from the event and write it to the
 * device. The constructor reads the device's alert settings once and keeps its weekday flag and
 * reminder list in weekdayFlag and planList. Device status 4 starts syncPlan, which rewrites the
 * kept settings while connected; the syncing flag blocks a second start until a link or BLE state
 * callback clears it. Status 20 reports a finished write through settingSuccess.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableBoolean;

import com.dorrotra.domain.entity.net.response.BloodPlans;
import com.dorrotra.domain.entity.net.response.CreatePlanEvent;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import rx.schedulers.Schedulers;
import utils.AppInfoUtils;
import bracelet.BraceletServiceFactory;
import app.order.AlertManager;
import logging.Logger;
import rx.android.schedulers.AndroidSchedulers;
import app.model.AlertReminderModel;
import picker.PickerItem;
import app.device.data.AlertReminder;
import app.device.data.AlertSettings;
import app.share.ScreenUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import androidx.lifecycle.MutableLiveData;

public class AmbulatoryBpPlanViewModel extends AlertBaseViewModel {
    public BloodPlans bloodPlans;
    private final DataUseCase dataUseCase;
    /**
     * Filled by initTimePickers: hours holds 24 two-digit labels, and minutes holds one list of 60
     * two-digit labels per hour at the same index.
     */
    public final List<String> hours = new ArrayList<>();
    public final List<List<String>> minutes = new ArrayList<>();
    private final Application application;
    public List<String> weekDayNames = new ArrayList<>(Arrays.asList("周一", "周二", "周三", "周四", "周五", "周六", "周日"));


    List<PickerItem> startTimeItems = new ArrayList<>();
    List<PickerItem> endTimeItems = new ArrayList<>();
    List<PickerItem> remindStartItems = new ArrayList<>();
    List<PickerItem> remindEndItems = new ArrayList<>();

    /**
     * Starts as the reminders the device held at construction; buildPlan replaces it with a
     * one-entry list. hasSettings decides from it whether there is anything to sync.
     */
    private List<AlertReminder> planList;
    public final ObservableBoolean settingInProgress = new ObservableBoolean(false);
    /**
     * Set to true only when device status 20 arrives.
     */
    public MutableLiveData<Boolean> settingSuccess = new MutableLiveData<>();

    /**
     * Read from the device settings at construction and passed to rotateBits whenever a new
     * reminder's week value is built.
     */
    private boolean weekdayFlag;
    private AlertManager bpDevice;

    /**
     * True from startSync until the link is lost or comes back.
     */
    private boolean syncing;

    public AmbulatoryBpPlanViewModel(Application application) {
        super(application);
        this.application = application;
        dataUseCase = ((MyApplication) application).getDataUseCase();
        // The settings are read once here, so weekdayFlag and planList reflect the device as it
        // was when this view model was made.
        bpDevice = new BraceletServiceFactory(this.application).create();
        AlertSettings alertSettings = bpDevice.getAlertSettings();
        weekdayFlag = alertSettings.isWeekdayEnabled();
        planList = alertSettings.getReminders();



    }

    @Override
    protected void onLinkStatusReceived(boolean syncing) {
        // A false status ends the current sync, so the next status 4 may start another; true
        // leaves the flag as it is.
        if (!syncing) {
            cancelSync();
        }
    }

    @Override
    protected void onBleStateChanged(int state) {
        // State 10 only refreshes the shown connection. State 12 also ends a pending sync when the
        // device is already connected. Any other state is ignored.
        if (state == 10) {
            refreshConnectionState();
        } else if (state == 12) {
            if (bpDevice.isConnected()) {
                refreshConnectionState();
                cancelSync();
            } else {
                refreshConnectionState();
            }
        }
    }

    /**
     * Converts epoch milliseconds to local time in the system zone and formats it with a
     * DateTimeFormatter pattern; with "HH:mm", half past eight in the morning gives "08:30". A
     * malformed pattern throws IllegalArgumentException.
     */
    public String formatTimestamp(long timestamp, String output) {
        Instant instant = Instant.ofEpochMilli(timestamp);
        LocalDateTime localDateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault());
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern(output);
        return localDateTime.format(formatter);
    }

    /**
     * Parses with a SimpleDateFormat pattern in the default locale, then replaces the year with
     * the current one, so a pattern without a year (which parses as 1970) lands in this year.
     * Returns -1 when parsing fails.
     */
    public static long parseToMillis(String timeString, String output) {
        DateFormat formatter = new SimpleDateFormat(output, Locale.getDefault());
        try {
            Date date = formatter.parse(timeString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.YEAR, Calendar.getInstance().get(Calendar.YEAR));
            return calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Gives the minutes from start to end on a 24-hour clock, wrapping past midnight. For example,
     * 22:00 to 06:00 gives 360 - 1320 = -960, plus 1440 = 480. Equal times count as a full day,
     * 1440. Returns -1 if either string does not parse.
     */
    private int computeDurationMinutes(String startTimeString, String endTimeString) {
        DateFormat formatter = new SimpleDateFormat("HH:mm");
        try {
            Date startTime = formatter.parse(startTimeString);
            Date endTime = formatter.parse(endTimeString);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(startTime);
            int startHour = calendar.get(Calendar.HOUR_OF_DAY);
            int startMinute = calendar.get(Calendar.MINUTE);
            calendar.setTime(endTime);
            int endHour = calendar.get(Calendar.HOUR_OF_DAY);
            int endMinute = calendar.get(Calendar.MINUTE);
            int duration = (endHour * 60 + endMinute) - (startHour * 60 + startMinute);
            if (duration <= 0) duration = duration + 24 * 60;
            return duration;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Gets the local hour and minute by formatting the timestamp as "HH:mm" and parsing it back;
     * both come out as -1 if that parse fails.
     */
    private int[] parseHourMinute(long timestamp) {
        DateFormat formatter = new SimpleDateFormat("HH:mm");
        Calendar calendar = Calendar.getInstance();
        try {
            Date date = formatter.parse(formatTimestamp(timestamp, "HH:mm"));
            calendar.setTime(date);
            return new int[]{calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)};
        } catch (ParseException e) {
            e.printStackTrace();
            return new int[]{-1, -1};
        }
    }

    /**
     * Replaces planList with a new list holding one enabled reminder, so any reminders read from
     * the device are dropped. The reminder starts at the remind-start hour and minute and runs for
     * computeDurationMinutes between remind start and end. Its interval is the event's measure
     * interval times 60, so an interval of 30 becomes 1800.
     */
    private AlertSettings buildPlan(CreatePlanEvent event) {
        planList = new ArrayList<>();
        AlertSettings alertSettings = new AlertSettings();
        int[] timeArray = parseHourMinute(event.getRemindStart());
        AlertReminder alertReminder = new AlertReminder();
        alertReminder.setReminderEnable(true); // 开关
        alertReminder.setReminderStartHour(timeArray[0]);// hour
        alertReminder.setReminderStartMinute(timeArray[1]);// min
        alertReminder.setReminderSpanTime(computeDurationMinutes(formatTimestamp(event.getRemindStart(), "HH:mm"), formatTimestamp(event.getRemindEnd(), "HH:mm")));
        alertReminder.setReminderWeek(AlertReminderModel.rotateBits(127, timeArray[0], weekdayFlag));
        alertReminder.setReminderInterval(event.getMeasureInterval()*60);// 间隔时间
        planList.add(alertReminder);
        alertSettings.setReminders(planList);
        alertSettings.setDeviceInfo(bpDevice.getDeviceModel());
        return alertSettings;
    }

    private AlertSettings createPlanData(CreatePlanEvent event) {
        return buildPlan(event);
    }

    @SuppressLint("LongLogTag")
    @Override
    protected void onDeviceStatusChanged(int type) {
        // Status 4 starts a sync only when ScreenUtils.checkPermission passes and none is already
        // running. Status 20 logs, sets settingSuccess and shows a success message. Other types
        // are ignored.
        switch (type) {
            case 4:
                if (ScreenUtils.checkPermission(getContext()) && !syncing) {
                    syncPlan();
                }
                break;

            case 20:
                Logger.info("设置成功");
                Log.d("AmbulatoryBpPlanViewModel", "设置成功");
                settingSuccess.setValue(true);
                showMessage("设置成功");
                break;

        }
    }

    public void savePlan(CreatePlanEvent event) {
        // -1 marks a time the user has not picked; if any of the four is missing, a prompt is
        // shown and no request is made.
        if (event.getBloodStart() == -1 || event.getBloodEnd() == -1 || event.getRemindStart() == -1 || event.getRemindEnd() == -1) {
            showMessage("请选择计划时间");
            return;
        }

        try {
            // The request runs on the io scheduler and its result is handled on the main thread.
            dataUseCase.SaveBpPlan(event)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new rx.SingleSubscriber<NetResponseEntity<Void>>() {
                        @Override
                        public void onError(Throwable e) {
                            showMessage(getContext().getString(R.string.network_error));
                            e.printStackTrace();

                        }

                        @Override
                        public void onSuccess(NetResponseEntity<Void> entity) {
                            // Success needs both code 0 and the exact message "ok"; only then are
                            // the new settings built and written to the device. Any other reply
                            // shows the server's message.
                            if (entity.getCode() == 0 && entity.getMessage().equals("ok")) {
                                showMessage("动态血压测量计划创建成功");
                                bpDevice.setAlertSettings(createPlanData(event));


                            } else {
                                showMessage(entity.getMessage());
                            }
                        }
                    });
        } catch (RuntimeException e) {
            e.printStackTrace();
            showMessage(e.toString());

        }
    }

    /**
     * Writes the kept plan only when the device is connected and planList is not empty; otherwise
     * it just refreshes the connection state.
     */
    public void syncPlan() {
        if (bpDevice.isConnected()) {
            if (hasSettings()) {
                startSync();
            } else {
                refreshConnectionState();
            }
        } else {
            refreshConnectionState();
        }
    }

    /**
     * Writes the plan kept for the bracelet to it again.
     */
    private void startSync() {
        // Set before the write so that another status 4 arriving during it does not start a second
        // write.
        syncing = true;
        bpDevice.setAlertSettings(bpDevice.getAlertSettings());
    }

    private void cancelSync() {
        syncing = false;
    }

    /**
     * Whether a plan is kept for the bracelet.
     */
    private boolean hasSettings() {
        return planList != null && !planList.isEmpty();
    }

    /**
     * Appends 24 hours, "00" to "23", each with minutes "00" to "59". Nothing is cleared first, so
     * each call adds another full set.
     */
    public void initTimePickers() {
        for (int i = 0; i < 24; i++) {
            hours.add(String.format("%02d", i));
            List<String> minutesList = new ArrayList<>();
            for (int j = 0; j < 60; j++) {
                minutesList.add(String.format("%02d", j));
            }
            minutes.add(minutesList);
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
    }

    @Override
    protected BaseCallback createCallback() {
        return new BaseCallback();
    }
}
