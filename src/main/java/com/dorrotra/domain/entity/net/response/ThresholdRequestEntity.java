/*
 * Carries a user's measurement thresholds in both directions: ExceptionUseCase passes it to
 * setThreshold and receives it as the data of getThreshold and setThreshold replies. Each of the
 * two measures, ps and pd, has a max, a min and an openPush flag, all plain ints that are set and
 * read without checks.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * The ranges outside which a measurement counts as abnormal, and whether each is pushed.
 */
public class ThresholdRequestEntity {

    private String accountGuid;

    /**
     * Nothing here keeps psMin at or below psMax, or pdMin at or below pdMax; the values go out
     * exactly as set.
     */
    private int psMax;

    private int psMin;

    private int pdMax;

    private int pdMin;

    private int openPushPS;

    private int openPushPD;

    public String getAccountGuid() {
        return accountGuid;
    }

    public int getPsMax() {
        return psMax;
    }

    public int getPsMin() {
        return psMin;
    }

    public int getPdMax() {
        return pdMax;
    }

    public int getPdMin() {
        return pdMin;
    }

    public int getOpenPushPS() {
        return openPushPS;
    }

    public int getOpenPushPD() {
        return openPushPD;
    }

    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    public void setPsMax(int psMax) {
        this.psMax = psMax;
    }

    public void setPsMin(int psMin) {
        this.psMin = psMin;
    }

    public void setPdMax(int pdMax) {
        this.pdMax = pdMax;
    }

    public void setPdMin(int pdMin) {
        this.pdMin = pdMin;
    }

    public void setOpenPushPS(int openPushPS) {
        this.openPushPS = openPushPS;
    }

    public void setOpenPushPD(int openPushPD) {
        this.openPushPD = openPushPD;
    }
}
