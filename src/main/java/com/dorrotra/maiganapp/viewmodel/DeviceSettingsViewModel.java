package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

/**
 * The view model of the bracelet info page (activity_bracelet_info): the rows its binding shows or
 * hides, their texts, and the scan-or-disconnect panel with the remove button.
 */
public class DeviceSettingsViewModel extends BaseViewModel3 {
    public final ObservableField<String> title = new ObservableField<>("");
    public final ObservableBoolean displayVisible = new ObservableBoolean(false);
    public final ObservableBoolean displayEnabled = new ObservableBoolean(false);
    public final ObservableField<String> displayText = new ObservableField<>("");
    public final ObservableBoolean powerVisible = new ObservableBoolean(false);
    public final ObservableField<String> macText = new ObservableField<>("");
    public final ObservableBoolean calibrate = new ObservableBoolean(false);
    public final ObservableField<String> versionDebug = new ObservableField<>("");
    public final VisibilityStateHolder visibilityState = new VisibilityStateHolder();

    public DeviceSettingsViewModel(@NonNull Application application) {
        super(application);
    }
}
