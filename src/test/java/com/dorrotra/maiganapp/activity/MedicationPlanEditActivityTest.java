/*
 * Exercises the medication plan editor and the pages around it against the server: choosing a
 * medicine, setting doses, changing dates, stopping a plan and managing own medicines. Each screen
 * is built through open, which checks that the intent targets the expected activity and records
 * its controller; close drops a finished screen at once, and @After closes the rest, so no
 * leftover activity takes a later test's EventBus events. Results of sub-pages are handed back
 * with receiveResult, because each activity is built separately. What was saved is read back from
 * the server through the medicine use case, and picker dialogs are driven through their submit
 * button and through wheels found by layout position.
 */
package com.dorrotra.maiganapp.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.text.format.DateFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dorrotra.domain.entity.net.MedicationPlanEntity;
import com.dorrotra.domain.entity.net.response.CustomMedicineEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.Accounts;
import com.dorrotra.domain.interactor.Replies;
import com.dorrotra.domain.interactor.ServerStandInTest;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.widget.MainBottomView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.mapper.MedicationPlanMapper;
import app.model.MedicationPlanItem;
import event.DosageResultEvent;
import event.MedicationPlanEvent;

import static com.dorrotra.domain.interactor.Accounts.app;
import static com.dorrotra.domain.interactor.Replies.awaitTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The medication plan editor as the running plans open it: a new plan needs a medicine (picked
 * from the server's library) and a dose (set on the dosage page); an opened plan is saved with its
 * new dates, or stopped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MedicationPlanEditActivityTest extends ServerStandInTest {

    /** The screens opened, closed after each test so that none takes a later test's events. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        // Closes every screen still recorded, including those a failing test left open.
        for (ActivityController<?> screen : opened) {
            screen.close();
        }
    }

    private <A extends Activity> A open(Class<A> type, Intent intent) {
        // Fails at once if the intent leads to another activity, then builds it through create,
        // start and resume and records its controller for closing.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<A> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    /** Closes a screen that finished, as the system does, so that it takes no later events. */
    private void close(Activity screen) {
        // Matches by identity; removing from the list inside the loop is only sound because the
        // method returns at once, before the iterator moves on.
        for (ActivityController<?> controller : opened) {
            if (controller.get() == screen) {
                controller.close();
                opened.remove(controller);
                return;
            }
        }
    }

    /**
     * Blocks on the use case callback and returns the reply's data: the running plans, or the
     * completed ones when completed is true.
     */
    private static List<MedicationPlanEntity> plans(String userId, boolean completed) {
        NetResponseEntity<List<MedicationPlanEntity>> reply = Replies.<NetResponseEntity<List<MedicationPlanEntity>>>await(s -> {
            if (completed) {
                app().getMedicineUseCase().getCompletedMedicationPlanList(userId, s);
            } else {
                app().getMedicineUseCase().getMedicationPlanList(userId, s);
            }
        });
        return reply.getData();
    }

    private static RecyclerView list(Activity activity) {
        return list((RecyclerView) activity.findViewById(R.id.recyclerView));
    }

    private static RecyclerView list(RecyclerView list) {
        // Exact 1080 by 1920 specs followed by layout create the children getChildAt reads; it is
        // called again before each lookup so rows the adapter has added since are laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The submit button of the picker dialog on top. */
    private static void submitPicker() {
        // Finds the views labelled with the submit string in the latest dialog's window, clicks
        // the first, and idles so the dialog's callback has run before the caller checks.
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> submit = new ArrayList<>();
        picker.getWindow().getDecorView().findViewsWithText(submit, app().getString(R.string.submit), View.FIND_VIEWS_WITH_TEXT);
        submit.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The wheel at the given place in the picker dialog on top. */
    private static NumberPicker wheel(int index) {
        // Depends on the dialog's layout: the second child of the content view's first child holds
        // the wheels in order, so index 1 is the month wheel of the end date picker.
        return (NumberPicker) ((ViewGroup) ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
                .getChildAt(0)).getChildAt(1)).getChildAt(index);
    }

    private static void tap(View view, float x, float y) {
        // A down and an up at the same instant and point, for views that act on where they are
        // touched.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** The card of the given day row (1 = first day) and place on the dosage page. */
    private static View card(RecyclerView days, int day, int index) {
        // Row 0 of the dosage list is not a day, which is why day 1 is getChildAt(1).
        return ((ViewGroup) days.getChildAt(day).findViewById(R.id.layout_card)).getChildAt(index);
    }

    /** A plan of Aspirin from today for a month, one tablet at 08:00, saved on the server. */
    private static MedicationPlanEntity savedPlan(String userId) {
        // The end lies one month after today; the plan is added through
        // MedicationPlanHistoryActivityTest's helper and then read back from the server.
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 1);
        MedicationPlanHistoryActivityTest.addPlan("Aspirin", Calendar.getInstance(), end);
        // Each test logs in as a new user, so this plan is its only running one, at index 0.
        return plans(userId, false).get(0);
    }

    /** Opens the editor on a running plan, as the running plans hand it on (sticky). */
    private MedicationPlanEditActivity openPlan(MedicationPlanEntity plan) {
        // Sticky, so the editor still receives the plan when it subscribes during creation; a
        // running plan is mapped and opened with false, where a new plan is opened with true.
        EventBus.getDefault().postSticky(MedicationPlanMapper.toMedicationPlan(plan, false));
        return open(MedicationPlanEditActivity.class, MedicationPlanEditActivity.createIntent(app(), false));
    }

    @Test
    public void planWithoutMedicineIsRefusedAndOneWithMedicineAndDoseIsSaved() {
        String userId = Accounts.loggedIn("13900000601", "secret");
        // A new plan; done with no medicine chosen must give the toast that the name cannot be
        // empty.
        MedicationPlanEditActivity editor = open(MedicationPlanEditActivity.class, MedicationPlanEditActivity.createIntent(app(), true));
        editor.findViewById(R.id.btn_done).performClick();
        assertEquals(app().getString(R.string.medication_name_cannot_empty), ShadowToast.getTextOfLatestToast());

        list(editor).getChildAt(0).findViewById(R.id.layout_name).performClick();
        // The medicine picker is requested with code 110; the dosage and date pages below use 120
        // and 130.
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(110, pick.requestCode);
        SelectMedicineActivity select = open(SelectMedicineActivity.class, pick.intent);
        ((EditText) select.findViewById(R.id.et_search)).setText("Asp");
        // The keyword gives two rows; the second is clicked and must come back as Aspirin.
        awaitTrue(() -> list(select).getChildCount() == 2);
        list(select).getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // The picker's result intent is handed to the editor by hand, as the two activities were
        // built separately.
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("Aspirin", ((TextView) list(editor).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list(editor).getChildAt(0).findViewById(R.id.layout_dosage).performClick();
        ShadowActivity.IntentForResult dosage = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(120, dosage.requestCode);
        MedicationPlanEditDosageActivity doses = open(MedicationPlanEditDosageActivity.class, dosage.intent);
        // Tapping the first card of the first day opens a picker; the two submits accept it and
        // the picker that follows, and back on the dosage page posts the dose, which the editor
        // then shows without a result call.
        tap(card(list(doses), 1, 0), 10, 10);
        submitPicker();
        submitPicker();
        doses.onBackPressed();
        TextView firstDose = list(editor).getChildAt(1).findViewById(R.id.tv_dosage0);
        assertEquals(View.VISIBLE, firstDose.getVisibility());
        // The dose reads as the amount 1 followed by the first entry of medicine_dosage_unit.
        assertEquals("1" + app().getResources().getStringArray(R.array.medicine_dosage_unit)[0], firstDose.getText().toString());

        editor.findViewById(R.id.btn_done).performClick();
        awaitTrue(editor::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        List<MedicationPlanEntity> saved = plans(userId, false);
        assertEquals(1, saved.size());
        // drug-6 is Aspirin's guid in the server library, as the second test also sends; the dose
        // is stored under key "1" with amount 1 and unit type 0, the first unit shown.
        assertEquals("drug-6", saved.get(0).getDrugGuid());
        MedicationPlanEntity.DosageBean dose = saved.get(0).getDosage().get("1").get(0);
        assertEquals(1f, dose.getDosage(), 0f);
        assertEquals(0, dose.getDosageUnitType());
    }

    /**
     * The whole path from the start: a plan added from the health tab's medication entry runs,
     * is reminded, and once stopped from its row is among the completed plans, ending that day.
     */
    @Test
    public void planAddedFromTheHealthTabRunsIsRemindedAndIsCompletedOnceStopped() {
        Accounts.loggedIn("13900000606", "secret");
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        ((MainBottomView) main.findViewById(R.id.bottomNavigatorView)).select(1);
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.layout_medication).performClick();
        MedicationPlanActivity plans = open(MedicationPlanActivity.class, shadowOf(main).getNextStartedActivity());

        plans.findViewById(R.id.btn_add).performClick();
        ShadowActivity.IntentForResult add = shadowOf(plans).getNextStartedActivityForResult();
        MedicationPlanEditActivity editor = open(MedicationPlanEditActivity.class, add.intent);
        // The medicine and the dose come back as their pages hand them on (driven in the first test).
        list(editor).getChildAt(0).findViewById(R.id.layout_name).performClick();
        // The picker's reply is built by hand with the medicineGuid and medicineName extras, the
        // same values the first test gets from the real picker.
        shadowOf(editor).receiveResult(shadowOf(editor).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("medicineGuid", "drug-6").putExtra("medicineName", "Aspirin"));
        // One dose of 1 at 23:59 on the day at key 0, posted as the sticky DosageResultEvent the
        // dosage page would leave behind, so the editor takes it without opening that page.
        MedicationPlanItem.CyclePlanItem dose = new MedicationPlanItem.CyclePlanItem();
        dose.time = "23:59";
        dose.dosage = 1f;
        SparseArray<List<MedicationPlanItem.CyclePlanItem>> days = new SparseArray<>();
        days.put(0, new ArrayList<>(java.util.Collections.singletonList(dose)));
        EventBus.getDefault().postSticky(new DosageResultEvent(days));
        editor.findViewById(R.id.btn_done).performClick();
        awaitTrue(editor::isFinishing);
        close(editor);
        // The editor's result code goes back to the plans list, which then reloads and must show
        // the one Aspirin plan.
        shadowOf(plans).receiveResult(add.intent, shadowOf(editor).getResultCode(), null);
        awaitTrue(() -> list(plans).getChildCount() == 1);
        assertEquals("Aspirin", ((TextView) list(plans).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        main.findViewById(R.id.cv_medical_reminder).performClick();
        RecyclerView reminders = open(MedicationReminderActivity.class, shadowOf(main).getNextStartedActivity()).findViewById(R.id.recyclerview);
        awaitTrue(() -> list(reminders).getChildCount() > 0);
        // A reminder row joins time, name and amount with two spaces each.
        assertEquals("23:59  Aspirin  1", ((TextView) reminders.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());

        list(plans).getChildAt(0).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(plans).getNextStartedActivityForResult();
        MedicationPlanEditActivity running = open(MedicationPlanEditActivity.class, edit.intent);
        // As in the stop test below, row 2 of a running plan holds the stop button; the dialog's
        // positive button confirms it.
        list(running).getChildAt(2).findViewById(R.id.tv_stop).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitTrue(running::isFinishing);
        // After the stop the plans list reloads from the result and must be empty, while the
        // history list holds the plan.
        shadowOf(plans).receiveResult(edit.intent, shadowOf(running).getResultCode(), null);
        awaitTrue(() -> list(plans).getChildCount() == 0);
        plans.findViewById(R.id.btn_history).performClick();
        MedicationPlanHistoryActivity history = open(MedicationPlanHistoryActivity.class, shadowOf(plans).getNextStartedActivity());
        awaitTrue(() -> list(history).getChildCount() == 1);
        assertEquals("Aspirin", ((TextView) list(history).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        // started and stopped today, it ends today
        String today = android.text.format.DateFormat.format("yyyy.MM.dd", System.currentTimeMillis()).toString();
        // Start and end are formatted yyyy.MM.dd and joined with a hyphen, so a plan that starts
        // and ends on the same day shows that date twice.
        assertEquals(today + "-" + today, ((TextView) list(history).getChildAt(0).findViewById(R.id.tv_range_time)).getText().toString());
    }

    @Test
    public void openedPlanShowsItsDatesAndIsSavedWithThePickedEndDate() {
        String userId = Accounts.loggedIn("13900000602", "secret");
        MedicationPlanEditActivity editor = openPlan(savedPlan(userId));
        assertEquals("Aspirin", ((TextView) list(editor).getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        list(editor).getChildAt(0).findViewById(R.id.layout_repeat).performClick();
        ShadowActivity.IntentForResult range = shadowOf(editor).getNextStartedActivityForResult();
        // Request code 130 opens the start and end date page.
        assertEquals(130, range.requestCode);
        MedicationPlanEditTimeActivity dates = open(MedicationPlanEditTimeActivity.class, range.intent);
        shadowOf(Looper.getMainLooper()).idle();
        TextView shownEnd = dates.findViewById(R.id.tv_end);
        Calendar end = Calendar.getInstance();
        // The editor hands start and end to the date page as millisecond extras; the page must
        // show both as yyyy.MM.dd.
        end.setTimeInMillis(range.intent.getLongExtra("end", 0));
        assertEquals(DateFormat.format("yyyy.MM.dd", range.intent.getLongExtra("start", 0)).toString(),
                ((TextView) dates.findViewById(R.id.tv_start)).getText().toString());
        assertEquals(DateFormat.format("yyyy.MM.dd", end).toString(), shownEnd.getText().toString());
        // Two months on, picked on the end picker's month wheel.
        dates.findViewById(R.id.layout_end).performClick();
        NumberPicker month = wheel(1);
        // NumberPicker.setValue does not call the change listener, so the listener is invoked
        // directly with the month raised by two.
        shadowOf(month).getOnValueChangeListener().onValueChange(month, month.getValue(), month.getValue() + 2);
        submitPicker();
        // Calendar is lenient by default, so moving the month on by two rolls into the next year
        // when needed, e.g. a November end becomes January.
        end.set(Calendar.MONTH, end.get(Calendar.MONTH) + 2);
        assertEquals(DateFormat.format("yyyy.MM.dd", end).toString(), shownEnd.getText().toString());
        dates.onBackPressed();
        // The date page's result goes back to the editor by hand before the plan is saved.
        shadowOf(editor).receiveResult(range.intent, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        editor.findViewById(R.id.btn_done).performClick();

        awaitTrue(editor::isFinishing);
        // The server keeps the end date as yyyy-MM-dd, where the page showed yyyy.MM.dd.
        assertEquals(DateFormat.format("yyyy-MM-dd", end).toString(), plans(userId, false).get(0).getEndDate());
    }

    @Test
    public void stoppedPlanGoesToTheCompletedOnes() {
        String userId = Accounts.loggedIn("13900000603", "secret");
        MedicationPlanEditActivity editor = openPlan(savedPlan(userId));
        // Header, one day, then the stop row that only a running plan has.
        list(editor).getChildAt(2).findViewById(R.id.tv_stop).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        awaitTrue(editor::isFinishing);
        // The stopped plan has left the running list and is the one completed plan.
        assertTrue(plans(userId, false).isEmpty());
        assertEquals(1, plans(userId, true).size());
    }

    @Test
    public void dosagePageGrowsTheCycleAndItsBadgeDeletesADose() {
        SparseArray<List<MedicationPlanItem.CyclePlanItem>> days = MedicationPlanMapper.toMedicationPlan(savedPlan(
                Accounts.loggedIn("13900000604", "secret")), false).dosageMap;
        // The saved plan's days go to the dosage page as a sticky MedicationPlanEvent, which it
        // reads on creation.
        EventBus.getDefault().postSticky(new MedicationPlanEvent(days));
        MedicationPlanEditDosageActivity doses = open(MedicationPlanEditDosageActivity.class,
                MedicationPlanEditDosageActivity.newIntent(app(), true));
        // Row 0 opens the cycle picker; wheel 0 set to 1 and submitted leaves three rows, that row
        // and two day rows, matching the two days checked at the end.
        list(doses).getChildAt(0).performClick();
        wheel(0).setValue(1);
        submitPicker();
        assertEquals(3, list(doses).getChildCount());

        View dose = card(list(doses), 1, 0);
        // A tap 2 px inside the card's top right corner hits its delete badge, which removes the
        // only dose of the first day.
        tap(dose, dose.getWidth() - 2, 2);
        doses.onBackPressed();
        // Back posts the days as a sticky DosageResultEvent; removing it reads the array and keeps
        // it from reaching a later screen.
        SparseArray<List<MedicationPlanItem.CyclePlanItem>> result = EventBus.getDefault().removeStickyEvent(DosageResultEvent.class).getDosageArray();
        assertEquals(2, result.size());
        // Key 0 is the first day, whose dose the badge deleted.
        assertTrue(result.get(0).isEmpty());
    }

    @Test
    public void ownMedicineIsAddedFromTheKeywordAndDeletedByALongPress() {
        String userId = Accounts.loggedIn("13900000605", "secret");
        SelectMedicineActivity select = open(SelectMedicineActivity.class, SelectMedicineActivity.newIntent(app()));
        // Once the library is there (Aspirin found), the own medicines are too.
        ((EditText) select.findViewById(R.id.et_search)).setText("Asp");
        awaitTrue(() -> list(select).getChildCount() == 2);
        ((EditText) select.findViewById(R.id.et_search)).setText("Ginkgo");
        // A keyword found in neither list gives a single row, whose click adds it as an own
        // medicine; the list then has two rows and the server holds one own medicine.
        awaitTrue(() -> list(select).getChildCount() == 1);
        list(select).getChildAt(0).performClick();
        awaitTrue(() -> list(select).getChildCount() == 2);
        assertEquals(1, ownMedicines(userId));

        // A long press on the own medicine's row, confirmed with the positive button, removes it
        // from the list and from the server.
        list(select).getChildAt(1).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitTrue(() -> list(select).getChildCount() == 1);
        assertEquals(0, ownMedicines(userId));
    }

    private static int ownMedicines(String userId) {
        // Subscribes the awaiting callback to the own medicines observable and blocks until it
        // replies, then counts the returned list.
        return Replies.<NetResponseEntity<List<CustomMedicineEntity>>>await(s -> app().getMedicineUseCase()
                .getCustomMedicineListObs(userId).subscribe(s)).getData().size();
    }
}
