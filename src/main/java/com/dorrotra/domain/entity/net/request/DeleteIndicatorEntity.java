/*
 * Sends a single measurement guid as JSON, keyed measureGuid, to a fixed deletion endpoint. A null
 * guid is dropped from the body by Gson's default null handling, which leaves an empty object.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

public class DeleteIndicatorEntity implements RequestEntity {
    private String measureGuid;


    public DeleteIndicatorEntity(String measureGuid) {
        this.measureGuid = measureGuid;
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
        return "https://api.vendor.example/api/PW/DeletePWData";
    }

}
