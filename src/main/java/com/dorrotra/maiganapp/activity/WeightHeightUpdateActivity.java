/*
 * Lets the user edit height and weight with two rulers, showing both values and a live BMI with a
 * status label. initData registers a callback on viewModel.bmiState before calling loadUserInfo,
 * so the loaded profile seeds the rulers. After that, ruler listeners update heightCm, weightKg
 * and the BMI on each move. The next button submits both values. A saveSuccess callback shows a
 * message and, when SaveUtils reports blood glucose authorization, opens a calibration dialog.
 * onDestroy removes both callbacks and unregisters from EventBus.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.Observable;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.fragment.TwoButtonDialogFragment;
import com.dorrotra.maiganapp.viewmodel.HeightWeightViewModel;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.zkk.view.rulerview.RulerView;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.greenrobot.eventbus.EventBus;

public class WeightHeightUpdateActivity extends BaseActivity<HeightWeightViewModel> {

    @Bind(R.id.ruler_height)
    RulerView rulerHeight;
    @Bind(R.id.ruler_weight)
    RulerView rulerWeight;
    @Bind(R.id.tv_height_value)
    TextView tvHeightValue;
    @Bind(R.id.tv_weight_value)
    TextView tvWeightValue;
    @Bind(R.id.tv_bmi_value)
    TextView tvBmiValue;
    @Bind(R.id.tv_bmi_status)
    TextView tvBmiStatus;

    /**
     * Height in centimetres and weight in kilograms, starting at 0. Profile data or ruler moves
     * replace them, and they are what login() submits, so submitting before either happens sends
     * 0.
     */
    float heightCm = 0;
    float weightKg = 0;

    private Observable.OnPropertyChangedCallback bmiStateCallback;
    private Observable.OnPropertyChangedCallback saveSuccessCallback;

    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, WeightHeightUpdateActivity.class);
        return intent;
    }

    private void observeBmiState() {
        viewModel.bmiState.addOnPropertyChangedCallback(bmiStateCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if(viewModel.profile != null) {
                    // Missing values (0 or less) fall back by gender: gender 2 gets 160 cm and 50
                    // kg, and any other gender gets 170 cm and 60 kg. A null profile keeps the
                    // current field values.
                    heightCm = viewModel.profile.height > 0? viewModel.profile.height: viewModel.profile.gender == 2? 160 : 170;
                    weightKg = viewModel.profile.weight > 0? viewModel.profile.weight: (viewModel.profile.gender == 2? 50 : 60);
                }

                rulerHeight.setValue(heightCm, 50, 230, 1);
                rulerWeight.setValue(weightKg, 20, 230, 0.5f);
                updateBmi();
                // Float concatenation always shows a decimal, e.g. "170.0cm".
                tvHeightValue.setText(heightCm + "cm");
                tvWeightValue.setText(weightKg + "kg");
            }
        });

    }

    private void updateBmi() {
        // Height is converted to metres before squaring: 60 kg at 170 cm gives 60 / 2.89 ≈ 20.76,
        // which the #.0 pattern shows as 20.8. A heightCm of 0 makes bmi infinite, or NaN if
        // weightKg is also 0; both fail every comparison below and land in the final branch.
        double bmi = weightKg / Math.pow((heightCm / 100), 2); // BMI=体重(kg)/身高^2(m)
        NumberFormat format = new DecimalFormat("#.0");
        tvBmiValue.setText(format.format(bmi));
        // Normal is 18.5 to 24 inclusive, thin is below 18.5, overweight is above 24 up to 30, and
        // anything else is obesity. For example, 20.8 reads normal and 27 reads overweight.
        if (bmi >= 18.5 && bmi <= 24) {
            tvBmiStatus.setText(getString(R.string.fragment_personal_info_init_necessary_please_bmi_nomal));
            tvBmiStatus.setBackground(getResources().getDrawable(R.drawable.bmi_normal_status));
        } else if (bmi < 18.5) {
            tvBmiStatus.setText(getString(R.string.fragment_personal_info_init_necessary_please_bmi_thin));
            tvBmiStatus.setBackground(getResources().getDrawable(R.drawable.bmi_alarm_status));
        } else if (bmi > 24 && bmi <= 30) {
            tvBmiStatus.setText(getString(R.string.fragment_personal_info_init_necessary_please_bmi_overweight));
            tvBmiStatus.setBackground(getResources().getDrawable(R.drawable.bmi_alarm_status));
        } else {
            tvBmiStatus.setText(getString(R.string.fragment_personal_info_init_necessary_please_bmi_obesity));
            tvBmiStatus.setBackground(getResources().getDrawable(R.drawable.bmi_error_status));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weight_height_update;
    }

    @OnClick(R.id.ll_back)
    void back() {
        onBackPressed();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initWindow();
        initViews();
        observeBmiState();
        // The bmiState callback is already registered here, so the update triggered by loading the
        // profile is observed.
        viewModel.loadUserInfo();
        // Each ruler move stores the new value, refreshes its label and recomputes the BMI from
        // both fields.
        rulerHeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float f) {
                heightCm = f;
                tvHeightValue.setText(f + "cm");
                updateBmi();
            }
        });
        rulerWeight.setOnValueChangeListener(new RulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float f) {
                weightKg = f;
                tvWeightValue.setText(f + "kg");
                updateBmi();
            }
        });
        viewModel.saveSuccess.addOnPropertyChangedCallback(saveSuccessCallback = new Observable.OnPropertyChangedCallback(){
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The callback fires on any change, so it checks the new value and ignores a
                // change back to false.
                if(viewModel.saveSuccess.get()) {
                    showMessage("更新成功");
                    if (SaveUtils.isBloodGlucoseAuthorized()) {
                        showBloodGlucoseDialog();
                    }
                }
            }
        });
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.btn_next)
    void login() {
        viewModel.submit(weightKg, heightCm);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removing both callbacks keeps the view model's observables from holding and calling into
        // this destroyed activity.
        viewModel.bmiState.removeOnPropertyChangedCallback(bmiStateCallback);
        viewModel.saveSuccess.removeOnPropertyChangedCallback(saveSuccessCallback);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public void showBloodGlucoseDialog() {
        final TwoButtonDialogFragment dialog = TwoButtonDialogFragment.newInstance(
                this.getString(R.string.twobuttondialog_title)
                , this.getString(R.string.twobuttondialog_cancel2)
                , this.getString(R.string.twobuttondialog_cancel)
                , this.getString(R.string.twobuttondialog_submit)
                , true);
        dialog.setCallback(new TwoButtonDialogFragment.ButtonCallback() {
            @Override
            public void confirm() {
                // Confirm starts the calibration screen, using the activity returned by
                // ReflectionUtils.getActivity() as context, and leaves this screen and the dialog
                // open. Cancel dismisses the dialog and finishes this screen.
                startActivity(GlucoseCalibrationActivity.createIntent(ReflectionUtils.getActivity()));
            }

            @Override
            public void cancel() {
                dialog.dismiss();
                WeightHeightUpdateActivity.this.finish();
            }
        });
        dialog.show(WeightHeightUpdateActivity.this.getSupportFragmentManager(), "dialogFragment");
    }
}
