package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.ActivityRingViewModel;

/**
 * The health manager tab of the main screen.
 */
public class HealthManagerFragment extends BaseFragment<ActivityRingViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_health_manager;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
