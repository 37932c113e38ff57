/*
 * Holds one calibration reading, made of the pd/ps pair, the mercuryPd/mercuryPs pair and
 * identifying values. It is used as an element of CalibrateEntity's list. It has no Gson
 * annotations, so each field is written under its Java name.
 */
package com.dorrotra.domain.entity.net.request;

public class CalibrationDataEntity {
    private String fileId;

    private String measureGuid;

    /**
     * measureTime is a boxed Long, so it can stay null and Gson then leaves it out. The four float
     * fields default to 0 and are always written.
     */
    private Long measureTime;

    private float mercuryPd;

    private float mercuryPs;

    private float pd;

    private float ps;

    public String getFileId() {
        return fileId;
    }

    public String getMeasureGuid() {
        return measureGuid;
    }

    public Long getMeasureTime() {
        return measureTime;
    }

    public float getMercuryPd() {
        return mercuryPd;
    }

    public float getMercuryPs() {
        return mercuryPs;
    }

    public float getPd() {
        return pd;
    }

    public float getPs() {
        return ps;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setMeasureGuid(String measureGuid) {
        this.measureGuid = measureGuid;
    }

    public void setMeasureTime(Long measureTime) {
        this.measureTime = measureTime;
    }

    /**
     * Unlike the other float setters this one takes an int, which widens to float on assignment;
     * for example, 120 is stored as 120.0.
     */
    public void setMercuryPd(int mercuryPd) {
        this.mercuryPd = mercuryPd;
    }

    public void setMercuryPs(float mercuryPs) {
        this.mercuryPs = mercuryPs;
    }

    public void setPd(float pd) {
        this.pd = pd;
    }

    public void setPs(float ps) {
        this.ps = ps;
    }
}
