/*
 * Names the measurement to delete and its owner. Both values are set once by the constructor and
 * only read afterwards.
 */
package com.dorrotra.domain.entity.net.request;

/**
 * Deletes one pulse-wave measurement of a user.
 */
public class DeletePwRequestEntity {

    private String measureGuid;

    private String userId;

    public DeletePwRequestEntity(String measureGuid, String userId) {
        this.measureGuid = measureGuid;
        this.userId = userId;
    }

    public String getMeasureGuid() {
        return measureGuid;
    }

    public String getUserId() {
        return userId;
    }
}
