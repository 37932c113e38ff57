/*
 * Runs a two-step login. login checks the phone number and password and sends them through
 * accountUseCase.userAuth, and verifyCaptcha sends a captcha result parsed from JSON. A successful
 * first step flips captchaPassed, which tells observers to move on to the captcha. A failed
 * captcha raises captchaNeeded, and a passed one posts LoginStateEvent(true) on the default
 * EventBus. verifying is true while either request runs, and onCleared unsubscribes the account
 * use case.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.request.UserAuthRequestEntity;
import com.dorrotra.domain.entity.net.request.VerifyCaptchaEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.AccountUseCase;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import rx.schedulers.Schedulers;
import event.LoginStateEvent;
import rx.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

public class LoginViewModel3 extends BaseViewModel3 {

    /**
     * Set true on the first failed captcha. Later failures call notifyChange instead, because set
     * with an unchanged value notifies no one.
     */
    public final ObservableBoolean captchaNeeded = new ObservableBoolean(false);

    private AccountUseCase accountUseCase;

    public final ObservableBoolean verifying = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean captchaPassed = new ObservableBoolean(false);

    public LoginViewModel3(Application application) {
        super(application);
        accountUseCase = ((MyApplication)application).getAccountUseCase();
    }

    /**
     * Checks run in order and only the first failure is shown: both empty, phone empty, password
     * empty, then a password under 6 characters, so "12345" is rejected. The phone number's format
     * is not checked.
     */
    private boolean checkInput(String phoneNumber, String password) {
        boolean success = true;
        if (phoneNumber.isEmpty() && password.isEmpty()) {
            success = false;
            showMessage(getContext().getString(R.string.phone_password_is_empty));

        } else if (phoneNumber.isEmpty()) {
            success = false;
            showMessage(getContext().getString(R.string.phone_is_empty));

        } else if (password.isEmpty()) {
            success = false;
            showMessage(getContext().getString(R.string.password_is_empty));

        } else if (password.length() < 6) {
            success = false;
            showMessage(getContext().getString(R.string.password_is_too_short));

        }
        return success;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        accountUseCase.unSubscribe();
    }

    public void login(String phoneNumber, String password,String countryCode) {
        // Inputs are trimmed before checking, so whitespace-only input counts as empty. Every "+"
        // is removed from the country code, turning "+1" into "1".
        phoneNumber = phoneNumber.trim();
        countryCode = countryCode.replaceAll("\\+","");



        password = password.trim();

        if (checkInput(phoneNumber, password)) {
            // The progress dialog shown here is hidden in both onError and onNext.
            showProgressWithTitle(getContext().getString(R.string.export_data_verifying), getContext().getString(R.string.please_wait));
            UserAuthRequestEntity userAuthRequestEntity = new UserAuthRequestEntity(phoneNumber, password, countryCode);

            verifying.set(true);
            accountUseCase.userAuth(userAuthRequestEntity, new Subscriber<NetResponseEntity>() {


                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed request hides progress and clears verifying without showing a
                    // message.
                    System.out.println("123456" + this.getClass().getName());
                    hideProgress();
                    e.printStackTrace();
                    verifying.set(false);


                }

                @Override
                public void onNext(NetResponseEntity response) {
                    if (response != null) {
                        if (response.getCode() == 0) {

                            // Flipped rather than set to true, so each success changes the value
                            // and notifies observers even after an earlier success.
                            captchaPassed.set(!captchaPassed.get());

                        } else {
                            showMessage(response.getMessage());
                        }
                    } else {
                        System.out.println("123456" + this.getClass().getName());
                    }
                    hideProgress();
                    verifying.set(false);
                }

            });
        }
    }

    public void verifyCaptcha(String captcha) {


        Gson gson = new Gson();
        // Gson throws JsonSyntaxException for malformed JSON, before verifying is set or any
        // request is made.
        VerifyCaptchaEntity verifyCaptchaEntity = gson.fromJson(captcha, VerifyCaptchaEntity.class);
        verifying.set(true);
        // Work runs on io and results arrive on the main thread.
        accountUseCase.verifyCaptcha(verifyCaptchaEntity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                verifying.set(false);
            }

            @Override
            public void onNext(NetResponseEntity entity) {
                if (entity != null) {
                    if (entity.getCode()!=0) {

                        if (captchaNeeded.get()) {
                            captchaNeeded.notifyChange();
                        } else {
                            captchaNeeded.set(true);
                        }

                    } else {
                        EventBus.getDefault().post(new LoginStateEvent(true));
                    }
                }
                // Cleared for every reply, including a null one, which otherwise does nothing.
                verifying.set(false);

            }
        });
    }

}
