/*
 * Carries a plan text and its description as two string fields, with getters and setters that do
 * no checks.
 */
package com.dorrotra.domain.entity.net.response;

public class MoxibustionTempPlanResponse {
    private String desc;
    private String plan;

    public String getDesc() {
        return desc;
    }

    public String getPlan() {
        return plan;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
