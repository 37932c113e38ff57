/*
 * Holds a query for daily averages, set only by the constructor and read through getters. No check
 * ties the start to the end or requires a non-empty items array.
 */
package com.dorrotra.domain.entity.net.request;

/**
 * A user, a period and the indicators whose daily averages to read.
 */
public class GetStatisticPwByDateRangeRequestEntity {

    private String userId;

    private long startDate;

    private long endDate;

    /**
     * Stored by reference, so later changes to the caller's array change this request too.
     */
    private int[] items;

    private int type;

    public GetStatisticPwByDateRangeRequestEntity(String userId, long startDate, long endDate, int[] items, int type) {
        this.userId = userId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.items = items;
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public int[] getItems() {
        return items;
    }

    public int getType() {
        return type;
    }
}
