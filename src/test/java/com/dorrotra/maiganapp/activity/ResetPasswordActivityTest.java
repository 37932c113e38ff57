/*
 * Registers an account, opens the reset screen with that number as the phone extra, requests a
 * code, enters the code and a new password, and submits. The screen must then close and show the
 * success toast.
 */
package com.dorrotra.maiganapp.activity;

import android.widget.EditText;

import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A user who forgot the password resets it with an SMS code; what the view model says shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ResetPasswordActivityTest extends ServerStandInTest {

    @Test
    public void theNewPasswordIsTakenAndTheUserIsToldSo() {
        String phone = "13900001311";
        // The account is registered first so that the reset is for an existing user.
        Accounts.register(phone, "secret");
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                ResetPasswordActivity.createIntent(Accounts.app()).putExtra("phone", phone)).setup().get();

        reset.findViewById(R.id.tv_get_code).performClick();
        // The code is read from the server only after the sent toast appears, because the request
        // completes asynchronously.
        awaitTrue(() -> reset.getString(R.string.sms_send_success).equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) reset.findViewById(R.id.et_verification_code)).setText(HealthCloudServer.smsCode(phone));
        ((EditText) reset.findViewById(R.id.et_password)).setText("secret2");
        // Submit is expected to be enabled as soon as both fields hold text, without waiting.
        assertTrue(reset.findViewById(R.id.btn_submit).isEnabled());
        reset.findViewById(R.id.btn_submit).performClick();

        // Finishing marks the end of the reset; at that point the latest toast must be the success
        // message.
        awaitTrue(reset::isFinishing);
        assertEquals(reset.getString(R.string.reset_password_success), ShadowToast.getTextOfLatestToast());
    }
}
