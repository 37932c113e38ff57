package com.dorrotra.maiganapp.fragment;

import android.os.Bundle;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MineViewModel;

/**
 * The mine tab of the main screen: the profile, the menus and the services.
 */
public class MineFragment extends BaseFragment<MineViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        viewModel.loadAllSections();
    }
}
