/*
 * Pairs the two goals, psGoal and pdGoal, with day counts, a text suggestion and two daily series.
 * The nested DataBean is also used by PwStatisticDataResponseEntity, so a change to it affects
 * both replies.
 */
package com.dorrotra.domain.entity.net.response;

import java.util.List;

/**
 * Blood pressure goals and the daily values measured against them.
 */
public class GetHealthManagementResponseEntity {

    private float psGoal;

    private float pdGoal;

    /**
     * The normal and abnormal day counts are independent ints; nothing here checks them against
     * the length of any series.
     */
    private int normalDayCount;

    private int abnormalDayCount;

    private String suggest;

    private PwDataBean pwData;

    public float getPsGoal() {
        return psGoal;
    }

    public float getPdGoal() {
        return pdGoal;
    }

    public int getNormalDayCount() {
        return normalDayCount;
    }

    public int getAbnormalDayCount() {
        return abnormalDayCount;
    }

    public String getSuggest() {
        return suggest;
    }

    public PwDataBean getPwData() {
        return pwData;
    }

    /**
     * Holds the two series, ps and pd, each a list of dated values that stays null when the reply
     * omits it.
     */
    public static class PwDataBean {

        private List<DataBean> ps;

        private List<DataBean> pd;

        public List<DataBean> getPs() {
            return ps;
        }

        public List<DataBean> getPd() {
            return pd;
        }
    }

    /**
     * One day's value, with date as a long timestamp. PwStatisticDataResponseEntity.ItemBean
     * reuses this type for its values.
     */
    public static class DataBean {

        private long date;

        private float value;

        public long getDate() {
            return date;
        }

        public float getValue() {
            return value;
        }
    }
}
