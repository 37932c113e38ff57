/*
 * Holds one page of BloodPlans items together with a page number and a total count; nothing here
 * checks that the list size agrees with either number.
 */
package com.dorrotra.domain.entity.net.response;

import java.util.List;

public class PlanListResponse {

    List<BloodPlans> bloodPlans;
    int pageNum;
    int total;

    public List<BloodPlans> getBloodPlans() {
        return bloodPlans;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getTotal() {
        return total;
    }

    public void setBloodPlans(List<BloodPlans> bloodPlans) {
        this.bloodPlans = bloodPlans;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}
