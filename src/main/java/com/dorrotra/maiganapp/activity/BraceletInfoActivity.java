/*
 * Hub for the bound bracelet: buttons open the reminder, find, calibration and pairing screens,
 * and unbinding asks for confirmation, then unbinds and closes. Each onResume reloads the device
 * through DeviceSettingsViewModel. While the view model reports that a sync is needed, it shows
 * the sync dialog, whose answer comes back through onResult.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.fragment.BraceletSyncParametersFragment;
import com.dorrotra.maiganapp.viewmodel.DeviceSettingsViewModel;

/**
 * The bound bracelet's page (activity_bracelet_info): its name, address and firmware version, its
 * reminders, finding it, its blood-pressure calibration, and unbinding it. The scan-or-disconnect panel offers pairing or
 * Bluetooth when they are missing. A linked bracelet that was never synced is offered the
 * parameters the app kept (BraceletSyncParametersFragment).
 */
public class BraceletInfoActivity extends BaseOtherBleActivity<DeviceSettingsViewModel>
        implements BraceletSyncParametersFragment.ResultListener {
    /**
     * Tag under which the sync dialog is shown and looked up, so a resume while it is already
     * showing, including after recreation, does not add a second copy.
     */
    private static final String TAG_SYNC = "syncParameters";

    public static Intent newIntent(Context context) {
        return new Intent(context, BraceletInfoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bracelet_info;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        findViewById(R.id.layout_reminder).setOnClickListener(v -> startActivity(BraceletReminderActivity.newIntent(this)));
        findViewById(R.id.tv_find).setOnClickListener(v -> startActivity(BraceletFindActivity.newIntent(this)));
        findViewById(R.id.layout_calibrate).setOnClickListener(v -> startActivity(CalibrateGuidActivity.createIntent(this)));
        findViewById(R.id.btn_bond).setOnClickListener(v -> startActivity(BraceletPairActivity.newIntent(this)));
        findViewById(R.id.btn_open_bluetooth).setOnClickListener(v -> requestEnableBluetooth());
        findViewById(R.id.btn_remove_pair).setOnClickListener(v -> {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setMessage(R.string.bracelet_info_unbind_confirm)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.ok, (d, which) -> {
                        viewModel.unbind();
                        finish();
                    })
                    .create();
            dialog.show();
            registerDialog(dialog);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume so the page is current after returning from the pairing or
        // calibration screens; it runs before needsSync is asked.
        viewModel.loadDevice();
        if (viewModel.needsSync() && getSupportFragmentManager().findFragmentByTag(TAG_SYNC) == null) {
            new BraceletSyncParametersFragment().show(getSupportFragmentManager(), TAG_SYNC);
        }
    }

    @Override
    public void onResult(boolean confirm) {
        if (confirm) {
            viewModel.syncParameters();
        }
    }
}
