/*
 * Holds one moxibustion plan's text, description and selected flag for MoxibustionPlanModel.
 */
package app.model;

/**
 * 艾灸计划项
 */
public class PlanItemModel {
    public String plan;
    public String desc;
    public boolean selected;
}
