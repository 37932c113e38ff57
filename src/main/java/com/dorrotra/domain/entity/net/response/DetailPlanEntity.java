/*
 * Carries the result for one plan detail: the plan itself, a list of analysis items, the number of
 * measurements, and systolic, diastolic, pulse, pulse wave and pulse pressure figures, each with
 * int status codes, plus two chart lists. It has no logic: every setter stores its argument as
 * given and every getter returns the stored field, so lists are shared by reference with whoever
 * set them. Primitive fields read as 0 until set, while String and list fields read as null.
 */
package com.dorrotra.domain.entity.net.response;

import java.util.List;

public class DetailPlanEntity {

    /**
     * Null until set; nothing here fills it.
     */
    private BloodPlanDetailEntity bloodPlanDetail;
    private List<AnalysisDataModelListEntity> analysisDataModelList;

    /**
     * Stays 0 when never set, so "no measurements" and "count not supplied" look the same to
     * callers.
     */
    private int measureCount;

    /**
     * Overall and daytime averages are doubles, but the night average just below is a String, so
     * callers must parse or show it as text.
     */
    private double systolicAvg;
    private double systolicDayAvg;
    /**
     * Text rather than a number; it may be null when not supplied, so check it before parsing.
     */
    private String systolicNightAvg;

    /**
     * Also kept as text; its type code is held separately in systolicDropRateType.
     */
    private String systolicDropRate;

    /**
     * Status codes are plain ints with no constants defined in this class, and each defaults to 0
     * when not set.
     */
    private int systolicNightAvgStatus;
    private int systolicDayAvgStatus;
    private int systolicAvgStatus;

    private double diastolicAvg;
    private double diastolicDayAvg;
    private String diastolicNightAvg;

    private String diastolicDropRate;

    private int diastolicNightAvgStatus;
    private int diastolicDayAvgStatus;
    private int diastolicAvgStatus;

    /**
     * Drop rate type codes for the two drop rate strings; each is 0 unless set.
     */
    private int systolicDropRateType;
    private int diastolicDropRateType;

    private double pulseAvg;

    private double pulseWaveAvg;
    /**
     * The score is a String while the pulse wave average above is a double.
     */
    private String pulseWaveScore;

    private int pulseWaveAvgStatus;

    private double pulsePressureAvg;

    private int pulsePressureAvgStatus;

    /**
     * Stored and returned as the same list object, so changes made through the getter's result
     * show up here.
     */
    private List<TrendListEntity> trendList;
    /**
     * Declared without an access modifier, so code in the same package can read or replace it
     * directly, bypassing the getter and setter.
     */
    List<SystolicPulseRatioListEntity> systolicPulseRatioList;

    /**
     * Returns the stored list itself, not a copy, and may return null.
     */
    public List<AnalysisDataModelListEntity> getAnalysisDataModelList() {
        return analysisDataModelList;
    }

    public BloodPlanDetailEntity getBloodPlanDetail() {
        return bloodPlanDetail;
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

    public String getDiastolicDropRate() {
        return diastolicDropRate;
    }

    public int getDiastolicDropRateType() {
        return diastolicDropRateType;
    }

    public String getDiastolicNightAvg() {
        return diastolicNightAvg;
    }

    public int getDiastolicNightAvgStatus() {
        return diastolicNightAvgStatus;
    }

    public int getMeasureCount() {
        return measureCount;
    }

    public double getPulseAvg() {
        return pulseAvg;
    }

    public double getPulsePressureAvg() {
        return pulsePressureAvg;
    }

    public int getPulsePressureAvgStatus() {
        return pulsePressureAvgStatus;
    }

    public double getPulseWaveAvg() {
        return pulseWaveAvg;
    }

    public int getPulseWaveAvgStatus() {
        return pulseWaveAvgStatus;
    }

    public String getPulseWaveScore() {
        return pulseWaveScore;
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

    public String getSystolicDropRate() {
        return systolicDropRate;
    }

    public int getSystolicDropRateType() {
        return systolicDropRateType;
    }

    public String getSystolicNightAvg() {
        return systolicNightAvg;
    }

    public int getSystolicNightAvgStatus() {
        return systolicNightAvgStatus;
    }

    public List<SystolicPulseRatioListEntity> getSystolicPulseRatioList() {
        return systolicPulseRatioList;
    }

    public List<TrendListEntity> getTrendList() {
        return trendList;
    }

    /**
     * Keeps the caller's list; later changes the caller makes to it are visible through the
     * getter.
     */
    public void setAnalysisDataModelList(List<AnalysisDataModelListEntity> analysisDataModelList) {
        this.analysisDataModelList = analysisDataModelList;
    }

    public void setBloodPlanDetail(BloodPlanDetailEntity bloodPlanDetail) {
        this.bloodPlanDetail = bloodPlanDetail;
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

    public void setDiastolicDropRate(String diastolicDropRate) {
        this.diastolicDropRate = diastolicDropRate;
    }

    public void setDiastolicDropRateType(int diastolicDropRateType) {
        this.diastolicDropRateType = diastolicDropRateType;
    }

    public void setDiastolicNightAvg(String diastolicNightAvg) {
        this.diastolicNightAvg = diastolicNightAvg;
    }

    public void setDiastolicNightAvgStatus(int diastolicNightAvgStatus) {
        this.diastolicNightAvgStatus = diastolicNightAvgStatus;
    }

    public void setMeasureCount(int measureCount) {
        this.measureCount = measureCount;
    }

    public void setPulseAvg(double pulseAvg) {
        this.pulseAvg = pulseAvg;
    }

    public void setPulsePressureAvg(double pulsePressureAvg) {
        this.pulsePressureAvg = pulsePressureAvg;
    }

    public void setPulsePressureAvgStatus(int pulsePressureAvgStatus) {
        this.pulsePressureAvgStatus = pulsePressureAvgStatus;
    }

    public void setPulseWaveAvg(double pulseWaveAvg) {
        this.pulseWaveAvg = pulseWaveAvg;
    }

    public void setPulseWaveAvgStatus(int pulseWaveAvgStatus) {
        this.pulseWaveAvgStatus = pulseWaveAvgStatus;
    }

    public void setPulseWaveScore(String pulseWaveScore) {
        this.pulseWaveScore = pulseWaveScore;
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

    public void setSystolicDropRate(String systolicDropRate) {
        this.systolicDropRate = systolicDropRate;
    }

    public void setSystolicDropRateType(int systolicDropRateType) {
        this.systolicDropRateType = systolicDropRateType;
    }

    public void setSystolicNightAvg(String systolicNightAvg) {
        this.systolicNightAvg = systolicNightAvg;
    }

    public void setSystolicNightAvgStatus(int systolicNightAvgStatus) {
        this.systolicNightAvgStatus = systolicNightAvgStatus;
    }

    public void setSystolicPulseRatioList(List<SystolicPulseRatioListEntity> systolicPulseRatioList) {
        this.systolicPulseRatioList = systolicPulseRatioList;
    }

    public void setTrendList(List<TrendListEntity> trendList) {
        this.trendList = trendList;
    }
}
