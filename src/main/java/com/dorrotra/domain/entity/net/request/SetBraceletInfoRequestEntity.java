/*
 * Builds a request that sends a bracelet's MAC address, firmware version and name to a fixed
 * endpoint. The fields have no annotations, so getBody's Gson output uses the field names as JSON
 * keys. The values are set only in the constructor.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

public class SetBraceletInfoRequestEntity implements RequestEntity {

    private String macAddress;
    private String firmwareVersion;
    private String braceletName;

    public SetBraceletInfoRequestEntity(String macAddress, String firmwareVersion, String braceletName) {
        this.macAddress = macAddress;
        this.firmwareVersion = firmwareVersion;
        this.braceletName = braceletName;
    }

    @Override
    public String getBody() {
        // Renaming a field changes its JSON key, and null values are omitted under Gson's
        // defaults.
        return new Gson().toJson(this);
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/Bracelet/SetBraceletInformation";
    }

    @Override
    public String toString() {
        return "SetBraceletInfoRequestEntity{" +
                "macAddress='" + macAddress + '\'' +
                ", firmwareVersion='" + firmwareVersion + '\'' +
                ", braceletName='" + braceletName + '\'' +
                '}';
    }
}
