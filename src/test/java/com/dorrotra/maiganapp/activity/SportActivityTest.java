/*
 * Seeds step records into HealthCloudServer for a logged-in user and reads them through the step
 * screen. The first test checks today's step and minute values and the date label, moves to the
 * day before, then switches to the week tab. It checks that the week label starts with this week's
 * Monday and that the week arrows cannot move past it. The second test puts steps on this week's
 * Sunday, with Monday as the first day of the week, and expects the week total to include them.
 * Some clicks go through CalibrationFlowTest.click.
 */
package com.dorrotra.maiganapp.activity;

import android.text.format.DateFormat;
import android.view.ViewGroup;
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
import static com.dorrotra.maiganapp.activity.CalibrationFlowTest.click;
import static org.junit.Assert.assertEquals;

/**
 * The step screen shows the steps the server holds for the day it names; the arrow moves to the day
 * before, which has none, and the week tab names the week, whose next arrow stops there; the week
 * counts its Sunday's steps too.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class SportActivityTest extends ServerStandInTest {

    @Test
    public void todaysStepsAreShownAndTheDayBeforeHasNoneEachUnderItsDate() {
        String userId = Accounts.loggedIn("13900000541", "secret");
        Calendar morning = Calendar.getInstance();
        morning.set(Calendar.HOUR_OF_DAY, 0);
        morning.set(Calendar.MINUTE, 10);
        // The first record runs from 00:10 to 00:40 today with 3000 steps, and the second from
        // 01:10 to 01:20 with 1000.
        long start = morning.getTimeInMillis();
        HealthCloudServer.addSteps(userId, start, start + 30 * 60_000L, 3000);
        HealthCloudServer.addSteps(userId, start + 60 * 60_000L, start + 70 * 60_000L, 1000);
        SportActivity activity = Robolectric.buildActivity(SportActivity.class, SportActivity.newIntent(app())).setup().get();
        TextView steps = activity.findViewById(R.id.tv_stepvalue);
        TextView minutes = activity.findViewById(R.id.sport_tv_timevalue);
        // The test expects the screen to show 2000 steps and 20 minutes for today from these
        // records; both values arrive asynchronously.
        awaitTrue(() -> "2000".equals(steps.getText().toString()));
        awaitTrue(() -> "20".equals(minutes.getText().toString()));
        TextView date = (TextView) ((ViewGroup) activity.findViewById(R.id.layout_date)).getChildAt(0);
        // The date label is the first child of layout_date and uses a year-month-day pattern with
        // Chinese unit characters.
        assertEquals(DateFormat.format("yyyy年MM月dd日", morning).toString(), date.getText().toString());

        activity.findViewById(R.id.btn_last).performClick();
        // The day before has no records, so the step value drops to 0 and the label moves back one
        // day.
        awaitTrue(() -> "0".equals(steps.getText().toString()));
        morning.add(Calendar.DAY_OF_MONTH, -1);
        assertEquals(DateFormat.format("yyyy年MM月dd日", morning).toString(), date.getText().toString());

        activity.findViewById(R.id.btn_week).performClick();
        Calendar monday = Calendar.getInstance();
        // With Monday as the first day of the week, setting DAY_OF_WEEK to MONDAY selects the
        // Monday of the current week, and the week label must begin with that date.
        monday.setFirstDayOfWeek(Calendar.MONDAY);
        monday.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        awaitTrue(() -> date.getText().toString().startsWith(DateFormat.format("yyyy年MM月dd日", monday).toString()));
        String week = date.getText().toString();
        // Going back a week and then forward again restores the same label, and a further next
        // leaves it unchanged.
        click(activity, R.id.btn_last);
        click(activity, R.id.btn_next);
        assertEquals(week, date.getText().toString());
        click(activity, R.id.btn_next);
        assertEquals(week, date.getText().toString());
    }

    @Test
    public void theWeekHoldsItsSundaysSteps() {
        String userId = Accounts.loggedIn("13900000542", "secret");
        Calendar sunday = Calendar.getInstance();
        sunday.setFirstDayOfWeek(Calendar.MONDAY);
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // The steps are placed at noon on the Sunday of the current Monday-first week.
        sunday.set(Calendar.HOUR_OF_DAY, 12);
        HealthCloudServer.addSteps(userId, sunday.getTimeInMillis(), sunday.getTimeInMillis() + 30 * 60_000L, 3000);
        SportActivity activity = Robolectric.buildActivity(SportActivity.class, SportActivity.newIntent(app())).setup().get();
        // loading is polled until false both before and after switching to the week, so the step
        // value read is the week's total and not the day's.
        awaitTrue(() -> !activity.viewModel.loading.get());
        click(activity, R.id.btn_week);
        awaitTrue(() -> !activity.viewModel.loading.get());
        assertEquals("3000", ((TextView) activity.findViewById(R.id.tv_stepvalue)).getText().toString());
    }
}
