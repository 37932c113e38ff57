package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

import com.google.gson.annotations.SerializedName;

public class CheckBraceletRequestEntity implements RequestEntity {
    /**
     * The JSON keys guid and sign_mac differ from the Java names deviceId and mac. The server sees
     * only the annotated keys.
     */
    @SerializedName("guid")
    private String deviceId;

    @SerializedName("sign_mac")
    private String mac;

    public CheckBraceletRequestEntity(String deviceId, String mac) {
        this.deviceId = deviceId;
        this.mac = mac;
    }

    @Override
    public String getBody() {
        return new Gson().toJson(this);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getMac() {
        return mac;
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/Bracelet/CheckCopyright";
    }
}
