/*
 * Opens one privacy-related screen for each tapped row, and the back button closes the hub. Clicks
 * reach the handlers through the generated view binder, so the handlers stay package-private and
 * keep the names the binder calls.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

/**
 * Privacy settings hub: each row opens one privacy screen. The export screens come back here with
 * CLEAR_TOP when the export is done.
 */
public class PrivacyActivity extends BaseActivity<PageViewModel> {

    public static Intent createIntent(Context context) {
        return new Intent(context, PrivacyActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.layout_friend)
    void friend() {
        // None of the row handlers finish the hub, so pressing back on any opened screen returns
        // here.
        startActivity(PrivacyFriendActivity.getStartIntent(this));
    }

    @OnClick(R.id.layout_system)
    void systemPermission() {
        startActivity(SettingSystemPermissionActivity.newIntent(this));
    }

    @OnClick(R.id.layout_download_data)
    void downloadData() {
        startActivity(ExportDataActivity.createIntent(this));
    }

    @OnClick(R.id.layout_user)
    void userProtocol() {
        startActivity(PermissionProtocolActivity.createIntent(this));
    }

    @OnClick(R.id.layout_politics)
    void privacyPolicy() {
        startActivity(PermissionPrivacyActivity.newIntent(this));
    }
}
