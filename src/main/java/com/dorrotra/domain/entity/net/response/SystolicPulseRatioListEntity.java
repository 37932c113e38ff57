/*
 * Holds one systolic pulse ratio point: a measurement time as a long and the ratio as a double.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * 收缩压脉搏比数据
 */
public class SystolicPulseRatioListEntity {
    private long measureTime;
    /**
     * A double, so fractional ratios are kept as received.
     */
    private double systolicRatioValue;

    public long getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }

    public double getSystolicRatioValue() {
        return systolicRatioValue;
    }

    public void setSystolicRatioValue(double systolicRatioValue) {
        this.systolicRatioValue = systolicRatioValue;
    }
}
