/*
 * Base for BLE screens with an OtherBleViewModel: it refreshes the view model on each resume and
 * leaves both Bluetooth callbacks empty.
 */
package com.dorrotra.maiganapp.activity;

import com.dorrotra.maiganapp.viewmodel.OtherBleViewModel;

public abstract class BaseOtherBleActivity<T extends OtherBleViewModel> extends BleActivity<T> {

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.refresh();
    }

    @Override
    protected void onBluetoothReady() {
    }

    @Override
    protected void onBluetoothDenied() {

    }


}
