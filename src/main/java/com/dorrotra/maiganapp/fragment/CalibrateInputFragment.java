/*
 * Collects a reference systolic and diastolic reading on two number pickers, each ranging 50 to
 * 200 and starting at 120 and 80. Submit is enabled only while systolic is above diastolic, and it
 * passes both values to the MeasurePwViewModel2 shared with the activity through
 * setMercuryPressure. onCreateView binds the views, configures the pickers and chooses the
 * instruction image by language. onViewCreated, which runs after it, fetches the view model that
 * submit needs.
 */
package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel2;

public class CalibrateInputFragment extends Fragment {

    @Bind(R.id.np_ps)
    NumberPicker pickerPs;
    @Bind(R.id.np_pd)
    NumberPicker pickerPd;
    @Bind(R.id.btn_submit)
    TextView btnSubmit;
    @Bind(R.id.iv)
    ImageView iv;

    public static CalibrateInputFragment newInstance() {
        return new CalibrateInputFragment();
    }

    // Submitting is only allowed while systolic is above diastolic.
    private final NumberPicker.OnValueChangeListener valueChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Reads both pickers, not just the one that changed. For example, 90 and 90 disables
            // the button, and raising systolic to 91 enables it.
            btnSubmit.setEnabled(pickerPs.getValue() > pickerPd.getValue());
        }
    };

    private void setupPickers() {
        // The maximum is set before the minimum, and the start value of 120 lies inside 50 to 200.
        pickerPs.setMaxValue(200);
        pickerPs.setMinValue(50);
        pickerPs.setValue(120);

        pickerPd.setMaxValue(200);
        pickerPd.setMinValue(50);
        pickerPd.setValue(80);

        // Both pickers share one listener, so a change on either re-evaluates the comparison.
        pickerPs.setOnValueChangedListener(valueChangeListener);
        pickerPd.setOnValueChangedListener(valueChangeListener);
    }

    private MeasurePwViewModel2 viewModel;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        viewModel = ViewModelProviders.of(activity).get(MeasurePwViewModel2.class);
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // Sends the current picker values as they are. Because of the enable rule, systolic is
        // normally greater than diastolic when this runs.
        viewModel.setMercuryPressure(pickerPs.getValue(), pickerPd.getValue());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calibrate_input, container, false);
        ButterKnife.bind(this, view);
        // Must follow ButterKnife.bind, since setupPickers uses the bound picker fields.
        setupPickers();

        int picResId;
        // A Chinese locale shows the calibrate_input_cn image, and every other language shows
        // calibrate_input_en.
        if (Utils.isLanguageChinese()) {
            picResId = R.drawable.calibrate_input_cn;
        } else {
            picResId = R.drawable.calibrate_input_en;
        }

        iv.setImageResource(picResId);

        return view;
    }

}
