/*
 * Tests the pulse-wave history screens of a user whose measurements are stored with helpers from
 * ExceptionRecordActivityTest. HistoryHealthActivity's graph fragment is driven by clicks on its
 * bound views, and each step waits until the shown reading equals the record's rounded pressure.
 * Switching to the list swaps the fragment in R.id.container. shownList waits for that fragment
 * and for the day's one record before laying the list out by hand, so rows exist to click. The
 * second test deletes the record from the list and then checks the graph and glucose views.
 */
package com.dorrotra.maiganapp.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.HomeDashboardBinding;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.HistoryHealthActivity;
import com.dorrotra.maiganapp.activity.HistoryPwRecordActivity;
import com.dorrotra.maiganapp.activity.MeasurePwResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


import static com.dorrotra.domain.interactor.Accounts.app;
import static com.dorrotra.maiganapp.activity.ExceptionRecordActivityTest.at;
import static com.dorrotra.maiganapp.activity.ExceptionRecordActivityTest.confirmDelete;
import static com.dorrotra.maiganapp.activity.ExceptionRecordActivityTest.measure;
import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pulse-wave history of a user with measurements on the server stand-in: the graph by day and
 * month, the list by day, and a record's result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class HistoryScreensTest extends ServerStandInTest {

    private static String bp(PwDataEntity record) {
        // Rounds each pressure. For example, ps 118.5 and pd 76.4 give "119/76".
        return Math.round(record.ps) + "/" + Math.round(record.pd);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    private static RecyclerView shownList(FragmentActivity activity) {
        // The list fragment replaces the graph in the container asynchronously, so its
        // RecyclerView may not exist yet.
        awaitTrue(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HistoryHealthListFragment);
        RecyclerView list = activity.findViewById(R.id.rv_list);
        // One record on the day gives two items; the child at index 1 is the record's row, as the
        // clicks below rely on.
        awaitTrue(() -> list.getAdapter().getItemCount() == 2);
        // The list is measured and laid out at 1080 x 1920 by hand, so its children are created
        // and getChildAt returns rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void graphMovesByMonthAndDayThenTheListOpensTheRecord() {
        String user = Accounts.loggedIn("13900001801", "secret");
        PwDataEntity today = measure(user, at(0, 8), 40);
        PwDataEntity monthAgo = measure(user, at(1, 9), 80);
        HistoryHealthActivity activity = Robolectric.buildActivity(HistoryHealthActivity.class,
                HistoryHealthActivity.newIntent(app(), user, true, System.currentTimeMillis())).setup().get();
        HomeDashboardBinding graph = (HomeDashboardBinding) ((BaseFragment<?>) activity.getSupportFragmentManager()
                .findFragmentById(R.id.container)).binding;
        // Waits until the graph shows today's reading before any click, so the later checks follow
        // from the clicks.
        awaitTrue(() -> text(graph.tvValue2).equals(bp(today)));

        // After these two clicks, the graph shows the month of the earlier record, labelled
        // yyyy/MM, with that record's reading in tvValue10.
        graph.tvScore.performClick();
        graph.ivIcon.performClick();
        awaitTrue(() -> text(graph.tvValue10).equals(bp(monthAgo)));
        assertEquals(android.text.format.DateFormat.format("yyyy/MM", monthAgo.time).toString(), text(graph.tvValue5));
        // tvLabel2 turns the graph to a single day. The label becomes that day, yyyy/MM/dd, and
        // tvValue2 shows that day's reading.
        graph.tvLabel2.performClick();
        String day = android.text.format.DateFormat.format("yyyy/MM/dd", monthAgo.time).toString();
        awaitTrue(() -> text(graph.tvValue5).equals(day) && text(graph.tvValue2).equals(bp(monthAgo)));

        // The header switches the container to the list for the day now shown, the earlier
        // record's day.
        graph.rlHeader.performClick();
        shownList(activity).getChildAt(1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MeasurePwResultActivity.class.getName(), opened.getComponent().getClassName());
        Activity result = Robolectric.buildActivity(MeasurePwResultActivity.class, opened).setup().get();
        RecyclerView indicators = result.findViewById(R.id.recycler_view);
        // The result screen loads its indicators asynchronously; at least one must appear.
        awaitTrue(() -> indicators.getAdapter().getItemCount() > 0);
    }

    @Test
    public void recordListOpensOnTheDayAndDeletesAfterConfirming() throws Exception {
        String user = Accounts.loggedIn("13900001802", "secret");
        measure(user, at(0, 7), 40);
        HistoryPwRecordActivity activity = Robolectric.buildActivity(HistoryPwRecordActivity.class,
                HistoryPwRecordActivity.newIntent(app(), user, true, System.currentTimeMillis())).setup().get();
        RecyclerView list = shownList(activity);
        // The screen syncs the month more than once as it opens; a sync still running at the delete
        // would store the record again, so they are let end first.
        long synced = System.currentTimeMillis() + 1000;
        // Waits one second of wall-clock time after the list has shown.
        awaitTrue(() -> System.currentTimeMillis() > synced);

        list.getChildAt(1).performLongClick();
        confirmDelete(activity);
        // One item left means the record's row is gone.
        awaitTrue(() -> list.getAdapter().getItemCount() == 1);
        activity.findViewById(R.id.btn_graph).performClick();
        // The graph button puts HistoryHealthGraphFragment back in the container, and its chart is
        // visible even with no records.
        awaitTrue(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HistoryHealthGraphFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_chart).getVisibility());

        // Switching to glucose shows the unauthorized notice and hides the graph and its mode bar.
        activity.findViewById(R.id.btn_bg).performClick();
        assertEquals("glucose is shown only to an authorized user", View.VISIBLE, activity.findViewById(R.id.tv_unauthorize).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_graph).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layout_mode).getVisibility());
    }
}
