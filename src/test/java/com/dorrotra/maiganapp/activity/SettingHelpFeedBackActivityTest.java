/*
 * Clicks the help row and then the feedback row, and checks that they start the help screen and
 * the contact screen.
 */
package com.dorrotra.maiganapp.activity;

import android.os.Looper;

import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The help-and-feedback screen's rows, which its binder names by number, open help and contact.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SettingHelpFeedBackActivityTest {

    @Test
    public void eachRowOpensItsScreen() {
        SettingHelpFeedBackActivity screen = Robolectric.buildActivity(SettingHelpFeedBackActivity.class).setup().get();

        screen.findViewById(R.id.layout_help).performClick();
        // The looper is idled so that any work the click posted runs before the started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingHelpActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.layout_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingContactUsActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
