package com.dorrotra.domain.entity.net.request;

import com.google.gson.d_2;
import com.dorrotra.domain.entity.net.RequestEntity;

import java.util.List;

import k6.c_2;

/**
 * There are no setters, so userId and the list reference are fixed after construction.
 */
public class CalibrateEntity implements RequestEntity {
    @c_2("accountGuid")
    private String userId;
    @c_2("calibrationData")
    private List<CalibrationDataEntity> calibrationData;

    /**
     * The list is stored by reference. Later changes to it show up in each following getBody call.
     */
    public CalibrateEntity(String userId, List<CalibrationDataEntity> calibrationData) {
        this.userId = userId;
        this.calibrationData = calibrationData;
    }

    @Override
    public String getBody() {
        return new d_2().s(this);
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
