package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.maiganapp.MyApplication;

/**
 * The phone login (PhoneLoginActivity): after the captcha the SMS code screen takes over; a QQ or
 * WeChat login is kept until a phone number is joined to it.
 */
public class LoginViewModel2 extends BaseViewModel2 {
    public final ObservableBoolean loginEnabled = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean qqLoading = new ObservableBoolean(false);
    public final ObservableBoolean wechatLoading = new ObservableBoolean(false);
    public final ObservableBoolean qqAuthSuccess = new ObservableBoolean(false);
    public final ObservableBoolean wechatAuthSuccess = new ObservableBoolean(false);
    public final ObservableBoolean needBindPhone = new ObservableBoolean(false);
    public final ObservableBoolean needSmsCode = new ObservableBoolean(false);

    private final AccountUseCase accountUseCase;

    public LoginViewModel2(@NonNull Application application) {
        super(application);
        accountUseCase = ((MyApplication) application).getAccountUseCase();
    }

    public void loginWithQq(String openId, String accessToken, int expiresIn, String refreshToken, String scope) {
        FormProgressViewModel.keepThirdParty(FormProgressViewModel.PLATFORM_QQ, openId, accessToken, null, null);
        needBindPhone.set(true);
    }

    public void loginWithWeChat(String openId, String accessToken, int expiresIn, String refreshToken, String scope) {
        FormProgressViewModel.keepThirdParty(FormProgressViewModel.PLATFORM_WECHAT, openId, accessToken, null, null);
        needBindPhone.set(true);
    }

    /**
     * The captcha's result (JSON) is checked by the server before the SMS code is asked for.
     */
    public void loginWithCaptcha(String token) {
        FormProgressViewModel.checkCaptcha(this, accountUseCase, token, loading, needSmsCode);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        accountUseCase.unSubscribe();
    }
}
