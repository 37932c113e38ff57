package com.dorrotra.maiganapp.activity;

import android.widget.TextView;

import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import stubs.server.HealthCloudServer;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static com.dorrotra.domain.interactor.Accounts.app;

/**
 * The step screen shows the steps the server holds for the day shown; the arrow moves to the day
 * before, which has none.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SportActivityTest extends ServerStandInTest {

    @Test
    public void todaysStepsAreShownAndTheDayBeforeHasNone() {
        String userId = Accounts.loggedIn("13900000541", "secret");
        Calendar morning = Calendar.getInstance();
        morning.set(Calendar.HOUR_OF_DAY, 0);
        morning.set(Calendar.MINUTE, 10);
        long start = morning.getTimeInMillis();
        HealthCloudServer.addSteps(userId, start, start + 30 * 60_000L, 3000);
        HealthCloudServer.addSteps(userId, start + 60 * 60_000L, start + 70 * 60_000L, 1000);
        SportActivity activity = Robolectric.buildActivity(SportActivity.class, SportActivity.newIntent(app())).setup().get();
        TextView steps = activity.findViewById(R.id.tv_stepvalue);
        TextView minutes = activity.findViewById(R.id.sport_tv_timevalue);
        awaitTrue(() -> "2000".equals(steps.getText().toString()));
        awaitTrue(() -> "20".equals(minutes.getText().toString()));

        activity.findViewById(R.id.btn_last).performClick();
        awaitTrue(() -> "0".equals(steps.getText().toString()));
    }
}
