/*
 * Implements the domain's account repository by forwarding each call to AccountApi unchanged. Some
 * calls have DoOnTokenErrorAction attached with doOnError; the login, registration, password and
 * SMS-code calls do not. An error still reaches the subscriber either way, and doOnError only adds
 * a side effect. Replies are not cached, checked or reshaped here.
 */
package app.data.net;

import android.content.Context;

import app.api.AccountApi;
import app.api.ApiBuilder;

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
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import rx.Single;

/**
 * Forwards to AccountApi. Only the calls of a logged-in user (phone change, bound accounts, export)
 * chain DoOnTokenErrorAction.
 */
public class AccountRepository implements NetRepository.Account {

    /**
     * Built once in the constructor and used by every method; no other state is kept.
     */
    private AccountApi api;

    public AccountRepository(Context context) {
        // The token is read from storage at each request, not here. Login and register therefore
        // also carry a saved token whenever one exists, since addToken is true for the whole
        // service.
        api = new ApiBuilder().addToken(true).baseUrl("https://api.vendor.example/").context(context).create(AccountApi.class);
    }

    @Override
    public Single<NetResponseEntity<LoginResponseEntity>> login(LoginByPhoneRequestEntity entity) {
        // Has no DoOnTokenErrorAction. A failure here, including RefreshTokenErrorException from
        // an expired-login envelope, reaches the caller with no side effect.
        return api.login(entity);
    }

    @Override
    public Single<NetResponseEntity<LoginResponseEntity>> loginByCode(LoginByCodeRequestEntity entity) {
        return api.loginByCode(entity);
    }

    @Override
    public Single<NetResponseEntity<RegisterResponseEntity>> register(RegisterRequestEntity entity) {
        return api.register(entity);
    }

    @Override
    public Single<NetResponseEntity> resetPassword(ResetPasswordRequestEntity entity) {
        return api.resetPassword(entity);
    }

    @Override
    public Single<NetResponseEntity> getVerificationCode(GetVerificationCodeEntity entity) {
        // The SMS code call is forwarded bare, unlike the e-mail code call below.
        return api.getVerificationCode(entity);
    }

    @Override
    public Single<NetResponseEntity> getEmailVerificationCode(GetEmailVerificationCodeEntity entity) {
        // Chains DoOnTokenErrorAction, the same way the phone, bind and export calls do.
        return api.getEmailVerificationCode(entity).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity> verifyVerificationCode(VerifyVerificationCodeEntity entity) {
        return api.verifyVerificationCode(entity);
    }

    @Override
    public Single<NetResponseEntity> verifyCaptcha(VerifyCaptchaEntity entity) {
        return api.verifyCaptcha(entity);
    }

    @Override
    public Single<NetResponseEntity> userAuth(UserAuthRequestEntity entity) {
        // Forwarded bare. Any token error surfaces only through the Single's error.
        return api.userAuth(entity);
    }

    @Override
    public Single<NetResponseEntity> changePhone(ChangePhoneRequestEntity entity) {
        return api.changePhone(entity).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<BindAccountResponseEntity>> bindAccount(BindAccountRequestEntity entity) {
        return api.bindAccount(entity).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity> canExportData(String userId) {
        // userId becomes the accountGuid query value; Retrofit drops it if it is null.
        return api.canExportData(userId).doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public Single<NetResponseEntity<String>> exportData(ExportDataRequestEntity entity) {
        // The reply's String data reaches the caller unchanged.
        return api.exportData(entity).doOnError(new DoOnTokenErrorAction());
    }
}
