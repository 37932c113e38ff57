/*
 * Shows the calibration guide and sends the user on from it. initData registers observers on
 * CalibrationViewModel before calling loadCalibrationStatus, so the loaded results reach them.
 * calibratedState picks which of the two layouts is visible, needCalibration may pop up a guide
 * dialog, and any calibrationStatus value closes the screen. Starting or repeating calibration
 * opens CalibrateActivity and finishes this one. Revoking asks the view model and finishes once
 * revokeResult arrives.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import app.ui.CalibrateGuideDialog;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.CalibrationViewModel;

public class CalibrateGuidActivity extends BaseActivity<CalibrationViewModel> {
    @Bind(R.id.layout_new)
    View layoutNew;
    @Bind(R.id.layout_old)
    View layoutOld;
    @Bind(R.id.btn_revoke)
    View btnRevoke;
    @Bind(R.id.btn_again)
    View btnAgain;

    @OnClick(2131296460)
    void back() {
        finish();
    }

    /**
     * submit and again do the same thing. This screen is finished so that back from
     * CalibrateActivity does not return to it.
     */
    @OnClick(2131296527)
    void submit() {
        startActivity(CalibrateActivity.createIntent(this));
        finish();
    }

    @OnClick(R.id.btn_again)
    void again() {
        startActivity(CalibrateActivity.createIntent(this));
        finish();
    }

    @OnClick(R.id.btn_revoke)
    void revoke() {
        viewModel.revokeCalibration();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CalibrateGuidActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calibrate_guide;
    }

    @Override
    protected void initData(Bundle savedInstance) {
        initViews();

        // needCalibration is reset to false after the dialog is shown. This keeps a later
        // redelivery of the LiveData value, such as to a re-created activity, from showing the
        // dialog again.
        viewModel.needCalibration.observe(this, needCalibration -> {
            if (needCalibration) {
                CalibrateGuideDialog.newInstance().show(getSupportFragmentManager(), "CalibrateGuidDialogFragment");
                viewModel.needCalibration.setValue(false);
            }
        });

        viewModel.calibrationStatus.observe(this, calibrated -> {
            back();
        });

        viewModel.calibratedState.observe(this, calibrated -> {
            layoutNew.setVisibility(calibrated ? View.GONE : View.VISIBLE);
            layoutOld.setVisibility(calibrated ? View.VISIBLE : View.GONE);
        });

        // The result value is never inspected; any emission shows the success message and closes
        // the screen.
        viewModel.revokeResult.observe(this, result -> {
            showMessage(getString(R.string.calibrate_cancel_success));
            finish();
        });

        viewModel.loadCalibrationStatus();
    }
}
