package event;

import android.util.SparseArray;

import app.model.MedicationPlanItem;

import java.util.List;

/**
 * The doses of each day of a plan's cycle (keyed by day from 0), posted sticky for the dosage
 * page before it opens.
 */
public class MedicationPlanEvent {
    private final SparseArray<List<MedicationPlanItem.CyclePlanItem>> dosageArray;

    public MedicationPlanEvent(SparseArray<List<MedicationPlanItem.CyclePlanItem>> dosageArray) {
        this.dosageArray = dosageArray;
    }

    public SparseArray<List<MedicationPlanItem.CyclePlanItem>> getDosageArray() {
        return dosageArray;
    }
}
