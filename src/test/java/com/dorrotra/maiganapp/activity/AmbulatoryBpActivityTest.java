/*
 * Drives the blood-pressure plan screens end to end under Robolectric, with server replies coming
 * through ServerStandInTest. Each test logs in a new account and usually pairs the bracelet
 * through BraceletInfoActivityTest.pairedBracelet. Screens are opened through screen or open,
 * which record every controller so closeScreens can close them after the test. Clicks go through
 * click, which runs the main looper so posted work has run. plans waits until the list's adapter
 * holds the expected count and then lays the list out so its rows exist. Plans are also seeded and
 * read back directly through the app's data use case, blocking on its replies.
 */
package com.dorrotra.maiganapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.net.response.BloodPlans;
import com.dorrotra.domain.entity.net.response.CreatePlanEvent;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.order.AlertManager;

import static com.dorrotra.domain.interactor.Accounts.app;
import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Ambulatory blood-pressure plans from the home tab's BP card: created on the server and written to
 * the paired bracelet, listed, ended, deleted, and a plan's report.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class AmbulatoryBpActivityTest extends ServerStandInTest {

    /**
     * Idling the main looper after the click lets listeners that post their work finish before the
     * test looks at the result.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with the text in the dialog on top. */
    private static void choose(String text) {
        // Clicks the first view in the latest dialog whose text contains the given text. If
        // nothing matches, get(0) throws IndexOutOfBoundsException.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        click(found.get(0));
    }

    /** The screens opened, closed after each test (as the system closes finished ones) so that none takes a later test's events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.close();
        }
    }

    /**
     * setup() takes the activity through create, start, resume and visible. The controller is kept
     * so closeScreens can close it after the test.
     */
    private <T extends Activity> ActivityController<T> screen(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen;
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> T open(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        return screen((Class<T>) Class.forName(next.getComponent().getClassName()), next).get();
    }

    /**
     * Waits until the adapter exists and holds exactly count items. It then measures the list and
     * lays it out in a 1000 by 4000 box so getChildAt returns bound rows; before a layout the
     * RecyclerView has no children.
     */
    private static RecyclerView plans(AmbulatoryBpActivity list, int count) {
        RecyclerView view = list.findViewById(R.id.recycler_view);
        awaitTrue(() -> view.getAdapter() != null && view.getAdapter().getItemCount() == count);
        view.measure(0, 0);
        view.layout(0, 0, 1000, 4000);
        return view;
    }

    @Test
    public void plansAreCreatedOnTheBraceletListedEndedDeletedAndReported() throws Exception {
        Accounts.loggedIn("13900001701", "secret");
        AlertManager bracelet = BraceletInfoActivityTest.pairedBracelet();
        MainActivity main = screen(MainActivity.class, new Intent(app(), MainActivity.class)).get();
        click(main.findViewById(R.id.cv_bp));
        ActivityController<AmbulatoryBpActivity> listing = screen(AmbulatoryBpActivity.class,
                shadowOf(main).getNextStartedActivity());
        AmbulatoryBpActivity list = listing.get();
        plans(list, 0);

        // Creates two plans through the editor. Each time it accepts the begin-time picker with OK
        // and saves, and awaitTrue on isFinishing waits for the save to return.
        for (int plan = 0; plan < 2; plan++) {
            click(list.findViewById(R.id.layout_ambulatory_program));
            AmbulatoryBpPlanActivity editor = open(list);
            click(editor.findViewById(R.id.layout_begin_time));
            choose(app().getString(android.R.string.ok));
            click(editor.findViewById(R.id.btn_save));
            awaitTrue(editor::isFinishing);
        }
        // Expects the first reminder on the bracelet to have interval 15 * 60 = 900 and start hour
        // 8.
        assertEquals(15 * 60, bracelet.getAlertSettings().getReminders().get(0).getReminderInterval());
        assertEquals(8, bracelet.getAlertSettings().getReminders().get(0).getReminderStartHour());

        // Pausing and resuming the list makes it show both new plans, and plans(list, 2) waits for
        // them.
        listing.pause().resume();
        RecyclerView rows = plans(list, 2);
        // The first row's delete button opens a choice dialog. Choosing 终止计划 ends that plan, after
        // which its row shows the restart button.
        click(rows.getChildAt(0).findViewById(R.id.bp_btn_delete));
        choose("终止计划");
        awaitTrue(() -> plans(list, 2).getChildAt(0).findViewById(R.id.bp_btn_restart).getVisibility() == View.VISIBLE);
        // Rows are read again after the reload so the views checked belong to the current layout.
        rows = plans(list, 2);
        // Opening the same dialog and choosing 取消 leaves both plans in place, which the second
        // row's still-visible update button confirms.
        click(rows.getChildAt(0).findViewById(R.id.bp_btn_delete));
        choose("取消");
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.bp_btn_update).getVisibility());
        // Choosing 删除计划 for the second plan removes it and leaves one row.
        click(rows.getChildAt(1).findViewById(R.id.bp_btn_delete));
        choose("删除计划");
        rows = plans(list, 1);
        // the ended plan is the one left; it can run again
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.bp_btn_restart).getVisibility());
        // Restart opens a popup. Submitting it runs the plan again, which shows as its update
        // button becoming visible.
        click(rows.getChildAt(0).findViewById(R.id.bp_btn_restart));
        click(shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_submit));
        awaitTrue(() -> plans(list, 1).getChildAt(0).findViewById(R.id.bp_btn_update).getVisibility() == View.VISIBLE);
        rows = plans(list, 1);

        // No measurement in the plan yet: its report is empty.
        click(rows.getChildAt(0).findViewById(R.id.xlayout_plan));
        // With no measurement yet, the report shows its error view.
        AmbulatoryBpDetailPlanActivity detail = open(list);
        awaitTrue(() -> detail.findViewById(R.id.error).getVisibility() == View.VISIBLE);

        // Records a measurement at the current time, so the second report has one record to show.
        Accounts.measured(System.currentTimeMillis());
        click(rows.getChildAt(0).findViewById(R.id.xlayout_plan));
        AmbulatoryBpDetailPlanActivity report = open(list);
        RecyclerView records = report.findViewById(R.id.recycler_view);
        // The report is expected to hold 14 items. Item 8 is the table that carries the record
        // count and the parameter link.
        awaitTrue(() -> records.getAdapter().getItemCount() == 14);
        assertEquals(View.GONE, report.findViewById(R.id.error).getVisibility());
        // Scrolls to item 8 and lays the list out so its view holder is bound; otherwise
        // findViewHolderForAdapterPosition can return null.
        records.scrollToPosition(8);
        records.measure(0, 0);
        records.layout(0, 0, 1000, 4000);
        View table = records.findViewHolderForAdapterPosition(8).itemView;
        assertEquals("测量数据 1 条", ((TextView) table.findViewById(R.id.tv_count)).getText().toString());
        click(table.findViewById(R.id.iv_param));
        MineWebViewActivity page = open(report);
        // Only the end of the loaded URL is compared, so the server address in front of it does
        // not matter.
        assertTrue(shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl().endsWith("/3.htm"));
    }

    @Test
    public void aRunningPlanOpensWithItsTimesAndIsSavedUnderItsId() throws Exception {
        Accounts.loggedIn("13900001703", "secret");
        AlertManager bracelet = BraceletInfoActivityTest.pairedBracelet();
        // Seeds a plan starting now with interval 30, so the list shows it with an update button.
        savedPlan(System.currentTimeMillis());
        AmbulatoryBpActivity list = screen(AmbulatoryBpActivity.class, AmbulatoryBpActivity.newIntent(app())).get();
        click(plans(list, 1).getChildAt(0).findViewById(R.id.bp_btn_update));
        AmbulatoryBpPlanActivity editor = open(list);
        assertEquals("30分钟", ((TextView) editor.findViewById(R.id.tv_interval)).getText().toString());
        // A running plan's begin time is shown but cannot be changed.
        assertFalse(editor.findViewById(R.id.layout_begin_time).isEnabled());
        click(editor.findViewById(R.id.btn_save));
        awaitTrue(editor::isFinishing);
        assertEquals(30 * 60, bracelet.getAlertSettings().getReminders().get(0).getReminderInterval());
        // Saving the existing plan keeps it as the server's only plan instead of adding a second
        // one.
        assertEquals(1, serverPlans().size());
    }

    /** A plan of three days from the start, kept on the server. */
    private static void savedPlan(long start) {
        // Times are epoch milliseconds. The blood window runs from start to start + 259,200,000
        // (three days), and reminders cover the first 3,600,000 (one hour).
        CreatePlanEvent plan = new CreatePlanEvent();
        plan.setBloodStart(start);
        plan.setBloodEnd(start + 3 * 24 * 3600_000L);
        plan.setRemindStart(start);
        plan.setRemindEnd(start + 3600_000L);
        plan.setMeasureInterval(30);
        // Blocks on the save, and any reply code other than 0 fails the test.
        assertEquals(0, app().getDataUseCase().SaveBpPlan(plan).toBlocking().value().getCode());
    }

    private static List<BloodPlans> serverPlans() {
        // Reads the current user's plans from the server, page 1 with up to 100 entries, blocking
        // on the reply.
        return app().getDataUseCase().getBpPlanList(SaveUtils.getUserId(), 1, 100).toBlocking().value().getData().getBloodPlans();
    }

    @Test
    public void aPlansSleepTimeIsSavedWithinThePlan() throws Exception {
        Accounts.loggedIn("13900001704", "secret");
        // Truncated to the whole minute, for example 12:34:56.789 becomes 12:34:00.000, because
        // the saved sleep start is compared exactly against this value.
        long start = System.currentTimeMillis() / 60_000 * 60_000;
        sleepTimeIsSavedWithinThePlanFrom(start);
    }

    @Test
    public void aSleepTimeOverLastNewYearIsSavedInItsYears() throws Exception {
        Accounts.loggedIn("13900001705", "secret");
        Calendar lastDecember = Calendar.getInstance();
        // 22:00 on the previous year's 31 December. The day after the plan's first day is then 1
        // January, so the saved sleep times cross a year boundary.
        lastDecember.set(lastDecember.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 31, 22, 0, 0);
        long start = lastDecember.getTimeInMillis() / 60_000 * 60_000;
        sleepTimeIsSavedWithinThePlanFrom(start);
    }

    /** Picks the plan's first day as sleep and its next day as getting up, then saves. */
    private void sleepTimeIsSavedWithinThePlanFrom(long start) throws Exception {
        savedPlan(start);
        AmbulatoryBpActivity list = screen(AmbulatoryBpActivity.class, AmbulatoryBpActivity.newIntent(app())).get();
        click(plans(list, 1).getChildAt(0).findViewById(R.id.bp_btn_sleeptime));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.ll_sleep_time));
        ((NumberPicker) picker.findViewById(R.id.datePicker)).setValue(1);
        click(picker.findViewById(R.id.ll_getup_time));
        click(picker.findViewById(R.id.btn_save));
        // Waits for the success toast before reading the server, so the save has finished.
        awaitTrue(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        BloodPlans plan = serverPlans().get(0);
        // Sleep must start at the plan's start, and getting up must come exactly 86,400,000 ms
        // (one day) later.
        assertEquals(start, plan.getSleepStart());
        assertEquals(start + 24 * 3600_000L, plan.getSleepEnd());
    }

    @Test
    public void aPlanWithoutItsTimesIsNotSaved() throws Exception {
        Accounts.loggedIn("13900001702", "secret");
        BraceletInfoActivityTest.pairedBracelet();
        // Opens the editor directly with no times chosen. Saving must show the prompt toast and
        // leave the screen open.
        AmbulatoryBpPlanActivity editor = screen(AmbulatoryBpPlanActivity.class,
                AmbulatoryBpPlanActivity.newIntent(app(), 1)).get();
        click(editor.findViewById(R.id.btn_save));
        assertEquals("请选择计划时间", ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
    }
}
