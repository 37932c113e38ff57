/*
 * Builds a two-day medication plan through MedicationPlanViewModel, then reads it back through the
 * other medication view models against the test server. addPlanAndList is the shared set-up. It
 * sets the editor's mode, drug, dates and doses before savePlan, and it loads the list only after
 * saveSucceeded turns true, so the list includes the new plan. Each test logs in with its own
 * phone number, so the plans it finds are its own. The cycle test uses no account, because it only
 * edits days in memory.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.util.SparseArray;

import com.dorrotra.domain.entity.net.MedicationPlanEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import app.model.MedicationPlanItem;

import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Medication plans made, listed, edited, stopped and deleted, and their reminders marked, through
 * the view models against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MedicationViewModelsTest extends ServerStandInTest {

    /**
     * Builds one dose from a time as "HH:mm", an amount and a unit type code, all set exactly as
     * given.
     */
    private static MedicationPlanItem.CyclePlanItem dose(String time, float dosage, int unit) {
        MedicationPlanItem.CyclePlanItem item = new MedicationPlanItem.CyclePlanItem();
        item.time = time;
        item.dosage = dosage;
        item.dosageUnitType = unit;
        return item;
    }

    /**
     * Adds a plan from today on (one dose at 23:59 on day 1, two on day 2) and returns the
     * current plans as the plan list screen loads them.
     */
    private static List<MedicationPlanItem> addPlanAndList() {
        MedicationPlanViewModel editor = new MedicationPlanViewModel(app());
        editor.setAddMode(true);
        editor.setDrugInfo("drug-1", "Amlodipine", false);
        // The plan starts now and ends one month later, so day 1's 23:59 dose falls today.
        Calendar start = Calendar.getInstance();
        Calendar end = (Calendar) start.clone();
        end.add(Calendar.MONTH, 1);
        editor.setDateRange(start, end);
        // Day keys 0 and 1 give a two-day cycle. Each day's list is a mutable ArrayList, unlike
        // the fixed-size list Arrays.asList returns, so later code can edit the doses in place.
        SparseArray<List<MedicationPlanItem.CyclePlanItem>> days = new SparseArray<>();
        days.put(0, new ArrayList<>(Arrays.asList(dose("23:59", 1f, 0))));
        days.put(1, new ArrayList<>(Arrays.asList(dose("08:00", 0.5f, 2), dose("20:00", 2f, 1))));
        editor.setDosageArray(days);
        editor.savePlan();
        // savePlan answers asynchronously, so the list is loaded only once the save has reported
        // success.
        awaitTrue(() -> Boolean.TRUE.equals(editor.saveSucceeded.getValue()));

        MedicationPlanViewModel2 list = new MedicationPlanViewModel2(app());
        list.loadPlans();
        // loading turns false when the list request finishes, and the plans field is read only
        // after that.
        awaitTrue(() -> !list.loading.get());
        return list.plans;
    }

    @Test
    public void savedPlanIsListedWithItsDaysInOrder() {
        Accounts.loggedIn("13900000401", "secret");
        List<MedicationPlanItem> plans = addPlanAndList();

        assertEquals(1, plans.size());
        MedicationPlanItem plan = plans.get(0);
        assertEquals("Amlodipine", plan.drugName);
        // The two keyed days become a repeat period of 2.
        assertEquals(2, plan.repeatPeriod);
        assertEquals(Arrays.asList(dose("23:59", 1f, 0)), plan.dosageMap.get(0));
        assertEquals(Arrays.asList(dose("08:00", 0.5f, 2), dose("20:00", 2f, 1)), plan.dosageMap.get(1));
    }

    @Test
    public void unchangedPlanSavesWithoutARequestAndAChangedDoseIsSent() {
        String userId = Accounts.loggedIn("13900000402", "secret");
        MedicationPlanItem plan = addPlanAndList().get(0);
        MedicationPlanViewModel editor = new MedicationPlanViewModel(app());
        editor.setAddMode(false);
        editor.loadPlan(plan);

        // The editor holds the plan exactly as it was loaded, so it has no change to send.
        editor.savePlan();
        // answered at once: no request went out
        assertEquals(Boolean.TRUE, editor.saveSucceeded.getValue());

        MedicationPlanViewModel changed = new MedicationPlanViewModel(app());
        changed.setAddMode(false);
        changed.loadPlan(plan);
        // the dose lists are the loaded plan's own, as the dosage screen edits them
        changed.dosageMap.get(1).get(0).dosage = 1.5f;
        changed.savePlan();
        // Right after a real change saveSucceeded is still null, which tells a sent request apart
        // from the immediate answer above.
        assertNull(changed.saveSucceeded.getValue());
        awaitTrue(() -> Boolean.TRUE.equals(changed.saveSucceeded.getValue()));

        NetResponseEntity<List<MedicationPlanEntity>> onServer = Replies.<NetResponseEntity<List<MedicationPlanEntity>>>await(
                s -> app().getMedicineUseCase().getMedicationPlanList(userId, s));
        // The server keys days from "1", so day index 1 on the phone is key "2" there; its first
        // dose is the 08:00 one, now changed to 1.5.
        assertEquals(1.5f, onServer.getData().get(0).getDosage().get("2").get(0).getDosage(), 0f);
    }

    @Test
    public void stoppedPlanIsCompletedAndCanBeDeleted() {
        Accounts.loggedIn("13900000403", "secret");
        MedicationPlanItem plan = addPlanAndList().get(0);
        MedicationPlanViewModel editor = new MedicationPlanViewModel(app());
        editor.setAddMode(false);
        editor.loadPlan(plan);
        editor.stopPlan();
        awaitTrue(() -> Boolean.TRUE.equals(editor.stopSucceeded.getValue()));

        MedicationViewModel history = new MedicationViewModel(app());
        history.loadCompletedPlans();
        awaitTrue(() -> !history.loading.get());
        assertEquals(1, history.planList.size());
        assertEquals(plan.planGuid, history.planList.get(0).planGuid);
        // The stopped plan is expected among the completed plans, with repeatFlag set.
        assertTrue(history.planList.get(0).repeatFlag);

        // deleteChanged flips on each deletion, so the test compares it with its value before
        // deletePlan.
        boolean before = history.deleteChanged.get();
        history.deletePlan(0);
        awaitTrue(() -> history.deleteChanged.get() != before);
        assertTrue(history.planList.isEmpty());
        // Loading again from the server shows the deletion was sent, not only that the local list
        // shrank.
        history.loadCompletedPlans();
        awaitTrue(() -> !history.loading.get());
        assertTrue(history.empty.get());
    }

    @Test
    public void twoPlansDeletedOneRightAfterTheOtherBothLeaveTheList() {
        Accounts.loggedIn("13900000405", "secret");
        addPlanAndList();
        // Adds two identical plans for the same account, so the fresh list below holds two
        // entries.
        addPlanAndList();
        MedicationPlanViewModel2 list = new MedicationPlanViewModel2(app());
        list.loadPlans();
        awaitTrue(() -> !list.loading.get());
        assertEquals(2, list.plans.size());

        // The second deletion is made before the first has finished, using index 1 of the list as
        // it was loaded; the test expects both plans gone once every answer has arrived.
        list.deletePlan(0);
        list.deletePlan(1);
        awaitTrue(list.plans::isEmpty);
    }

    @Test
    public void remindMarkedTakenKeepsItsStateOnReload() {
        Accounts.loggedIn("13900000404", "secret");
        addPlanAndList();
        MedicationRemindViewModel reminders = new MedicationRemindViewModel(app());
        reminders.loadReminds();
        awaitTrue(() -> !reminders.loading.get());
        // With the plan starting today, the first reminder is expected to be day 1's 23:59 dose,
        // in state 0.
        assertEquals("23:59", reminders.reminds.get(0).time);
        assertEquals(0, reminders.reminds.get(0).remindState);

        boolean before = reminders.remindUpdated.get();
        // Sets reminder 0 to state 1. The reload below, through a new view model, shows that the
        // state was kept outside this list.
        reminders.setRemind(0, 1);
        awaitTrue(() -> reminders.remindUpdated.get() != before);
        assertEquals(1, reminders.reminds.get(0).remindState);

        MedicationRemindViewModel reloaded = new MedicationRemindViewModel(app());
        reloaded.loadReminds();
        awaitTrue(() -> !reloaded.loading.get());
        assertEquals(1, reloaded.reminds.get(0).remindState);
    }

    @Test
    public void shorterCycleDropsTheLastDaysAndKeepsTheFirst() {
        MedicationCycleViewModel cycle = new MedicationCycleViewModel(app());
        SparseArray<List<MedicationPlanItem.CyclePlanItem>> days = new SparseArray<>();
        // The keys are 0, 2, 4, 6 and 8, with times "00:00" to "04:00", so the days are sparse,
        // with gaps between the keys.
        for (int i = 0; i < 5; i++) {
            days.put(i * 2, new ArrayList<>(Arrays.asList(dose("0" + i + ":00", 1f, 0))));
        }
        cycle.setPlans(days);
        cycle.setDayCount(3);
        assertEquals(3, cycle.dayPlans.size());
        // Index 2 holds "02:00", which was stored under key 4: the days are taken in key order
        // rather than by key, then cut to three.
        assertEquals("02:00", cycle.dayPlans.get(2).get(0).time);
        cycle.setDayCount(4);
        // Lengthening the cycle again adds an empty day, and the dose cut off earlier does not
        // come back.
        assertTrue(cycle.dayPlans.get(3).isEmpty());
    }
}
