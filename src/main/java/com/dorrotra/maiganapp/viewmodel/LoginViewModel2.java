package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.request.VerifyCaptchaEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.maiganapp.MyApplication;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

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
        VerifyCaptchaEntity entity = new Gson().fromJson(token, VerifyCaptchaEntity.class);
        loading.set(true);
        accountUseCase.verifyCaptcha(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NetResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(NetResponseEntity response) {
                        loading.set(false);
                        if (response.isSuccess()) {
                            needSmsCode.set(!needSmsCode.get());
                        } else {
                            showMessage(response.getMessage());
                        }
                    }
                });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        accountUseCase.unSubscribe();
    }
}
