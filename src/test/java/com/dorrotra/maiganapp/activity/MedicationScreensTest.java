/*
 * Checks two screens against plans saved on the test server. On the plan list, a running plan
 * shows, is deleted after confirming, and the history button opens the history screen. On the
 * reminder list, today's dose of a running plan turns from To take to Taken when its row is
 * tapped. addRunningPlan saves the plan and waits for the reply before any screen is built.
 * shownList waits for rows and lays the list out so they exist as views.
 */
package com.dorrotra.maiganapp.activity;

import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.net.MedicationPlanEntity;
import com.dorrotra.domain.entity.net.response.MedicationRemindResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;


import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The running medication plans (listed, deleted after confirming) and the medication reminders
 * (today's dose marked taken by a tap), from a plan on the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MedicationScreensTest extends ServerStandInTest {

    /** A plan running from today for a month, one dose a day at 23:59. */
    private static void addRunningPlan(String drugName) {
        // One Calendar serves both dates: it is formatted for today as the start, then moved a
        // month on for the end, so the start must be written before the add.
        MedicationPlanEntity plan = new MedicationPlanEntity();
        Calendar day = Calendar.getInstance();
        plan.setStartDate(DateFormat.format("yyyy-MM-dd", day).toString());
        day.add(Calendar.MONTH, 1);
        plan.setEndDate(DateFormat.format("yyyy-MM-dd", day).toString());
        plan.setDrugGuid("drug-7");
        plan.setDrugName(drugName);
        plan.setRepeatPeriod(1);
        MedicationPlanEntity.DosageBean dose = new MedicationPlanEntity.DosageBean();
        // This time appears in the reminder row text asserted below as 23:59.
        dose.setTime("23:59");
        dose.setDosage(1f);
        // The map and list here are immutable singletons; the plan only hands them to the use
        // case.
        plan.setDosage(Collections.singletonMap("1", Collections.singletonList(dose)));
        NetResponseEntity<MedicationPlanEntity> added = Replies.<NetResponseEntity<MedicationPlanEntity>>await(
                s -> app().getMedicineUseCase().addMedicationPlan(plan, s));
        assertEquals(added.getMessage(), 0, added.getCode());
    }

    /**
     * Waits for at least one item, then measures and lays the list out at 1080 by 1920 so that
     * getChildAt returns row views. It returns the same list so calls can chain.
     */
    private static RecyclerView shownList(RecyclerView list) {
        awaitTrue(() -> list.getAdapter().getItemCount() > 0);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void runningPlanIsListedAndDeletedAfterConfirming() {
        String userId = Accounts.loggedIn("13900000521", "secret");
        addRunningPlan("Metoprolol");
        MedicationPlanActivity activity = Robolectric.buildActivity(MedicationPlanActivity.class,
                MedicationPlanActivity.newIntent(app())).setup().get();
        RecyclerView list = shownList(activity.findViewById(R.id.recyclerView));
        // Exactly one plan is expected: the one just added for this account.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Metoprolol", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The adapter empties only after the confirmed delete. The server's running list is read
        // next to check the plan is gone there too.
        awaitTrue(() -> list.getAdapter().getItemCount() == 0);
        NetResponseEntity<List<MedicationPlanEntity>> left = Replies.<NetResponseEntity<List<MedicationPlanEntity>>>await(
                s -> app().getMedicineUseCase().getMedicationPlanList(userId, s));
        assertTrue(left.getData().isEmpty());
        // getNextStartedActivity reads and removes the intent the button's tap recorded.
        activity.findViewById(R.id.btn_history).performClick();
        assertEquals(MedicationPlanHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void todaysReminderIsMarkedTakenByATap() {
        String userId = Accounts.loggedIn("13900000522", "secret");
        addRunningPlan("Aspirin");
        MedicationReminderActivity activity = Robolectric.buildActivity(MedicationReminderActivity.class,
                MedicationReminderActivity.newIntent(app())).setup().get();
        // today's dose first, then the coming days'
        RecyclerView list = shownList(activity.findViewById(R.id.recyclerview));
        // The row text joins time, drug name and dosage with two spaces each, and the dosage 1f
        // shows as 1.
        assertEquals("23:59  Aspirin  1", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("To take", ((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());

        // the reminders change just before a tap, ahead of the list's layout: that tap is dropped
        activity.viewModel.dataChanged.set(!activity.viewModel.dataChanged.get());
        // This tap lands on the row laid out before the change. Nothing is asserted about it; the
        // state is checked only after the next tap.
        list.getChildAt(0).performClick();
        // shownList lays the list out again, and the tap goes to the first row as it stands now.
        shownList(list).getChildAt(0).performClick();
        // The list is laid out again on every try, so a row rebound after the server's reply
        // reaches the views before its text is read.
        awaitTrue(() -> {
            list.layout(0, 0, 1080, 1920);
            return "Taken".equals(((TextView) list.getChildAt(0).findViewById(android.R.id.text2)).getText().toString());
        });
        NetResponseEntity<MedicationRemindResponseEntity> reminds = Replies.<NetResponseEntity<MedicationRemindResponseEntity>>await(
                s -> app().getMedicineUseCase().getMedicationRemindList(userId, 3, s));
        assertEquals(1, reminds.getData().getTodayRemind().get(0).getState());
        // The settings icon on the reminder screen must start the plan screen.
        activity.findViewById(R.id.iv_set).performClick();
        assertEquals(MedicationPlanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
