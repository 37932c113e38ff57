/*
 * Holds four separate lists of DiseaseBean, one for each group. Nothing here sets them, so a group
 * that the reply leaves out stays null and its getter returns null rather than an empty list.
 */
package com.dorrotra.domain.entity.net.response;

import java.util.List;

/**
 * The disease catalogue, one list per group of the profile.
 */
public class AllDiseaseEntity {

    private List<DiseaseBean> diseaseHistory;

    private List<DiseaseBean> organDamage;

    private List<DiseaseBean> highBloodPressure;

    private List<DiseaseBean> other;

    public List<DiseaseBean> getDiseaseHistory() {
        return diseaseHistory;
    }

    public List<DiseaseBean> getOrganDamage() {
        return organDamage;
    }

    public List<DiseaseBean> getHighBloodPressure() {
        return highBloodPressure;
    }

    public List<DiseaseBean> getOther() {
        return other;
    }
}
