/*
 * Builds the JSON body and fixed endpoint for a bracelet-unbind call. Both values are set once in
 * the constructor and have no setters, so the body never changes after creation.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

public class UnbindBraceletRequestEntity implements RequestEntity {
    private String mac;
    private String id;

    public UnbindBraceletRequestEntity(String mac, String id) {
        this.mac = mac;
        this.id = id;
    }

    @Override
    public String getBody() {
        // Gson reads the fields by reflection, so the keys are exactly mac and id, and a null
        // field is left out.
        return new Gson().toJson(this);
    }

    public String getId() {
        return id;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/Bracelet/UnBind";
    }

    @Override
    public String toString() {
        return "UnbindBraceletRequestEntity{" +
                ", mac='" + mac + '\'' +
                '}';
    }
}
