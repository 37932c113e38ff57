/*
 * Carries a single calibrated flag through a getter and setter; it stays false until it is set.
 */
package com.dorrotra.domain.entity.net.response;

public class CalibrationStatusResponseEntity {

    private boolean calibrated;

    public boolean isCalibrated() {
        return calibrated;
    }

    public void setCalibrated(boolean calibrated) {
        this.calibrated = calibrated;
    }

}
