/*
 * Holds one analysis result: three string readings, each paired with an int status, plus a type
 * and a message. It is a plain holder with getters and setters and does no checks.
 */
package com.dorrotra.domain.entity.net.response;

public class AnalysisDataEntity {
    /**
     * The readings are strings, not numbers, so any arithmetic needs parsing first. Each reading
     * has a matching status field below.
     */
    private String hr;
    private String pd;
    private String ps;
    /**
     * The status and type ints read 0 when never set, which cannot be told apart from an explicit
     * 0.
     */
    private int hrStatus;
    private int pdStatus;
    private int psStatus;
    private int type;
    private String message;

    public String getHr() {
        return hr;
    }

    public int getHrStatus() {
        return hrStatus;
    }

    public String getMessage() {
        return message;
    }

    public String getPd() {
        return pd;
    }

    public int getPdStatus() {
        return pdStatus;
    }

    public String getPs() {
        return ps;
    }

    public int getPsStatus() {
        return psStatus;
    }

    public int getType() {
        return type;
    }

    public void setHr(String hr) {
        this.hr = hr;
    }

    public void setHrStatus(int hrStatus) {
        this.hrStatus = hrStatus;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setPd(String pd) {
        this.pd = pd;
    }

    public void setPdStatus(int pdStatus) {
        this.pdStatus = pdStatus;
    }

    public void setPs(String ps) {
        this.ps = ps;
    }

    public void setPsStatus(int psStatus) {
        this.psStatus = psStatus;
    }

    public void setType(int type) {
        this.type = type;
    }
}
