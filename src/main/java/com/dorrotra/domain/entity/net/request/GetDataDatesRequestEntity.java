package com.dorrotra.domain.entity.net.request;

/**
 * A user and a period, to ask on which days it holds data.
 */
public class GetDataDatesRequestEntity {

    private String userId;

    private long startDate;

    private long endDate;

    public GetDataDatesRequestEntity(String userId, long startDate, long endDate) {
        this.userId = userId;
        this.startDate = startDate;
        this.endDate = endDate;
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
}
