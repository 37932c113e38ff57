/*
 * Copies three status flags and an optional week plan out of a combined response into its own
 * fields.
 */
package app.model;

import com.dorrotra.domain.entity.net.response.MoxibustionCombinedResponse;
import com.dorrotra.domain.entity.net.response.MoxibustionWeekPlanResponse;

public class MoxibustionModel {
    public boolean hasMeasured;
    public boolean bound;
    public boolean inUse;
    public MoxibustionWeekModel weekPlan;

    /**
     * r must not be null, because its fields are read directly. isBind becomes bound, and used
     * becomes inUse.
     */
    public MoxibustionModel(MoxibustionCombinedResponse r) {
        this.hasMeasured = r.hasMeasured;
        this.bound = r.isBind;
        this.inUse = r.used;

        // weekPlan stays null when the response has no plan, so readers must check it before use.
        MoxibustionWeekPlanResponse plan = r.weekPlan;
        if (plan != null) {
            weekPlan = new MoxibustionWeekModel(plan);
        }
    }
}
