/*
 * Measure page for a bound device. One tap records an analytics event and starts the measurement
 * activity for a result. The other tap asks the shared activity-scoped MoxibustionViewModel to
 * show the plan. The view model is fetched in onViewCreated, after onCreateView has bound the
 * click handlers.
 */
package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.MeasureRoutinePwActivity;
import com.dorrotra.maiganapp.viewmodel.MoxibustionViewModel;

import app.share.EventTracker;

public class MoxibustionMeasureBondFragment extends Fragment {
    public static MoxibustionMeasureBondFragment newInstance() {
        return new MoxibustionMeasureBondFragment();
    }

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MoxibustionViewModel viewModel;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Same activity-scoped instance that MoxibustionFragment observes, so its observers see
        // state changed through showPlan here.
        viewModel = ViewModelProviders.of(getActivity()).get(MoxibustionViewModel.class);
    }

    @OnClick(R.id.btn_measure)
    public void goMeasure() {
        EventTracker.trackEvent(getContext(), "click_measure_pw", "moxibustion_page");
        // Started through the fragment with request code 10, the same code the unbound measure
        // page uses.
        startActivityForResult(MeasureRoutinePwActivity.createIntent(getActivity()), 10);
    }

    @OnClick(R.id.layout_bind)
    public void goToTempPlan() {
        viewModel.showPlan();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_moxibustion_measure_bind, container, false);
        // Binding sets the two click listeners; there are no bound fields.
        ButterKnife.bind(this, view);
        return view;
    }
}
