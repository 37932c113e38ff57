/*
 * Mutable holder for one medication plan, with no logic of its own. The plan and medicine
 * identifiers, the start and end date strings and the repeat fields describe the schedule. dosage
 * maps each key to that key's list of DosageBean doses, and four counters tally the plan's doses.
 * Getters return the stored references as they are, so the dosage map and its lists are shared
 * with the caller, not copied. Several fields can be read but not set through this class.
 */
package com.dorrotra.domain.entity.net;

import java.util.List;
import java.util.Map;

/**
 * A medication plan: the medicine, its period (dates yyyy-MM-dd), how it repeats, the doses per day of the cycle, and how many were taken, forgotten or ignored.
 */
public class MedicationPlanEntity {

    private String planGuid;

    private String drugGuid;

    private String drugName;

    private int custom;

    private String startDate;

    private String endDate;

    /**
     * Has a getter but no setter, unlike repeatPeriod, so code using this class can read it but
     * not change it.
     */
    private int repeatType;

    private int repeatPeriod;

    /**
     * Null until set. Each key holds a list, so one key can carry several doses, each with its own
     * time.
     */
    private Map<String, List<DosageBean>> dosage;

    /**
     * The four counters have getters only and keep the int default 0 unless something fills the
     * fields other than through setters.
     */
    private int totalNumber;

    private int completedNumber;

    private int forgetNumber;

    private int ignoreNumber;

    public String getPlanGuid() {
        return planGuid;
    }

    public String getDrugGuid() {
        return drugGuid;
    }

    public String getDrugName() {
        return drugName;
    }

    public int getCustom() {
        return custom;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getRepeatType() {
        return repeatType;
    }

    public int getRepeatPeriod() {
        return repeatPeriod;
    }

    public Map<String, List<DosageBean>> getDosage() {
        return dosage;
    }

    public int getTotalNumber() {
        return totalNumber;
    }

    public int getCompletedNumber() {
        return completedNumber;
    }

    public int getForgetNumber() {
        return forgetNumber;
    }

    public int getIgnoreNumber() {
        return ignoreNumber;
    }

    public void setPlanGuid(String planGuid) {
        this.planGuid = planGuid;
    }

    /**
     * Stores the caller's map itself, so later changes to that map show through this object.
     */
    public void setDosage(Map<String, List<DosageBean>> dosage) {
        this.dosage = dosage;
    }

    public void setDrugGuid(String drugGuid) {
        this.drugGuid = drugGuid;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public void setCustom(int custom) {
        this.custom = custom;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setRepeatPeriod(int repeatPeriod) {
        this.repeatPeriod = repeatPeriod;
    }

    /**
     * One dose: the time as text, the amount as a float so fractions such as 0.5 fit, and a unit
     * code whose values this class does not define.
     */
    public static class DosageBean {

        private String time;

        private float dosage;

        private int dosageUnitType;

        public String getTime() {
            return time;
        }

        public float getDosage() {
            return dosage;
        }

        public int getDosageUnitType() {
            return dosageUnitType;
        }

        public void setDosage(float dosage) {
            this.dosage = dosage;
        }

        public void setDosageUnitType(int dosageUnitType) {
            this.dosageUnitType = dosageUnitType;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
