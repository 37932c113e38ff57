package com.dorrotra.domain.interactor;

import app.api.ApiBuilder;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.GetVerificationCodeEntity;
import com.dorrotra.domain.entity.net.request.LoginByCodeRequestEntity;
import com.dorrotra.domain.entity.net.request.LoginByPhoneRequestEntity;
import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.RegisterResponseEntity;
import com.dorrotra.domain.exception.RefreshTokenErrorException;
import com.dorrotra.domain.rx.GoToLoginEvent;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthCloudServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Registration and login through the use cases, the Retrofit stack and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AccountUseCaseTest {

    private static final String ZONE = "86";

    private final AtomicInteger loginEvents = new AtomicInteger();

    @BeforeClass
    public static void startServer() throws Exception {
        HealthCloudServer.start(0);
        ApiBuilder.setServerAddress(HealthCloudServer.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        ApiBuilder.setServerAddress(null);
        HealthCloudServer.stop();
    }

    @Subscribe
    public void onGoToLogin(GoToLoginEvent event) {
        loginEvents.incrementAndGet();
    }

    private static MyApplication app() {
        return (MyApplication) RuntimeEnvironment.getApplication();
    }

    private static String sendCode(AccountUseCase accounts, String phone) {
        NetResponseEntity sent = Replies.<NetResponseEntity>await(
                s -> accounts.getVerificationCode(new GetVerificationCodeEntity(phone, ZONE, 0), s));
        assertEquals(0, sent.getCode());
        return HealthCloudServer.smsCode(phone);
    }

    private static LoginResponseEntity register(String phone, String password) {
        AccountUseCase accounts = app().getAccountUseCase();
        String code = sendCode(accounts, phone);
        NetResponseEntity<RegisterResponseEntity> registered = Replies.<NetResponseEntity<RegisterResponseEntity>>await(
                s -> accounts.register(phone, password, code, ZONE, s));
        assertEquals(registered.getMessage(), 0, registered.getCode());
        assertEquals(phone, registered.getData().getPhone());
        NetResponseEntity<LoginResponseEntity> login = Replies.<NetResponseEntity<LoginResponseEntity>>await(
                s -> accounts.login(new LoginByPhoneRequestEntity(phone, password, ZONE, "", false), s));
        assertEquals(login.getMessage(), 0, login.getCode());
        return login.getData();
    }

    /**
     * What the login screens do with a login reply: keep the account and its token.
     */
    private static void save(LoginResponseEntity login, String phone, String password) {
        SaveUtils.saveAccount(app(), login.getUserInfo().getAccountGuid(), phone, ZONE, password,
                login.getAccessToken(), login.getRefreshToken(), login.getExpiresTime(), 1);
    }

    @Test
    public void passwordLoginGivesTheTokenThatLaterRequestsCarry() {
        LoginResponseEntity login = register("13800000001", "secret-1");
        save(login, "13800000001", "secret-1");
        assertEquals(login.getAccessToken(), SaveUtils.getToken(app()));

        String userId = SaveUtils.getUserId(app());
        NetResponseEntity<PersonalInfoEntity> profile = Replies.<NetResponseEntity<PersonalInfoEntity>>await(
                s -> app().getPersonalInfoUseCase().getInfo(0, userId, s));
        assertEquals(profile.getMessage(), 0, profile.getCode());
        assertEquals(userId, profile.getData().getAccountGuid());
    }

    @Test
    public void wrongPasswordIsRefused() {
        register("13800000002", "secret-2");
        NetResponseEntity<LoginResponseEntity> login = Replies.<NetResponseEntity<LoginResponseEntity>>await(
                s -> app().getAccountUseCase().login(new LoginByPhoneRequestEntity("13800000002", "guess", ZONE, "", false), s));
        assertNotEquals(0, login.getCode());
    }

    @Test
    public void smsCodeLoginOpensAnAccountForANewNumber() {
        AccountUseCase accounts = app().getAccountUseCase();
        String code = sendCode(accounts, "13800000003");
        NetResponseEntity<LoginResponseEntity> login = Replies.<NetResponseEntity<LoginResponseEntity>>await(
                s -> accounts.loginByCode(new LoginByCodeRequestEntity("13800000003", code, ZONE, "", false), s));
        assertEquals(login.getMessage(), 0, login.getCode());
        assertNotNull(login.getData().getAccessToken());
        assertEquals("13800000003", login.getData().getUserInfo().getPhone());

        NetResponseEntity<LoginResponseEntity> again = Replies.<NetResponseEntity<LoginResponseEntity>>await(
                s -> accounts.loginByCode(new LoginByCodeRequestEntity("13800000003", code, ZONE, "", false), s));
        assertNotEquals("a code logs in once", 0, again.getCode());
    }

    @Test
    public void expiredLoginSendsTheUserToTheLoginScreen() {
        LoginResponseEntity login = register("13800000004", "secret-4");
        save(login, "13800000004", "secret-4");
        HealthCloudServer.expireToken(login.getAccessToken());
        EventBus.getDefault().register(this);
        try {
            Throwable error = Replies.<NetResponseEntity<PersonalInfoEntity>>awaitError(
                    s -> app().getPersonalInfoUseCase().setInfo(login.getUserInfo(), s));
            assertTrue(error instanceof RefreshTokenErrorException);
            assertEquals(1, loginEvents.get());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
