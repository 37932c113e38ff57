package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The view model of the firmware upgrade page (activity_firmware_upgrade). Its binding reads no
 * member of it, so it adds nothing to BaseViewModel3.
 */
public class FirmwareUpgradeViewModel extends BaseViewModel3 {
    public FirmwareUpgradeViewModel(@NonNull Application application) {
        super(application);
    }
}
