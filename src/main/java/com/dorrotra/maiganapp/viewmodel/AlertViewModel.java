/*
 * Holds the alarm reminder list for a bound bracelet and keeps it in step with the device.
 * loadReminders, called from the success callback, copies the device's AlertSettings into
 * reminders, derives reminderStatus and alertsEnabled, then rebuilds the display models in items
 * through buildItems. deleteReminder and setReminderEnabled edit reminders and push the whole list
 * back to the device, and status event 20 rebuilds items again. Changes are signalled by flipping
 * dataChanged, not by its value. Bluetooth and link events fall back to refreshConnectionState
 * when there is no usable connection.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.databinding.ObservableBoolean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.device.data.AlertReminder;
import app.device.data.AlertSettings;
import app.device.data.ScheduleItem;
import app.order.AlertManager;
import utils.AppInfoUtils;
import bracelet.BraceletServiceFactory;
import logging.Logger;
import app.model.AlertReminderModel;

/**
 * 闹钟ViewModel（负责处理闹钟页面的业务逻辑）
 */
public class AlertViewModel extends AlertBaseViewModel {

  public final ObservableBoolean dataChanged = new ObservableBoolean(false);
  public final ObservableBoolean loading = new ObservableBoolean(false);
  public final ObservableBoolean enabled = new ObservableBoolean(true);

  public List<AlertReminderModel> items;
  private AlertManager deviceManager;

  /** 所有闹铃列表 */
  public ArrayList<AlertReminder> reminders;
  /** 是否启用闹铃 */
  public boolean alertsEnabled;
  /** 修改的闹铃位置 */
  public int selectedIndex;
  /** 是否存在闹铃计划：1 存在，0 不存在 */
  public int reminderStatus;

  public AlertViewModel(Application application) {
    super(application);
    // The device manager is created once per view model and serves every read and write of alert
    // settings below.
    deviceManager = new BraceletServiceFactory(application).create();
    items = new ArrayList<>();
  }

  /**
   * Builds a time for today at the given hour and minute. When the device's time zone differs from
   * the phone's, it adds AppInfoUtils.getHourOffset() hours, and Calendar.add carries past
   * midnight: 23:30 with an offset of 2 becomes 01:30 the next day.
   */
  private Calendar buildCalendar(int startHour, int startMin) {
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, startHour);
    calendar.set(Calendar.MINUTE, startMin);
    if (!AppInfoUtils.isSameTimeZone(deviceManager.getTimeZone())) {
      calendar.add(Calendar.HOUR_OF_DAY, AppInfoUtils.getHourOffset());
    }
    return calendar;
  }

  /**
   * Rebuilds items from scratch, one model per reminder, with index i matching its position in
   * alertList. The cycle bits are rotated using the shifted hour from buildCalendar, while the
   * local week and the stored start hour and minute use the device's unshifted values.
   */
  private void buildItems(List<AlertReminder> alertList, boolean start) {
    items.clear();
    for (int i = 0; i < alertList.size(); i++) {
      AlertReminder alert = alertList.get(i);
      AlertReminderModel item = new AlertReminderModel();
      Calendar calendar = buildCalendar(alert.getReminderStartHour(),
          alert.getReminderStartMinute());
      item.setCycle(
          AlertReminderModel.rotateBits(alert.getReminderWeek(), calendar.get(Calendar.HOUR_OF_DAY),
              start));
      item.setLocalWeek(
          AlertReminderModel.toWeekArray(alert.getReminderStartHour(), alert.getReminderWeek(),
              start));
      item.setIndex(i);
      item.setSpanTime(alert.getReminderSpanTime());
      item.setStartTime(calendar);
      item.setStartHour(alert.getReminderStartHour());
      item.setStartMin(alert.getReminderStartMinute());
      item.setEnable(alert.isReminderEnable());
      items.add(item);
    }
    // Flipping guarantees that ObservableBoolean sees a new value and notifies, so observers treat
    // any change as a reload signal whatever the true or false value is.
    dataChanged.set(!dataChanged.get());
  }

  @Override
  protected void onLinkStatusReceived(boolean connected) {
    if (!connected) {
      refreshConnectionState();
    }
  }

  @Override
  protected void onBleStateChanged(int state) {
    switch (state) {
      case 10:
        refreshConnectionState();
        break;
      case 12:
        if (deviceManager.isBound()) {
          connect();
        } else {
          refreshConnectionState();
        }
        break;
    }
  }

  /**
   * Asks the device for a sync only when a device is bound and Bluetooth is on. If either
   * condition is missing, it refreshes the connection state instead and sends no command.
   */
  public void syncReminders() {
    if (deviceManager.isBound()) {
      if (commandSender.isBluetoothEnabled()) {
        commandSender.sendSync();
      } else {
        refreshConnectionState();
      }
    } else {
      refreshConnectionState();
    }
  }

  /**
   * Out-of-range indexes do nothing. Otherwise the reminder is removed locally and the full
   * remaining list, with the current master switch, is written to the device. reminders must
   * already have been filled by loadReminders.
   */
  public void deleteReminder(int index) {
    if (index >= 0 && index < reminders.size()) {
      reminders.remove(index);
      selectedIndex = index;
      AlertSettings alertSettings = new AlertSettings();
      alertSettings.setEnabled(alertsEnabled);
      alertSettings.setReminders(reminders);
      deviceManager.setAlertSettings(alertSettings);
    }
  }

  /**
   * Only negative indexes are rejected here. The change is applied to the local list first, and
   * then the whole list is written back together with alertsEnabled.
   */
  public void setReminderEnabled(int index, boolean enabled) {
    if (index < 0) return;
    reminders.get(index).setReminderEnable(enabled);
    selectedIndex = index;

    AlertSettings alertSettings = new AlertSettings();
    alertSettings.setEnabled(alertsEnabled);
    alertSettings.setReminders(reminders);
    deviceManager.setAlertSettings(alertSettings);
  }

  public void loadReminders() {
    AlertSettings alertSettings = deviceManager.getAlertSettings();

    // Copying into a new ArrayList keeps later local edits from changing the list held by the
    // settings object.
    reminders = new ArrayList<>(alertSettings.getReminders());

    List<ScheduleItem> scheduleItems = alertSettings.getScheduleItems();

    // A null schedule list and an empty one both count as no schedule, giving 0.
    if (scheduleItems != null && !scheduleItems.isEmpty()) {
      reminderStatus = 1;
    } else {
      reminderStatus = 0;
    }

    alertsEnabled = alertSettings.isEnabled();

    buildItems(reminders, alertsEnabled);
    dataChanged.set(!dataChanged.get());
  }

  /**
   * Refills the existing list object instead of replacing it, so anyone holding reminders keeps
   * the same reference. Index -1 leaves selectedIndex as it was.
   */
  public void reloadReminders(int index) {
    reminders.clear();
    AlertSettings alertSettings = deviceManager.getAlertSettings();
    reminders.addAll(alertSettings.getReminders());
    buildItems(reminders, alertsEnabled);

    if (index == -1) {
      dataChanged.set(!dataChanged.get());
    } else {
      selectedIndex = index;
      dataChanged.set(!dataChanged.get());
    }
  }

  @Override
  protected BaseCallback createCallback() {
    return new AlertCallback();
  }

  @Override
  protected void onDeviceStatusChanged(int event) {
    switch (event) {
      case 4:
        if (deviceManager.isBound()) {
          refreshConnectionState();
        }
        break;

      case 20:
        Logger.log("STATUS_SET_ALERT_REMINDERS_SUCCESS");
        // Event 20 is logged as the reminders-set success. It rereads the schedule flag and master
        // switch from the device but rebuilds items from the local reminders list, which already
        // holds the edit that was sent.
        AlertSettings alertSettings = deviceManager.getAlertSettings();
        List<ScheduleItem> scheduleItems = alertSettings.getScheduleItems();
        if (scheduleItems != null && !scheduleItems.isEmpty()) {
          reminderStatus = 1;
        } else {
          reminderStatus = 0;
        }
        alertsEnabled = alertSettings.isEnabled();
        buildItems(reminders, alertsEnabled);
        dataChanged.set(!dataChanged.get());
        break;
    }
  }

  private class AlertCallback extends BaseCallback {

    @Override
    protected void onSuccess(AlertSettings payload) {
      super.onSuccess(payload);
      Log.i("viewModel", "onAlertReminders: " + payload);
      loadReminders();
    }
  }

}
