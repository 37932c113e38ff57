package com.dorrotra.domain.entity.net.request;

import com.google.gson.d_2;
import com.dorrotra.domain.entity.net.RequestEntity;

import k6.c_2;

/**
 * There are no setters, so both values are fixed once constructed.
 */
public class CheckBraceletRequestEntity implements RequestEntity {
    @c_2("guid")
    private String deviceId;

    @c_2("sign_mac")
    private String mac;

    /**
     * Both parameters are Strings. Callers must pass the device id before the mac, because the
     * compiler cannot catch a swap.
     */
    public CheckBraceletRequestEntity(String deviceId, String mac) {
        this.deviceId = deviceId;
        this.mac = mac;
    }

    @Override
    public String getBody() {
        return new d_2().s(this);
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
