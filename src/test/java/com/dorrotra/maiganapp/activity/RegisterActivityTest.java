/*
 * Drives registration through the real screens under Robolectric. filledForm goes from the
 * password login screen to the register screen, asks HealthCloudServer for an SMS code and fills
 * in the phone, code, password and agreement box. The first test submits a valid form, follows the
 * intents through the profile setup start screen and the five setup pages, then reads the saved
 * profile back through the personal-info use case. The second test toggles the agreement to check
 * the submit button, then submits a wrong code and expects a toast and no stored user id.
 * awaitTrue polls until asynchronous replies have arrived.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.databinding.RegisterBinding;
import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A new user registers from the password login screen against the server stand-in, then fills
 * the first profile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class RegisterActivityTest extends ServerStandInTest {

    /**
     * Opens the register screen from the login screen, asks for the code and fills the form.
     */
    private static RegisterActivity filledForm(String phone, String code) {
        AccountLoginActivity login = Robolectric.buildActivity(AccountLoginActivity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // The register screen is built from the intent the login screen recorded, so it gets the
        // extras that a real launch would pass.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
        ((EditText) register.findViewById(R.id.et_phone)).setText(phone);
        ((RegisterBinding) register.binding).titleView.performClick();
        // Clicking the title view requests a code, and the wait ends once the server holds one for
        // this phone. A null code argument means that server code is typed; any other string, such
        // as 000000 in the second test, is typed as given.
        awaitTrue(() -> HealthCloudServer.smsCode(phone) != null);
        ((EditText) register.findViewById(R.id.et_verification_code)).setText(code == null ? HealthCloudServer.smsCode(phone) : code);
        ((EditText) register.findViewById(R.id.et_password)).setText("secret");
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        return register;
    }

    @Test
    public void aNewUserRegistersGoesThroughTheFiveSetupPagesAndLandsOnTheMainScreen() {
        RegisterActivity register = filledForm("13900000901", null);
        RegisterBinding form = (RegisterBinding) register.binding;
        // The submit button is enabled asynchronously after the fields change, so the test waits
        // for it rather than asserting at once.
        awaitTrue(form.submitButton::isEnabled);

        form.submitButton.performClick();

        awaitTrue(() -> shadowOf(register).peekNextStartedActivity() != null);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(PersonalInfoInitStartActivity.class.getName(), next.getComponent().getClassName());
        // Registration must have stored a user id, and that same id must reach the setup start
        // screen as its userId extra.
        assertNotNull(SaveUtils.getUserId());
        assertEquals(SaveUtils.getUserId(), next.getStringExtra("userId"));
        assertTrue(register.isFinishing());

        PersonalInfoInitStartActivity start = Robolectric.buildActivity(PersonalInfoInitStartActivity.class, next).setup().get();
        start.findViewById(R.id.btn_next).performClick();
        PersonalInfoInitActivity setup = Robolectric.buildActivity(PersonalInfoInitActivity.class,
                shadowOf(start).getNextStartedActivity()).setup().get();
        // The setup screen holds its pages as fragments in order. Index 0 is the page with iv_male
        // and et_name, and index 4 is the last page, whose button is btn_submit.
        List<Fragment> pages = setup.getSupportFragmentManager().getFragments();
        View nameNext = pages.get(0).getView().findViewById(R.id.btn_next);
        pages.get(0).getView().findViewById(R.id.iv_male).performClick();
        // Choosing a sex alone leaves the first page's next button disabled; it enables only after
        // a name is typed as well.
        assertFalse(nameNext.isEnabled());
        ((EditText) pages.get(0).getView().findViewById(R.id.et_name)).setText("Chen");
        awaitTrue(nameNext::isEnabled);
        // Pages 0 to 3 are advanced with btn_next and page 4 with btn_submit, each only after its
        // button has become enabled.
        for (int page = 0; page < 5; page++) {
            View pageNext = pages.get(page).getView().findViewById(page < 4 ? R.id.btn_next : R.id.btn_submit);
            awaitTrue(pageNext::isEnabled);
            pageNext.performClick();
        }

        awaitTrue(() -> shadowOf(setup).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        // The profile is read back from the server for the registered user; the male choice on
        // page 0 is expected to be stored as sex 1.
        PersonalInfoEntity saved = Replies.<NetResponseEntity<PersonalInfoEntity>>await(
                s -> Accounts.app().getPersonalInfoUseCase().getInfo(0, SaveUtils.getUserId(), s)).getData();
        assertEquals("Chen", saved.getDisplayName());
        assertEquals(1, saved.getSex());
    }

    @Test
    public void theRegisterButtonWaitsForTheAgreementAndAWrongCodeIsRefused() {
        RegisterActivity register = filledForm("13900000902", "000000");
        RegisterBinding form = (RegisterBinding) register.binding;
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(false);
        // Unchecking the agreement must disable submit even though every field is filled; checking
        // it again re-enables the button.
        awaitTrue(() -> !form.submitButton.isEnabled());
        ((CheckBox) register.findViewById(R.id.cb_protocol)).setChecked(true);
        awaitTrue(form.submitButton::isEnabled);

        form.submitButton.performClick();

        // String.valueOf turns a missing toast into the text "null", so the comparison stays false
        // while polling until the wrong-code toast appears.
        awaitTrue(() -> "wrong verification code".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After the refusal no screen is started, no user id is saved and the register screen
        // stays open.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertNull(SaveUtils.getUserId());
        assertFalse(register.isFinishing());
    }
}
