package com.dorrotra.domain.entity.net.response;

/**
 * Pairs an account identifier with an optional end time.
 */
public class BloodGlucoseAuthorEntity {
    private String accountGuid;
    /**
     * A boxed Long, so it can be null, and unboxing it into a long while unset throws
     * NullPointerException.
     */
    private Long endTime;

    public String getAccountGuid() {
        return accountGuid;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setAccountGuid(String accountGuid) {
        this.accountGuid = accountGuid;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }
}
