/*
 * Holds blood-sugar-related flags, glucose values and timestamps as plain fields with getters and
 * setters. Flags use int rather than boolean, times use long and glucose values use float, so
 * callers compare them against numbers rather than true or false.
 */
package com.dorrotra.domain.entity.net.response;

public class AuthoritiesEntity {
    private float fastingBloodGlucose;
    /**
     * The is* fields are ints. Any value is accepted, and an unset field reads 0.
     */
    private int isPoints;
    private int isBloodSugar;
    private int isWarn;
    /**
     * Times are raw long values with no unit attached. An unset time is 0, not null.
     */
    private long bloodWarnTime;
    private int isJoinBloodSugarFeedback;
    private long bloodSugarEndTime;
    private long updateBloodTime;
    /**
     * These two and fastingBloodGlucose are independent floats. Nothing here relates or validates
     * them, and unset ones read 0.0.
     */
    private float oneFastingBloodGlucose;
    private float twoFastingBloodGlucose;

    public long getBloodSugarEndTime() {
        return bloodSugarEndTime;
    }

    public long getBloodWarnTime() {
        return bloodWarnTime;
    }

    public float getFastingBloodGlucose() {
        return fastingBloodGlucose;
    }

    public int getIsBloodSugar() {
        return isBloodSugar;
    }

    public int getIsJoinBloodSugarFeedback() {
        return isJoinBloodSugarFeedback;
    }

    public int getIsPoints() {
        return isPoints;
    }

    public int getIsWarn() {
        return isWarn;
    }

    public float getOneFastingBloodGlucose() {
        return oneFastingBloodGlucose;
    }

    public float getTwoFastingBloodGlucose() {
        return twoFastingBloodGlucose;
    }

    public long getUpdateBloodTime() {
        return updateBloodTime;
    }

    public void setBloodSugarEndTime(long bloodSugarEndTime) {
        this.bloodSugarEndTime = bloodSugarEndTime;
    }

    public void setBloodWarnTime(long bloodWarnTime) {
        this.bloodWarnTime = bloodWarnTime;
    }

    public void setFastingBloodGlucose(float fastingBloodGlucose) {
        this.fastingBloodGlucose = fastingBloodGlucose;
    }

    public void setIsBloodSugar(int isBloodSugar) {
        this.isBloodSugar = isBloodSugar;
    }

    public void setIsJoinBloodSugarFeedback(int isJoinBloodSugarFeedback) {
        this.isJoinBloodSugarFeedback = isJoinBloodSugarFeedback;
    }

    public void setIsPoints(int isPoints) {
        this.isPoints = isPoints;
    }

    public void setIsWarn(int isWarn) {
        this.isWarn = isWarn;
    }

    public void setOneFastingBloodGlucose(float oneFastingBloodGlucose) {
        this.oneFastingBloodGlucose = oneFastingBloodGlucose;
    }

    public void setTwoFastingBloodGlucose(float twoFastingBloodGlucose) {
        this.twoFastingBloodGlucose = twoFastingBloodGlucose;
    }

    public void setUpdateBloodTime(long updateBloodTime) {
        this.updateBloodTime = updateBloodTime;
    }
}
