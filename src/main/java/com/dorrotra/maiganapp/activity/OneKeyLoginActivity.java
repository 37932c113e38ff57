package com.dorrotra.maiganapp.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.FormProgressViewModel;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;

import app.login.OneKeyLoginConfigurator;
import event.AuthEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The login screen that the entry's login gate opens: it hosts the carrier one-key login. The SDK's
 * auth page (layout activity_one_key_login, set up by OneKeyLoginConfigurator) offers QQ, WeChat,
 * account and other-phone logins; while it shows, the configurator registers this screen on the
 * event bus for the QQ and WeChat results. When the SDK gives no login token, the phone login takes
 * over.
 */
public class OneKeyLoginActivity extends AppCompatActivity implements TokenResultListener {
    private PhoneNumberAuthHelper authHelper;
    private OneKeyLoginConfigurator configurator;
    private FormProgressViewModel viewModel;

    private Observable.OnPropertyChangedCallback bindPhoneNeededCallback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(FormProgressViewModel.class);
        viewModel.bindPhoneNeeded.addOnPropertyChangedCallback(bindPhoneNeededCallback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.bindPhoneNeeded.get()) {
                    startActivity(BindPhoneActivity.getStartIntent(OneKeyLoginActivity.this));
                }
            }
        });
        authHelper = PhoneNumberAuthHelper.getInstance(this, this);
        configurator = new OneKeyLoginConfigurator(this, authHelper);
        configurator.setupAuthPage();
        authHelper.getLoginToken(this, 5000);
    }

    /**
     * No use case logs in with a carrier token, so the auth page stays for the other logins.
     */
    @Override
    public void onTokenSuccess(String ret) {
    }

    @Override
    public void onTokenFailed(String ret) {
        authHelper.quitLoginPage();
        startActivity(PhoneLoginActivity.newIntent(this, false));
        finish();
    }

    /**
     * A QQ or WeChat login started on the auth page: platform 2 QQ, 1 WeChat; code 900 failed, 843
     * cancelled, 588 authorised, which keeps the account until a phone number is joined to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(AuthEvent event) {
        configurator.hideLoading();
        if (event.code == 900) {
            configurator.showToast(getString(event.platform == 2 ? R.string.qq_logion_fail : R.string.wechat_login_fail));
        } else if (event.code == 843) {
            configurator.showToast(getString(R.string.cancel_login));
        } else if (event.code == 588 && event.platform == 2) {
            viewModel.bindQq(event.openId, event.accessToken, event.nickname, event.avatar, event.gender);
        } else if (event.code == 588 && event.platform == 1) {
            viewModel.bindWeChat(event.openId, event.accessToken, event.nickname, event.avatar, event.gender);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        viewModel.bindPhoneNeeded.removeOnPropertyChangedCallback(bindPhoneNeededCallback);
        super.onDestroy();
    }
}
