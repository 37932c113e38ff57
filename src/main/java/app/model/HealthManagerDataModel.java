/*
 * Wraps a list of ps/pd readings with goal values, advice text and day counts, and derives the
 * average, maximum and minimum of either reading on each call. Each of the six public getters
 * picks ps or pd and passes list to one of three private folds. Nothing is cached, so a changed
 * list takes effect on the next call.
 */
package app.model;

import com.dorrotra.domain.entity.database.PwDataEntity;

import java.util.List;

public class HealthManagerDataModel {
    public List<PwDataEntity> list;
    public float psGoal;
    public float pdGoal;
    public String suggest;
    public int normalDays;
    public int abnormalDays;

    /**
     * isHighDbp true reads ps and false reads pd. A null or empty list returns NaN instead of
     * dividing by zero. For example, ps values 120 and 130 give 250 / 2 = 125.
     */
    private float averageOf(List<PwDataEntity> entities, boolean isHighDbp) {
        if (entities == null || entities.isEmpty()) {
            return Float.NaN;
        }
        float sum = 0f;
        for (PwDataEntity entity : entities) {
            sum += isHighDbp ? entity.ps : entity.pd;
        }
        return sum / entities.size();
    }

    /**
     * Returns NaN for a null or empty list; otherwise folds the chosen field with Math.max from
     * its start value.
     */
    private float maxOf(List<PwDataEntity> entities, boolean isHighDbp) {
        if (entities == null || entities.isEmpty()) {
            return Float.NaN;
        }
        float max = Float.MIN_VALUE;
        for (PwDataEntity entity : entities) {
            max = Math.max(max, isHighDbp ? entity.ps : entity.pd);
        }
        return max;
    }

    /**
     * Starting at Float.MAX_VALUE means any finite reading replaces it, so values 80, 75 and 90
     * end at 75. A null or empty list gives NaN.
     */
    private float minOf(List<PwDataEntity> entities, boolean isHighDbp) {
        if (entities == null || entities.isEmpty()) {
            return Float.NaN;
        }
        float min = Float.MAX_VALUE;
        for (PwDataEntity entity : entities) {
            min = Math.min(min, isHighDbp ? entity.ps : entity.pd);
        }
        return min;
    }

    /**
     * Callers must test results with Float.isNaN, because an empty list yields NaN and NaN never
     * equals itself.
     */
    public float getAveragePd() {
        return averageOf(list, false);
    }

    public float getAveragePs() {
        return averageOf(list, true);
    }

    public float getMaxPd() {
        return maxOf(list, false);
    }

    public float getMaxPs() {
        return maxOf(list, true);
    }

    public float getMinPd() {
        return minOf(list, false);
    }

    public float getMinPs() {
        return minOf(list, true);
    }

    @Override
    public String toString() {
        return "HealthManagerDataModel{" +
                "psGoal=" + psGoal +
                ", pdGoal=" + pdGoal +
                ", suggest='" + suggest + '\'' +
                ", normalDays=" + normalDays +
                ", abnormalDays=" + abnormalDays +
                ", list=" + list +
                '}';
    }
}
