package com.dorrotra.domain.entity.net.response;

import java.util.List;

/**
 * A pulse-wave result as the server computes and stores it: one bean per indicator, told apart by
 * pwDataItemType (0 pulse rate, 1 systolic, 2 diastolic, 3 pulse pressure, 6 cardiac output,
 * 7 vascular resistance, 13 vascular age, 17 blood glucose, 18 blood lipids).
 */
public class PwDataResponseEntity {

    private String measureGuid;

    private long measureTime;

    private int isAutoSampling;

    private String rawDataFileId;

    private String remark;

    private Float bloodSugarValue;

    private Integer bloodSugarStatus;

    private Integer bloodSugarWay;

    private String bloodSugarImg;

    private List<DataBean> data;

    /**
     * Returns the bean of the given indicator type, or null when the result holds none.
     */
    public DataBean getBean(int pwDataItemType) {
        if (data != null) {
            for (DataBean bean : data) {
                if (bean.getPwDataItemType() == pwDataItemType) {
                    return bean;
                }
            }
        }
        return null;
    }

    public Integer getBloodSugarStatus() {
        return bloodSugarStatus;
    }

    public String getBloodSugarImg() {
        return bloodSugarImg;
    }

    public Float getBloodSugarValue() {
        return bloodSugarValue;
    }

    public Integer getBloodSugarWay() {
        return bloodSugarWay;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getIsAutoSampling() {
        return isAutoSampling;
    }

    public String getMeasureGuid() {
        return measureGuid;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public String getRawDataFileId() {
        return rawDataFileId;
    }

    public String getRemark() {
        return remark;
    }

    public static class DataBean {

        private int pwDataItemType;

        private float value;

        private int resultOfAnalysis;

        private int score;

        private String unit;

        public int getPwDataItemType() {
            return pwDataItemType;
        }

        public int getResultOfAnalysis() {
            return resultOfAnalysis;
        }

        public int getScore() {
            return score;
        }

        public String getUnit() {
            return unit;
        }

        public float getValue() {
            return value;
        }
    }
}
