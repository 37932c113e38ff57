/*
 * Runs a nine-step calibration screen over Bluetooth, driven by MeasurePwViewModel2. The view
 * model's calibrationStep LiveData is the one source of progress: each new step swaps the fragment
 * in the container and lights the matching guide dot. Every exit goes through back(), which either
 * stops at once or asks first. stopCalibration then chooses between pausing a running measurement
 * and dropping subscriptions before finishing. Any change to isTipVisible also ends the screen.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.fragment.CalibrateCompleteFragment;
import com.dorrotra.maiganapp.fragment.CalibrateInputFragment;
import com.dorrotra.maiganapp.fragment.CalibrateMeasureFragment;
import com.dorrotra.maiganapp.fragment.CalibrateWaitFragment;
import com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel2;
import com.dorrotra.maiganapp.widget.GuideDotView;

public class CalibrateActivity extends BleActivity<MeasurePwViewModel2> {
    /**
     * Kept in dot0 to dot8 order, because highlightDot treats the array index as the step number.
     */
    @Bind({R.id.dot0, R.id.dot1, R.id.dot2, R.id.dot3, R.id.dot4,
            R.id.dot5, R.id.dot6, R.id.dot7, R.id.dot8})
    GuideDotView[] dotViews;

    private Observable.OnPropertyChangedCallback tipVisibleCallback;

    /**
     * The system back key is routed here too, so both exits share one check: a finished
     * calibration stops without asking, and an unfinished one needs the user to confirm in a
     * dialog first.
     */
    @OnClick(2131296460)
    void back() {
        if (viewModel.isCalibrationDone()) {
            stopCalibration();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onBackPressed() {
        back();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initViews();

        viewModel.calibrationStep.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer step) {
                showStep(step);
                highlightDot(step);
            }
        });
        // The callback ignores which property changed and what the new value is. Any notification
        // from isTipVisible stops subscriptions and closes the activity.
        tipVisibleCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                viewModel.stopSubscriptions();
                finish();
            }
        };
        viewModel.isTipVisible.addOnPropertyChangedCallback(tipVisibleCallback);
    }

    @Override
    protected void onDestroy() {
        // Removed before super.onDestroy so the observable no longer holds this callback, which
        // captures the activity and would otherwise call finish on it after destruction. The null
        // check covers a destroy that happens before the callback was created.
        if (tipVisibleCallback != null) {
            viewModel.isTipVisible.removeOnPropertyChangedCallback(tipVisibleCallback);
        }
        super.onDestroy();
    }

    private void showExitDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.caution).setMessage(R.string.calibrate_sure_to_stop)
                .setPositiveButton(R.string.submit, (dialog1, which) -> stopCalibration()).setNegativeButton(R.string
                        .cancel, null).create();
        dialog.show();
        registerDialog(dialog);
    }

    private void stopCalibration() {
        // Without a connection there is nothing to pause, so subscriptions are dropped and the
        // screen closes at once.
        if (!viewModel.checkConnection()) {
            viewModel.stopSubscriptions();
            finish();
            return;
        }
        // While measuring, this call only pauses the measurement and the activity stays open.
        // Finishing is left to a later call made once measuring is false.
        if (viewModel.measuring.get()) {
            viewModel.pauseMeasure();
        } else {
            viewModel.stopSubscriptions();
            finish();
        }
    }

    /**
     * A step outside 0..8 matches no index, so every dot fades out.
     */
    private void highlightDot(int step) {
        for (int i = 0; i < dotViews.length; i++) {
            if (i == step) {
                dotViews[i].fadeIn();
            } else {
                dotViews[i].fadeOut();
            }
        }
    }

    private void showStep(int step) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Steps cycle through measure, input and wait three times, with step 8 replacing the last
        // wait by the completion fragment. For example, step 4 shows the second input fragment,
        // tagged input2. Any other step adds no operation, and the empty transaction is still
        // committed.
        switch (step) {
            case 0:
                transaction.replace(R.id.container, CalibrateMeasureFragment.newInstance(),
                        "measure1");
                break;
            case 1:
                transaction.replace(R.id.container, CalibrateInputFragment.newInstance(), "input1");
                break;
            case 2:
                transaction.replace(R.id.container, CalibrateWaitFragment.newInstance(), "wait1");
                break;
            case 3:
                transaction.replace(R.id.container, CalibrateMeasureFragment.newInstance(),
                        "measure2");
                break;
            case 4:
                transaction.replace(R.id.container, CalibrateInputFragment.newInstance(), "input2");
                break;
            case 5:
                transaction.replace(R.id.container, CalibrateWaitFragment.newInstance(), "wait2");
                break;
            case 6:
                transaction.replace(R.id.container, CalibrateMeasureFragment.newInstance(),
                        "measure3");
                break;
            case 7:
                transaction.replace(R.id.container, CalibrateInputFragment.newInstance(), "input3");
                break;
            case 8:
                transaction.replace(R.id.container, CalibrateCompleteFragment.newInstance(), "wait2");
                break;
        }
        transaction.commit();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, CalibrateActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_calibrate;
    }

    @Override
    protected void onBluetoothReady() {
        Toast.makeText(this, R.string.ble_has_open, Toast.LENGTH_SHORT).show();
        viewModel.connect();
    }

    @Override
    protected void onBluetoothDenied() {
        showBluetoothOffDialog();
    }
}
