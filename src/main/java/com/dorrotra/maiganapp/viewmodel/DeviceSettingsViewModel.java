package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dorrotra.maiganapp.service.BluetoothService;

/**
 * The view model of the bracelet info page (activity_bracelet_info): the rows its binding shows or
 * hides, their texts, and the scan-or-disconnect panel with the remove button. It shows the bound
 * bracelet (its name as title, address and firmware version) and unbinds it.
 */
public class DeviceSettingsViewModel extends OtherBleViewModel {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableBoolean displayVisible = new ObservableBoolean(false);
    public final ObservableBoolean displayEnabled = new ObservableBoolean(false);
    public final ObservableField<String> displayText = new ObservableField<>("");
    public final ObservableBoolean powerVisible = new ObservableBoolean(false);
    public final ObservableField<String> macText = new ObservableField<>("");
    public final ObservableBoolean calibrate = new ObservableBoolean(false);
    public final ObservableField<String> versionDebug = new ObservableField<>("");
    /**
     * The panel AlertBaseViewModel keeps up to date, under the name the binding reads.
     */
    public final VisibilityStateHolder visibilityState = visibilityStateHolder;

    public DeviceSettingsViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Reads the bound bracelet's name, address and version again; a bound bracelet can be
     * calibrated.
     */
    public void loadDevice() {
        title.set(deviceStorage.getDeviceModel());
        macText.set(deviceStorage.getMacAddress());
        versionDebug.set(deviceStorage.getFirmwareVersion());
        calibrate.set(deviceStorage.isBound());
    }

    /**
     * A linked bracelet that was never synced.
     */
    public boolean needsSync() {
        return deviceStorage.isConnected() && deviceStorage.getLastSyncTime() == 0;
    }

    /**
     * Writes the reminders the app kept to the bracelet and syncs it; its answer records the sync
     * time.
     */
    public void syncParameters() {
        deviceStorage.setAlertSettings(deviceStorage.getAlertSettings());
        commandSender.sendSync();
    }

    /**
     * Forgets the bracelet and stops the service that kept it linked.
     */
    public void unbind() {
        deviceStorage.unbind();
        BluetoothService.stop(getApplication());
        loadDevice();
        refreshConnectionState();
    }
}
