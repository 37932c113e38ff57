package com.dorrotra.domain.entity.net.request;

/**
 * A user's steps over a period; type 0 by day, 1 by week, 2 by month.
 */
public class GetStepRequestEntity {

    private String accountGuid;

    private int type;

    private long startTime;

    private long endTime;

    public GetStepRequestEntity(String accountGuid, int type, long startTime, long endTime) {
        this.accountGuid = accountGuid;
        this.type = type;
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
