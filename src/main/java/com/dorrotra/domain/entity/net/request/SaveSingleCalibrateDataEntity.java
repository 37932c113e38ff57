/*
 * Builds a calibration measurement request. getBody serializes the whole object with Gson, and
 * getUrl returns one fixed endpoint. The constructor puts a fixed seven-element header of pressure
 * and user values in front of the caller's samples. It also nests the device details in
 * userDeviceLog and fixes pwDataType to 0 and isCalibration to 1. The class has no setters, so the
 * body always reflects the constructor arguments.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.dorrotra.domain.entity.net.RequestEntity;

import java.util.ArrayList;
import java.util.List;

public class SaveSingleCalibrateDataEntity implements RequestEntity {

    @SerializedName(value = "accountGuid")
    private String userId;

    /**
     * Nothing in this class assigns isAsync or isAutomaticSampling, so both are always serialized
     * as 0.
     */
    @SerializedName(value = "isAsync")
    private int isAsync = 0;

    @SerializedName(value = "measureTime")
    private long time;

    @SerializedName(value = "pwDataType")
    private int pwDataType;

    @SerializedName(value = "rawData")
    private List<Object> data;

    @SerializedName(value = "isAutomaticSampling")
    private int isAutomaticSampling = 0;

    @SerializedName(value = "isCalibration")
    private int isCalibration;

    /**
     * Gson serializes this nested bean as the userDeviceLog object, with its three keys named by
     * the annotations.
     */
    static class UserDeviceLogBean {

        @SerializedName(value = "macAddress")
        private String macAddress;

        @SerializedName(value = "protocolVersion")
        private String protocolVersion;

        @SerializedName(value = "firmwareVersion")
        private String firmwareVersion;

        public String getFirmwareVersion() {
            return firmwareVersion;
        }

        public String getMacAddress() {
            return macAddress;
        }

        public String getProtocolVersion() {
            return protocolVersion;
        }

        public void setFirmwareVersion(String firmwareVersion) {
            this.firmwareVersion = firmwareVersion;
        }

        public void setMacAddress(String macAddress) {
            this.macAddress = macAddress;
        }

        public void setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
        }
    }

    @SerializedName(value = "userDeviceLog")
    private UserDeviceLogBean userDeviceLog;

    public SaveSingleCalibrateDataEntity(String userId, long timestamp, List<Object> data, int highPressure, int lowPressure, int userSbp, int userDbp, String macAddr, String protocolVersion, String firmwareVersion) {
        this.time = timestamp;
        // A new list is built instead of reusing the caller's, so the caller's list is never
        // modified; addAll copies only the element references.
        this.data = new ArrayList<>();
        // Header layout, for example with highPressure 120, lowPressure 80, userSbp 118, userDbp
        // 76 and samples a, b: rawData becomes [1, 65535, 120, 80, 118, 76, 65535, a, b].
        this.data.add(1);
        this.data.add(65535);
        this.data.add(highPressure);
        this.data.add(lowPressure);
        this.data.add(userSbp);
        this.data.add(userDbp);
        this.data.add(65535);
        // ArrayList.addAll throws NullPointerException when data is null, so callers must pass a
        // list, even an empty one.
        this.data.addAll(data);
        this.userDeviceLog = new UserDeviceLogBean();
        this.userDeviceLog.setMacAddress(macAddr);
        this.userDeviceLog.setProtocolVersion(protocolVersion);
        this.userDeviceLog.setFirmwareVersion(firmwareVersion);
        this.pwDataType = 0;
        this.isCalibration = 1;
        this.userId = userId;
    }

    @Override
    public String getBody() {
        // Every non-transient field is serialized, including the constant flags; under Gson's
        // default settings, null strings such as a missing MAC address are left out of the JSON.
        return new Gson().toJson(this);
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/PW/SavePWRawData";
    }

    public List<Object> getData() {
        return data;
    }

    public int getIsCalibration() {
        return isCalibration;
    }

    public long getTime() {
        return time;
    }

    public UserDeviceLogBean getUserDeviceLog() {
        return userDeviceLog;
    }

    public String getUserId() {
        return userId;
    }
}
