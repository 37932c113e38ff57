/*
 * The contact-us screen only inflates its layout, runs initViews and closes when the back arrow is
 * tapped. Its PageViewModel is not used in this class.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

/**
 *联系我们
 */
public class SettingContactUsActivity extends BaseActivity<PageViewModel> {

    /**
     * Sets only the target class, with no extras.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, SettingContactUsActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_contact_us;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
    }

    @OnClick(R.id.iv_back)
    void back() {
        finish();
    }
}
