/*
 * Checks that the one-key login screen, built with no further setup, hands over to the phone login
 * and closes itself.
 */
package com.dorrotra.maiganapp.activity;

import com.dorrotra.maiganapp.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class OneKeyLoginActivityTest {

    @Test
    public void withNoCarrierTokenThePhoneLoginTakesOver() {
        OneKeyLoginActivity oneKey = Robolectric.buildActivity(OneKeyLoginActivity.class).setup().get();

        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(oneKey).getNextStartedActivity().getComponent().getClassName());
        // getNextStartedActivity removes each intent it returns, so a null here means the phone
        // login was started only once.
        assertNull(shadowOf(oneKey).getNextStartedActivity());
        assertTrue(oneKey.isFinishing());
    }
}
