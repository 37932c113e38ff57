/*
 * Public-field record for one step-count sample: time span, duration, distance, calories, step
 * count, date-time text, source and type, plus a dateString that plays no part in equality.
 */
package app.model;

import java.util.Objects;

/**
 * 步数数据模型
 */
public class StepModel {

    public long startTime;

    public long endTime;

    public int duration;

    public double distance;

    public double calories;

    public int stepCount;

    public String dateTime;
    /** 数据来源 */
    public String source;
    /** 数据类型 */
    public int type;

    public String dateString;

    /**
     * Excludes dateString; doubles compare through Double.compare, and dateTime and source must be
     * non-null.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StepModel stepModel = (StepModel) o;
        return startTime == stepModel.startTime && endTime == stepModel.endTime && duration == stepModel.duration && Double.compare(stepModel.distance, distance) == 0 && Double.compare(stepModel.calories, calories) == 0 && stepCount == stepModel.stepCount && dateTime.equals(stepModel.dateTime) && source.equals(stepModel.source) && type == stepModel.type;
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares; Objects.hash accepts a null dateTime
        // or source, though equals does not.
        return Objects.hash(startTime, endTime, duration, distance, calories, stepCount, type, dateTime, source);
    }

    @Override
    public String toString() {
        // Only dateString is printed.
        return "StepModel{" +
                ", dateString='" + dateString + '\'' +
                '}';
    }
}
