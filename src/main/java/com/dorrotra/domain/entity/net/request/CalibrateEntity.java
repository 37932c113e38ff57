/*
 * Wraps an account id and a list of calibration readings into one request for a fixed calibration
 * endpoint. getBody serializes the list with Gson, writing each CalibrationDataEntity element as a
 * nested JSON object.
 */
package com.dorrotra.domain.entity.net.request;

import com.google.gson.Gson;
import com.dorrotra.domain.entity.net.RequestEntity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CalibrateEntity implements RequestEntity {
    /**
     * The field is named userId but is written under the JSON key accountGuid.
     */
    @SerializedName("accountGuid")
    private String userId;
    @SerializedName("calibrationData")
    private List<CalibrationDataEntity> calibrationData;

    /**
     * The list reference is stored as passed, not copied, so changes the caller makes to it before
     * getBody show up in the JSON.
     */
    public CalibrateEntity(String userId, List<CalibrationDataEntity> calibrationData) {
        this.userId = userId;
        this.calibrationData = calibrationData;
    }

    @Override
    public String getBody() {
        return new Gson().toJson(this);
    }

    public List<CalibrationDataEntity> getCalibrationData() {
        return calibrationData;
    }

    @Override
    public String getUrl() {
        return "https://api.vendor.example/api/Calibration/PerformCalibration";
    }

    public String getUserId() {
        return userId;
    }


}
