/*
 * Splits reminders into today's list and a future list, both of the same RemindBean type. Each
 * bean carries the planGuid, remindGuid and state that SetMedicationRemindRequestEntity takes when
 * a reminder's state changes.
 */
package com.dorrotra.domain.entity.net.response;

import java.util.List;

/**
 * Today's and the coming medication reminders.
 */
public class MedicationRemindResponseEntity {

    private List<RemindBean> todayRemind;

    private List<RemindBean> futureRemind;

    public List<RemindBean> getTodayRemind() {
        return todayRemind;
    }

    public List<RemindBean> getFutureRemind() {
        return futureRemind;
    }

    public static class RemindBean {

        private String remindGuid;

        private String planGuid;

        private String drugName;

        /**
         * state is an int code and stays 0 when the reply leaves it out.
         */
        private int state;

        private DosageBean dosage;

        public String getRemindGuid() {
            return remindGuid;
        }

        public String getPlanGuid() {
            return planGuid;
        }

        public String getDrugName() {
            return drugName;
        }

        public int getState() {
            return state;
        }

        public DosageBean getDosage() {
            return dosage;
        }
    }

    /**
     * The dose of one reminder: time is a String and not a long timestamp, dosage is a float
     * amount, and dosageUnitType is an int code for the unit.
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
    }
}
