/*
 * Describes a measurement plan as start and end times for measuring, reminders and sleep, plus an
 * interval, a status, an id and a user identifier. It is a plain holder with getters and setters.
 * Nothing checks that a start comes before its end or that the interval is positive.
 */
package com.dorrotra.domain.entity.net.response;

public class BloodPlanDetailEntity {
    /**
     * Start and end fields come in pairs (bloodStart/bloodEnd, remindStart/remindEnd,
     * sleepStart/sleepEnd). All are longs with no unit attached and read 0 when unset.
     */
    private long bloodEnd;
    private int bloodRecordStatus;
    private long bloodStart;
    private int id;
    /**
     * An int with no unit stated here. Zero is allowed and is also the unset value.
     */
    private int measureInterval;
    private long remindEnd;
    private long remindStart;
    private long sleepEnd;
    private long sleepStart;
    /**
     * The only reference field, and so the only one that can be null.
     */
    private String userGuid;

    public long getBloodEnd() {
        return bloodEnd;
    }

    public int getBloodRecordStatus() {
        return bloodRecordStatus;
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

    public String getUserGuid() {
        return userGuid;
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

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }
}
