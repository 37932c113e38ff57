/*
 * Declares the account endpoints as Retrofit calls. Each method returns a cold Single that makes
 * one HTTP request per subscription and emits either the parsed NetResponseEntity envelope or an
 * error. Every path is absolute, so the base address given to ApiBuilder never picks the host;
 * ApiBuilder's server override still swaps the scheme, host and port. Request objects become the
 * JSON body through the Gson converter ApiBuilder installs, and replies are parsed back the same
 * way.
 */
package app.api;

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

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Single;

/**
 * Accounts: SMS and e-mail codes, registration, login, password, phone and bound accounts.
 */
public interface AccountApi {

    /**
     * Password login. The reply's data is parsed as LoginResponseEntity.
     */
    @POST("https://api.vendor.example/api/Account/Login")
    Single<NetResponseEntity<LoginResponseEntity>> login(@Body LoginByPhoneRequestEntity entity);

    /**
     * Has the same reply type as login, so callers can treat both login paths alike.
     */
    @POST("https://api.vendor.example/api/Account/LoginByCode")
    Single<NetResponseEntity<LoginResponseEntity>> loginByCode(@Body LoginByCodeRequestEntity entity);

    @POST("https://api.vendor.example/api/Account/Register")
    Single<NetResponseEntity<RegisterResponseEntity>> register(@Body RegisterRequestEntity entity);

    /**
     * The raw NetResponseEntity type gives the reply's data no declared type. If the server sends
     * data here, Gson fills it with generic maps, lists, strings or doubles; this holds for every
     * raw-typed call below.
     */
    @POST("https://api.vendor.example/api/Account/ResetPassword")
    Single<NetResponseEntity> resetPassword(@Body ResetPasswordRequestEntity entity);

    @POST("https://api.vendor.example/api/Account/GetVerificationCode")
    Single<NetResponseEntity> getVerificationCode(@Body GetVerificationCodeEntity entity);

    @POST("https://api.vendor.example/api/Account/GetEmailVerificationCode")
    Single<NetResponseEntity> getEmailVerificationCode(@Body GetEmailVerificationCodeEntity entity);

    /**
     * A code check that only succeeds or fails: the raw envelope carries the outcome.
     */
    @POST("https://api.vendor.example/api/Account/VerifyVerificationCode")
    Single<NetResponseEntity> verifyVerificationCode(@Body VerifyVerificationCodeEntity entity);

    @POST("https://api.vendor.example/api/Account/VerifyCaptcha")
    Single<NetResponseEntity> verifyCaptcha(@Body VerifyCaptchaEntity entity);

    @POST("https://api.vendor.example/api/Account/UserAuth")
    Single<NetResponseEntity> userAuth(@Body UserAuthRequestEntity entity);

    @POST("https://api.vendor.example/api/Account/ChangePhone")
    Single<NetResponseEntity> changePhone(@Body ChangePhoneRequestEntity entity);

    /**
     * One of only four account calls whose reply data is typed, here as BindAccountResponseEntity.
     */
    @POST("https://api.vendor.example/api/Account/BindAccount")
    Single<NetResponseEntity<BindAccountResponseEntity>> bindAccount(@Body BindAccountRequestEntity entity);

    /**
     * The only GET in this interface, so the account id travels in the query string. Retrofit
     * drops the parameter entirely when accountGuid is null.
     */
    @GET("https://api.vendor.example/api/Account/CanExportData")
    Single<NetResponseEntity> canExportData(@Query("accountGuid") String accountGuid);

    /**
     * The reply's data is where the export was sent.
     */
    @POST("https://api.vendor.example/api/Account/ExportData")
    Single<NetResponseEntity<String>> exportData(@Body ExportDataRequestEntity entity);
}
