/*
 * Runs LoginViewModel4's SMS code login against the test server. It sends a code, reads the code
 * the server issued, tries a wrong code and then the right one. The local await polls a LiveData
 * for up to 10 s while idling the main looper, and fails the test if no value arrives. The issued
 * code is waited for the same way on the server's side.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The SMS code step of the phone login (SmsVerificationCodeActivity on LoginViewModel4), against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SmsCodeLoginTest extends ServerStandInTest {

    /**
     * Returns the first non-null value seen, so the LiveData must be null before the action whose
     * result is awaited.
     */
    private static <T> T await(LiveData<T> data) {
        long end = System.currentTimeMillis() + 10_000;
        while (data.getValue() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertNotNull("no value arrived", data.getValue());
        return data.getValue();
    }

    @Test
    public void wrongCodeKeepsTheCodeEntryAndTheSentCodeLogsIn() {
        String phone = "13900000501";
        LoginViewModel4 viewModel = new LoginViewModel4(app());
        // A ten-digit number is refused at once: sendCode returns false, with nothing to wait for.
        assertFalse(viewModel.sendCode("1390000050", "+86"));
        assertTrue(viewModel.sendCode(phone, "+86"));
        long end = System.currentTimeMillis() + 10_000;
        // The server records the code asynchronously, so the test polls until it is present.
        while (HealthCloudServer.smsCode(phone) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        String code = HealthCloudServer.smsCode(phone);
        assertNotNull(code);

        // Any code other than the sent one will do: if the server sent "000000" the test uses
        // "111111", and otherwise "000000".
        viewModel.loginWithThirdParty(phone, code.equals("000000") ? "111111" : "000000", "+86");
        assertFalse(await(viewModel.verified));
        // A wrong code leaves loginSuccess unset, so the code entry stays open.
        assertNull(viewModel.loginSuccess.getValue());

        viewModel.loginWithThirdParty(phone, code, "+86");
        assertTrue(await(viewModel.loginSuccess));
        // After success the phone number and a token are expected in SaveUtils.
        assertEquals(phone, SaveUtils.getPhone(app()));
        assertNotNull(SaveUtils.getToken(app()));
    }
}
