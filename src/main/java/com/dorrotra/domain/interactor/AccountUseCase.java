/*
 * Maps account actions onto one NetRepository.Account given at construction, which is the only
 * state the class holds. Most methods build or take a request entity and pass the repository's
 * stream, with the caller's subscriber, to the inherited execute. verifyCaptcha, bindAccount and
 * the saved-credentials login instead return the stream unsubscribed, so the caller decides when
 * and where it runs. Register and password reset build their request entities here from plain
 * strings, so the order of those strings matters.
 */
package com.dorrotra.domain.interactor;

import android.app.Application;

import com.dorrotra.domain.entity.net.request.BindAccountRequestEntity;
import com.dorrotra.domain.entity.net.request.ChangePhoneRequestEntity;
import com.dorrotra.domain.entity.net.request.ExportDataRequestEntity;
import com.dorrotra.domain.entity.net.request.GetEmailVerificationCodeEntity;
import com.dorrotra.domain.entity.net.request.GetVerificationCodeEntity;
import com.dorrotra.domain.entity.net.request.LoginByCodeRequestEntity;
import com.dorrotra.domain.entity.net.request.LoginByPhoneRequestEntity;
import com.dorrotra.domain.entity.net.request.RegisterRequestEntity;
import com.dorrotra.domain.entity.net.request.ResetPasswordRequestEntity;
import com.dorrotra.domain.entity.net.request.UserAuthRequestEntity;
import com.dorrotra.domain.entity.net.request.VerifyCaptchaEntity;
import com.dorrotra.domain.entity.net.request.VerifyVerificationCodeEntity;
import com.dorrotra.domain.entity.net.response.BindAccountResponseEntity;
import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.RegisterResponseEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.domain.utils.Utils;

import rx.Single;
import rx.Subscriber;

/**
 * Registration, login by password or SMS code, password reset, phone change, bound accounts,
 * captcha and data export.
 */
public class AccountUseCase extends UseCase {

    private NetRepository.Account repository;

    public AccountUseCase(NetRepository.Account repository) {
        this.repository = repository;
    }

    /**
     * Takes a ready-made request entity, unlike the saved-credentials overload below.
     */
    public void login(LoginByPhoneRequestEntity entity, Subscriber<NetResponseEntity<LoginResponseEntity>> subscriber) {
        execute(repository.login(entity), subscriber);
    }

    /**
     * Logs in again with the saved phone number and password.
     */
    public Single<NetResponseEntity<LoginResponseEntity>> login(Application application, boolean force) {
        // Rebuilds the phone login request from the values SaveUtils holds for the application and
        // the mac from Utils, so the request is only as current as what was last saved. force is
        // passed through untouched.
        return repository.login(new LoginByPhoneRequestEntity(SaveUtils.getPhone(application),
                SaveUtils.getPassword(application), SaveUtils.getZone(application),
                Utils.getPhoneMac(application), force));
    }

    public void loginByCode(LoginByCodeRequestEntity entity, Subscriber<NetResponseEntity<LoginResponseEntity>> subscriber) {
        execute(repository.loginByCode(entity), subscriber);
    }

    /**
     * Arguments reach RegisterRequestEntity as phone, password, code, zone. resetPassword below
     * takes zone before the code, so the two orders differ.
     */
    public void register(String phone, String password, String verificationCode, String zone,
                         Subscriber<NetResponseEntity<RegisterResponseEntity>> subscriber) {
        execute(repository.register(new RegisterRequestEntity(phone, password, verificationCode, zone)), subscriber);
    }

    public void resetPassword(String phone, String password, String zone, String verificationCode,
                              Subscriber<NetResponseEntity> subscriber) {
        execute(repository.resetPassword(new ResetPasswordRequestEntity(phone, password, zone, verificationCode)), subscriber);
    }

    public void getVerificationCode(GetVerificationCodeEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.getVerificationCode(entity), subscriber);
    }

    public void getEmailVerificationCode(GetEmailVerificationCodeEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.getEmailVerificationCode(entity), subscriber);
    }

    public void verifyVerificationCode(VerifyVerificationCodeEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.verifyVerificationCode(entity), subscriber);
    }

    /**
     * Returns the repository's Single without execute; nothing here subscribes to it, so
     * subscribing is left to the caller.
     */
    public Single<NetResponseEntity> verifyCaptcha(VerifyCaptchaEntity entity) {
        return repository.verifyCaptcha(entity);
    }

    public void userAuth(UserAuthRequestEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.userAuth(entity), subscriber);
    }

    public void changePhone(ChangePhoneRequestEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.changePhone(entity), subscriber);
    }

    /**
     * Like verifyCaptcha, the stream is handed back for the caller to subscribe to; the reply's
     * data is a BindAccountResponseEntity.
     */
    public Single<NetResponseEntity<BindAccountResponseEntity>> bindAccount(BindAccountRequestEntity entity) {
        return repository.bindAccount(entity);
    }

    /**
     * Asks by user id alone. The reply is untyped, so the subscriber reads only its general
     * fields.
     */
    public void canExportData(String userId, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.canExportData(userId), subscriber);
    }

    /**
     * The reply's data is a String, unlike the untyped replies of the other calls here.
     */
    public void exportData(ExportDataRequestEntity entity, Subscriber<NetResponseEntity<String>> subscriber) {
        execute(repository.exportData(entity), subscriber);
    }
}
