/*
 * Holds a medication cycle as a map from day index to that day's plan items, plus a label built
 * from a format string and the current number of days. resetCycle, setPlans and setDayCount each
 * recompute cycleLabel from the map size; removeItem edits one day's list and leaves the label
 * alone.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.util.SparseArray;

import app.model.MedicationPlanItem;

import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.List;

public class MedicationCycleViewModel extends BaseViewModel3 {
    /**
     * Keys are expected to run from 0 to size-1 without gaps, because setDayCount adds at the size
     * and removes by index.
     */
    public SparseArray<List<MedicationPlanItem.CyclePlanItem>> dayPlans = new SparseArray<>();
    public String cycleLabel = "";

    private String cycleLabelFormat;

    public MedicationCycleViewModel(Application application) {
        super(application);
        cycleLabelFormat = application.getString(R.string.activity_medication_plan_cycle_days);
    }

    public void resetCycle() {
        // Only day 0 is replaced with an empty list. Other days stay, so a three-day cycle still
        // counts three days.
        dayPlans.put(0, new ArrayList<MedicationPlanItem.CyclePlanItem>());
        cycleLabel = String.format(cycleLabelFormat, dayPlans.size());
    }

    public void setPlans(SparseArray<List<MedicationPlanItem.CyclePlanItem>> plans) {
        dayPlans.clear();
        // Days are renumbered by position, so input keys 2 and 5 become days 0 and 1. The lists
        // are stored as given.
        for (int i = 0; i < plans.size(); i++) {
            List<MedicationPlanItem.CyclePlanItem> dayItems = plans.valueAt(i);
            dayPlans.put(i, dayItems);
        }

        cycleLabel = String.format(cycleLabelFormat, dayPlans.size());
    }

    public void removeItem(int dayPosition, int itemPosition) {
        List<MedicationPlanItem.CyclePlanItem> items = dayPlans.get(dayPosition);
        // A missing day, or an item index at or past the end of its list, is ignored.
        if (items != null && items.size() > itemPosition) {
            items.remove(itemPosition);
        }
    }

    public void setDayCount(int dayCount) {
        int oldDayCount = dayPlans.size();
        // Growing from 3 to 5 days adds empty days 3 and 4. Shrinking from 5 to 2 removes entries
        // from index 2 onward, with the count clamped to what remains.
        if (oldDayCount < dayCount) {
            for (int i = oldDayCount; i < dayCount; i++) {
                dayPlans.put(i, new ArrayList<MedicationPlanItem.CyclePlanItem>());
            }
        } else if (oldDayCount > dayCount) {
            dayPlans.removeAtRange(dayCount, oldDayCount);
        }

        cycleLabel = String.format(cycleLabelFormat, dayPlans.size());
    }
}
