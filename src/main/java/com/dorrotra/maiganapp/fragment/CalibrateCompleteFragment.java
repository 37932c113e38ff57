/*
 * Final calibration screen, inflated from fragment_calibrate_complete, whose single button closes
 * the hosting activity. onCreateView inflates and binds the click handler. onViewCreated then
 * fetches the MeasurePwViewModel2 scoped to the activity, the same instance other fragments of
 * that activity get.
 */
package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel2;

public class CalibrateCompleteFragment extends Fragment {

    private MeasurePwViewModel2 viewModel;

    public static CalibrateCompleteFragment newInstance() {
        // Takes no arguments, so nothing is stored in the fragment's argument bundle.
        return new CalibrateCompleteFragment();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentActivity activity = getActivity();
        // Scoping to the activity rather than the fragment returns the shared instance that
        // survives fragment replacement within that activity.
        viewModel = ViewModelProviders.of(activity).get(MeasurePwViewModel2.class);
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        // Finishes the FragmentActivity returned by getActivity(), instead of popping only this fragment.
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_calibrate_complete, container, false);
        // Binding here attaches the submit click handler to the newly inflated view.
        ButterKnife.bind(this, view);
        return view;
    }
}
