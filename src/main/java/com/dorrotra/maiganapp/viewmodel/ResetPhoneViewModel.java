/*
 * Changes the account's phone number in two steps. requestCode trims and length-checks the new
 * number, then asks accountUseCase for a verification code. The send button stays disabled until
 * the request fails or a 60-second countdown ends. changePhone sends the number, user id, country
 * code and code; on code 0 it saves the new number locally and flips phoneChanged. onCleared
 * unsubscribes the use case and cancels any running countdown.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dorrotra.domain.entity.net.request.ChangePhoneRequestEntity;
import com.dorrotra.domain.entity.net.request.GetVerificationCodeEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import java.util.Locale;
import rx.Subscriber;

public class ResetPhoneViewModel extends BaseViewModel3 {

    /**
     * Shows the get-code label at start, the seconds left during the countdown, and then the label
     * again.
     */
    public final ObservableField<String> codeButtonText = new ObservableField<>("");
    public final ObservableBoolean phoneChanged = new ObservableBoolean(false);
    /**
     * False while a code request runs and during the countdown. It is set back to true on a failed
     * request, a non-zero reply or the end of the countdown.
     */
    public final ObservableBoolean sendEnabled = new ObservableBoolean(true);
    /**
     * Flipped rather than set, so each sent code notifies observers again.
     */
    public final ObservableBoolean codeSent = new ObservableBoolean(false);
    public final ObservableBoolean submitting = new ObservableBoolean(false);
    private CountDownTimer countDownTimer;
    private AccountUseCase accountUseCase;
    private Application application;

    public ResetPhoneViewModel(Application application) {
        super(application);
        this.application = application;
        accountUseCase = ((MyApplication) application).getAccountUseCase();
        codeButtonText.set(application.getString(R.string.reset_password_get_verification_code));
    }

    /**
     * Only checks length: at least 6 characters passes, so "12345" fails. Here it is applied to
     * phone numbers.
     */
    private boolean isPasswordValid(String password) {
        return password.length() >= 6;
    }

    private void sendVerificationCode(String countryCode, String phoneNumber) {
        sendEnabled.set(false);
        GetVerificationCodeEntity verificationCodeEntity = new GetVerificationCodeEntity(phoneNumber, countryCode, 4);
        accountUseCase.getVerificationCode(verificationCodeEntity, new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                sendEnabled.set(true);
                showMessage(getContext().getString(R.string.network_error));
                System.out.println("123456" + this.getClass().getName());
            }

            @Override
            public void onNext(NetResponseEntity response) {
                if (response != null) {
                    // A non-zero code re-enables sending and shows the server's message. Code 0
                    // starts the countdown, which keeps sending disabled.
                    if (response.getCode() != 0) {
                        sendEnabled.set(true);

                        showMessage(response.getMessage());
                    } else {
                        showMessage(getContext().getString(R.string.sms_send_success));
                        startCountDown();
                        codeSent.set(!codeSent.get());

                    }
                } else {
                    System.out.println("123456" + this.getClass().getName());
                }
            }
        });
    }

    private void startCountDown() {
        final int COUNT_DOWN_TIME = 60 * 1000;

        // Runs for 60500 ms, ticking every 500 ms. The extra half second makes the first tick show
        // 60500 / 1000 = 60 rather than 59. Integer division then shows each second for about two
        // ticks.
        countDownTimer = new CountDownTimer(COUNT_DOWN_TIME + 500, 500) {

            @Override
            public void onTick(long millisUntilFinished) {
                int second = (int) (millisUntilFinished / 1000);
                String text = String.format(java.util.Locale.getDefault(), getContext().getString(R.string.reset_password_second_left), second);
                codeButtonText.set(text);
            }

            @Override
            public void onFinish() {
                // Restores the get-code label and lets the user ask for a code again.
                codeButtonText.set(getContext().getString(R.string.reset_password_get_verification_code));
                sendEnabled.set(true);
            }
        };
        countDownTimer.start();

    }

    @Override
    protected void onCleared() {
        super.onCleared();
        accountUseCase.unSubscribe();
        // Cancels the timer so it stops setting codeButtonText after the view model is cleared.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void requestCode(String countryCode, String phoneNumber) {
        phoneNumber = phoneNumber.trim();
        // A number shorter than 6 characters after trimming shows a prompt and sends nothing.
        if (!isPasswordValid(phoneNumber)) {
            showMessage(application.getString(R.string.reset_password_input_correct_phone_number));
            return;
        }
        sendVerificationCode(countryCode, phoneNumber);
    }

    public void changePhone(String countryCode,String phoneNumber, String verificationCode) {
        // Every "+" is removed from the country code. The number is not trimmed here, and the same
        // length check guards the request.
        String strippedCountryCode = countryCode.replaceAll("\\+","");
        ChangePhoneRequestEntity changePhoneRequestEntity = new ChangePhoneRequestEntity(phoneNumber, SaveUtils.getUserId(), strippedCountryCode, verificationCode);
        if (isPasswordValid(phoneNumber)) {
            accountUseCase.changePhone(changePhoneRequestEntity, new Subscriber<NetResponseEntity>() {

                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    System.out.println("123456" + this.getClass().getName());
                }

                @Override
                public void onNext(NetResponseEntity response) {
                    if (response != null) {
                        if (response.getCode() != 0) {
                            showMessage(response.getMessage());
                        } else {
                            // The new number and the stripped country code are saved locally only
                            // after the server replies with code 0.
                            SaveUtils.savePhone(phoneNumber,strippedCountryCode);
                            showMessage(application.getString(R.string.reset_phone_success));
                            phoneChanged.set(!phoneChanged.get());
                        }
                    } else {
                        System.out.println("123456" + this.getClass().getName());
                    }
                }

            });
        }
    }
}
