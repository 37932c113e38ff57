/*
 * The about screen asks AppVersionViewModel to check for a newer version when it starts. The
 * upgrade button then reads that result: it either opens the app URL from the view model or shows
 * a message that the installed version is current. The other taps open a fixed web page, the user
 * protocol screen or the privacy screen, or close the activity.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.AppVersionViewModel;

/**
 * 设置-关于
 */
public class SettingAboutActivity extends BaseActivity<AppVersionViewModel> {
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SettingAboutActivity.class);
        return intent;
    }

    @Bind(R.id.tv_version)
    TextView tvVersion;

    @OnClick(R.id.btn_upgrade_version)
    void upgrade() {
        // The flag is read at tap time, so the choice follows whatever checkVersion has set by
        // then.
        if (viewModel.hasNewVersion) {
            final String url = viewModel.getAppUrl();
            // A null or empty URL makes the tap do nothing, with no message shown.
            if (url == null || url.isEmpty()) {
                return;
            }

            Uri uri = Uri.parse(url);
            // ACTION_VIEW lets the system choose an app that can open the URL.
            Intent i = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(i);
        } else {
            showMessage(getString(R.string.current_version_is_new));
        }
    }

    @OnClick(R.id.ICP_txt)
    void ToICPurl() {
        Uri uri = Uri.parse("https://beian.miit.gov.cn/");
        Intent i = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(i);
    }

    @OnClick(R.id.user_protocol_txt)
    void clickPoliticsUser() {
        startActivity(PermissionProtocolActivity.createIntent(this));
    }

    @OnClick(R.id.register_privacy_txt)
    void clickPoliticsPrivacy() {
        startActivity(PermissionPrivacyActivity.newIntent(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_about;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // Starts the version check that upgrade later depends on.
        viewModel.checkVersion();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }
}
