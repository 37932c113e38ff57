/*
 * Runs a shared verification-code layout in code-only mode: the phone field shows the zone and
 * number read-only, and both password fields are hidden. State lives in LoginViewModel4. Three
 * observable fields are watched through callbacks that are kept so onDestroy can remove them, and
 * loginSuccess is observed through the activity's lifecycle. The first code request is made at the
 * end of initData, after every callback is attached, so the view model's countdown text reaches
 * the screen from its first change.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Observable;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.LoginViewModel4;

/**
 * The SMS code step of the phone login (PhoneLoginActivity) and of joining a phone number to a QQ or
 * WeChat login (BindPhoneActivity): the code is sent to the number on arrival; the code entered
 * logs in, together with the kept QQ or WeChat account if there is one; then the main screen opens,
 * or the first profile setup while the profile is incomplete.
 */
public class SmsVerificationCodeActivity extends BaseActivity<LoginViewModel4> {
    /**
     * Both come from the intent once and are reused for every resend and for the login request.
     */
    private String phone;
    private String zone;
    private EditText etCode;
    private TextView tvCountdown;

    /**
     * Each callback is kept as a field because removal needs the same instance that was added.
     */
    private Observable.OnPropertyChangedCallback resendTextCallback;
    private Observable.OnPropertyChangedCallback resendEnabledCallback;
    private Observable.OnPropertyChangedCallback loadingCallback;

    /**
     * type 3: the code logs in (the only use the callers make).
     */
    public static Intent newIntent(Context context, String phone, String zone, int type) {
        Intent intent = new Intent(context, SmsVerificationCodeActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("zone", zone);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sms_verification_code;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        phone = getIntent().getStringExtra("phone");
        zone = getIntent().getStringExtra("zone");
        EditText etPhone = findViewById(R.id.et_phone);
        // With zone "86" and phone "1234567", the field shows "86 1234567".
        etPhone.setText(zone + " " + phone);
        etPhone.setEnabled(false);
        findViewById(R.id.et_password).setVisibility(View.GONE);
        findViewById(R.id.et_password_confirm).setVisibility(View.GONE);
        etCode = findViewById(R.id.et_code);
        tvCountdown = findViewById(R.id.tv_countdown);
        Button btnSubmit = findViewById(R.id.btn_submit);
        View progressBar = findViewById(R.id.progress_bar);

        viewModel.resendText.addOnPropertyChangedCallback(resendTextCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showCountdown();
            }
        });
        viewModel.resendEnabled.addOnPropertyChangedCallback(resendEnabledCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The countdown text doubles as the resend button, and resendEnabled alone decides
                // whether it can be clicked.
                tvCountdown.setEnabled(viewModel.resendEnabled.get());
            }
        });
        viewModel.loading.addOnPropertyChangedCallback(loadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // While a request runs, the spinner shows and submit is disabled, so a second tap
                // cannot send another login.
                progressBar.setVisibility(viewModel.loading.get() ? View.VISIBLE : View.GONE);
                btnSubmit.setEnabled(!viewModel.loading.get());
            }
        });
        viewModel.loginSuccess.observe(this, success -> {
            // A false value changes nothing, which leaves the user on this screen to try again.
            if (success) {
                // Whether the profile is complete is read from the locally stored user info, and
                // that decides the next screen.
                if (UserInfo.getLocalUserInfo(getApplication()).isComplete()) {
                    startActivity(MainActivity.newIntent(this));
                } else {
                    startActivity(PersonalInfoInitStartActivity.newIntent(this, SaveUtils.getUserId(getApplicationContext())));
                }
                // Finishing removes the code step, so back does not return to it.
                finish();
            }
        });
        // Hidden up front because the loading callback runs only when loading changes.
        progressBar.setVisibility(View.GONE);
        // Draws the initial text, since resendText has not changed yet.
        showCountdown();
        tvCountdown.setOnClickListener(v -> sendCode());
        btnSubmit.setOnClickListener(v -> login());
        sendCode();
    }

    @Override
    protected void onDestroy() {
        viewModel.resendText.removeOnPropertyChangedCallback(resendTextCallback);
        viewModel.resendEnabled.removeOnPropertyChangedCallback(resendEnabledCallback);
        viewModel.loading.removeOnPropertyChangedCallback(loadingCallback);
        super.onDestroy();
    }

    private void sendCode() {
        // A false return means the view model rejected the number, and the user is asked for a
        // correct one.
        if (!viewModel.sendCode(phone, zone)) {
            showMessage(getString(R.string.activity_register_please_input_correct_phone_number));
        }
    }

    private void showCountdown() {
        String text = viewModel.resendText.get();
        // A null or empty countdown text falls back to the plain resend label.
        tvCountdown.setText(TextUtils.isEmpty(text) ? getString(R.string.activity_login_resend) : text);
    }

    private void login() {
        String code = etCode.getText().toString().trim();
        // The code is trimmed first, so input that is only whitespace counts as empty.
        if (code.isEmpty()) {
            showMessage(getString(R.string.activity_register_please_input_verification_code));
            return;
        }
        // Setting loading here, before the request, disables submit at once through the loading
        // callback.
        viewModel.loading.set(true);
        viewModel.loginWithThirdParty(phone, code, zone);
    }
}
