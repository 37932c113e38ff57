package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

/**
 * Shows the privacy policy (R.raw.privacy_policy_ch) in the screen's web view. Opened from the
 * login screens, the one-key login page, the about screen and the policy links (PrivacyPolicySpan).
 */
public class PermissionPrivacyActivity extends BaseActivity<PageViewModel> {

    public static Intent newIntent(Context context) {
        return new Intent(context, PermissionPrivacyActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_permission_privacy;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        PermissionProtocolActivity.showText(this, R.raw.privacy_policy_ch);
    }

    @Override
    protected void onDestroy() {
        ((WebView) findViewById(R.id.web_view)).destroy();
        super.onDestroy();
    }
}
