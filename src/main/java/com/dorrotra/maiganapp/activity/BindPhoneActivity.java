/*
 * Screen where the user types a phone number, picks a zone code and passes a captcha before moving
 * on. Pressing next starts the captcha, and a successful result sends its proof to
 * viewModel.submitCaptcha. The activity then waits for one of three observable properties on the
 * FormProgressViewModel to change. Each change opens a different screen (main, personal info
 * setup, or SMS verification with the typed phone and zone) and finishes this one. The callbacks
 * are kept in fields so onDestroy can remove them.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Observable;

import butterknife.Bind;
import butterknife.OnClick;

import com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Client;
import com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Config;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.FormProgressViewModel;

import org.greenrobot.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity<FormProgressViewModel> {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_zone)
    TextView tvZone;
    @Bind(R.id.btn_next)
    Button btnLogin;

    /**
     * Held so onDestroy can detach these exact instances; an anonymous callback passed inline
     * could not be removed later.
     */
    private Observable.OnPropertyChangedCallback loginSuccessCallback;
    private Observable.OnPropertyChangedCallback needPersonalInfoCallback;
    private Observable.OnPropertyChangedCallback needSmsVerificationCallback;

    private TextWatcher phoneTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the EditText rather than s. phoneEntered becomes true for any non-empty text,
            // even a single digit, and false once the field is cleared.
            viewModel.phoneEntered.set(etPhone.getText().length() > 0);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        return intent;
    }

    private AlicomCaptcha4Client captchaClient;

    /**
     * Must run before verifyCaptcha, which uses captchaClient; initData calls it once. The timeout
     * is 10000 ms, and touching outside the dialog cancels it.
     */
    private void initCaptcha() {
        AlicomCaptcha4Config alicomCaptcha4Config = new AlicomCaptcha4Config.Builder()
                .setDebug(false)
                .setTimeOut(10000)
                .setCanceledOnTouchOutside(true)
                .build();
        captchaClient = AlicomCaptcha4Client.getClient(BindPhoneActivity.this).init("YOUR_CAPTCHA_ID", alicomCaptcha4Config);
    }

    private void verifyCaptcha() {
        captchaClient.addOnSuccessListener(new AlicomCaptcha4Client.OnSuccessListener() {
            @Override
            public void onSuccess(boolean success, String proof) {
                // Only a successful result forwards the proof. The failure listener ignores
                // errorInfo, so a failed captcha leaves the screen unchanged.
                if (success) {
                    viewModel.submitCaptcha(proof);
                }
            }
        }).addOnFailureListener(new AlicomCaptcha4Client.OnFailureListener() {
            @Override
            public void onFailure(String errorInfo) {

            }
        }).verifyWithCaptcha();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        initWindow();
        // Any change notification triggers navigation, whatever the new value is, because the
        // callback never reads loginSuccess.
        viewModel.loginSuccess.addOnPropertyChangedCallback(loginSuccessCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                startActivity(MainActivity.newIntent(BindPhoneActivity.this));
                finish();
            }
        });
        viewModel.needPersonalInfo.addOnPropertyChangedCallback(needPersonalInfoCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                startActivity(PersonalInfoInitStartActivity.newIntent(BindPhoneActivity.this, SaveUtils.getUserId(getApplicationContext())));
                finish();
            }
        });

        viewModel.needSmsVerification.addOnPropertyChangedCallback(needSmsVerificationCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Passes the phone and zone text as they read at this moment, plus 3 as the third
                // argument.
                startActivity(SmsVerificationCodeActivity.newIntent(BindPhoneActivity.this, etPhone.getText().toString(), tvZone.getText().toString(), 3));
                finish();
            }
        });
        initCaptcha();
        etPhone.addTextChangedListener(phoneTextWatcher);
        // Registered after all setup is done; onDestroy unregisters it after super.onDestroy.
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.tv_zone, R.id.tv_zone_select})
    void selectZone() {
        // 12222 is the same request code that onActivityResult checks.
        startActivityForResult(SelectCountryCodeActivity.newIntent(this), 12222);
    }

    @OnClick({R.id.btn_next})
    void nextStep() {
        verifyCaptcha();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A returned code of "44" is shown in the zone label as "+44".
        if (requestCode == 12222 && resultCode == -1) {
            String code = "+" + data.getStringExtra("code");
            tvZone.setText(code);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Detaches each saved callback so that a later property change cannot start a screen from
        // the destroyed activity.
        viewModel.loginSuccess.removeOnPropertyChangedCallback(loginSuccessCallback);
        viewModel.needPersonalInfo.removeOnPropertyChangedCallback(needPersonalInfoCallback);
        viewModel.needSmsVerification.removeOnPropertyChangedCallback(needSmsVerificationCallback);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
