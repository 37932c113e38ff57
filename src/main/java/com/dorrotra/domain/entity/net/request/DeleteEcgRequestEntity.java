/*
 * An immutable pair of measurement guid and user id, sent as JSON to a fixed ECG-deletion
 * endpoint.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

public class DeleteEcgRequestEntity implements RequestEntity {

    private String measureGuid;
    /**
     * With no annotations the JSON keys are measureGuid and userId, exactly as the fields are
     * named.
     */
    private String userId;

    public DeleteEcgRequestEntity(String measureGuid, String userId) {
        this.measureGuid = measureGuid;
        this.userId = userId;
    }

    @Override
    public String getBody() {
        return new Gson().toJson(this);
    }

    public String getMeasureGuid() {
        return measureGuid;
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/ECG/DeleteECGData";
    }

    public String getUserId() {
        return userId;
    }
}
