/*
 * Registers a new account with a phone number, SMS verification code and password, then logs in
 * with it. requestVerificationCode checks the phone number and asks for a code, disabling the code
 * button while the request is pending. A successful send starts a 60-second countdown that
 * rewrites codeButtonText and re-enables the button at the end. registerAccount validates its
 * three inputs and calls register. A code 0 response leads to loginByPhone, which stores a
 * temporary account and sets registerSuccess. Network errors and missing login data set
 * registerFailed, and onCleared cancels the countdown.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.GetVerificationCodeEntity;
import com.dorrotra.domain.entity.net.request.LoginByPhoneRequestEntity;
import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.RegisterResponseEntity;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import java.util.Locale;

import rx.Subscriber;

public class RegisterViewModel extends BaseViewModel3 {
    /**
     * Set true only after both registration and the follow-up login succeed and the temporary
     * account has been saved.
     */
    public final MutableLiveData<Boolean> registerSuccess = new MutableLiveData<>();
    /**
     * Set on a network error during register or login, or when login succeeds without an account
     * guid or access token. Nonzero response codes only show a message and do not set it.
     */
    public final MutableLiveData<Boolean> registerFailed = new MutableLiveData<>();
    public final ObservableBoolean codeEnabled = new ObservableBoolean(true);
    public final ObservableField<String> codeButtonText = new ObservableField<>("");
    public final ObservableBoolean busy = new ObservableBoolean(false);
    public String phoneNumber;
    private Application application;
    private AccountUseCase accountUseCase;
    private CountDownTimer countDownTimer;

    public RegisterViewModel(Application application) {
        super(application);
        accountUseCase = ((MyApplication) application).getAccountUseCase();
        this.application = application;
        codeButtonText.set(application.getString(R.string.reset_password_get_verification_code));
    }

    /**
     * Rejects only an empty string, so any single character passes.
     */
    private boolean checkPasswordLength(String p) {
        if (p.length() < 1) {
            showMessage(application.getString(R.string.activity_register_password_is_too_short));
            return false;
        }
        return true;
    }

    /**
     * Also checks only for emptiness. The phone number format is not examined.
     */
    private boolean checkPhoneNumber(String p) {
        if (p.length() < 1) {
            showMessage(application.getString(R.string.activity_register_please_input_correct_phone_number));
            return false;
        }
        return true;
    }

    private boolean checkVerificationCode(String code) {
        if (code.isEmpty()) {
            showMessage(application.getString(R.string.activity_register_please_input_verification_code));
            return false;
        }
        return true;
    }

    /**
     * The request carries the phone, password and zone code, a device identifier from
     * Utils.getPhoneMac, and the flag false. On code 0, both the account guid and the access token
     * must be non-null before the account counts as created.
     */
    private void loginByPhone(String phoneNumber, final String password, String zoneCode) {
        LoginByPhoneRequestEntity entity = new LoginByPhoneRequestEntity(
                phoneNumber,
                password,
                zoneCode,
                Utils.getPhoneMac(application),
                false);
        accountUseCase.login(entity, new Subscriber<NetResponseEntity<LoginResponseEntity>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                showMessage(application.getString(R.string.login_fail_login_again));
                registerFailed.setValue(true);
            }

            @Override
            public void onNext(NetResponseEntity<LoginResponseEntity> netResponseEntity) {
                if (netResponseEntity != null) {
                    if (netResponseEntity.getCode() == 0) {
                        LoginResponseEntity entity = netResponseEntity.getData();
                        PersonalInfoEntity userInfo = entity.getUserInfo();
                        if (userInfo.getAccountGuid() == null || entity.getAccessToken() == null) {
                            showMessage(application.getString(R.string.login_fail_login_again));
                            registerFailed.setValue(true);
                        } else {
                            // Stores the new account's guid and token through SaveUtils before
                            // registerSuccess is raised, so observers can rely on them being
                            // saved.
                            SaveUtils.saveTempAccount(application, userInfo.getAccountGuid(), entity.getAccessToken());
                            showMessage(application.getString(R.string.register_success));
                            registerSuccess.setValue(true);
                        }
                    } else {
                        showMessage(netResponseEntity.getMessage());
                    }
                } else {
                    showMessage(application.getString(R.string.login_fail_login_again));
                }
            }
        });
    }

    /**
     * Disables the code button before the request so the code cannot be requested again while this
     * one is pending. An error or a nonzero code re-enables it. Code 0 starts the countdown, which
     * keeps the button disabled.
     */
    private void sendVerificationCode(String phoneNumber, String zoneCode) {
        codeEnabled.set(false);
        accountUseCase.getVerificationCode(
                new GetVerificationCodeEntity(
                        phoneNumber,
                        zoneCode,
                        0), new Subscriber<NetResponseEntity>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        codeEnabled.set(true);
                        System.out.println("123456" + this.getClass().getName());
                    }

                    @Override
                    public void onNext(NetResponseEntity resp) {
                        Log.i("viewModel", "onNext: " + resp);
                        if (resp != null) {
                            if (resp.getCode() != 0) {
                                codeEnabled.set(true);
                                showMessage(resp.getMessage());
                            } else {
                                startCountdown();
                                showMessage(resp.getMessage());
                            }
                        } else {
                            System.out.println("123456" + this.getClass().getName());
                        }
                    }
                });
    }

    private void startCountdown() {
        codeEnabled.set(false);
        // Runs 60500 ms with a tick every 500 ms. The extra half second makes the first tick show
        // 60 rather than 59: 60500/1000 truncates to 60, and 59999 gives 59. Each second value is
        // shown for about two ticks.
        countDownTimer = new CountDownTimer(60500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                codeButtonText.set(String.format(Locale.getDefault(),
                        getApplication().getString(R.string.activity_register_second_left), second));
            }

            @Override
            public void onFinish() {
                codeButtonText.set(getApplication().getString(R.string.activity_register_get_verification_code));
                codeEnabled.set(true);
            }
        }.start();
    }

    @Override
    protected void onCleared() {
        // Unsubscribes and cancels the timer so neither the pending callbacks nor the ticks keep
        // writing to this object's fields after it is cleared.
        accountUseCase.unSubscribe();
        if (countDownTimer != null) countDownTimer.cancel();
        super.onCleared();
    }

    /**
     * Returns true once the phone check passes and the request has started, not when the code has
     * been sent. A leading '+' is removed from the zone code, so "+44" is sent as "44".
     */
    public boolean requestVerificationCode(String phoneNumber, String zoneCode) {
        boolean right = checkPhoneNumber(phoneNumber.trim());
        if (right) {
            sendVerificationCode(phoneNumber.trim(),
                    zoneCode.replaceAll("\\+", ""));
            return true;
        }
        return false;
    }

    public void registerAccount(String phoneNumber, String password, String code, String zoneCode) {
        // The && short-circuits, so the checks run in order (phone, code, password) and only the
        // first failing check shows its message.
        if (checkPhoneNumber(phoneNumber.trim()) && checkVerificationCode(code.trim())
                && checkPasswordLength(password.trim())) {
            final String phone = phoneNumber.trim();
            final String pw = password.trim();
            String realCode = code.trim();
            final String zone = zoneCode.replaceAll("\\+", "");
            accountUseCase.register(phone, pw, realCode, zone, new Subscriber<NetResponseEntity<RegisterResponseEntity>>() {

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    System.out.println("123456" + this.getClass().getName());
                    e.printStackTrace();
                    showMessage(application.getString(R.string.network_error));
                    registerFailed.setValue(true);
                }

                @Override
                public void onNext(NetResponseEntity<RegisterResponseEntity> resp) {
                    if (resp != null) {
                        if (resp.getCode() != 0) {
                            showMessage(resp.getMessage());
                        } else {
                            RegisterResponseEntity entity = resp.getData();
                            // Logs in with the phone and zone returned by the server rather than
                            // the user's input, together with the trimmed password captured above.
                            loginByPhone(entity.getPhone(), pw, entity.getZone());
                        }
                    } else {
                        System.out.println("123456" + this.getClass().getName());
                    }
                }
            });
        }
    }

}
