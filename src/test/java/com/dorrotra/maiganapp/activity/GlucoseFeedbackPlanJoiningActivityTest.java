/*
 * Robolectric test of joining the glucose feedback plan: pressing submit makes the server take the
 * join, the screen finishes and starts the joined screen. The test then calls the view model's
 * authorizeFeedback again and checks that its callback runs on the main looper's thread.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Intent;
import android.os.Looper;

import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

/**
 * Joining the glucose feedback plan opens the joined screen, on the main thread, once the server
 * has taken it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class GlucoseFeedbackPlanJoiningActivityTest extends ServerStandInTest {

    @Test
    public void joiningOpensTheJoinedScreen() {
        Accounts.loggedIn("13900001351", "secret");
        GlucoseFeedbackPlanJoiningActivity joining = Robolectric.buildActivity(GlucoseFeedbackPlanJoiningActivity.class).setup().get();

        // Sends the join to the server, and the screen moves on only once the server has answered.
        joining.findViewById(R.id.btn_submit).performClick();

        awaitTrue(joining::isFinishing);
        // The intent started on finishing must target the joined screen.
        Intent next = shadowOf(joining).getNextStartedActivity();
        assertEquals(GlucoseFeedbackPlanJoinedActivity.class.getName(), next.getComponent().getClassName());

        // The answer that starts the next screen comes on the main thread.
        AtomicReference<Thread> answeredOn = new AtomicReference<>();
        // A Kotlin callback that returns Unit, called from Java, so it returns Unit.INSTANCE.
        joining.viewModel.authorizeFeedback(joined -> {
            answeredOn.set(Thread.currentThread());
            return Unit.INSTANCE;
        });
        awaitTrue(() -> answeredOn.get() != null);
        // The callback's thread must be the main looper's, where starting a screen is allowed.
        assertSame(Looper.getMainLooper().getThread(), answeredOn.get());
    }
}
