package app.order;

import android.content.Context;
import android.text.TextUtils;

import com.dorrotra.domain.utils.SaveUtils;
import com.google.gson.Gson;

import app.device.data.AlertSettings;
import app.device.data.SyncBloodPressureData;
import utils.AppInfoUtils;

/**
 * The bound bracelet as the app keeps it: its address, model and versions, the time zone and
 * reminders last written to it, and the last blood pressure handed to it. Values are saved through
 * SaveUtils; writes to the bracelet go out as orders through DeviceCommander.
 */
public class AlertManager {
    private static final String MAC_ADDRESS = "deviceMacAddress";
    static final String MODEL = "deviceModel";
    private static final String FIRMWARE_VERSION = "deviceFirmwareVersion";
    private static final String HARDWARE_VERSION = "deviceHardwareVersion";
    private static final String TIME_ZONE = "deviceTimeZone";
    private static final String ALERT_SETTINGS = "deviceAlertSettings";
    private static final String LAST_SYNC_TIME = "deviceLastSyncTime";
    private static final String BLOOD_PRESSURE = "deviceBloodPressure";

    private final DeviceStateProvider stateProvider;
    private final DeviceCommander commander;

    public AlertManager(Context context, DeviceLinkListener link, DeviceStateProvider stateProvider) {
        this.stateProvider = stateProvider;
        this.commander = new DeviceCommander(context, link, stateProvider);
    }

    public boolean isConnected() {
        return stateProvider.isConnected();
    }

    /**
     * A bracelet counts as bound once its address is saved.
     */
    public boolean isBound() {
        return !TextUtils.isEmpty(getMacAddress());
    }

    /**
     * Keeps a newly paired bracelet: it counts as bound from now on.
     */
    public void bind(String macAddress, String model) {
        SaveUtils.setDeviceString(MAC_ADDRESS, macAddress);
        SaveUtils.setDeviceString(MODEL, model);
    }

    /**
     * Forgets the bound bracelet, its versions and its last sync, and drops the link to it.
     */
    public void unbind() {
        SaveUtils.setDeviceString(MAC_ADDRESS, null);
        SaveUtils.setDeviceString(MODEL, null);
        SaveUtils.setDeviceString(FIRMWARE_VERSION, null);
        SaveUtils.setDeviceString(HARDWARE_VERSION, null);
        SaveUtils.setDeviceLong(LAST_SYNC_TIME, 0);
        commander.disconnectLink();
    }

    public String getMacAddress() {
        return SaveUtils.getDeviceString(MAC_ADDRESS);
    }

    public String getDeviceModel() {
        return SaveUtils.getDeviceString(MODEL);
    }

    public String getFirmwareVersion() {
        return SaveUtils.getDeviceString(FIRMWARE_VERSION);
    }

    /**
     * Keeps the version the bracelet reported, as "1.2.3".
     */
    public void setFirmwareVersion(int[] version) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < version.length; i++) {
            text.append(i == 0 ? "" : ".").append(version[i]);
        }
        SaveUtils.setDeviceString(FIRMWARE_VERSION, text.toString());
    }

    public String getHardwareVersion() {
        return SaveUtils.getDeviceString(HARDWARE_VERSION);
    }

    /**
     * Zero means the bracelet was never synced.
     */
    public long getLastSyncTime() {
        return SaveUtils.getDeviceLong(LAST_SYNC_TIME);
    }

    public void setLastSyncTime(long time) {
        SaveUtils.setDeviceLong(LAST_SYNC_TIME, time);
    }

    /**
     * The UTC offset in whole hours the bracelet's clock was last set to; the phone's own offset
     * until one was set.
     */
    public int getTimeZone() {
        return SaveUtils.getDeviceInt(TIME_ZONE, AppInfoUtils.getUtcOffsetHours());
    }

    public void setTimeZone(int timeZone) {
        SaveUtils.setDeviceInt(TIME_ZONE, timeZone);
    }

    /**
     * The reminders last written to the bracelet; none, switched off, until any were written.
     */
    public AlertSettings getAlertSettings() {
        String json = SaveUtils.getDeviceString(ALERT_SETTINGS);
        if (TextUtils.isEmpty(json)) {
            return new AlertSettings();
        }
        return new Gson().fromJson(json, AlertSettings.class);
    }

    /**
     * Saves the reminders and writes them to the bracelet (order 14).
     */
    public void setAlertSettings(AlertSettings alertSettings) {
        SaveUtils.setDeviceString(ALERT_SETTINGS, new Gson().toJson(alertSettings));
        commander.sendAlertSettings(alertSettings);
    }

    /**
     * Switches all reminders on or off, keeping the reminders themselves.
     */
    public void setEnabled(boolean enabled) {
        AlertSettings alertSettings = getAlertSettings();
        alertSettings.setEnabled(enabled);
        setAlertSettings(alertSettings);
    }

    /**
     * Keeps the latest blood pressure measured, for the bracelet to show.
     */
    public void syncBloodPressure(SyncBloodPressureData data) {
        SaveUtils.setDeviceString(BLOOD_PRESSURE, new Gson().toJson(data));
    }
}
