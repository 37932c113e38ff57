/*
 * Carries the schedule part of a plan: an account identifier, start and end values for the blood,
 * sleep and remind windows, an id and a measure interval, each with a direct getter and setter.
 * Its nine fields match by name and type the schedule fields of BloodPlans, which adds the
 * averages and statuses, so the values map one to one between the two classes.
 */
package com.dorrotra.domain.entity.net.response;

public class CreatePlanEvent {
    /**
     * Fields are package-private and have no validation: each start and end pair and the interval
     * are kept exactly as set, and unset values default to null or 0.
     */
    String accountGuid;
    long bloodEnd;
    long bloodStart;
    int id;
    int measureInterval;
    long remindEnd;
    long remindStart;
    long sleepEnd;
    long sleepStart;

    public String getAccountGuid() {
        return accountGuid;
    }

    public long getBloodEnd() {
        return bloodEnd;
    }

    public long getBloodStart() {
        return bloodStart;
    }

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


    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    public void setBloodEnd(long bloodEnd) {
        this.bloodEnd = bloodEnd;
    }

    public void setBloodStart(long bloodStart) {
        this.bloodStart = bloodStart;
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

}
