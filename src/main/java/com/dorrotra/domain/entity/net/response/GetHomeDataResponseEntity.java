/*
 * Gathers four independent parts of the home page, each a nested bean that stays null when the
 * reply leaves it out. The last-day part holds ps and pd series, the last-measurement part holds a
 * list of typed values, the ECG part holds a raw float array, and the reminder part holds a next
 * time and two counts. FriendDataResponseEntity reuses LastDayPWDataBean and LastTimeECGDataBean,
 * so changes to those two reach that reply as well.
 */
package com.dorrotra.domain.entity.net.response;

import java.util.List;

/**
 * What the home page shows: the last day's values, the last measurements and the next medication.
 */
public class GetHomeDataResponseEntity {

    private LastDayPWDataBean lastDayPWData;

    private LastTimePWDataBean lastTimePWData;

    private LastTimeECGDataBean lastTimeECGData;

    private MedicationReminder medicationRemind;

    public LastDayPWDataBean getLastDayPWData() {
        return lastDayPWData;
    }

    public LastTimePWDataBean getLastTimePWData() {
        return lastTimePWData;
    }

    public LastTimeECGDataBean getLastTimeECGData() {
        return lastTimeECGData;
    }

    public MedicationReminder getMedicationRemind() {
        return medicationRemind;
    }

    /**
     * The last day with data; paramInfos holds a single ParamInfoBean despite its plural name.
     */
    public static class LastDayPWDataBean {

        private long date;

        private ParamInfoBean paramInfos;

        public long getDate() {
            return date;
        }

        public ParamInfoBean getParamInfos() {
            return paramInfos;
        }
    }

    /**
     * Two dated series, ps and pd. This is shaped like
     * GetHealthManagementResponseEntity.PwDataBean but is built on this class's own DataBean.
     */
    public static class ParamInfoBean {

        private List<DataBean> ps;

        private List<DataBean> pd;

        public List<DataBean> getPs() {
            return ps;
        }

        public List<DataBean> getPd() {
            return pd;
        }
    }

    /**
     * A dated float value. It has the same fields as GetHealthManagementResponseEntity.DataBean
     * but is a separate class, so code cannot use one in place of the other.
     */
    public static class DataBean {

        private long date;

        private float value;

        public long getDate() {
            return date;
        }

        public float getValue() {
            return value;
        }
    }

    public static class LastTimePWDataBean {

        private long measureTime;

        private List<LastDataBean> data;

        public long getMeasureTime() {
            return measureTime;
        }

        public List<LastDataBean> getData() {
            return data;
        }
    }

    /**
     * One value of the last measurement. It has the fields of PwDataResponseEntity.DataBean except
     * score and unit.
     */
    public static class LastDataBean {

        private int pwDataItemType;

        private float value;

        private int resultOfAnalysis;

        public int getPwDataItemType() {
            return pwDataItemType;
        }

        public float getValue() {
            return value;
        }

        public int getResultOfAnalysis() {
            return resultOfAnalysis;
        }
    }

    /**
     * The last ECG as a raw float array, the same type EcgResponseEntity returns from getRawData.
     */
    public static class LastTimeECGDataBean {

        private long measureTime;

        private float[] rawData;

        public long getMeasureTime() {
            return measureTime;
        }

        public float[] getRawData() {
            return rawData;
        }
    }

    /**
     * Summary of reminders: nextTimeDrugVariety and nextTime describe the next one, and two int
     * counts cover future and forgotten reminders.
     */
    public static class MedicationReminder {

        private int nextTimeDrugVariety;

        private long nextTime;

        private int futureRemindCount;

        private int forgetRemindCount;

        public int getNextTimeDrugVariety() {
            return nextTimeDrugVariety;
        }

        public long getNextTime() {
            return nextTime;
        }

        public int getFutureRemindCount() {
            return futureRemindCount;
        }

        public int getForgetRemindCount() {
            return forgetRemindCount;
        }
    }
}
