/*
 * Drives two sign-in paths and the captcha check. login checks the input, sends the phone,
 * password and zone digits, and on success saves the account and user info, then starts background
 * jobs. It then flips mainNavigation or personalInfoNeeded, depending on whether the stored
 * profile is complete. bindQq and bindWeChat keep the third-party account as temporary JSON and
 * raise bindPhoneNeeded. checkCaptcha is static, so another login view model can reuse it with its
 * own loading and passed flags.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.LoginByPhoneRequestEntity;
import com.dorrotra.domain.entity.net.request.VerifyCaptchaEntity;
import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.service.NetJobService;

import app.share.PhoneValidator;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The password login (AccountLoginActivity) and the phone check after a QQ or WeChat login
 * (BindPhoneActivity). The navigation fields notify on every change; the screens open the next
 * screen when they do.
 */
public class FormProgressViewModel extends BaseViewModel2 {
    /**
     * Saved with the account as its login type.
     */
    private static final int LOGIN_TYPE_PASSWORD = 1;
    /**
     * Written as loginType into the kept third-party JSON.
     */
    static final int PLATFORM_WECHAT = 1;
    static final int PLATFORM_QQ = 2;

    public final ObservableBoolean loginEnabled = new ObservableBoolean(false);
    public final ObservableBoolean phoneEntered = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean loginTrigger = new ObservableBoolean(false);
    public final ObservableBoolean qqLoginInProgress = new ObservableBoolean(false);
    public final ObservableBoolean wechatLoginInProgress = new ObservableBoolean(false);

    /**
     * Flipped by login when the stored user info is complete; personalInfoNeeded is flipped
     * otherwise.
     */
    public final ObservableBoolean mainNavigation = new ObservableBoolean(false);
    public final ObservableBoolean personalInfoNeeded = new ObservableBoolean(false);
    /**
     * Set to true once; later binds call notifyChange, since setting true again would not notify.
     */
    public final ObservableBoolean bindPhoneNeeded = new ObservableBoolean(false);
    public final ObservableBoolean loginSuccess = new ObservableBoolean(false);
    public final ObservableBoolean needPersonalInfo = new ObservableBoolean(false);
    public final ObservableBoolean needSmsVerification = new ObservableBoolean(false);

    private final AccountUseCase accountUseCase;

    public FormProgressViewModel(@NonNull Application application) {
        super(application);
        accountUseCase = ((MyApplication) application).getAccountUseCase();
    }

    /**
     * A phone number and a password are given; else the user is told which is missing.
     */
    public boolean checkInput(String phone, String password) {
        // A phone of only spaces, such as "   ", counts as empty; the password is not trimmed, so
        // spaces count as a password.
        if (TextUtils.isEmpty(phone.trim())) {
            showMessage(getApplication().getString(R.string.phone_is_empty));
            return false;
        }
        if (TextUtils.isEmpty(password)) {
            showMessage(getApplication().getString(R.string.password_is_empty));
            return false;
        }
        return true;
    }

    public void login(String phone, String password, String zone) {
        // checkInput has already shown its own message when it returns false.
        if (!checkInput(phone, password)) {
            return;
        }
        // Validated on the trimmed number together with the zone.
        if (!PhoneValidator.isValidPhone(zone, phone.trim())) {
            showMessage(getApplication().getString(R.string.activity_register_please_input_correct_phone_number));
            return;
        }
        // Every plus sign is removed, so "+44" becomes "44"; these digits are both sent and saved.
        String zoneDigits = zone.replaceAll("\\+", "");
        // Cleared again in both onError and onNext, so the spinner ends whichever way the call
        // ends.
        loading.set(true);
        accountUseCase.login(new LoginByPhoneRequestEntity(phone.trim(), password, zoneDigits,
                Utils.getPhoneMac(getApplication()), false), new Subscriber<NetResponseEntity<LoginResponseEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                loading.set(false);
                showMessage(getApplication().getString(R.string.login_fail_login_again));
            }

            @Override
            public void onNext(NetResponseEntity<LoginResponseEntity> response) {
                loading.set(false);
                // On failure or an empty data part, only the server's message shows; nothing is
                // saved and no navigation happens.
                if (!response.isSuccess() || response.getData() == null) {
                    showMessage(response.getMessage());
                    return;
                }
                LoginResponseEntity data = response.getData();
                PersonalInfoEntity userInfo = data.getUserInfo();
                // The account is stored with the password and tokens before the user info, and
                // both are stored before the background jobs start.
                SaveUtils.saveAccount(getApplication(), userInfo.getAccountGuid(), phone.trim(), zoneDigits,
                        password, data.getAccessToken(), data.getRefreshToken(), data.getExpiresTime(),
                        LOGIN_TYPE_PASSWORD);
                UserInfo.saveLocalUserInfo(getApplication(), userInfo);
                startBackgroundJobs(getApplication());
                // Reads the profile back from local storage, just saved above, to decide between
                // the main screen and the personal info form.
                if (UserInfo.getLocalUserInfo(getApplication()).isComplete()) {
                    mainNavigation.set(!mainNavigation.get());
                } else {
                    personalInfoNeeded.set(!personalInfoNeeded.get());
                }
            }
        });
    }

    public void bindQq(String openId, String accessToken, String nickName, String avatarUrl, int gender) {
        keepThirdParty(PLATFORM_QQ, openId, accessToken, nickName, avatarUrl);
        // If the flag is already true, set(true) would fire nothing, so notifyChange makes every
        // bind reach the screen.
        if (bindPhoneNeeded.get()) {
            bindPhoneNeeded.notifyChange();
        } else {
            bindPhoneNeeded.set(true);
        }
    }

    /**
     * Same as bindQq, but kept under the WeChat platform code.
     */
    public void bindWeChat(String openId, String accessToken, String nickName, String avatarUrl, int gender) {
        keepThirdParty(PLATFORM_WECHAT, openId, accessToken, nickName, avatarUrl);
        if (bindPhoneNeeded.get()) {
            bindPhoneNeeded.notifyChange();
        } else {
            bindPhoneNeeded.set(true);
        }
    }

    /**
     * A QQ or WeChat account joins a phone number: it is kept until the code login of that number
     * carries it (LoginViewModel4.loginWithThirdParty), and the user goes to enter the number.
     */
    static void keepThirdParty(int loginType, String openId, String accessToken, String nickName, String avatarUrl) {
        JsonObject other = new JsonObject();
        other.addProperty("openId", openId);
        other.addProperty("accessToken", accessToken);
        // unionId takes the openId value.
        other.addProperty("unionId", openId);
        other.addProperty("nickName", nickName);
        other.addProperty("avatarUrl", avatarUrl);
        other.addProperty("loginType", loginType);
        // Kept as a JSON string until the phone login picks it up.
        SaveUtils.saveTempThirdInfo(other.toString());
    }

    /**
     * The captcha's proof (JSON) is checked by the server before the SMS code is asked for.
     */
    public void submitCaptcha(String proof) {
        // This view model receives the messages, and needSmsVerification is flipped when the check
        // passes.
        checkCaptcha(this, accountUseCase, proof, loading, needSmsVerification);
    }

    /**
     * Checks a captcha proof with the server; on success flips {@code passed}, so that every pass
     * notifies. Shared by the password-login and phone-login screens.
     */
    static void checkCaptcha(BaseViewModel2 owner, AccountUseCase accountUseCase, String proof,
                             ObservableBoolean loading, ObservableBoolean passed) {
        // Parsed before loading turns on, so a proof that Gson cannot parse throws here and
        // loading is left unchanged.
        VerifyCaptchaEntity entity = new Gson().fromJson(proof, VerifyCaptchaEntity.class);
        loading.set(true);
        // The request runs on an IO thread; replies come back on the main thread, where the
        // observable fields and toasts are updated.
        accountUseCase.verifyCaptcha(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NetResponseEntity>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.set(false);
                        // A failed call shows the exception's own message.
                        owner.showMessage(e.getMessage());
                    }

                    @Override
                    public void onNext(NetResponseEntity response) {
                        loading.set(false);
                        if (response.isSuccess()) {
                            // Flipped rather than set, so a second pass still notifies.
                            passed.set(!passed.get());
                        } else {
                            owner.showMessage(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Refreshes the user data, then starts NetJobService once for each of the eight job codes, in
     * array order.
     */
    static void startBackgroundJobs(Application application) {
        ((MyApplication) application).refreshUserData();
        int[] jobs = {2, 3, 9, 11, 17, 18, 25, 29};
        for (int job : jobs) {
            NetJobService.start(application, NetJobService.createIntent(application, job));
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        accountUseCase.unSubscribe();
    }
}
