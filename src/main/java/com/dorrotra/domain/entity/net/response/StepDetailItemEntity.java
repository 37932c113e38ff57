/*
 * Holds a step summary as Gson would map it from the JSON sample below: account id, averages, a
 * distance unit and total, plus a list of per-period DetailsBean entries. With no annotation on
 * the outer fields, each JSON key must match its field name exactly.
 */
package com.dorrotra.domain.entity.net.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * {"accountGuid":"","avgActiveDuration":0,"avgHeat":0,"avgStepCount":0,"details":[{"dateTime":"","distance":0,"activeDuration":0,"endTime":0,"heat":0,"numFormatDateTime":"","startTime":0,"stepCount":0}],"distanceUnit":"","totalDistance":0}
 */
public class StepDetailItemEntity {
    private String accountGuid;
    private long avgActiveDuration;
    private double avgHeat;
    /**
     * Averages are doubles, while each detail's stepCount is a float.
     */
    private double avgStepCount;
    private String distanceUnit;
    private double totalDistance;
    /**
     * Stays null when the reply has no details key, so callers must check before iterating.
     */
    private List<DetailsBean> details;

    public String getAccountGuid() {
        return accountGuid;
    }

    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    /**
     * Gson rejects a fractional number such as 1.5 for this long field. A whole value such as 0 or
     * 0.0 parses.
     */
    public long getAvgActiveDuration() {
        return avgActiveDuration;
    }

    public void setAvgActiveDuration(long avgActiveDuration) {
        this.avgActiveDuration = avgActiveDuration;
    }

    public double getAvgHeat() {
        return avgHeat;
    }

    public void setAvgHeat(double avgHeat) {
        this.avgHeat = avgHeat;
    }

    public double getAvgStepCount() {
        return avgStepCount;
    }

    public void setAvgStepCount(double avgStepCount) {
        this.avgStepCount = avgStepCount;
    }

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public double getTotalDistance() {
        return totalDistance;
    }

    public void setTotalDistance(double totalDistance) {
        this.totalDistance = totalDistance;
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * The class is static, so Gson can create it without an enclosing StepDetailItemEntity
     * instance.
     */
    public static class DetailsBean {
        /**
         * dateTime :
         * distance : 0.0
         * activeDuration : 0.0
         * endTime : 0.0
         * heat : 0.0
         * numFormatDateTime :
         * startTime : 0.0
         * stepCount : 0.0
         */

        private String dateTime;
        private float distance;
        /**
         * The JSON key activeDuration is stored here as duration, so getDuration and setDuration
         * are the accessors for it. As an int field, it accepts 0.0 from the sample but not a
         * fractional value such as 2.5.
         */
        @SerializedName("activeDuration")
        private int duration;
        /**
         * Held as a long, like startTime, so a whole number from the JSON fits without loss. The
         * sample comment above shows 0.0, which still parses because it has no fraction.
         */
        private long endTime;
        private float heat;
        /**
         * Kept as a plain String next to dateTime. Neither string is parsed here.
         */
        private String numFormatDateTime;
        private long startTime;
        private float stepCount;

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public float getDistance() {
            return distance;
        }

        public void setDistance(float distance) {
            this.distance = distance;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public float getHeat() {
            return heat;
        }

        public void setHeat(float heat) {
            this.heat = heat;
        }

        public String getNumFormatDateTime() {
            return numFormatDateTime;
        }

        public void setNumFormatDateTime(String numFormatDateTime) {
            this.numFormatDateTime = numFormatDateTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public float getStepCount() {
            return stepCount;
        }

        public void setStepCount(float stepCount) {
            this.stepCount = stepCount;
        }
    }
}
