package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MeasureViewModel3;

/**
 * The home tab of the main screen: the latest measurement and the first-aid numbers.
 */
public class HomeFragment extends BaseFragment<MeasureViewModel3> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        viewModel.loadFirstAid();
    }
}
