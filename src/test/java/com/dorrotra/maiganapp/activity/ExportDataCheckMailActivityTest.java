/*
 * Drives the export's e-mail screen against the test server: it asks for a code for an address,
 * reads the code the server recorded for that address, enters it, and expects the export success
 * screen to be started.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Intent;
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

import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The export's e-mail step: with the code sent to the address, the export is made and the success
 * screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ExportDataCheckMailActivityTest extends ServerStandInTest {

    @Test
    public void theCodeSentToTheAddressExportsTheData() {
        Accounts.loggedIn("13900001331", "secret");
        ExportDataCheckMailActivity mail = Robolectric.buildActivity(ExportDataCheckMailActivity.class).setup().get();

        ((EditText) mail.findViewById(R.id.et_email)).setText("li@example.com");
        mail.findViewById(R.id.btn_get_verification_code).performClick();
        // Waits until the server has recorded a code for this address, because the request goes
        // out asynchronously.
        awaitTrue(() -> HealthCloudServer.smsCode("li@example.com") != null);
        ((EditText) mail.findViewById(R.id.et_verification_code)).setText(HealthCloudServer.smsCode("li@example.com"));
        mail.findViewById(R.id.btn_submit).performClick();

        // peekNextStartedActivity waits without consuming the intent, so getNextStartedActivity
        // below still returns it.
        awaitTrue(() -> shadowOf(mail).peekNextStartedActivity() != null);
        Intent next = shadowOf(mail).getNextStartedActivity();
        assertEquals(ExportDataSuccessActivity.class.getName(), next.getComponent().getClassName());
    }
}
