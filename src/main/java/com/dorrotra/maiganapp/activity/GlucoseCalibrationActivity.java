/*
 * Lets the user set three blood-glucose calibration readings on rulers and submit them through
 * BloodGlucoseViewModel. initData loads the saved readings from SaveUtils and picks the header and
 * button state from authorization and the last calibration time. It also installs listeners that
 * copy each ruler value into a field and its label. submit() sends the three fields, and the
 * calibrationResult observer then requests authority and either finishes with a message or, on a
 * first calibration, opens a success dialog and saves the calibration time. A popup opens on
 * window focus until a successful upload clears shouldShowPopup.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.SimpleDateFormat;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.fragment.TwoButtonDialogFragment;
import com.dorrotra.maiganapp.viewmodel.BloodGlucoseViewModel;
import com.zkk.view.rulerview.RulerView;

import java.util.Date;

import popup.CalibrationPopupWindow;
import compat.ColorUtils;

public class GlucoseCalibrationActivity extends BaseActivity<BloodGlucoseViewModel> {

    @Bind(R.id.fasting_rulerView)
    RulerView fasting_rulerView;
    @Bind(R.id.postprandial_rulerView)
    RulerView postprandial_rulerView;
    @Bind(R.id.hour_rulerView)
    RulerView hour_rulerView;
    @Bind(R.id.tv_fasting_value)
    TextView tv_fasting_value;
    @Bind(R.id.tv_postprandial_value)
    TextView tv_postprandial_value;
    @Bind(R.id.tv_hour_value)
    TextView tv_hour_value;
    @Bind(R.id.btn_submits)
    Button btn_submits;
    @Bind(R.id.rootLayout)
    View rootLayout;

    @Bind(R.id.tv_time)
    TextView tv_time;

    /**
     * The three readings start at 0 and are overwritten from SaveUtils in initData. Each ruler
     * listener keeps its field in step with the ruler, and submit() sends these fields.
     */
    float fastingValue = 0.0f;
    float postprandialValue = 0.0f;
    float hourValue = 0.0f;
    /**
     * Every ruler uses the range 0 to 33 with a step of 0.1, so values such as 5.6 or 7.8 can be
     * picked.
     */
    final float minValue = 0f;
    final float maxValue = 33f;

    /**
     * Assigned in initData and used later by the popup and by the success dialog's confirm
     * callback.
     */
    Context context;

    private CalibrationPopupWindow calibrationPopup;

    /**
     * shouldShowPopup is cleared after a successful authority request, and isForeground is cleared
     * in onPause. Both must be true, with no popup on screen, for a focus change to open the
     * calibration popup.
     */
    boolean shouldShowPopup = true;
    boolean isForeground = true;

    public static Intent createIntent(Context context) {
        return new Intent(context, GlucoseCalibrationActivity.class);
    }

    /**
     * Builds a new popup on each call and shows it centered over rootLayout, with outside touches
     * ignored. firstOrSecond is true when no calibration time is saved. Exceptions from building
     * or showing are caught here.
     */
    private void showCalibrationPopup(boolean firstOrSecond) {
        try {
            calibrationPopup = new CalibrationPopupWindow(context, firstOrSecond, new CalibrationPopupWindow.CalibrationCallback() {
                @Override
                public void confirm() {

                }

                @Override
                public void cancel() {
                }
            });
            calibrationPopup.setOutsideTouchable(false);
            calibrationPopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
            calibrationPopup.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(context, R.color.transparent)));
        } catch (Exception e) {
            e.toString();
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_glucose_calibration;
    }

    @OnClick(R.id.back)
    void cancel() {
        finish();
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        context = this;

        // The saved readings seed both the rulers and the value labels below.
        fastingValue = SaveUtils.getFasting();
        postprandialValue = SaveUtils.getOnefasting();
        hourValue = SaveUtils.getTwofasting();

        // There are three cases: authorized with a saved time shows the date line and enables the
        // button, authorized with time 0 hides the date line, and anything else also hides it. All
        // three set the rulers the same way.
        if (SaveUtils.isBloodGlucoseAuthorized() && SaveUtils.getCalibrationTime() > 0) {
            // new Date takes epoch milliseconds, so the saved time is read as milliseconds and
            // formatted as year, month and day.
            String date = new SimpleDateFormat("yyyy年MM月dd日").format(new Date(SaveUtils.getCalibrationTime()));
            tv_time.setText("(上次校准时间 " + date + ")");
            tv_time.setVisibility(View.VISIBLE);
            // The button is enabled here whatever the values are. Later ruler moves re-evaluate it
            // through updateSubmitButtonState.
            btn_submits.setEnabled(true);
            btn_submits.setText("保 存");
            fasting_rulerView.setValue(fastingValue, minValue, maxValue, 0.1f);
            postprandial_rulerView.setValue(postprandialValue, minValue, maxValue, 0.1f);
            hour_rulerView.setValue(hourValue, minValue, maxValue, 0.1f);
        } else if (SaveUtils.isBloodGlucoseAuthorized() && SaveUtils.getCalibrationTime() == 0) {
            btn_submits.setText("保 存");
            tv_time.setText("");
            tv_time.setVisibility(View.GONE);
            fasting_rulerView.setValue(fastingValue, minValue, maxValue, 0.1f);
            postprandial_rulerView.setValue(postprandialValue, minValue, maxValue, 0.1f);
            hour_rulerView.setValue(hourValue, minValue, maxValue, 0.1f);
        } else {
            tv_time.setText("");
            tv_time.setVisibility(View.GONE);
            fasting_rulerView.setValue(fastingValue, minValue, maxValue, 0.1f);
            postprandial_rulerView.setValue(postprandialValue, minValue, maxValue, 0.1f);
            hour_rulerView.setValue(hourValue, minValue, maxValue, 0.1f);
        }
        // Float concatenation prints Java's float text: 5.6f gives "5.6mmol/L", and the default
        // 0.0f gives "0.0mmol/L".
        tv_fasting_value.setText(fastingValue + "mmol/L");
        tv_postprandial_value.setText(postprandialValue + "mmol/L");
        tv_hour_value.setText(hourValue + "mmol/L");
        // Each listener writes the new value into its field before updateSubmitButtonState runs,
        // because that check reads the fields.
        fasting_rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                fastingValue = value;
                tv_fasting_value.setText(value + "mmol/L");
                updateSubmitButtonState();
            }
        });
        postprandial_rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                postprandialValue = value;
                tv_postprandial_value.setText(value + "mmol/L");
                updateSubmitButtonState();
            }
        });

        hour_rulerView.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                hourValue = value;
                tv_hour_value.setText(value + "mmol/L");
                updateSubmitButtonState();

            }
        });

        // Fires on each upload result the view model posts.
        viewModel.calibrationResult.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                try {
                    // Reads the LiveData value rather than the parameter. A false result shows a
                    // failure message and returns before any authority request.
                    if (!viewModel.calibrationResult.getValue()) {
                        showMessage("校准数据上传失败，请重试！");
                        return;
                    }
                    viewModel.requestAuthority(new BloodGlucoseViewModel.BloodGlucoseAuthorityCallback() {
                        @Override
                        public void onResult(boolean success) {
                            if (success) {
                                shouldShowPopup = false;
                                // The calibration time is read before saveCalibrationTime runs, so
                                // a first calibration (time 0) takes the dialog path. Once a time
                                // exists, uploads show a message and finish.
                                if (SaveUtils.getCalibrationTime() == 0){
                                    showSuccessDialog();
                                    viewModel.saveCalibrationTime();
                                }else {
                                    showMessage("校准数据上传成功！");
                                    finish();
                                }
                            }
                        }
                    });

                } catch (Exception e) {
                    showMessage(e.toString());
                }
            }
        });

    }

    @Override
    protected void onPause() {
        super.onPause();
        // After this, isForeground stays false, so later focus changes no longer open the popup.
        isForeground = false;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // A popup that is already on screen is not shown a second time.
        if (shouldShowPopup && (calibrationPopup == null || !calibrationPopup.isShowing()) && isForeground) {
            // Passes true only when no calibration time is saved (0), and false once one exists.
            if (SaveUtils.getCalibrationTime() > 0){
                showCalibrationPopup(false);
            }else {
                showCalibrationPopup(true);
            }
        }
    }

    public void updateSubmitButtonState() {
        // All three readings must be above 0. For example, 5.6, 0 and 7.8 disable the button
        // because the postprandial value is 0.
        if (fastingValue > 0 && postprandialValue > 0 && hourValue > 0) {
            btn_submits.setEnabled(true);
        } else {
            btn_submits.setEnabled(false);
        }
    }

    /**
     * Both dialog buttons finish this activity; confirm first starts
     * GlucoseFeedbackPlanJoiningActivity using the context field.
     */
    public void showSuccessDialog() {
        TwoButtonDialogFragment dialogFragment = TwoButtonDialogFragment.newInstance(
                getString(R.string.glucose_request_success_dialog_title),
                null,
                getString(R.string.glucose_request_success_dialog_cancel),
                getString(R.string.glucose_request_success_dialog_submit),
                false
        );
        dialogFragment.setCallback(new TwoButtonDialogFragment.ButtonCallback() {
            @Override
            public void confirm() {
                startActivity(GlucoseFeedbackPlanJoiningActivity.createIntent(context));
                finish();
            }

            @Override
            public void cancel() {
                finish();
            }
        });
        dialogFragment.show(getSupportFragmentManager(), "dialogFragment");
    }


    @OnClick(R.id.btn_submits)
    void submit() {
        // Sends the current field values. The outcome arrives later through the calibrationResult
        // observer, not as a return value.
        viewModel.submitCalibration(fastingValue, postprandialValue, hourValue);
    }

}
