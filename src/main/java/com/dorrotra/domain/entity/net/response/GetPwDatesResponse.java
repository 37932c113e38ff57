package com.dorrotra.domain.entity.net.response;

/**
 * A day that holds measurements.
 */
public class GetPwDatesResponse {

    private long measureTime;

    public long getMeasureTime() {
        return measureTime;
    }
}
