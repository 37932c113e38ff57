/*
 * Drives the phone login's SMS route: the number, the ticked agreement, the captcha dialog, then
 * the code screen. There, the code the server issued logs a new number in, and a wrong one is
 * refused with a toast. The QQ test installs a package under the QQ app's name. Its first QQ login
 * opens phone binding, and binding by SMS lands on the main screen for the registered account.
 * Once the session has ended, a second QQ login goes straight in. Screens are opened and followed
 * through CalibrationFlowTest's open, click and next, and every screen is closed after each test.
 */
package com.dorrotra.maiganapp.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Accounts.app;
import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static com.dorrotra.maiganapp.activity.CalibrationFlowTest.click;
import static com.dorrotra.maiganapp.activity.CalibrationFlowTest.next;
import static com.dorrotra.maiganapp.activity.CalibrationFlowTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone login's SMS route (number, agreement, captcha, code) and its QQ login, which joins a
 * phone number to a QQ identity the server does not know yet (BindPhoneActivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PhoneLoginActivityTest extends ServerStandInTest {

    @After
    public void closeScreens() {
        // Closing every screen after each test means no screen of one test is still open during
        // the next.
        CalibrationFlowTest.closeAll();
    }

    private static PhoneLoginActivity loginScreen() {
        // Every test starts here with the agreement box ticked, so the next button is ready to
        // submit.
        PhoneLoginActivity login = open(PhoneLoginActivity.class, PhoneLoginActivity.newIntent(app(), false));
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        return login;
    }

    /** Answers the captcha's dialog with its button. */
    private static void captcha(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }

    /** The number typed, the captcha passed: the server checks it and the code screen opens. */
    private static SmsVerificationCodeActivity codeScreen(FragmentActivity from, String phone) {
        ((EditText) from.findViewById(R.id.et_phone)).setText(phone);
        // The next tap shows the captcha; its positive button lets the number go to the server.
        click(from, R.id.btn_next);
        captcha(DialogInterface.BUTTON_POSITIVE);
        // peekNextStartedActivity leaves the intent in place for next to take;
        // getNextStartedActivity would consume it.
        awaitTrue(() -> shadowOf(from).peekNextStartedActivity() != null);
        SmsVerificationCodeActivity sms = next(from, SmsVerificationCodeActivity.class);
        // The code is issued asynchronously, and smsCode returns null until the server holds one
        // for the number.
        awaitTrue(() -> HealthCloudServer.smsCode(phone) != null);
        return sms;
    }

    /**
     * Types the code, submits it, waits for the screen the submit starts and returns it as the
     * expected class.
     */
    private static <T extends FragmentActivity> T enterCode(SmsVerificationCodeActivity sms, String code, Class<T> lands) {
        ((EditText) sms.findViewById(R.id.et_code)).setText(code);
        click(sms, R.id.btn_submit);
        awaitTrue(() -> shadowOf(sms).peekNextStartedActivity() != null);
        return next(sms, lands);
    }

    @Test
    public void aNewNumberPassesTheCaptchaAndLogsInWithTheSmsCode() {
        String phone = "13900002401";
        SmsVerificationCodeActivity sms = codeScreen(loginScreen(), phone);

        // A number new to the server lands on the first profile setup screen. Its phone and a
        // token are saved in the app.
        enterCode(sms, HealthCloudServer.smsCode(phone), PersonalInfoInitStartActivity.class);
        assertEquals(phone, SaveUtils.getPhone(app()));
        assertNotNull(SaveUtils.getToken(app()));
    }

    @Test
    public void cancellingTheCaptchaLeavesTheLoginScreenAsItWas() {
        PhoneLoginActivity login = loginScreen();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900002402");
        click(login, R.id.btn_next);
        // The negative button cancels, and the test waits until the dialog is no longer showing.
        captcha(DialogInterface.BUTTON_NEGATIVE);
        awaitTrue(() -> !ShadowDialog.getLatestDialog().isShowing());

        // Nothing has started, the screen stays, the typed number is kept and no token is saved.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
        assertEquals("13900002402", ((EditText) login.findViewById(R.id.et_phone)).getText().toString());
        assertNull(SaveUtils.getToken(app()));
    }

    @Test
    public void aWrongSmsCodeIsRefused() {
        String phone = "13900002403";
        SmsVerificationCodeActivity sms = codeScreen(loginScreen(), phone);
        ((EditText) sms.findViewById(R.id.et_code)).setText(HealthCloudServer.smsCode(phone).equals("000000") ? "111111" : "000000");
        click(sms, R.id.btn_submit);

        // String.valueOf turns a missing toast's null into the text null, so the wait keeps trying
        // instead of failing.
        awaitTrue(() -> "wrong verification code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(sms).getNextStartedActivity());
        assertFalse(sms.isFinishing());
        assertNull(SaveUtils.getToken(app()));
    }

    @Test
    public void aQqLoginWithoutAPhoneOpensTheBindingAgainAfterBackJoinsOneByItsSmsCodeAndTheNextQqLoginLogsStraightIn() {
        String phone = "13900002404";
        // The account exists with a full profile, and the app holds no token, as
        // registeredWithProfile leaves it.
        String userId = OneKeyLoginFlowTest.registeredWithProfile(phone, "secret-2404");
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Adding a package with this name to Robolectric's package manager makes the QQ app count
        // as installed for the login screen.
        shadowOf(app().getPackageManager()).installPackage(qq);

        PhoneLoginActivity login = loginScreen();
        click(login, R.id.iv_QQ);
        awaitTrue(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The first binding screen is left with back, and the test then checks that a second QQ
        // tap opens binding again.
        next(login, BindPhoneActivity.class).onBackPressed();
        click(login, R.id.iv_QQ);
        awaitTrue(() -> shadowOf(login).peekNextStartedActivity() != null);
        BindPhoneActivity bind = next(login, BindPhoneActivity.class);
        // Binding the registered phone by its SMS code lands on the main screen as that account.
        enterCode(codeScreen(bind, phone), HealthCloudServer.smsCode(phone), MainActivity.class);
        assertEquals(userId, SaveUtils.getUserId(app()));

        // The app is closed first: a screen left open would answer a request refused for the expired
        // token by restarting the app, before the QQ login below lands.
        CalibrationFlowTest.closeAll();
        // Ends the session as registeredWithProfile does: the server token is expired and the
        // app's token cleared.
        HealthCloudServer.expireToken(SaveUtils.getToken(app()));
        SaveUtils.saveToken(null, null, 0);
        PhoneLoginActivity again = loginScreen();
        click(again, R.id.iv_QQ);
        awaitTrue(() -> shadowOf(again).peekNextStartedActivity() != null);
        // With the QQ identity now joined to the phone, this QQ login needs no binding and starts
        // the profile setup screen. The saved user id is still the registered one.
        next(again, PersonalInfoInitStartActivity.class);
        assertEquals(userId, SaveUtils.getUserId(app()));
        assertNotNull(SaveUtils.getToken(app()));
    }
}
