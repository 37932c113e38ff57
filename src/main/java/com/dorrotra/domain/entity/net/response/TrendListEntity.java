/*
 * Holds one blood pressure trend point: diastolic and systolic values as ints, with their
 * measurement time.
 */
package com.dorrotra.domain.entity.net.response;

/**
 * 获取血压折线图返回数据
 */
public class TrendListEntity {
    /**
     * As int fields, these accept whole JSON numbers such as 80 or 80.0, but Gson rejects a
     * fractional value such as 80.5.
     */
    private int diastolicTrendValue;
    private long measureTime;
    private int systolicTrendValue;

    public int getDiastolicTrendValue() {
        return diastolicTrendValue;
    }

    public void setDiastolicTrendValue(int diastolicTrendValue) {
        this.diastolicTrendValue = diastolicTrendValue;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }

    public int getSystolicTrendValue() {
        return systolicTrendValue;
    }

    public void setSystolicTrendValue(int systolicTrendValue) {
        this.systolicTrendValue = systolicTrendValue;
    }
}
