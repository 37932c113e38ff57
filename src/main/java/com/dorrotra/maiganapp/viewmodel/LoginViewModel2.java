package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.LoginByCodeRequestEntity;
import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import rx.Subscriber;

/**
 * The phone login (PhoneLoginActivity): after the captcha the SMS code screen takes over; a QQ
 * login logs in the account it was joined to, and a WeChat login, or a QQ one the server does not
 * know, is kept until a phone number is joined to it.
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

    /**
     * The server logs in the account that this QQ identity was joined to (a code login carrying the
     * identity alone); one it refuses is kept until a phone number is joined to it.
     */
    public void loginWithQq(String openId, String accessToken, int expiresIn, String refreshToken, String scope) {
        FormProgressViewModel.keepThirdParty(FormProgressViewModel.PLATFORM_QQ, openId, accessToken, null, null);
        accountUseCase.loginByCode(new LoginByCodeRequestEntity(null, null, null, Utils.getPhoneMac(getApplication()), 0,
                openId, accessToken, openId, null, null, FormProgressViewModel.PLATFORM_QQ),
                new Subscriber<NetResponseEntity<LoginResponseEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showMessage(getApplication().getString(R.string.qq_logion_fail));
                    }

                    @Override
                    public void onNext(NetResponseEntity<LoginResponseEntity> response) {
                        if (!response.isSuccess() || response.getData() == null) {
                            needBindPhone.set(true);
                            needBindPhone.set(false);
                            return;
                        }
                        LoginResponseEntity data = response.getData();
                        PersonalInfoEntity user = data.getUserInfo();
                        SaveUtils.saveAccount(getApplication(), user.getAccountGuid(), user.getPhone(), user.getZone(),
                                null, data.getAccessToken(), data.getRefreshToken(), data.getExpiresTime(), 3);
                        UserInfo.saveLocalUserInfo(getApplication(), user);
                        FormProgressViewModel.startBackgroundJobs(getApplication());
                        qqAuthSuccess.set(!qqAuthSuccess.get());
                    }
                });
    }

    public void loginWithWeChat(String openId, String accessToken, int expiresIn, String refreshToken, String scope) {
        FormProgressViewModel.keepThirdParty(FormProgressViewModel.PLATFORM_WECHAT, openId, accessToken, null, null);
        needBindPhone.set(true);
        needBindPhone.set(false);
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
