/*
 * Collects a phone number, country zone, SMS code and password, and hands them to the view model
 * to request a code and to register. The zone comes from SelectCountryCodeActivity through request
 * code 12222 and is read back in onActivityResult. The view model's registerSuccess LiveData
 * drives the exit to profile setup.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.RegisterViewModel;

import app.databinding.RegisterBinding;
import app.share.ScreenUtils;

/**
 * Registration (layout activity_register, RegisterBinding): the code button sends the SMS code to
 * the number; once the agreement is ticked (the binding enables the register button with the view
 * model's busy flag) the account is registered and logged in, and the new user goes on to the
 * first profile setup.
 */
public class RegisterActivity extends BaseActivity<RegisterViewModel> {
    private EditText etPhone;
    private EditText etPassword;
    private TextView tvZone;
    private boolean passwordVisible;

    public static Intent newIntent(Context context) {
        return new Intent(context, RegisterActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        // The binding exposes the title view and submit button used below; the other views are
        // looked up by id.
        RegisterBinding form = (RegisterBinding) binding;
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        tvZone = findViewById(R.id.tv_zone);
        EditText etCode = findViewById(R.id.et_verification_code);
        CheckBox cbProtocol = findViewById(R.id.cb_protocol);

        findViewById(R.id.back).setOnClickListener(v -> finish());
        // 12222 must match the check in onActivityResult, or the picked zone is dropped.
        tvZone.setOnClickListener(v -> startActivityForResult(SelectCountryCodeActivity.newIntent(this), 12222));
        findViewById(R.id.layout_show_password).setOnClickListener(v -> changeShowPassword());
        // Each change of the check box overwrites busy, so unticking after ticking turns it back
        // off.
        cbProtocol.setOnCheckedChangeListener((button, checked) -> viewModel.busy.set(checked));
        // Tapping the agreement text toggles the box as well, which fires the listener above.
        findViewById(R.id.tv_protocol).setOnClickListener(v -> cbProtocol.toggle());
        form.titleView.setOnClickListener(v ->
                viewModel.requestVerificationCode(etPhone.getText().toString(), tvZone.getText().toString()));
        form.submitButton.setOnClickListener(v -> viewModel.registerAccount(etPhone.getText().toString(),
                etPassword.getText().toString(), etCode.getText().toString(), tvZone.getText().toString()));
        // The new user's id is read from SaveUtils at the moment of success. Finishing takes
        // registration off the back stack, so back does not return to it.
        viewModel.registerSuccess.observe(this, success -> {
            startActivity(PersonalInfoInitStartActivity.newIntent(this, SaveUtils.getUserId()));
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Checking RESULT_OK skips the case where the picker closed without a choice and set no
        // code extra; a code of "86" becomes "+86".
        if (requestCode == 12222 && resultCode == RESULT_OK) {
            tvZone.setText("+" + data.getStringExtra("code"));
        }
    }

    private void changeShowPassword() {
        // The flag starts false, so the first tap shows the password and the next tap hides it.
        passwordVisible = !passwordVisible;
        ImageView ivShowPassword = findViewById(R.id.iv_show_password);
        ScreenUtils.showPassword(etPassword, ivShowPassword, passwordVisible);
    }
}
