package com.dorrotra.domain.entity.net.response;

/**
 * A user's blood glucose values to calibrate against: fasting, one and two hours after a meal.
 */
public class RequestData {

    private String accountGuid;

    private float fastingBloodGlucose;

    private float oneFastingBloodGlucose;

    private float twoFastingBloodGlucose;

    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    public void setFastingBloodGlucose(float fastingBloodGlucose) {
        this.fastingBloodGlucose = fastingBloodGlucose;
    }

    public void setOneFastingBloodGlucose(float oneFastingBloodGlucose) {
        this.oneFastingBloodGlucose = oneFastingBloodGlucose;
    }

    public void setTwoFastingBloodGlucose(float twoFastingBloodGlucose) {
        this.twoFastingBloodGlucose = twoFastingBloodGlucose;
    }
}
