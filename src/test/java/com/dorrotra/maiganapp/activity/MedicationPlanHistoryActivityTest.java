/*
 * Checks the history screen of finished plans. A plan whose dates lie wholly in the past is saved
 * through the medicine use case, and the screen lists it. Deleting it behind a confirmation dialog
 * then empties both the list and the server's completed list. addPlan is package-visible and
 * builds a one-dose-a-day plan. Each save waits on Replies.await, so the plan exists on the server
 * before any screen is built.
 */
package com.dorrotra.maiganapp.activity;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.net.MedicationPlanEntity;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static com.dorrotra.domain.interactor.Accounts.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The completed medication plans: listed from the server, and deleted after confirming.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MedicationPlanHistoryActivityTest extends ServerStandInTest {

    /** A plan of last month, so the server lists it as completed. */
    private static void addCompletedPlan(String drugName) {
        // The end is two days back and the start one month before that, so the whole plan lies in
        // the past. Run on the 20th, for example, it spans the 18th of last month to the 18th.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.DAY_OF_MONTH, -2);
        Calendar start = (Calendar) end.clone();
        start.add(Calendar.MONTH, -1);
        addPlan(drugName, start, end);
    }

    /** Saves a plan of the drug from start to end, one tablet at 08:00, on the server. */
    static void addPlan(String drugName, Calendar start, Calendar end) {
        MedicationPlanEntity plan = new MedicationPlanEntity();
        // Both dates are sent as yyyy-MM-dd strings made by Android's DateFormat, not java.text.
        plan.setStartDate(android.text.format.DateFormat.format("yyyy-MM-dd", start).toString());
        plan.setEndDate(android.text.format.DateFormat.format("yyyy-MM-dd", end).toString());
        plan.setDrugGuid("drug-6");
        plan.setDrugName(drugName);
        plan.setRepeatPeriod(1);
        MedicationPlanEntity.DosageBean dose = new MedicationPlanEntity.DosageBean();
        dose.setTime("08:00");
        dose.setDosage(1f);
        List<MedicationPlanEntity.DosageBean> doses = new ArrayList<>();
        doses.add(dose);
        // The dosage maps a key to that key's list of doses; here one key holds the single 08:00
        // dose.
        Map<String, List<MedicationPlanEntity.DosageBean>> dosage = new HashMap<>();
        dosage.put("1", doses);
        plan.setDosage(dosage);
        NetResponseEntity<MedicationPlanEntity> added = Replies.<NetResponseEntity<MedicationPlanEntity>>await(
                s -> app().getMedicineUseCase().addMedicationPlan(plan, s));
        // A non-zero code fails with the server's message as the assertion text, so a refused plan
        // stops the test before any screen opens.
        assertEquals(added.getMessage(), 0, added.getCode());
    }

    @Test
    public void completedPlanIsListedAndDeletedAfterConfirming() {
        String userId = Accounts.loggedIn("13900000411", "secret");
        addCompletedPlan("Aspirin");
        // setup() takes the activity through create, start and resume, so the screen has asked for
        // its list by the time it returns.
        MedicationPlanHistoryActivity activity = Robolectric.buildActivity(MedicationPlanHistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The list arrives asynchronously, so the test waits for exactly the one plan before
        // touching any row.
        awaitTrue(() -> list.getAdapter().getItemCount() == 1);
        // Until it is measured and laid out at a size, the RecyclerView has made no row views, and
        // getChildAt(0) would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals("Aspirin", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        // The delete tap must show a confirmation. The latest dialog shown is taken to be it and
        // cast, so a dialog of another type fails the test here.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list empties only after the confirmed delete. The server query that follows checks
        // that the plan is gone there as well, not just from the adapter.
        awaitTrue(() -> list.getAdapter().getItemCount() == 0);
        NetResponseEntity<List<MedicationPlanEntity>> left = Replies.<NetResponseEntity<List<MedicationPlanEntity>>>await(
                s -> app().getMedicineUseCase().getCompletedMedicationPlanList(userId, s));
        assertTrue(left.getData().isEmpty());
    }
}
