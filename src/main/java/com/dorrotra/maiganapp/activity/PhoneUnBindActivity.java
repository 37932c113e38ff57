package com.dorrotra.maiganapp.activity;

import android.os.Bundle;

import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PhoneViewModel;

/**
 * Shows the bound phone. Its button opens ResetPhoneActivity (the change of the number) and closes this screen.
 */
public class PhoneUnBindActivity extends BaseActivity<PhoneViewModel> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_unbind;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
    }

    @OnClick(2131296460)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_unbind)
    void unbind() {
        startActivity(ResetPhoneActivity.createIntent(this));
        finish();
    }

    /**
     * Reloaded on every resume so the number stays current after returning here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        viewModel.loadPhone();
    }
}
