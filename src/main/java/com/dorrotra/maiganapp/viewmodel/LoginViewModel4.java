/*
 * Handles phone login by SMS code. sendCode validates the number and requests a code, verifyCode
 * checks the code, and loginByPhoneCode or loginWithThirdParty submit it through the shared
 * doLogin. Every entry point strips '+' from the zone before building a request. Results go out
 * through LiveData (loginSuccess, verified, loginFailed2) and data-binding fields (resendEnabled,
 * resendText, loading). A successful login saves the account and tokens, starts background jobs
 * and stores the user info; the use-case subscriptions and the resend countdown are released in
 * onCleared.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.GetVerificationCodeEntity;
import com.dorrotra.domain.entity.net.request.LoginByCodeRequestEntity;
import com.dorrotra.domain.entity.net.request.LoginByOtherAppRequestEntity;
import com.dorrotra.domain.entity.net.request.VerifyVerificationCodeEntity;
import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.service.NetJobService;

import java.util.Locale;

import app.share.PhoneValidator;
import rx.Subscriber;

public class LoginViewModel4 extends BaseViewModel3 {
    private AccountUseCase accountUseCase;
    /**
     * Stored for string lookups and for the MAC value that Utils.getPhoneMac adds to each login
     * request.
     */
    private Application application;
    /**
     * Assigned only after a code request succeeds, which is why onCleared null-checks it.
     */
    private CountDownTimer resendTimer;

    public final MutableLiveData<Boolean> loginSuccess = new MutableLiveData<>();
    public final MutableLiveData<Boolean> verified = new MutableLiveData<>();
    /**
     * loginFailed2 is set true when the login call errors, or when a code-0 reply lacks an account
     * id or access token. verified is also reused by doLogin, which sets it false on a non-zero
     * login code.
     */
    public final MutableLiveData<Boolean> loginFailed2 = new MutableLiveData<>();

    public final ObservableBoolean resendEnabled = new ObservableBoolean(true);
    public final ObservableField<String> resendText = new ObservableField<>("");
    public final ObservableBoolean busy = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);


    public LoginViewModel4(Application application) {
        super(application);
        MyApplication application1 = (MyApplication) application;
        this.accountUseCase = application1.getAccountUseCase();
        this.application = application;
        resendText.set("");
    }

    public boolean sendCode(String phone, String zone) {
        // Validation uses the trimmed phone and the zone with its '+' still present; the '+' is
        // removed only afterwards. For example, "+44" is checked as "+44" and sent as "44". An
        // invalid number returns false without any request.
        if (PhoneValidator.isValidPhone(zone, phone.trim())) {
            zone = zone.replaceAll("\\+", "");
            requestVerificationCode(phone.trim(), zone);
            return true;
        } else return false;
    }

    public void loginWithThirdParty(String number, String code, String zone) {
        zone = zone.replaceAll("\\+", "");
        // Third-party login data saved earlier as JSON. When Gson yields null, the request carries
        // only the phone, code, zone, MAC and 0.
        String json = SaveUtils.getTempThirdInfo();
        Gson gson = new Gson();
        LoginByOtherAppRequestEntity other = gson.fromJson(json, LoginByOtherAppRequestEntity.class);
        LoginByCodeRequestEntity requestEntity;
        if (other == null) {
            requestEntity = new LoginByCodeRequestEntity(number, code, zone,
                    Utils.getPhoneMac(application), 0);
        } else {
            // Otherwise the same fields are sent together with the stored openId, access token,
            // unionId, nickname, avatar URL and login type.
            requestEntity = new LoginByCodeRequestEntity(number, code, zone,
                    Utils.getPhoneMac(application), 0, other.getOpenId(), other.getAccessToken(),
                    other.getUnionId(), other.getNickName(), other.getAvatarUrl(), other.getLoginType());
        }
        doLogin(requestEntity);
    }

    public void loginByPhoneCode(String phone, String code, String zone) {
        zone = zone.replaceAll("\\+", "");
        // Unlike loginWithThirdParty, this passes false as the last argument instead of the int 0,
        // which selects a different LoginByCodeRequestEntity constructor.
        doLogin(new LoginByCodeRequestEntity(phone, code, zone, Utils.getPhoneMac(application), false));
    }

    private void doLogin(LoginByCodeRequestEntity requestEntity) {
        // Shared by both login paths. loading is cleared in onError and at the end of onNext
        // whatever the outcome; onCompleted does nothing.
        accountUseCase.loginByCode(requestEntity, new Subscriber<NetResponseEntity<LoginResponseEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showMessage(application.getString(R.string.login_fail_login_again));
                loginFailed2.setValue(true);
                loading.set(false);
            }

            @Override
            public void onNext(NetResponseEntity<LoginResponseEntity> netResponseEntity) {
                if (netResponseEntity != null) {
                    // Code 0 counts as success only if the data also has an account id and an
                    // access token. A non-zero code shows the server message and sets verified
                    // false. A null response shows the generic retry message and sets no LiveData.
                    if (netResponseEntity.getCode() == 0) {
                        LoginResponseEntity loginData = netResponseEntity.getData();
                        PersonalInfoEntity entity = loginData.getUserInfo();

                        if (entity.getAccountGuid() == null || loginData.getAccessToken() == null) {
                            loginFailed2.setValue(true);
                        } else {
                            // The account and tokens are saved first, then the jobs start and the
                            // user info is stored. loginSuccess is set last, so observers see
                            // success only after all of that has been done.
                            SaveUtils.saveAccount(getApplication(), entity.getAccountGuid(),
                                    entity.getPhone(), entity.getZone(), null,
                                    loginData.getAccessToken(), loginData.getRefreshToken(),
                                    loginData.getExpiresTime(), 3);
                            startBackgroundJobs();
                            UserInfo.saveLocalUserInfo(getApplication(), entity);
                            loginSuccess.setValue(true);
                        }
                    } else {
                        showMessage(netResponseEntity.getMessage());
                        verified.setValue(false);
                    }
                } else {
                    showMessage(application.getString(R.string.login_fail_login_again));
                }
                loading.set(false);
            }
        });
    }

    // Refresh the application's user data and enqueue the NetJobService jobs after login
    private void startBackgroundJobs() {
        // Each call builds an intent for one job id and starts the service with it, giving eight
        // separate starts in this fixed order.
        MyApplication myApplication = (MyApplication) getApplication();
        myApplication.refreshUserData();
        NetJobService.start(getApplication(),
                NetJobService.createIntent(getApplication(), 2));
        NetJobService.start(getApplication(),
                NetJobService.createIntent(getApplication(), 3));
        NetJobService.start(getApplication(),
                NetJobService.createIntent(getApplication(), 9));
        NetJobService.start(getApplication(),
                NetJobService.createIntent(getApplication(), 11));
        NetJobService.start(getApplication(),
                NetJobService.createIntent(getApplication(), 18));
        NetJobService.start(getApplication(),
                NetJobService.createIntent(getApplication(), 17));
        NetJobService.start(getApplication(),
                NetJobService.createIntent(getApplication(), 25));
        NetJobService.start(getApplication(),
                NetJobService.createIntent(getApplication(), 29));
    }

    private void requestVerificationCode(String phone, String zone) {
        // The resend button is locked before the request goes out. It is unlocked again on an
        // error or a non-zero code; on code 0 it stays locked under the 60-second countdown.
        resendEnabled.set(false);
        accountUseCase.getVerificationCode(new GetVerificationCodeEntity(phone, zone, 0),
                new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                resendEnabled.set(true);
                loading.set(false);
            }

            @Override
            public void onNext(NetResponseEntity netResponseEntity) {
                Log.i("viewModel", "onNext: " + netResponseEntity);
                if (netResponseEntity != null) {
                    if (netResponseEntity.getCode() != 0) {
                        resendEnabled.set(true);
                    } else {
                        startResendCountdown();
                    }
                }
                loading.set(false);
            }
        });
    }

    public void verifyCode(String number, String code, String zone) {
        zone = zone.replaceAll("\\+", "");
        VerifyVerificationCodeEntity entity = new VerifyVerificationCodeEntity(
                number, zone, code);

        // Code 0 sets verified true, and a non-zero code shows the server message. An error is
        // only printed, and this call never touches loading.
        accountUseCase.verifyVerificationCode(entity, new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(NetResponseEntity netResponseEntity) {
                Log.i("viewModel", "onNext: " + netResponseEntity);
                if (netResponseEntity != null) {
                    if (netResponseEntity.getCode() != 0) {
                        showMessage(netResponseEntity.getMessage());
                    } else {
                        verified.setValue(true);
                    }
                }
            }
        });
    }

    private void startResendCountdown() {
        resendEnabled.set(false);
        // Runs 60500 ms with 500 ms ticks, and integer division shows whole seconds rounded down.
        // For example, 60500 ms left shows 60 and 1999 ms shows 1. onFinish then clears the label
        // and re-enables resend.
        resendTimer = new CountDownTimer(60500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                resendText.set(String.format(Locale.getDefault(), "%s (%d)",
                        application.getString(R.string.activity_login_resend), seconds));
            }

            @Override
            public void onFinish() {
                resendText.set("");
                resendEnabled.set(true);
            }
        };
        resendTimer.start();
    }

    @Override
    protected void onCleared() {
        // Releases the use case's subscriptions through unSubscribe and cancels any running
        // countdown before the base class clears.
        accountUseCase.unSubscribe();
        if (resendTimer != null)
            resendTimer.cancel();
        super.onCleared();
    }
}
