/*
 * Stores one plan record as plain state with no logic of its own: an account identifier, start and
 * end values for the blood, sleep and remind windows, an id, a measure interval, overall, day and
 * night systolic and diastolic averages, an int status beside each average, and one record status.
 * Each getter and setter reads or writes its field directly, so no call order is needed. Fields
 * that are never set keep Java defaults: null for the String, 0 for int and long, and 0.0 for
 * double.
 */
package com.dorrotra.domain.entity.net.response;

public class BloodPlans {

    /**
     * Fields have no access modifier, so any class in this package can read or write them
     * directly, not only through the accessors.
     */
    String accountGuid;
    /**
     * Start and end values are stored as given; nothing here checks that a start comes before its
     * end or what unit the values use.
     */
    long bloodEnd;
    long bloodStart;
    /**
     * Averages are doubles, so a value such as 128.5 is returned unchanged by the getter; each one
     * has an int status field below with the same prefix.
     */
    double systolicAvg;
    double diastolicAvg;
    double systolicDayAvg;
    double diastolicDayAvg;
    double systolicNightAvg;
    double diastolicNightAvg;
    /**
     * Status codes are plain ints with no constants or checks here, so any int a caller passes is
     * kept and returned as is.
     */
    int systolicAvgStatus;
    int diastolicAvgStatus;
    int systolicDayAvgStatus;
    int diastolicDayAvgStatus;
    int systolicNightAvgStatus;
    int diastolicNightAvgStatus;
    /**
     * Record-level status, kept separate from the six per-average statuses above.
     */
    int bloodRecordStatus;

    public String getAccountGuid() {
        return accountGuid;
    }

    public long getBloodEnd() {
        return bloodEnd;
    }

    public int getBloodRecordStatus() {
        return bloodRecordStatus;
    }

    public long getBloodStart() {
        return bloodStart;
    }

    public double getDiastolicAvg() {
        return diastolicAvg;
    }

    public int getDiastolicAvgStatus() {
        return diastolicAvgStatus;
    }

    public double getDiastolicDayAvg() {
        return diastolicDayAvg;
    }

    public int getDiastolicDayAvgStatus() {
        return diastolicDayAvgStatus;
    }

    public double getDiastolicNightAvg() {
        return diastolicNightAvg;
    }

    public int getDiastolicNightAvgStatus() {
        return diastolicNightAvgStatus;
    }

    /**
     * Reads a field declared after the setters at the bottom of the class; Java allows members in
     * any order, so this works like the other getters.
     */
    public int getId() {
        return id;
    }

    public int getMeasureInterval() {
        return measureInterval;
    }

    public long getRemindEnd() {
        return remindEnd;
    }

    public long getRemindStart() {
        return remindStart;
    }

    public long getSleepEnd() {
        return sleepEnd;
    }

    public long getSleepStart() {
        return sleepStart;
    }

    public double getSystolicAvg() {
        return systolicAvg;
    }

    public int getSystolicAvgStatus() {
        return systolicAvgStatus;
    }

    public double getSystolicDayAvg() {
        return systolicDayAvg;
    }

    public int getSystolicDayAvgStatus() {
        return systolicDayAvgStatus;
    }

    public double getSystolicNightAvg() {
        return systolicNightAvg;
    }

    public int getSystolicNightAvgStatus() {
        return systolicNightAvgStatus;
    }

    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    public void setBloodEnd(long bloodEnd) {
        this.bloodEnd = bloodEnd;
    }

    public void setBloodRecordStatus(int bloodRecordStatus) {
        this.bloodRecordStatus = bloodRecordStatus;
    }

    public void setBloodStart(long bloodStart) {
        this.bloodStart = bloodStart;
    }

    public void setDiastolicAvg(double diastolicAvg) {
        this.diastolicAvg = diastolicAvg;
    }

    public void setDiastolicAvgStatus(int diastolicAvgStatus) {
        this.diastolicAvgStatus = diastolicAvgStatus;
    }

    public void setDiastolicDayAvg(double diastolicDayAvg) {
        this.diastolicDayAvg = diastolicDayAvg;
    }

    public void setDiastolicDayAvgStatus(int diastolicDayAvgStatus) {
        this.diastolicDayAvgStatus = diastolicDayAvgStatus;
    }

    public void setDiastolicNightAvg(double diastolicNightAvg) {
        this.diastolicNightAvg = diastolicNightAvg;
    }

    public void setDiastolicNightAvgStatus(int diastolicNightAvgStatus) {
        this.diastolicNightAvgStatus = diastolicNightAvgStatus;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMeasureInterval(int measureInterval) {
        this.measureInterval = measureInterval;
    }

    public void setRemindEnd(long remindEnd) {
        this.remindEnd = remindEnd;
    }

    public void setRemindStart(long remindStart) {
        this.remindStart = remindStart;
    }

    public void setSleepEnd(long sleepEnd) {
        this.sleepEnd = sleepEnd;
    }

    public void setSleepStart(long sleepStart) {
        this.sleepStart = sleepStart;
    }

    public void setSystolicAvg(double systolicAvg) {
        this.systolicAvg = systolicAvg;
    }

    public void setSystolicAvgStatus(int systolicAvgStatus) {
        this.systolicAvgStatus = systolicAvgStatus;
    }

    public void setSystolicDayAvg(double systolicDayAvg) {
        this.systolicDayAvg = systolicDayAvg;
    }

    public void setSystolicDayAvgStatus(int systolicDayAvgStatus) {
        this.systolicDayAvgStatus = systolicDayAvgStatus;
    }

    public void setSystolicNightAvg(double systolicNightAvg) {
        this.systolicNightAvg = systolicNightAvg;
    }

    public void setSystolicNightAvgStatus(int systolicNightAvgStatus) {
        this.systolicNightAvgStatus = systolicNightAvgStatus;
    }

    /**
     * These six schedule fields sit apart from the rest but belong to the same object; together
     * with accountGuid, bloodStart and bloodEnd they match by name and type the nine fields of
     * CreatePlanEvent.
     */
    int id;
    int measureInterval;
    long remindEnd;
    long remindStart;
    long sleepEnd;
    long sleepStart;

}
