/*
 * Runs the login screen: phone-and-password login plus QQ and WeChat login, each gated on an
 * agreement checkbox. The activity passes input to FormProgressViewModel and reacts to the model's
 * observable fields through callbacks added in initData and removed in onDestroy, opening the
 * main, personal-info or bind-phone screen when the model signals. When the box is unchecked, each
 * login entry point opens a confirmation dialog whose OK button checks the box and calls that same
 * entry point again. Third-party results arrive as AuthEvent on EventBus, which the activity
 * listens to only between onStart and onStop.
 */
package com.dorrotra.maiganapp.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Observable;

import butterknife.Bind;
import butterknife.OnClick;

import com.dorrotra.domain.rx.GoToLoginEvent;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.FormProgressViewModel;
import com.dorrotra.maiganapp.widget.PrivacyPolicySpan;
import com.dorrotra.maiganapp.widget.UserAgreementSpan;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import event.AuthEvent;
import event.LogoutEvent;

import app.share.ScreenUtils;
import app.share.ThirdPartyLoginUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountLoginActivity extends BaseActivity<FormProgressViewModel> {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_zone)
    TextView tvZone;
    @Bind(R.id.btn_next)
    Button btnLogin;
    @Bind(R.id.iv_show_password)
    ImageView ivShowPassword;
    @Bind(R.id.tv_protocol)
    TextView tvProtocol;
    @Bind(R.id.cb_protocol)
    CheckBox cbProtocol;
    /**
     * Password visibility state, starting false (hidden); changeShowPassword flips it.
     */
    private boolean showPassword;

    /**
     * Each callback is kept in a field so onDestroy can remove the exact instance that initData
     * added.
     */
    private Observable.OnPropertyChangedCallback mainNavigationCallback;
    private Observable.OnPropertyChangedCallback personalInfoNeededCallback;
    private Observable.OnPropertyChangedCallback bindPhoneNeededCallback;
    private Observable.OnPropertyChangedCallback qqLoginInProgressCallback;
    private Observable.OnPropertyChangedCallback wechatLoginInProgressCallback;
    private Observable.OnPropertyChangedCallback loginTriggerCallback;

    /**
     * With isTopParentClear true, the flags start a new task and clear the existing one, so this
     * screen becomes the only activity in the stack; with false, the default launch behaviour
     * applies.
     */
    public static Intent newIntent(Context context, boolean isTopParentClear) {
        Intent intent = new Intent(context, AccountLoginActivity.class);
        if (isTopParentClear) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        return intent;
    }

    /**
     * Shared by the phone and password fields. It reads viewModel and the views only when text
     * changes, and it runs only after initData attaches it.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Login is enabled only when the box is checked, the phone is non-empty and the
            // password is non-empty; the checkbox listener below uses the same expression, so the
            // two must be changed together.
            viewModel.loginEnabled.set(cbProtocol.isChecked() && etPhone.getText().length() > 0 &&
                    etPassword.getText().length() != 0);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private void setupProtocolText() {
        String part1 = getString(R.string.login_agree_protocol);
        String part2 = getString(R.string.activity_login_user_protocol);
        String part3 = getString(R.string.activity_login_privacy);
        SpannableString spannableString = new SpannableString(part1 + part2 + "、" + part3);
        // The first link covers part2 plus the "、" separator, hence the +1. Example: part1 of
        // length 5 and part2 of length 4 give start2 = 5 and end2 = 10, and the privacy link runs
        // from 10 to 10 + part3.length().
        int start2 = part1.length(), end2 = start2 + part2.length() + 1, length3 = end2 + part3.length();
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the clickable range.
        spannableString.setSpan(new UserAgreementSpan(this), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new PrivacyPolicySpan(this), end2, length3,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spannableString);
        // Without LinkMovementMethod the clickable spans would not receive taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        // Checking the box also recomputes loginEnabled, including when the dialog's OK button
        // checks it.
        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                viewModel.loginEnabled.set(cbProtocol.isChecked() && etPhone.getText().length() > 0 &&
                        etPassword.getText().length() != 0);
            }
        });
    }

    /**
     * loginType selects what OK resumes: 1 password login, 2 QQ, 3 WeChat.
     */
    private void showProtocolDialog(int loginType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_protocol_confirm, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialogView.findViewById(R.id.tv_user_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening either document closes the dialog without checking the box, so no login
                // starts from these links.
                startActivity(PermissionProtocolActivity.createIntent(AccountLoginActivity.this));
                dialog.cancel();
            }
        });
        dialogView.findViewById(R.id.tv_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(PermissionPrivacyActivity.newIntent(AccountLoginActivity.this));
                dialog.cancel();
            }
        });
        dialogView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialogView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The box is checked before the login method runs again, so that method passes its
                // cbProtocol test instead of reopening this dialog; any other loginType only
                // checks the box.
                cbProtocol.setChecked(true);
                dialog.cancel();
                switch (loginType) {
                    case 1:
                        login();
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

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_login;
    }

    @OnClick(R.id.layout_show_password)
    void changeShowPassword() {
        showPassword = !showPassword;
        ScreenUtils.showPassword(etPassword, ivShowPassword, showPassword);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        initWindow();
        // This callback and the personal-info one react to any change, whatever the new value, and
        // clear the task so the user cannot go back to login.
        viewModel.mainNavigation.addOnPropertyChangedCallback(mainNavigationCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intent intent = new Intent(AccountLoginActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        viewModel.personalInfoNeeded.addOnPropertyChangedCallback(personalInfoNeededCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Intent intent = new Intent(AccountLoginActivity.this, PersonalInfoInitStartActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });
        viewModel.bindPhoneNeeded.addOnPropertyChangedCallback(bindPhoneNeededCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a true value starts the bind screen, so resetting the flag to false opens
                // nothing.
                if (viewModel.bindPhoneNeeded.get()) {
                    startActivity(BindPhoneActivity.getStartIntent(AccountLoginActivity.this));
                }
            }
        });

        viewModel.qqLoginInProgress.addOnPropertyChangedCallback(qqLoginInProgressCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // These two callbacks only raise loading; loginEvent lowers it when the
                // third-party result arrives.
                if (viewModel.qqLoginInProgress.get()) {
                    viewModel.loading.set(true);
                }
            }
        });
        viewModel.wechatLoginInProgress.addOnPropertyChangedCallback(wechatLoginInProgressCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.wechatLoginInProgress.get()) {
                    viewModel.loading.set(true);
                }
            }
        });
        viewModel.loginTrigger.addOnPropertyChangedCallback(loginTriggerCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The current field texts are read when the trigger fires, not when the callback
                // was registered.
                viewModel.login(etPhone.getText().toString(), etPassword.getText().toString(),
                        tvZone.getText().toString());
            }
        });
        setupProtocolText();
        etPassword.addTextChangedListener(textWatcher);
        etPhone.addTextChangedListener(textWatcher);
        // A new user, who has no password yet, registers first (the form of FormProgressViewModel
        // in activity_phone_bind sets register beside the password login).
        findViewById(R.id.btn_register).setOnClickListener(v -> startActivity(RegisterActivity.newIntent(this)));
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void goToLogin(GoToLoginEvent goToLoginEvent) {
        // The sticky event is removed so it is not delivered again when onStart registers the
        // activity next time.
        EventBus.getDefault().removeStickyEvent(goToLoginEvent);
    }

    @OnClick(R.id.btn_next)
    void login() {
        // With the box unchecked, the dialog appears only if checkInput accepts the phone and
        // password; otherwise this method does nothing more.
        if (cbProtocol.isChecked()) {
            viewModel.login(etPhone.getText().toString(), etPassword.getText().toString(), tvZone.getText().toString());
        } else if (viewModel.checkInput(etPhone.getText().toString(), etPassword.getText().toString())) {
            showProtocolDialog(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AuthEvent event) {
        // Both flags are cleared whatever the platform, so either login button can be used again.
        viewModel.qqLoginInProgress.set(false);
        viewModel.wechatLoginInProgress.set(false);
        // Platform 2 uses the QQ messages and bindQq, and platform 1 uses WeChat. Code 900 shows
        // the failure message, 843 the cancel message, and 588 passes the returned credentials to
        // the bind call; any other code only clears state.
        if (event.platform == 2) {
            if (event.code == 900) {
                showMessage(getString(R.string.qq_logion_fail));
            } else if (event.code == 843) {
                showMessage(getString(R.string.cancel_login));
            } else if (event.code == 588) {
                viewModel.bindQq(event.openId, event.accessToken, event.nickname, event.avatar, event.gender);
            }
        } else if (event.platform == 1) {
            if (event.code == 900) {
                showMessage(getString(R.string.wechat_login_fail));
            } else if (event.code == 843) {
                showMessage(getString(R.string.cancel_login));
            } else if (event.code == 588) {
                viewModel.bindWeChat(event.openId, event.accessToken, event.nickname, event.avatar, event.gender);
            }
        }
        // loading is cleared for every event, including ones with unmatched platform or code.
        viewModel.loading.set(false);
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logout(LogoutEvent logoutEvent) {
        EventBus.getDefault().removeStickyEvent(logoutEvent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 12222 is the request code used by selectZone. The "code" extra gets a "+" prefix, so an
        // extra of "1" shows "+1".
        if (requestCode == 12222 && resultCode == RESULT_OK) {
            String result = "+" + data.getStringExtra("code");
            tvZone.setText(result);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The callbacks are removed before super.onDestroy so the view model no longer calls into
        // this activity, which could otherwise start screens from a destroyed context.
        viewModel.mainNavigation.removeOnPropertyChangedCallback(mainNavigationCallback);
        viewModel.personalInfoNeeded.removeOnPropertyChangedCallback(personalInfoNeededCallback);
        viewModel.bindPhoneNeeded.removeOnPropertyChangedCallback(bindPhoneNeededCallback);
        viewModel.qqLoginInProgress.removeOnPropertyChangedCallback(qqLoginInProgressCallback);
        viewModel.wechatLoginInProgress.removeOnPropertyChangedCallback(wechatLoginInProgressCallback);
        viewModel.loginTrigger.removeOnPropertyChangedCallback(loginTriggerCallback);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check is needed because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStop() {
        // Unregistering on stop means non-sticky events posted while the screen is hidden are not
        // received here; sticky ones are redelivered when onStart registers again.
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @OnClick(R.id.iv_QQ)
    void qqLogin() {
        if (cbProtocol.isChecked()) {
            // Repeat taps return early while a QQ login is pending, because the flag is set before
            // loginWithQq starts.
            if (viewModel.qqLoginInProgress.get()) {
                return;
            }
            // When QQ is missing, a message is shown and the in-progress flag stays unset.
            if (!ThirdPartyLoginUtils.isQqInstalled(this)) {
                showMessage(getString(R.string.not_install_qq));
                return;
            }
            viewModel.qqLoginInProgress.set(true);
            ThirdPartyLoginUtils.loginWithQq(this);
        } else {
            showProtocolDialog(2);
        }
    }

    @OnClick({R.id.tv_zone_select, R.id.tv_zone})
    void selectZone() {
        // The result comes back in onActivityResult under the same request code 12222.
        startActivityForResult(SelectCountryCodeActivity.newIntent(this), 12222);
    }

    @OnClick(R.id.tv_protocol)
    void setCbProtocol() {
        // Toggling here fires the checkbox listener, which recomputes loginEnabled.
        cbProtocol.setChecked(!cbProtocol.isChecked());
    }

    @OnClick(R.id.iv_wechat)
    void weChatLogin() {
        if (cbProtocol.isChecked()) {
            // The WeChat API object comes from the application, so this cast requires
            // getApplication() to be a MyApplication.
            IWXAPI iwxapi = ((MyApplication) getApplication()).getWxApi();
            // Unlike qqLogin, the installed check runs before the in-progress guard; otherwise the
            // steps match and the flag is set before loginWithWeChat.
            if (!iwxapi.isWXAppInstalled()) {
                showMessage(getString(R.string.not_install_wechat));
                return;
            }
            if (viewModel.wechatLoginInProgress.get()) {
                return;
            }
            viewModel.wechatLoginInProgress.set(true);
            ThirdPartyLoginUtils.loginWithWeChat(iwxapi);
        } else {
            showProtocolDialog(3);
        }
    }
}
