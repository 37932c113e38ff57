package app.model;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 用药计划: the medicine, its period (startTime..endTime, day starts in ms), the doses of each day
 * of the cycle (dosageMap, keyed by day from 0) and how many doses were taken, forgotten or
 * ignored. repeatFlag marks a completed plan (from the history), which can no longer be stopped.
 */
public class MedicationPlanItem {
    public String planGuid;
    public String drugGuid;
    public String drugName;
    public boolean custom;
    public long startTime;
    public long endTime;
    public int repeatType;
    public int repeatPeriod;
    public boolean repeatFlag;
    public SparseArray<List<CyclePlanItem>> dosageMap = new SparseArray<>();
    public int totalNumber;
    public int completedNumber;
    public int forgetNumber;
    public int ignoreNumber;

    public MedicationPlanItem() {
    }

    /**
     * A copy that shares no dosage list or dose with the plan, so later edits of the plan's doses
     * leave it as it was.
     */
    public MedicationPlanItem(MedicationPlanItem plan) {
        planGuid = plan.planGuid;
        drugGuid = plan.drugGuid;
        drugName = plan.drugName;
        custom = plan.custom;
        startTime = plan.startTime;
        endTime = plan.endTime;
        repeatType = plan.repeatType;
        repeatPeriod = plan.repeatPeriod;
        repeatFlag = plan.repeatFlag;
        totalNumber = plan.totalNumber;
        completedNumber = plan.completedNumber;
        forgetNumber = plan.forgetNumber;
        ignoreNumber = plan.ignoreNumber;
        for (int i = 0; i < plan.dosageMap.size(); i++) {
            List<CyclePlanItem> dosages = new ArrayList<>();
            for (CyclePlanItem dosage : plan.dosageMap.valueAt(i)) {
                dosages.add(new CyclePlanItem(dosage));
            }
            dosageMap.put(plan.dosageMap.keyAt(i), dosages);
        }
    }

    /**
     * Compares what a plan's editor sends; repeatType is not sent, so it is left out.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MedicationPlanItem)) return false;
        MedicationPlanItem that = (MedicationPlanItem) o;
        if (custom != that.custom || startTime != that.startTime || endTime != that.endTime
                || repeatPeriod != that.repeatPeriod || repeatFlag != that.repeatFlag
                || totalNumber != that.totalNumber || completedNumber != that.completedNumber
                || forgetNumber != that.forgetNumber || ignoreNumber != that.ignoreNumber
                || !Objects.equals(planGuid, that.planGuid) || !Objects.equals(drugGuid, that.drugGuid)
                || !Objects.equals(drugName, that.drugName) || dosageMap.size() != that.dosageMap.size()) {
            return false;
        }
        for (int i = 0; i < dosageMap.size(); i++) {
            if (dosageMap.keyAt(i) != that.dosageMap.keyAt(i)
                    || !Objects.equals(dosageMap.valueAt(i), that.dosageMap.valueAt(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Objects.hash(planGuid, drugGuid, drugName, startTime, endTime);
    }

    /**
     * 一次服药: the time of day ("HH:mm"), the dose and its unit (an index into
     * R.array.medicine_dosage_unit).
     */
    public static class CyclePlanItem {
        public String time;
        public float dosage;
        public int dosageUnitType;

        public CyclePlanItem() {
        }

        public CyclePlanItem(CyclePlanItem item) {
            time = item.time;
            dosage = item.dosage;
            dosageUnitType = item.dosageUnitType;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CyclePlanItem)) return false;
            CyclePlanItem that = (CyclePlanItem) o;
            return Float.compare(dosage, that.dosage) == 0 && dosageUnitType == that.dosageUnitType
                    && Objects.equals(time, that.time);
        }

        @Override
        public int hashCode() {
            return Objects.hash(time, dosage, dosageUnitType);
        }
    }
}
