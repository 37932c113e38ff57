/*
 * Wires taps to BraceletFindViewModel: a tap on the title text sends the find command, a tap on
 * the root view closes the screen, and the open-Bluetooth button asks for Bluetooth. The base
 * class's Bluetooth hooks either connect through the view model or only refresh its connection
 * state.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.BraceletFindViewModel;

import app.databinding.TitleBarBinding3;

/**
 * Makes the bound bracelet vibrate (activity_bracelet_find): the find button, bound to the view
 * model, is locked for a few seconds after each find.
 */
public class BraceletFindActivity extends BleActivity<BraceletFindViewModel> {

    public static Intent newIntent(Context context) {
        return new Intent(context, BraceletFindActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bracelet_find;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The base class's binding is cast to TitleBarBinding3, so the layout has to yield that
        // binding class or the cast throws.
        TitleBarBinding3 views = (TitleBarBinding3) binding;
        views.titleText.setOnClickListener(v -> viewModel.sendFindCommand());
        views.root.setOnClickListener(v -> finish());
        findViewById(R.id.btn_open_bluetooth).setOnClickListener(v -> requestEnableBluetooth());
    }

    @Override
    protected void onBluetoothReady() {
        viewModel.connect();
    }

    @Override
    protected void onBluetoothDenied() {
        viewModel.refreshConnectionState();
    }
}
