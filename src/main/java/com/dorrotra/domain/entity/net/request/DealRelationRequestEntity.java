/*
 * Carries a request guid and an integer result for the relation-request endpoint, serialized by
 * Gson under the field names.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

public class DealRelationRequestEntity implements RequestEntity {


    private String requestGuid;

    /**
     * result is a primitive int, so it is always present in the JSON. Neither the constructor nor
     * setResult checks its range.
     */
    private int result;


    public DealRelationRequestEntity(String requestGuid, int result) {
        this.requestGuid = requestGuid;
        this.result = result;
    }

    @Override
    public String getBody() {
        return new Gson().toJson(this);
    }

    public String getRequestGuid() {
        return requestGuid;
    }

    public int getResult() {
        return result;
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/Relation/DealRequest";
    }

    public void setRequestGuid(String requestGuid) {
        this.requestGuid = requestGuid;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * The hand-built text mirrors the two fields but is not the JSON sent by getBody.
     */
    @Override
    public String toString() {
        return "DealRelationRequestEntity{" +
                "requestGuid='" + requestGuid + '\'' +
                ", result=" + result +
                '}';
    }
}
