/*
 * Edits viewModel.dayPlans, a list of days that each hold a list of CyclePlanItem doses, and shows
 * it through the adapter. The doses arrive from a sticky MedicationPlanEvent, and a null or empty
 * list resets the cycle instead. The dose and cycle pickers change the doses in place, and every
 * change ends in refresh, which redraws the rows and the cycle label. Leaving by the back key or
 * the back view posts the edited list as a sticky DosageResultEvent and sets RESULT_OK, whether or
 * not anything was changed.
 */
package com.dorrotra.maiganapp.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MedicationCycleViewModel;
import com.dorrotra.maiganapp.widget.ActivityMedicationPlanEditDosageLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.function.Consumer;

import app.model.MedicationPlanItem;
import app.ui.adapter.MedicationDosageAdapter;
import event.DosageResultEvent;
import event.MedicationPlanEvent;

/**
 * The doses of each day of a plan's cycle: the title row gives the cycle's length (tapping it
 * changes the length when the caller allows it), then one row of dose cards per day. The plan's
 * editor posts its doses sticky (MedicationPlanEvent) before this screen opens; leaving posts them
 * back sticky (DosageResultEvent) with RESULT_OK. A dose is picked as its time of day, then its
 * amount and unit.
 */
public class MedicationPlanEditDosageActivity extends BaseActivity<MedicationCycleViewModel> {
    private static final String PARAMS_NAME_CYCLE_EDITABLE = "cycleEditable";
    /**
     * The cycle lengths offered: one day to a week.
     */
    private static final int MAX_CYCLE_DAYS = 7;
    /**
     * These are the picker library's column switches in the order year, month, day, hours,
     * minutes, seconds, so only hours and minutes are shown.
     */
    private static final boolean[] TIME_FIELDS = {false, false, false, true, true, false};

    private MedicationDosageAdapter adapter;

    public static Intent newIntent(Context context, boolean cycleEditable) {
        Intent intent = new Intent(context, MedicationPlanEditDosageActivity.class);
        intent.putExtra(PARAMS_NAME_CYCLE_EDITABLE, cycleEditable);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medication_plan_edit_dosage;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initViews();
        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        adapter = new MedicationDosageAdapter(recyclerView, new MedicationDosageAdapter.MedicationDosageListener() {
            @Override
            public void onTitleClick() {
                // The cycle length can be changed only when the caller passed cycleEditable as
                // true; otherwise a tap on the title does nothing.
                if (getIntent().getBooleanExtra(PARAMS_NAME_CYCLE_EDITABLE, false)) {
                    pickCycleDays();
                }
            }

            @Override
            public void onDoseTimeClick(int position, int index, ActivityMedicationPlanEditDosageLayout layout) {
                // The day's own list is captured, so the picked dose replaces the dose at index
                // within that day.
                List<MedicationPlanItem.CyclePlanItem> doses = viewModel.dayPlans.get(position);
                pickDose(doses.get(index), dose -> doses.set(index, dose));
            }

            @Override
            public void onDoseEdited(int position, int index, ActivityMedicationPlanEditDosageLayout layout) {
                // Sent by the card's close badge: the dose goes.
                viewModel.removeItem(position, index);
                refresh();
            }

            @Override
            public void onAddDoseClick(int position, ActivityMedicationPlanEditDosageLayout layout) {
                // A new dose has no previous value, so the pickers start at the current time and
                // one unit. The dose is appended to the end of that day's list.
                pickDose(null, dose -> viewModel.dayPlans.get(position).add(dose));
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onPlanReceive(MedicationPlanEvent event) {
        // The event is removed right away so the next dosage screen does not receive these doses
        // again.
        EventBus.getDefault().removeStickyEvent(event);
        if (event.getDosageArray() != null && event.getDosageArray().size() > 0) {
            viewModel.setPlans(event.getDosageArray());
        } else {
            viewModel.resetCycle();
        }
        refresh();
    }

    @Override
    public void onBackPressed() {
        // The list is posted sticky before finishing so the plan's editor can still receive it
        // after this screen is gone. It is sent on every back, whether or not anything changed.
        EventBus.getDefault().postSticky(new DosageResultEvent(viewModel.dayPlans));
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    private void refresh() {
        adapter.setDosages(viewModel.dayPlans, true);
        adapter.setDosageTitle(viewModel.cycleLabel);
    }

    private void pickCycleDays() {
        List<String> days = new ArrayList<>();
        // The options run from "1" to "7". Picking index option1 gives option1 + 1 days, so the
        // third entry sets a three-day cycle.
        for (int i = 1; i <= MAX_CYCLE_DAYS; i++) {
            days.add(String.valueOf(i));
        }
        OptionsPickerView<String> picker = new OptionsPickerBuilder(this, (option1, option2, option3, v) -> {
            viewModel.setDayCount(option1 + 1);
            refresh();
        }).setSubmitText(getString(R.string.submit)).setCancelText(getString(R.string.cancel)).build();
        picker.setPicker(days, null);
        // The current day count is preselected, so 3 days selects index 2. An empty list is
        // clamped to index 0, which is "1".
        picker.setSelectOptions(Math.max(0, viewModel.dayPlans.size() - 1), 0);
        picker.show();
    }

    /**
     * The time first (hour and minute), then the amount (half a unit to ten units, in halves) and
     * the unit; the dose goes to the consumer, which stores it, then the rows are redrawn.
     */
    private void pickDose(MedicationPlanItem.CyclePlanItem old, Consumer<MedicationPlanItem.CyclePlanItem> store) {
        Calendar time = Calendar.getInstance();
        // The old time is read as "HH:mm". Without an old dose or time, the picker starts at the
        // current time.
        if (old != null && old.time != null) {
            String[] hourMinute = old.time.split(":");
            time.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
            time.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));
        }
        new TimePickerBuilder(this, (date, v) -> {
            List<String> amounts = new ArrayList<>();
            // There are twenty amounts in steps of a half. Odd i gives i/2 as a float (1 gives
            // "0.5", 3 gives "1.5") and even i a whole number (2 gives "1", 20 gives "10"), so
            // index k stands for (k + 1) / 2 units.
            for (int i = 1; i <= 20; i++) {
                amounts.add(i % 2 == 0 ? String.valueOf(i / 2) : String.valueOf(i / 2f));
            }
            List<String> units = Arrays.asList(getResources().getStringArray(R.array.medicine_dosage_unit));
            // Every amount gets the same unit list, so the second column does not depend on the
            // amount picked.
            List<List<String>> unitsOfAmounts = new ArrayList<>();
            for (int i = 0; i < amounts.size(); i++) {
                unitsOfAmounts.add(units);
            }
            OptionsPickerView<String> picker = new OptionsPickerBuilder(this, (option1, option2, option3, view) -> {
                MedicationPlanItem.CyclePlanItem dose = new MedicationPlanItem.CyclePlanItem();
                dose.time = DateFormat.format("HH:mm", date).toString();
                dose.dosage = Float.parseFloat(amounts.get(option1));
                // The unit is stored as its index in medicine_dosage_unit.
                dose.dosageUnitType = option2;
                store.accept(dose);
                refresh();
            }).setSubmitText(getString(R.string.submit)).setCancelText(getString(R.string.cancel)).build();
            picker.setPicker(amounts, unitsOfAmounts);
            if (old != null) {
                // The old amount is preselected: 1.5 units gives round(3) − 1 = 2, which is the
                // "1.5" entry. Amounts below half a unit are clamped to the first entry.
                picker.setSelectOptions(Math.max(0, Math.round(old.dosage * 2) - 1), old.dosageUnitType);
            } else {
                // A new dose starts at index 1, which is "1", with the first unit.
                picker.setSelectOptions(1, 0);
            }
            picker.show();
        }).setDate(time).setType(TIME_FIELDS)
                .setSubmitText(getString(R.string.submit))
                .setCancelText(getString(R.string.cancel)).build()
                .show();
    }
}
