/*
 * Bundles one ECG recording with its owner, time and sample rate; all four values are set once in
 * the constructor.
 */
package com.dorrotra.domain.entity.net.request;

import java.util.List;

/**
 * An ECG measurement to store.
 */
public class SaveEcgRequestEntity {

    private String accountGuid;

    private long measureTime;

    private float sampleRate;

    private List<Float> rawData;

    /**
     * rawData is kept as the caller's own list and is not copied, so later changes to that list
     * show in this request.
     */
    public SaveEcgRequestEntity(String accountGuid, long measureTime, float sampleRate, List<Float> rawData) {
        this.accountGuid = accountGuid;
        this.measureTime = measureTime;
        this.sampleRate = sampleRate;
        this.rawData = rawData;
    }
}
