/*
 * Help and feedback hub: the back control closes it, the feedback row opens the contact screen and
 * the help row opens the help screen, each built by that screen's own intent factory.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.PageViewModel;

//系统管理---》帮助与反馈
public class SettingHelpFeedBackActivity extends BaseActivity<PageViewModel> {

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingHelpFeedBackActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_help_and_feedback;
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
    }

    @OnClick(R.id.layout_feedback)
    void clickFeedback() {
        // This hub stays open beneath the started screen, so back from there returns here.
        startActivity(SettingContactUsActivity.createIntent(this));
    }

    @OnClick(R.id.layout_help)
    void clickHelp() {
        startActivity(SettingHelpActivity.newIntent(this));
    }

}
