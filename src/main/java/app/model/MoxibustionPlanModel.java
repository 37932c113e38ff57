/*
 * Turns temporary plan responses into PlanItemModel entries and tracks one selection among them.
 * The constructor copies plan and desc from each response and then selects index 0. selectPlan and
 * getSelectedPlan work through the selected flag of each entry.
 */
package app.model;

import com.dorrotra.domain.entity.net.response.MoxibustionTempPlanResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 艾灸计划
 */
public class MoxibustionPlanModel {
    public List<PlanItemModel> plans = new ArrayList<>();

    public MoxibustionPlanModel(List<MoxibustionTempPlanResponse> plans) {
        // A null list leaves plans empty, so nothing is selected and getSelectedPlan returns null.
        if (plans != null) {
            for (MoxibustionTempPlanResponse it : plans) {
                PlanItemModel plan = new PlanItemModel();
                plan.plan = it.getPlan();
                plan.desc = it.getDesc();
                this.plans.add(plan);
            }
        }
        selectPlan(0);
    }

    /**
     * Returns the first entry whose flag is set, or null when none is.
     */
    public PlanItemModel getSelectedPlan() {
        for (PlanItemModel it : plans) {
            if (it.selected) {
                return it;
            }
        }
        return null;
    }

    public void selectPlan(int index) {
        // Sets the flag only at index and clears all others; an index outside 0 to size-1 clears
        // them all.
        for (int i = 0; i < plans.size(); i++) {
            plans.get(i).selected = i == index;
        }
    }
}
