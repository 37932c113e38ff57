/*
 * Help screen that only shows its layout and closes when its back control is clicked; initData
 * does no more than call initViews.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

//帮助
public class SettingHelpActivity extends BaseActivity<PageViewModel> {

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingHelpActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_help;
    }

    @OnClick(R.id.back)
    void back() {
        // Finishing returns to whichever screen started this one, such as the help and feedback
        // screen.
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();

    }

}
