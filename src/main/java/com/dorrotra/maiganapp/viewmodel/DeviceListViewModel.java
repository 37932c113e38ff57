package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

/**
 * The view model of the bracelet pairing page (activity_bracelet_pair), a Bluetooth screen like
 * the other bracelet pages. Its binding reads no member of it.
 */
public class DeviceListViewModel extends AlertBaseViewModel {
    /**
     * Flipped when the phone's Bluetooth adapter changes state; the page then asks to turn it on if
     * it went off.
     */
    public final ObservableBoolean bluetoothStateChanged = new ObservableBoolean(false);

    public DeviceListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onLinkStatusReceived(boolean linked) {
    }

    @Override
    protected void onBleStateChanged(int state) {
        bluetoothStateChanged.set(!bluetoothStateChanged.get());
    }

    @Override
    protected void onDeviceStatusChanged(int status) {
    }

    @Override
    protected BaseCallback createCallback() {
        return new BaseCallback();
    }
}
