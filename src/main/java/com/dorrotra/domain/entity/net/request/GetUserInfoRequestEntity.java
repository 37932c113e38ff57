/*
 * Carries only the account id. getBody writes it as JSON with Gson, under the field name id, and
 * getUrl returns the fixed endpoint for this request.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

/**
 * Asks for the profile of the account id.
 */
public class GetUserInfoRequestEntity implements RequestEntity {

    private String id;

    public GetUserInfoRequestEntity(String id) {
        this.id = id;
    }

    @Override
    public String getBody() {
        // Gson reads fields, not getters, so renaming the field changes the JSON key.
        return new Gson().toJson(this);
    }

    public String getId() {
        return id;
    }

    @Override
    public String getUrl() {
        return "https://api.healthapp.example/api/Account/GetUserInfo";
    }
}
