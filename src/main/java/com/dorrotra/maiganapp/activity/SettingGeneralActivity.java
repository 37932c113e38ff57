/*
 * A general settings screen with two actions: the back control closes it and the alert row opens
 * the push settings screen; setup is handed to initViews.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

//系统管理入口 系统设置--->通用
public class SettingGeneralActivity extends BaseActivity<PageViewModel> {

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingGeneralActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_general;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
    }

    @OnClick(R.id.layout_alert)
    void alert() {
        // finish is not called here, so this screen stays beneath the push settings screen and
        // back from there returns here.
        startActivity(SettingPushActivity.newIntent(this));
    }

}
