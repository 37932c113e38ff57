/*
 * Runs phone-number login, with QQ, WeChat and account login as alternatives, by driving a
 * LoginViewModel2 through observable fields and reacting to its outcomes. initData registers six
 * property-change callbacks on the view model and keeps each in a field so onDestroy can remove
 * it. It also builds the clickable agreement text, creates the captcha client and watches the
 * phone input. Phone, QQ and WeChat login each require the protocol checkbox first; if it is
 * unchecked, a dialog asks for consent and on acceptance re-runs the path chosen by a type number.
 * QQ and WeChat results arrive as AuthEvent posts on an EventBus subscription that exists only
 * between onStart and onStop.
 */
package com.dorrotra.maiganapp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Observable;

import butterknife.Bind;
import butterknife.OnClick;

import com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Client;
import com.geetest.gtcaptcha4.alicom.AlicomCaptcha4Config;
import com.dorrotra.domain.rx.GoToLoginEvent;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.LoginViewModel2;
import com.dorrotra.maiganapp.widget.PrivacyPolicySpan;
import com.dorrotra.maiganapp.widget.UserAgreementSpan;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import event.AuthEvent;
import event.LogoutEvent;

import app.share.PhoneValidator;
import app.share.ThirdPartyLoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PhoneLoginActivity extends BaseActivity<LoginViewModel2> {

    @Bind(R.id.et_phone)
    EditText etPhone;

    @Bind(R.id.tv_zone)
    TextView tvZone;

    @Bind(R.id.btn_next)
    Button btnNext;

    @Bind(R.id.tv_protocol)
    TextView tvProtocol;

    @Bind(R.id.cb_protocol)
    CheckBox cbProtocol;

    private AlicomCaptcha4Client captchaClient;
    private static final String GEETEST_ID = "YOUR_CAPTCHA_ID";

    private Observable.OnPropertyChangedCallback qqAuthSuccessCallback;
    private Observable.OnPropertyChangedCallback wechatAuthSuccessCallback;
    private Observable.OnPropertyChangedCallback needBindPhoneCallback;
    private Observable.OnPropertyChangedCallback qqLoadingCallback;
    private Observable.OnPropertyChangedCallback wechatLoadingCallback;
    private Observable.OnPropertyChangedCallback needSmsCodeCallback;

    /**
     * With isClear true, NEW_TASK|CLEAR_TASK makes this screen the only activity in a fresh task;
     * with false the intent only names the class.
     */
    public static Intent newIntent(Context context, boolean isClear) {
        Intent intent = new Intent(context, PhoneLoginActivity.class);
        if (isClear) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        initWindow();
        // The callback ignores the new value, so any change of qqAuthSuccess opens
        // PersonalInfoInitStartActivity in a cleared task, and back cannot return to login. The
        // WeChat callback below does the same.
        this.viewModel.qqAuthSuccess.addOnPropertyChangedCallback(
                qqAuthSuccessCallback = new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(
                            Observable sender, int propertyId
                    ) {
                        Intent intent = new Intent(PhoneLoginActivity.this, PersonalInfoInitStartActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }
        );
        this.viewModel.wechatAuthSuccess.addOnPropertyChangedCallback(
                wechatAuthSuccessCallback = new Observable.OnPropertyChangedCallback() {
                    @Override
                    public void onPropertyChanged(
                            Observable sender, int propertyId
                    ) {
                        Intent intent = new Intent(PhoneLoginActivity.this, PersonalInfoInitStartActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                }
        );
        // Only a change to true opens BindPhoneActivity; resetting the field to false fires the
        // callback but does nothing.
        this.viewModel.needBindPhone.addOnPropertyChangedCallback(needBindPhoneCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.needBindPhone.get()) {
                    startActivity(BindPhoneActivity.getStartIntent(PhoneLoginActivity.this));
                }
            }
        });
        // This and the WeChat callback only raise the shared loading flag; loginEvent lowers it
        // after every AuthEvent.
        this.viewModel.qqLoading.addOnPropertyChangedCallback(qqLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.qqLoading.get()) {
                    viewModel.loading.set(true);
                }
            }
        });
        this.viewModel.wechatLoading.addOnPropertyChangedCallback(wechatLoadingCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.wechatLoading.get()) {
                    viewModel.loading.set(true);
                }
            }
        });
        // The phone and zone are read from the views when the callback fires, and this screen
        // finishes so the SMS step replaces it.
        this.viewModel.needSmsCode.addOnPropertyChangedCallback(needSmsCodeCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                startActivity(SmsVerificationCodeActivity.newIntent(PhoneLoginActivity.this, etPhone.getText().toString(), tvZone.getText().toString(), 3));
                finish();
            }
        });
        setupProtocolText();
        initCaptcha();
        this.etPhone.addTextChangedListener(this.phoneTextWatcher);
    }

    @Override
    protected void onDestroy() {
        // removeOnPropertyChangedCallback needs the exact instance that was added, which is why
        // each callback was kept in a field.
        this.viewModel.qqAuthSuccess.removeOnPropertyChangedCallback(qqAuthSuccessCallback);
        this.viewModel.wechatAuthSuccess.removeOnPropertyChangedCallback(wechatAuthSuccessCallback);
        this.viewModel.needBindPhone.removeOnPropertyChangedCallback(needBindPhoneCallback);
        this.viewModel.qqLoading.removeOnPropertyChangedCallback(qqLoadingCallback);
        this.viewModel.wechatLoading.removeOnPropertyChangedCallback(wechatLoadingCallback);
        this.viewModel.needSmsCode.removeOnPropertyChangedCallback(needSmsCodeCallback);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    @Override
    public void goToLogin(GoToLoginEvent event) {
        // Sticky events are redelivered on every register, and this activity registers again in
        // each onStart, so the event is removed once it has been received.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AuthEvent event) {
        // Both in-progress flags are cleared first, whatever the platform or code, so a later tap
        // on either icon is no longer blocked. For example, platform 1 with code 843 shows the
        // cancel message, and loading ends false.
        viewModel.qqLoading.set(false);
        viewModel.wechatLoading.set(false);
        // platform 2: QQ, 1: WeChat; error code 900: failed, 843: cancelled, 588: authorized
        if (event.platform == 2) {
            if (event.code == 900) {
                showMessage(getString(R.string.qq_logion_fail));
            } else if (event.code == 843) {
                showMessage(getString(R.string.cancel_login));
            } else if (event.code == 588) {
                // Only code 588 passes the event's openId, tokens, expiry and scope on to the view
                // model; other codes just show a message or do nothing.
                viewModel.loginWithQq(event.openId, event.accessToken, event.expiresIn, event.refreshToken, event.scope);
            }
        } else if (event.platform == 1) {
            if (event.code == 900) {
                showMessage(getString(R.string.wechat_login_fail));
            } else if (event.code == 843) {
                showMessage(getString(R.string.cancel_login));
            } else if (event.code == 588) {
                viewModel.loginWithWeChat(event.openId, event.accessToken, event.expiresIn, event.refreshToken, event.scope);
            }
        }
        viewModel.loading.set(false);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Override
    public void logout(LogoutEvent event) {
        // Consumed the same way as the GoToLoginEvent, so a later onStart does not receive it
        // again.
        EventBus.getDefault().removeStickyEvent(event);
    }

    @OnClick(R.id.btn_next)
    void next() {
        // The checks run in a fixed order: empty input, then number validity for the selected
        // zone, then consent, and only then the captcha. An empty input therefore never reaches
        // PhoneValidator.
        if (etPhone.getText() == null || etPhone.getText().toString().length() == 0) {
            showMessage(getString(R.string.activity_login_not_input_phone));
        } else {
            if (!PhoneValidator.isValidPhone(tvZone.getText().toString(), etPhone.getText().toString())) {
                showMessage(getString(R.string.activity_register_please_input_correct_phone_number));
                return;
            }
            if (!cbProtocol.isChecked()) {
                // Type 1 makes the dialog's accept button continue with verifyCaptcha, skipping
                // the checks already passed here.
                showProtocolDialog(1);
                return;
            }
            verifyCaptcha();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, Intent data
    ) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12222 is the request code selectZone uses. The returned "code" extra is prefixed with
        // '+', so "86" is shown as "+86", the zone format passed to PhoneValidator and the SMS
        // screen.
        if (requestCode == 12222 && resultCode == RESULT_OK) {
            String tel = '+' + data.getStringExtra("code");
            tvZone.setText(tel);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The client exists only after initCaptcha, so a configuration change is forwarded only
        // when it has been created.
        if (captchaClient != null)
            captchaClient.configurationChanged(newConfig);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // unregistering in onStop means AuthEvents posted while stopped are not delivered here.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.iv_QQ)
    void qqLogin() {
        // Consent is checked first, then an in-progress QQ login, then whether QQ is installed.
        // Setting qqLoading before launching makes a second tap return early until loginEvent
        // clears it.
        if (!cbProtocol.isChecked()) {
            showProtocolDialog(2);
            return;
        }
        if (viewModel.qqLoading.get()) {
            return;
        }
        if (!ThirdPartyLoginUtils.isQqInstalled(this)) {
            showMessage(getString(R.string.not_install_qq));
            return;
        }
        viewModel.qqLoading.set(true);
        ThirdPartyLoginUtils.loginWithQq(this);
    }

    @OnClick({R.id.tv_zone, R.id.tv_zone_select})
    void selectZone() {
        startActivityForResult(SelectCountryCodeActivity.newIntent(this), 12222);
    }

    @OnClick(R.id.tv_protocol)
    void setCbProtocol() {
        // Tapping the agreement text flips the checkbox, which fires the listener from
        // setupProtocolText and recomputes loginEnabled.
        cbProtocol.setChecked(!cbProtocol.isChecked());
    }

    @OnClick(R.id.iv_wechat)
    void weChatLogin() {
        if (!cbProtocol.isChecked()) {
            showProtocolDialog(3);
            return;
        }
        IWXAPI mWXApi = ((MyApplication) getApplication()).getWxApi();
        // Unlike qqLogin, the install check comes before the in-progress check here.
        if (!mWXApi.isWXAppInstalled()) {
            showMessage(getString(R.string.not_install_wechat));
            return;
        }
        if (viewModel.wechatLoading.get()) {
            return;
        }
        viewModel.wechatLoading.set(true);
        ThirdPartyLoginUtils.loginWithWeChat(mWXApi);
    }

    @OnClick(R.id.iv_accounnt)
    void accountLogin() {
        startActivity(AccountLoginActivity.newIntent(this, false));
    }

    /**
     * Only onTextChanged acts. It computes loginEnabled with the same formula as the checkbox
     * listener, so changing either the text or the checkbox updates it.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(
                CharSequence s, int start, int count, int after
        ) {
        }

        @Override
        public void onTextChanged(
                CharSequence s, int start, int before, int count
        ) {
            viewModel.loginEnabled.set(cbProtocol.isChecked() && etPhone.getText().length() > 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void initCaptcha() {
        // Touching outside the captcha dismisses it, and debug output is off.
        AlicomCaptcha4Config config = new AlicomCaptcha4Config
                .Builder()
                .setDebug(false)
                .setTimeOut(10000)
                .setCanceledOnTouchOutside(true)
                .build();
        captchaClient = AlicomCaptcha4Client
                .getClient(this)
                .init(GEETEST_ID, config);
    }

    private void setupProtocolText() {
        String loginAgree = getString(R.string.login_agree_protocol);
        String protocol = getString(R.string.activity_login_user_protocol);
        String privacy = getString(R.string.activity_login_privacy);
        // Worked example: loginAgree "ab", protocol "xyz" and privacy "pq" give "abxyz、pq".
        // protocolIndex is 2, privacyIndex is 2+3+1=6 and privacyEnd is 8. Span ends are
        // exclusive, so the user agreement span covers indices 2 to 5, which includes the
        // separator "、".
        SpannableString ss = new SpannableString(loginAgree + protocol + "、" + privacy);
        int protocolIndex = loginAgree.length();
        int privacyIndex = protocolIndex + protocol.length() + 1; // +1 for 、
        int privacyEnd = privacyIndex + privacy.length();
        ss.setSpan(new UserAgreementSpan(this), protocolIndex, privacyIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new PrivacyPolicySpan(this), privacyIndex, privacyEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(ss);
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // The checkbox listener is set here, after the text, and computes loginEnabled the same
        // way phoneTextWatcher does.
        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewModel.loginEnabled.set(cbProtocol.isChecked() && etPhone.getText().length() > 0);
            }
        });
    }

    private void verifyCaptcha() {
        captchaClient
                .addOnSuccessListener(new AlicomCaptcha4Client.OnSuccessListener() {
                    @Override
                    public void onSuccess(
                            boolean success, String resultToken
                    ) {
                        // Only a successful result passes its token to loginWithCaptcha; an
                        // unsuccessful result or a failure leaves the screen unchanged.
                        if (success) {
                            viewModel.loginWithCaptcha(resultToken);
                        }
                    }
                })
                .addOnFailureListener(new AlicomCaptcha4Client.OnFailureListener() {
                    @Override
                    public void onFailure(String errorMsg) {
                    }
                })
                .verifyWithCaptcha();
    }

    /**
     * type selects what acceptance resumes: 1 the phone captcha, 2 QQ login, 3 WeChat login. Both
     * agreement links open their page and close the dialog without checking the box.
     */
    private void showProtocolDialog(int type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_protocol_confirm, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        view.findViewById(R.id.tv_user_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PermissionProtocolActivity.createIntent(PhoneLoginActivity.this));
                dialog.cancel();
            }
        });
        view.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PermissionPrivacyActivity.newIntent(PhoneLoginActivity.this));
                dialog.cancel();
            }
        });
        view.findViewById(2131296466).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        view.findViewById(2131296527).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is checked before the selected path re-runs, so qqLogin and weChatLogin
                // pass their consent check instead of opening this dialog again. Any other type
                // value only checks the box and closes the dialog.
                cbProtocol.setChecked(true);
                dialog.cancel();
                switch (type) {
                    case 1:
                        verifyCaptcha();
                        break;
                    case 2:
                        qqLogin();
                        break;
                    case 3:
                        weChatLogin();
                        break;
                }
            }
        });
        dialog.show();
    }
}
