/*
 * Reconnects a bracelet when a link attempt fails, when Bluetooth comes back on with a device
 * bound, or when the device reports status 4 while the screen is on and a device is bound.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.util.Log;

import app.share.ScreenUtils;

public class OtherBleViewModel extends AlertBaseViewModel {
    public OtherBleViewModel(Application application) {
        super(application);
    }

    /**
     * A failed link result triggers another connect at once; a successful one is only logged.
     */
    @Override
    protected void onLinkStatusReceived(boolean success) {
        Log.i("BaseOtherBleViewModel", "onLinkStatusReceived: ");
        if (!success) {
            connect();
        }
    }

    /**
     * Adapter states other than STATE_OFF and STATE_ON are ignored.
     */
    @Override
    protected void onBleStateChanged(int state) {
        if (state == BluetoothAdapter.STATE_OFF) {
            refreshConnectionState();
        } else if (state == BluetoothAdapter.STATE_ON) {
            if (deviceStorage.isBound()) {
                connect();
            } else {
                refreshConnectionState();
            }
        }
    }

    @Override
    protected BaseCallback createCallback() {
        return new BaseCallback();
    }

    @Override
    protected void onDeviceStatusChanged(int state) {
        if (state == 4 && ScreenUtils.isScreenOn(getApplication())) {
            if (deviceStorage.isBound()) {
                connect();
            }
        }
    }
}
