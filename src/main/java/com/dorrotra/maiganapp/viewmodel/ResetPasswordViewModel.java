/*
 * Resets a forgotten password with an SMS verification code. requestVerificationCode checks that
 * the trimmed phone number has at least six characters, then asks for a code and disables the code
 * button. A code 0 reply shows a success message, starts a 60-second countdown and toggles
 * codeSent. resetPassword checks the phone number and password lengths and strips '+' from the
 * zone. On code 0 it stores the password through SaveUtils and toggles resetSuccess.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dorrotra.domain.entity.net.request.GetVerificationCodeEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import java.util.Locale;

import rx.Subscriber;

public class ResetPasswordViewModel extends BaseViewModel3 {
    /**
     * Toggled rather than set to true. ObservableBoolean notifies only when its value changes, so
     * a fixed true would not notify on a second success.
     */
    public final ObservableBoolean resetSuccess = new ObservableBoolean(false);
    public final ObservableBoolean codeEnabled = new ObservableBoolean(true);
    public final ObservableBoolean codeSent = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableField<String> codeButtonText = new ObservableField<>("");
    private Application application;
    private AccountUseCase accountUseCase;
    private CountDownTimer countDownTimer;

    public ResetPasswordViewModel(Application application) {
        super(application);
        this.application = application;
        accountUseCase = ((MyApplication) application).getAccountUseCase();
        codeButtonText.set(application.getString(R.string.reset_password_get_verification_code));
    }

    private boolean validatePassword(String password) {
        // Fewer than six characters shows a message and fails. The length is measured on the
        // string exactly as passed in.
        if (password.length() < 6) {
            showMessage(application.getString(R.string.input_at_least_6_password));
            return false;
        }
        return true;
    }

    /**
     * True when the given string has at least six characters. Both public methods apply it to the
     * phone number: trimmed in requestVerificationCode and as given in resetPassword.
     */
    private boolean isPasswordLongEnough(String phoneNumber) {
        return phoneNumber.length() >= 6;
    }

    /**
     * Passes zonePrefix unchanged, including any '+'. The last argument is 1 here, while the
     * register flow passes 0.
     */
    private void sendVerificationCode(String zonePrefix, String phoneNumber) {
        codeEnabled.set(false);
        accountUseCase.getVerificationCode(
                new GetVerificationCodeEntity(
                        phoneNumber,
                        zonePrefix,
                        1), new Subscriber<NetResponseEntity>() {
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
                        if (resp != null) {
                            if (resp.getCode() != 0) {
                                codeEnabled.set(true);
                                showMessage(resp.getMessage());
                            } else {
                                showMessage(ResetPasswordViewModel.this.getApplication().getString(R.string.sms_send_success));
                                startCountdown();
                                // flip the flag so observers are notified on every send
                                codeSent.set(!codeSent.get());
                            }
                        } else {
                            System.out.println("123456" + this.getClass().getName());
                        }
                    }
                });
    }

    private void startCountdown() {
        // Uses the same 60500 ms and 500 ms timing as registration, so the first tick shows 60. It
        // does not disable codeEnabled itself; sendVerificationCode has already done that before a
        // successful send.
        countDownTimer = new CountDownTimer(60500, 500) {
            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                codeButtonText.set(String.format(Locale.getDefault(),
                        getApplication().getString(R.string.reset_password_second_left), second));
            }

            @Override
            public void onFinish() {
                codeButtonText.set(getApplication().getString(R.string.reset_password_get_verification_code));
                codeEnabled.set(true);
            }
        }.start();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        accountUseCase.unSubscribe();
        // The timer is cancelled after unsubscribing so its ticks stop writing codeButtonText once
        // the view model is gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    /**
     * The phone number is trimmed only for the length check; the untrimmed value is passed on to
     * the request.
     */
    public void requestVerificationCode(String zonePrefix, String phoneNumber) {
        boolean right = isPasswordLongEnough(phoneNumber.trim());
        if (!right) {
            showMessage(application.getString(R.string.reset_password_input_correct_phone_number));
            return;
        }
        sendVerificationCode(zonePrefix, phoneNumber);
    }

    public void resetPassword(String zonePrefix, String phoneNumber, String verificationCode, final String password) {
        // Removes every '+', so "+44" becomes "44". This runs before validation, but the result is
        // used only when both checks pass.
        final String zoneCode = zonePrefix.replaceAll("\\+", "");
        if (isPasswordLongEnough(phoneNumber) && validatePassword(password)) {
            accountUseCase.resetPassword(phoneNumber, password.trim(), zoneCode, verificationCode, new Subscriber<NetResponseEntity>() {

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    System.out.println("123456" + this.getClass().getName());
                }

                @Override
                public void onNext(NetResponseEntity resp) {
                    if (resp != null) {
                        if (resp.getCode() != 0) {
                            showMessage(resp.getMessage());
                        } else {
                            // Stores the password argument as passed in. The request above was
                            // sent with the trimmed value.
                            SaveUtils.savePassword(application, password);
                            showMessage(application.getString(R.string.reset_password_success));
                            resetSuccess.set(!resetSuccess.get());
                        }
                    } else {
                        System.out.println("123456" + this.getClass().getName());
                    }
                }
            });
        }
    }

}
