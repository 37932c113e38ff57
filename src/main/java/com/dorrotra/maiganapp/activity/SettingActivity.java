package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.service.BluetoothService;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

import org.greenrobot.eventbus.EventBus;

import event.LogoutEvent;

/**
 * The settings (layout activity_setting, SettingsBinding2): its rows open the account security,
 * privacy, general, help and about screens; logging out stops the bracelet service and posts the
 * LogoutEvent on which every screen gives way to the start of the app, and so to the login.
 */
public class SettingActivity extends BaseActivity<PageViewModel> {

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        findViewById(R.id.back).setOnClickListener(v -> finish());
        open(R.id.layout_account_security, AccountSecurityActivity.newIntent(this));
        open(R.id.layout_privacy, PrivacyActivity.createIntent(this));
        open(R.id.layout_general, SettingGeneralActivity.newIntent(this));
        open(R.id.layout_help, SettingHelpFeedBackActivity.newIntent(this));
        open(R.id.layout_about, SettingAboutActivity.createIntent(this));
        findViewById(R.id.btn_logout).setOnClickListener(v -> {
            BluetoothService.stop(this);
            EventBus.getDefault().postSticky(new LogoutEvent());
        });
    }

    private void open(int rowId, Intent intent) {
        findViewById(rowId).setOnClickListener(v -> startActivity(intent));
    }
}
