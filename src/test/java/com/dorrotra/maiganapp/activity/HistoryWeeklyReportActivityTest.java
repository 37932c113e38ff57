/*
 * Logs an account in, records one measurement stamped with the current time, and opens the weekly
 * report list, which must show exactly one row titled with the blood pressure control string.
 * Clicking that row must start WeeklyReportActivity with a url extra that contains the logged-in
 * user's id, and that page must then build from the captured intent.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The weekly reports the server makes of the measured weeks are listed, and one opens its page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HistoryWeeklyReportActivityTest extends ServerStandInTest {

    @Test
    public void reportOfTheMeasuredWeekIsListedAndOpens() {
        // The returned id is kept because the report url is checked for it at the end.
        String userId = Accounts.loggedIn("13900000511", "secret");
        // A single measurement at the current time, which the list below is expected to turn into
        // exactly one report.
        Accounts.measured(System.currentTimeMillis());
        HistoryWeeklyReportActivity activity = Robolectric.buildActivity(HistoryWeeklyReportActivity.class,
                HistoryWeeklyReportActivity.newIntent(app())).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter fills asynchronously from the server reply, so the test waits until it holds
        // exactly one item.
        awaitTrue(() -> list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates child views only during layout, so it is measured and laid out by
        // hand at 1080 by 1920; without this getChildAt(0) returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(activity.getString(R.string.activity_weekly_report_bp_control_situation),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());

        // Robolectric only records the started intent, so the report page is built from it further
        // down.
        list.getChildAt(0).performClick();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(WeeklyReportActivity.class.getName(), report.getComponent().getClassName());
        assertTrue(report.getStringExtra("url"), report.getStringExtra("url").contains(userId));
        // Building and setting up the page from the captured intent checks that it starts with
        // that url without throwing.
        Robolectric.buildActivity(WeeklyReportActivity.class, report).setup();
    }
}
