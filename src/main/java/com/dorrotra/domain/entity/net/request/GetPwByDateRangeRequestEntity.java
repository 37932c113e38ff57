package com.dorrotra.domain.entity.net.request;

/**
 * A user, a period and the kind of pulse-wave data to read over it.
 */
public class GetPwByDateRangeRequestEntity {

    private String userId;

    private long startDate;

    private long endDate;

    private int type;

    public GetPwByDateRangeRequestEntity(String userId, long startDate, long endDate, int type) {
        this.userId = userId;
        this.startDate = startDate;
        this.endDate = endDate;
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

    public int getType() {
        return type;
    }
}
