package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.request.GetVerificationCodeEntity;
import com.dorrotra.domain.entity.net.request.LoginByPhoneRequestEntity;
import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.entity.net.response.RegisterResponseEntity;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import stubs.server.HealthCloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Accounts on the server stand-in for the tests: registered with an SMS code, logged in by
 * password and, like the login screens do, kept in SaveUtils.
 */
public final class Accounts {

    public static final String ZONE = "86";

    private Accounts() {
    }

    public static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    public static String sendCode(String phone) {
        NetResponseEntity sent = Replies.<NetResponseEntity>await(
                s -> app().getAccountUseCase().getVerificationCode(new GetVerificationCodeEntity(phone, ZONE, 0), s));
        assertEquals(sent.getMessage(), 0, sent.getCode());
        return HealthCloudServer.smsCode(phone);
    }

    public static LoginResponseEntity register(String phone, String password) {
        String code = sendCode(phone);
        NetResponseEntity<RegisterResponseEntity> registered = Replies.<NetResponseEntity<RegisterResponseEntity>>await(
                s -> app().getAccountUseCase().register(phone, password, code, ZONE, s));
        assertEquals(registered.getMessage(), 0, registered.getCode());
        assertEquals(phone, registered.getData().getPhone());
        NetResponseEntity<LoginResponseEntity> login = Replies.<NetResponseEntity<LoginResponseEntity>>await(
                s -> app().getAccountUseCase().login(new LoginByPhoneRequestEntity(phone, password, ZONE, "", false), s));
        assertEquals(login.getMessage(), 0, login.getCode());
        return login.getData();
    }

    /**
     * Registers, logs in and keeps the account as the login screens do; returns the user id.
     */
    public static String loggedIn(String phone, String password) {
        LoginResponseEntity login = register(phone, password);
        SaveUtils.saveAccount(app(), login.getUserInfo().getAccountGuid(), phone, ZONE, password,
                login.getAccessToken(), login.getRefreshToken(), login.getExpiresTime(), 1);
        return login.getUserInfo().getAccountGuid();
    }

    /**
     * Measures the logged-in user once on the server (UseCasesTest's pulse wave) at the time given.
     */
    public static PwDataResponseEntity measured(long time) {
        NetResponseEntity<PwDataResponseEntity> reply = Replies.<NetResponseEntity<PwDataResponseEntity>>await(
                s -> app().getDataUseCase().calculateData(UseCasesTest.pulseWave(), time, 1, 170, 65, 40, 0,
                        "B1", "1.0", "00:11:22:33:44:55", s));
        assertEquals(reply.getMessage(), 0, reply.getCode());
        return reply.getData();
    }

    /** Posts JSON to the server stand-in's api path as the account of the token, as another phone would. */
    public static void post(String token, String path, String json) throws IOException {
        Request request = new Request.Builder()
                .url(HealthCloudServer.baseUrl() + "api/" + path)
                .header("Authorization", token)
                .post(RequestBody.create(MediaType.get("application/json"), json))
                .build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.isSuccessful());
        }
    }
}
