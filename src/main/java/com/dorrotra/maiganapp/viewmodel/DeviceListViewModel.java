package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

/**
 * The view model of the bracelet pairing page (activity_bracelet_pair). Its binding reads no member
 * of it.
 */
public class DeviceListViewModel extends BaseViewModel3 {
    public DeviceListViewModel(@NonNull Application application) {
        super(application);
    }
}
