/*
 * Walks the fallback chain from the one-key login to the phone login and then to the account
 * login. Submitting a registered account with a full profile must open the main screen and save
 * that account's user id. registeredWithProfile, also used by the phone login tests, leaves the
 * account on the server but no token in the app. Every login in the flow therefore starts logged
 * out.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The one-key login, refused by the SDK, gives way to the phone login; from there the account login
 * of a registered user with a complete profile opens the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class OneKeyLoginFlowTest extends ServerStandInTest {

    /**
     * Registers an account with a complete profile, then ends the test's login, so that a screen's
     * login is not that of another phone; returns the user id.
     */
    static String registeredWithProfile(String phone, String password) {
        String userId = Accounts.loggedIn(phone, password);
        // The complete profile comes from CalibrationFlowTest and is tied to this account by its
        // user id before saving.
        PersonalInfoEntity profile = CalibrationFlowTest.profile();
        profile.setAccountGuid(userId);
        Replies.<NetResponseEntity<PersonalInfoEntity>>await(s -> app().getPersonalInfoUseCase().setInfo(profile, s));
        // The token is expired on the server, then cleared in the app. After both steps the app
        // holds no token, and the old one is no longer accepted.
        HealthCloudServer.expireToken(SaveUtils.getToken(app()));
        SaveUtils.saveToken(null, null, 0);
        return userId;
    }

    @Test
    public void theFallbackLoginOfARegisteredAccountOpensTheMainScreen() {
        String userId = registeredWithProfile("13800000401", "secret-401");

        OneKeyLoginActivity oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();
        // Each screen is built from the intent the previous one started, so whatever that intent
        // carries reaches the next screen.
        PhoneLoginActivity phoneLogin = Robolectric.buildActivity(PhoneLoginActivity.class,
                shadowOf(oneKey).getNextStartedActivity()).setup().get();
        phoneLogin.findViewById(R.id.iv_accounnt).performClick();
        AccountLoginActivity accountLogin = Robolectric.buildActivity(AccountLoginActivity.class,
                shadowOf(phoneLogin).getNextStartedActivity()).setup().get();
        ((EditText) accountLogin.findViewById(R.id.et_phone)).setText("13800000401");
        ((EditText) accountLogin.findViewById(R.id.et_password)).setText("secret-401");
        ((CheckBox) accountLogin.findViewById(R.id.cb_protocol)).setChecked(true);
        // The agreement box is ticked above, so this submit is expected to go on to the server.
        accountLogin.findViewById(R.id.btn_next).performClick();

        Intent next = null;
        // The login reply is asynchronous. The main looper is idled in a loop until a started
        // activity is recorded or 10_000 ms, ten seconds, pass.
        long end = System.currentTimeMillis() + 10_000;
        while (next == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(accountLogin).getNextStartedActivity();
        }
        // The message covers the timeout case, a null intent, apart from a wrong destination,
        // which is checked next.
        assertNotNull("the login opened no screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The saved user id must equal the registered one, showing the login ran for this account.
        assertEquals(userId, SaveUtils.getUserId(accountLogin));
    }
}
