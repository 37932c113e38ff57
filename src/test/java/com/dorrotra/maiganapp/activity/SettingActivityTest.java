/*
 * Tests the settings screens of a logged-in user against HealthCloudServer. It checks which screen
 * each settings row starts, and that logging out clears the token and leads through the splash and
 * enter screens to one-key login. It also checks what the account security page shows and opens,
 * and the phone-change flow with its wait dialog. opened clicks a view and returns the class name
 * of the activity it started, consuming that intent.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The settings screen and the account security page it opens, for a logged-in user.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SettingActivityTest extends ServerStandInTest {

    private static String opened(BaseActivity<?> screen, int viewId) {
        screen.findViewById(viewId).performClick();
        // Each call pops one recorded intent, so consecutive calls on the same screen each see
        // only their own click. A click that starts nothing throws a NullPointerException here.
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theRowsOpenTheirScreens() {
        Accounts.loggedIn("13900000801", "secret");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        assertEquals(AccountSecurityActivity.class.getName(), opened(settings, R.id.layout_account_security));
        assertEquals(PrivacyActivity.class.getName(), opened(settings, R.id.layout_privacy));
        assertEquals(SettingGeneralActivity.class.getName(), opened(settings, R.id.layout_general));
        assertEquals(SettingHelpFeedBackActivity.class.getName(), opened(settings, R.id.layout_help));
        assertEquals(SettingAboutActivity.class.getName(), opened(settings, R.id.layout_about));
    }

    @Test
    public void loggingOutLandsOnTheLoginScreen() {
        Accounts.loggedIn("13900000802", "secret");
        SaveUtils.setProtocolSigned(Accounts.app(), true);
        SaveUtils.setDirtyUse(Accounts.app());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.btn_logout).performClick();
        // Idling the main looper runs the work the logout click posted before the checks read the
        // token and the started intent.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(settings.isFinishing());
        assertNull(SaveUtils.getToken(settings));
        Intent start = shadowOf(settings).getNextStartedActivity();
        assertEquals(LogoSplashActivity.class.getName(), start.getComponent().getClassName());
        // The splash and enter screens are each built from the intent the previous screen started,
        // following the chain one step at a time to one-key login.
        LogoSplashActivity splash = Robolectric.buildActivity(LogoSplashActivity.class, start).setup().get();
        EnterActivity enter = Robolectric.buildActivity(EnterActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        assertEquals(OneKeyLoginActivity.class.getName(), shadowOf(enter).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void accountSecurityShowsThePhoneAndOpensItsChangeAndThePasswordReset() {
        Accounts.loggedIn("13900000803", "secret");
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();

        // The phone shown is the number the user logged in with.
        assertEquals("13900000803", ((TextView) security.findViewById(R.id.tv_phone)).getText().toString());
        assertEquals(PhoneUnBindActivity.class.getName(), opened(security, R.id.layout_phone));
        security.findViewById(R.id.layout_password).performClick();
        Intent reset = shadowOf(security).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        // The reset screen receives the number as the phone extra, the same extra that
        // ResetPasswordActivityTest passes.
        assertEquals("13900000803", reset.getStringExtra("phone"));
    }

    @Test
    public void theNumberIsChangedUnderTheCountryCodeShownByDefault() {
        Accounts.loggedIn("13900000804", "secret");
        PhoneUnBindActivity bound = Robolectric.buildActivity(PhoneUnBindActivity.class).setup().get();
        bound.findViewById(R.id.btn_unbind).performClick();
        ResetPhoneActivity change = Robolectric.buildActivity(ResetPhoneActivity.class, shadowOf(bound).getNextStartedActivity()).setup().get();
        // The zone label shows +86 before any country is chosen.
        assertEquals("+86", ((TextView) change.findViewById(R.id.tv_zone)).getText().toString());

        // The wait that a code request shows ends with its answer: here a refused number, then a sent code.
        change.findViewById(R.id.btn_get_verification_code).performClick();
        // With the phone field still empty, no dialog is showing when the click returns, and the
        // idle afterwards runs anything the click posted.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) change.findViewById(R.id.et_phone)).setText("13900000805");
        change.findViewById(R.id.btn_get_verification_code).performClick();
        // With a valid number the dialog shows at once and stays up until the server answers:
        // first the code is recorded, then the dialog closes.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        awaitTrue(() -> HealthCloudServer.smsCode("13900000805") != null);
        awaitTrue(() -> !ShadowDialog.getLatestDialog().isShowing());
        ((EditText) change.findViewById(R.id.et_verification_code)).setText(HealthCloudServer.smsCode("13900000805"));
        change.findViewById(R.id.btn_submit).performClick();
        awaitTrue(change::isFinishing);
        // The new number is saved locally, with the zone stored as 86 without the plus sign.
        assertEquals("13900000805", SaveUtils.getPhone(change));
        assertEquals("86", SaveUtils.getZone(change));
    }
}
