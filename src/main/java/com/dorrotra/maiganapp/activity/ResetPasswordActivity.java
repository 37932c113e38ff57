/*
 * Takes the zone, phone, SMS code and new password from views filled by the generated binder and
 * passes them to the view model, which makes the requests. The view model's resetSuccess
 * observable closes the screen through a callback that is added in initData and removed in
 * onDestroy.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.ResetPasswordViewModel;

import app.share.ScreenUtils;

/**
 * Password reset by SMS code. The "phone" extra prefills the number; the screen closes once the
 * server has taken the new password.
 */
public class ResetPasswordActivity extends BaseActivity<ResetPasswordViewModel> {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_zone)
    TextView tvZone;
    @Bind(R.id.et_verification_code)
    EditText etVerificationCode;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.iv_show_password)
    ImageView ivShowPassword;
    private boolean passwordVisible;

    private Observable.OnPropertyChangedCallback resetSuccessCallback;

    public static Intent createIntent(Context context) {
        return new Intent(context, ResetPasswordActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // initData uses etPhone, so the binder must have filled the fields before this runs. A
        // missing extra leaves the field as the layout has it.
        String phone = getIntent().getStringExtra("phone");
        if (phone != null) {
            etPhone.setText(phone);
        }
        // The callback finishes on any change notification without reading the value. Keeping the
        // reference lets onDestroy detach it, so the view model does not keep a closed screen
        // alive.
        viewModel.resetSuccess.addOnPropertyChangedCallback(resetSuccessCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        viewModel.resetSuccess.removeOnPropertyChangedCallback(resetSuccessCallback);
        super.onDestroy();
    }

    @OnClick(R.id.tv_zone)
    void selectZone() {
        startActivityForResult(SelectCountryCodeActivity.newIntent(this), 12222);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closing the picker without a choice gives a result other than RESULT_OK and no code
        // extra, so that case is skipped.
        if (requestCode == 12222 && resultCode == RESULT_OK) {
            tvZone.setText("+" + data.getStringExtra("code"));
        }
    }

    @OnClick(R.id.tv_get_code)
    void getCode() {
        // Unlike on the registration screen, this view model takes the zone before the phone
        // number, and resetPassword below keeps the same order.
        viewModel.requestVerificationCode(tvZone.getText().toString(), etPhone.getText().toString());
    }

    @OnClick(R.id.btn_submit)
    void submit() {
        viewModel.resetPassword(tvZone.getText().toString(), etPhone.getText().toString(),
                etVerificationCode.getText().toString(), etPassword.getText().toString());
    }

    @OnClick(R.id.layout_show_password)
    void changeShowPassword() {
        passwordVisible = !passwordVisible;
        ScreenUtils.showPassword(etPassword, ivShowPassword, passwordVisible);
    }
}
