package event;

import android.util.SparseArray;

import app.model.MedicationPlanItem;

import java.util.List;

/**
 * The doses of each day of the cycle as the dosage page leaves them (keyed by day from 0), posted
 * sticky for the plan's editor.
 */
public class DosageResultEvent {
    private final SparseArray<List<MedicationPlanItem.CyclePlanItem>> dosageArray;

    public DosageResultEvent(SparseArray<List<MedicationPlanItem.CyclePlanItem>> dosageArray) {
        this.dosageArray = dosageArray;
    }

    public SparseArray<List<MedicationPlanItem.CyclePlanItem>> getDosageArray() {
        return dosageArray;
    }
}
