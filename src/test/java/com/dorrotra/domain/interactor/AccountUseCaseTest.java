/*
 * Runs account flows end to end through MyApplication's use cases: password login, a refused
 * password, SMS-code login for a new number and an expired token. Replies.await blocks until a
 * reply arrives, and Accounts builds the accounts on the server. The expired-token test also
 * listens on the default EventBus for redirects to login.
 */
package com.dorrotra.domain.interactor;


import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.LoginByCodeRequestEntity;
import com.dorrotra.domain.entity.net.request.LoginByPhoneRequestEntity;
import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.exception.RefreshTokenErrorException;
import com.dorrotra.domain.rx.GoToLoginEvent;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicInteger;

import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Accounts.ZONE;
import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Registration and login through the use cases, the Retrofit stack and the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AccountUseCaseTest extends ServerStandInTest {

    /**
     * Counts GoToLoginEvent deliveries to this instance. Only the expired-token test registers it,
     * so it stays 0 in the other tests.
     */
    private final AtomicInteger loginEvents = new AtomicInteger();

    @Subscribe
    public void onGoToLogin(GoToLoginEvent event) {
        loginEvents.incrementAndGet();
    }

    @Test
    public void passwordLoginGivesTheTokenThatLaterRequestsCarry() {
        String userId = Accounts.loggedIn("13800000001", "secret-1");
        // loggedIn saved the account, so SaveUtils returns the same id.
        assertEquals(userId, SaveUtils.getUserId(app()));

        // This request carries the saved token; code 0 and the matching account id show it was
        // accepted as this user.
        NetResponseEntity<PersonalInfoEntity> profile = Replies.<NetResponseEntity<PersonalInfoEntity>>await(
                s -> app().getPersonalInfoUseCase().getInfo(0, userId, s));
        assertEquals(profile.getMessage(), 0, profile.getCode());
        assertEquals(userId, profile.getData().getAccountGuid());
    }

    @Test
    public void wrongPasswordIsRefused() {
        // Registers without saving the account; only the login below is tried.
        Accounts.register("13800000002", "secret-2");
        NetResponseEntity<LoginResponseEntity> login = Replies.<NetResponseEntity<LoginResponseEntity>>await(
                s -> app().getAccountUseCase().login(new LoginByPhoneRequestEntity("13800000002", "guess", ZONE, "", false), s));
        // Any non-zero code counts as a refusal.
        assertNotEquals(0, login.getCode());
    }

    @Test
    public void smsCodeLoginOpensAnAccountForANewNumberOnce() {
        // The code comes from the server's record for this phone, as the SMS would bring it.
        String code = Accounts.sendCode("13800000003");
        NetResponseEntity<LoginResponseEntity> login = Replies.<NetResponseEntity<LoginResponseEntity>>await(
                s -> app().getAccountUseCase().loginByCode(new LoginByCodeRequestEntity("13800000003", code, ZONE, "", false), s));
        assertEquals(login.getMessage(), 0, login.getCode());
        assertNotNull(login.getData().getAccessToken());
        assertEquals("13800000003", login.getData().getUserInfo().getPhone());

        NetResponseEntity<LoginResponseEntity> again = Replies.<NetResponseEntity<LoginResponseEntity>>await(
                s -> app().getAccountUseCase().loginByCode(new LoginByCodeRequestEntity("13800000003", code, ZONE, "", false), s));
        assertNotEquals("a code logs in once", 0, again.getCode());
    }

    @Test
    public void expiredLoginSendsTheUserToTheLoginScreen() {
        String userId = Accounts.loggedIn("13800000004", "secret-4");
        // Expires the saved token on the server, so the next authorised call needs a refresh, and
        // that refresh fails.
        HealthCloudServer.expireToken(SaveUtils.getToken(app()));
        // Registered just for this call and removed in finally even when an assertion fails, so no
        // other test reaches this instance.
        EventBus.getDefault().register(this);
        try {
            PersonalInfoEntity profile = new PersonalInfoEntity();
            profile.setAccountGuid(userId);
            Throwable error = Replies.<NetResponseEntity<PersonalInfoEntity>>awaitError(
                    s -> app().getPersonalInfoUseCase().setInfo(profile, s));
            assertTrue(error instanceof RefreshTokenErrorException);
            // Exactly one redirect to the login screen for the failed refresh.
            assertEquals(1, loginEvents.get());
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
