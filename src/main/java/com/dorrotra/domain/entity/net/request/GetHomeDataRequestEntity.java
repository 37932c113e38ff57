/*
 * Builds its own request. getBody serializes this object with Gson, so the JSON carries id and
 * pwDataType under their field names, and getUrl returns a fixed endpoint.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

/**
 * Asks for the home page data of the account id.
 */
public class GetHomeDataRequestEntity implements RequestEntity {

    private String id;

    private int pwDataType;

    public GetHomeDataRequestEntity(String id, int pwDataType) {
        this.id = id;
        this.pwDataType = pwDataType;
    }

    @Override
    public String getBody() {
        // A new Gson on each call; Gson reads fields, not getters, so renaming a field changes the
        // JSON key.
        return new Gson().toJson(this);
    }

    public String getId() {
        return id;
    }

    public int getPwDataType() {
        return pwDataType;
    }

    @Override
    public String getUrl() {
        return "https://api.healthapp.example/api/PW/GetHomeData";
    }
}
