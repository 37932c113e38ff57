/*
 * Runs a firmware upgrade through FirmwareUpgradeViewModel and mirrors three of its observables.
 * progressText goes into the description, and log into the subtitle, which sits in a panel shown
 * only when the showLog extra is true. finished goes into the activity result, RESULT_OK only when
 * succeeded is set. The upgrade starts only on a fresh creation, and all three callbacks are
 * removed in onDestroy.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.FirmwareUpgradeViewModel;

import app.databinding.FirmwareUpgradeBinding;

/**
 * Writes the server's latest firmware to the bound bracelet and shows how far it got; the result
 * is RESULT_OK once the bracelet runs it. With showLog, each step is listed too.
 */
public class FirmwareUpgradeActivity extends BaseActivity<FirmwareUpgradeViewModel> {
    /**
     * Extra key; when absent the flag reads false and the log panel is hidden.
     */
    private static final String EXTRA_SHOW_LOG = "showLog";

    private Observable.OnPropertyChangedCallback progressTextCallback;
    private Observable.OnPropertyChangedCallback logCallback;
    private Observable.OnPropertyChangedCallback finishedCallback;

    public static Intent newIntent(Context context, boolean showLog) {
        return new Intent(context, FirmwareUpgradeActivity.class).putExtra(EXTRA_SHOW_LOG, showLog);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_firmware_upgrade;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        FirmwareUpgradeBinding views = (FirmwareUpgradeBinding) binding;
        views.layoutRoot.setVisibility(getIntent().getBooleanExtra(EXTRA_SHOW_LOG, false) ? View.VISIBLE : View.GONE);
        viewModel.progressText.addOnPropertyChangedCallback(progressTextCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                views.tvDescription.setText(viewModel.progressText.get());
            }
        });
        viewModel.log.addOnPropertyChangedCallback(logCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                views.tvSubtitle.setText(viewModel.log.get());
            }
        });
        viewModel.finished.addOnPropertyChangedCallback(finishedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // setResult only records the answer and does not close the screen; each finished
                // change overwrites the previous result, and the caller gets the last one when the
                // screen ends.
                setResult(viewModel.succeeded ? RESULT_OK : RESULT_CANCELED);
            }
        });
        // A non-null bundle means the activity was recreated, for example on rotation, so the
        // upgrade is not started a second time.
        if (savedInstanceState == null) {
            viewModel.startUpgrade();
        }
    }

    @Override
    protected void onDestroy() {
        viewModel.progressText.removeOnPropertyChangedCallback(progressTextCallback);
        viewModel.log.removeOnPropertyChangedCallback(logCallback);
        viewModel.finished.removeOnPropertyChangedCallback(finishedCallback);
        super.onDestroy();
    }
}
