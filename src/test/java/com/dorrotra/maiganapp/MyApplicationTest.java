/*
 * Tests application-wide behaviour: a saved login is read back by a freshly created MyApplication
 * that shares the first one's base context, and a rejected protocol finishes all open screens.
 */
package com.dorrotra.maiganapp;

import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.activity.BaseActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void aSavedLoginIsReadBackAfterTheApplicationIsCreatedAgain() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        SaveUtils.saveAccount(app, "user-1", "13800000000", "86", "secret", "access-1", "refresh-1", 7200L, 3);
        SaveUtils.setProtocolSigned(app, true);

        // The instance initializer runs attachBaseContext, which is protected, so the new
        // application shares the first one's base context and stored settings before onCreate
        // runs.
        MyApplication again = new MyApplication() {
            {
                attachBaseContext(app.getBaseContext());
            }
        };
        again.onCreate();

        assertEquals("user-1", SaveUtils.getUserId(again));
        assertEquals("access-1", SaveUtils.getToken(again));
        assertEquals("13800000000", SaveUtils.getPhone(again));
        assertEquals(3, SaveUtils.getLoginType(again));
        assertTrue(SaveUtils.isProtocolSigned(again));
    }

    @Test
    public void rejectingTheProtocolClosesEveryOpenScreen() {
        // Two screens fully set up, both open when the protocol is rejected.
        BaseActivityTest.HookActivity first = Robolectric.buildActivity(BaseActivityTest.HookActivity.class).setup().get();
        BaseActivityTest.HookActivity second = Robolectric.buildActivity(BaseActivityTest.HookActivity.class).setup().get();

        ((MyApplication) RuntimeEnvironment.getApplication()).onProtocolRejected();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
    }
}
