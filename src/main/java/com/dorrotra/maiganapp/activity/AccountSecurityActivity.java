package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.AccountViewModel;

/**
 * The account security page (layout activity_account_security, AccountSettingsBinding): the bound
 * phone, which opens its change, the password, which opens its reset, and the bound WeChat and QQ
 * names.
 */
public class AccountSecurityActivity extends BaseActivity<AccountViewModel> {

    public static Intent newIntent(Context context) {
        return new Intent(context, AccountSecurityActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        findViewById(R.id.back).setOnClickListener(v -> finish());
        findViewById(R.id.layout_phone).setOnClickListener(v -> startActivity(new Intent(this, PhoneUnBindActivity.class)));
        findViewById(R.id.layout_password).setOnClickListener(v ->
                startActivity(ResetPasswordActivity.createIntent(this).putExtra("phone", SaveUtils.getPhone(this))));
    }

    /**
     * Read again on every resume, so a changed phone shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.tv_phone)).setText(SaveUtils.getPhone(this));
        ((TextView) findViewById(R.id.tv_wechat)).setText(boundName(SaveUtils.getWeChatName()));
        ((TextView) findViewById(R.id.tv_qq)).setText(boundName(SaveUtils.getQQName()));
    }

    private String boundName(String name) {
        return TextUtils.isEmpty(name) ? getString(R.string.not_bond) : name;
    }
}
