/*
 * First verification step of the export: the user re-enters phone number and password, and verify
 * passes them with the zone text to LoginViewModel3.login. An input watcher sets the view model's
 * verifying flag true only while both fields are non-empty. A property-changed callback on
 * captchaPassed opens the email check screen. It is added in initData and removed in onDestroy, so
 * the view model stops calling into this activity once it is destroyed.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.LoginViewModel3;

import app.share.ScreenUtils;

public class ExportDataCheckPhoneActivity extends BaseActivity<LoginViewModel3>{
    @Bind(R.id.et_phone)
    EditText etPhone;

    @Bind(R.id.et_password)
    EditText etPassword;

    @Bind(R.id.tv_zone)
    TextView tvZone;

    @Bind(R.id.tv_country)
    TextView tvCountry;

    @Bind(R.id.btn_verify)
    Button btnVerify;
    @Bind(R.id.iv_show_password)
    ImageView ivShowPassword;
    /**
     * Starts false, so the first tap on the toggle calls showPassword with true.
     */
    private boolean passwordVisible;

    private Observable.OnPropertyChangedCallback captchaPassedCallback;

    /**
     * One watcher instance is shared by both fields and reads both each time, so the flag is
     * correct whichever field changed.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            viewModel.verifying.set(etPhone.getText().length() > 0 && etPassword.getText().length() != 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_export_data_check_phone;
    }

    @OnClick(R.id.btn_back)
    void back() {
        finish();
    }

    @OnClick(R.id.layout_show_password)
    void changeShowPassword(){
        passwordVisible=!passwordVisible;
        ScreenUtils.showPassword(etPassword, ivShowPassword, passwordVisible);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        etPassword.addTextChangedListener(inputWatcher);
        etPhone.addTextChangedListener(inputWatcher);
        // The callback runs on every change notification from captchaPassed, whatever the new
        // value. This activity stays in the back stack under the email screen.
        viewModel.captchaPassed.addOnPropertyChangedCallback(captchaPassedCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                startActivity(ExportDataCheckMailActivity.createIntent(ExportDataCheckPhoneActivity.this));
            }
        });
    }

    @Override
    protected void onDestroy() {
        viewModel.captchaPassed.removeOnPropertyChangedCallback(captchaPassedCallback);
        super.onDestroy();
    }

    @OnClick(R.id.btn_verify)
    void verify() {
        viewModel.login(etPhone.getText().toString(), etPassword.getText().toString(), tvZone.getText().toString());
    }

    @OnClick(R.id.btn_forget_password)
    void forgetPassword() {
        Intent intent = ResetPasswordActivity.createIntent(this);
        // Prefills the reset screen with the phone number typed here under the "phone" extra; an
        // empty field sends an empty string.
        intent.putExtra("phone", etPhone.getText().toString());
        startActivity(intent);
    }

    public static Intent createIntent(Context context){
        Intent intent = new Intent(context, ExportDataCheckPhoneActivity.class);
        return intent;
    }
}
