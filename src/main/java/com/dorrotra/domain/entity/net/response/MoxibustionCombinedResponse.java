/*
 * Bundles three flags with a week plan into one value; the constructor sets every field, and all
 * four stay public and mutable afterwards.
 */
package com.dorrotra.domain.entity.net.response;

public class MoxibustionCombinedResponse {
    public boolean used;
    public boolean isBind;
    public boolean hasMeasured;

    public MoxibustionWeekPlanResponse weekPlan;

    public MoxibustionCombinedResponse(boolean used, boolean isBind, boolean hasMeasured, MoxibustionWeekPlanResponse weekPlan) {
        this.used = used;
        this.isBind = isBind;
        this.hasMeasured = hasMeasured;
        this.weekPlan = weekPlan;
    }
}
