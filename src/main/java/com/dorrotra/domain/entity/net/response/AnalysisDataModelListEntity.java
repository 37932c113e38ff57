/*
 * Groups a list of AnalysisDataEntity results with a measurement count and a type, so one object
 * carries several analyses.
 */
package com.dorrotra.domain.entity.net.response;

import java.util.List;

public class AnalysisDataModelListEntity {
    /**
     * Null until set, so a missing list and an empty list are different cases for callers.
     */
    private List<AnalysisDataEntity> analysisData;
    /**
     * The count is kept as a String and must be parsed before any math.
     */
    private String measureCount;
    private int type;

    public List<AnalysisDataEntity> getAnalysisData() {
        return analysisData;
    }

    public String getMeasureCount() {
        return measureCount;
    }

    public int getType() {
        return type;
    }

    public void setAnalysisData(List<AnalysisDataEntity> analysisData) {
        this.analysisData = analysisData;
    }

    public void setMeasureCount(String measureCount) {
        this.measureCount = measureCount;
    }

    public void setType(int type) {
        this.type = type;
    }
}
