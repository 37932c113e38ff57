/*
 * Implements the calibration part of NetRepository as a thin pass-through: every method forwards
 * its argument unchanged to a CalibrationApi built once in the constructor and returns the
 * resulting Single. Most calls take a String key and wrap their result in NetResponseEntity, some
 * with no typed payload.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.CalibrationApi;

import com.dorrotra.domain.entity.net.request.CalibrateEntity;
import com.dorrotra.domain.entity.net.request.SaveSingleCalibrateDataEntity;
import com.dorrotra.domain.entity.net.response.CalibrationRemindResponseEntity;
import com.dorrotra.domain.entity.net.response.CalibrationStatusResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

public class CalibrationRepository implements NetRepository.Calibration {
    private CalibrationApi api;

    public CalibrationRepository(Context context) {
        // The builder setup matches the config repository's except for setFlag(true), so the two
        // API clients are not configured identically.
        api = new ApiBuilder()
                .baseUrl("https://api.vendor.example/")
                .setFlag(true)
                .context(context)
                .create(CalibrationApi.class);
    }

    @Override
    public rx.Single<NetResponseEntity> calibrate(CalibrateEntity calibrateEntity) {
        // No doOnError action is attached to any call in this class; each Single emits one
        // response or one error straight to its subscriber.
        return api.calibrate(calibrateEntity);
    }

    @Override
    public rx.Single<NetResponseEntity> closeRemind(String key) {
        return api.closeRemind(key);
    }

    @Override
    public rx.Single<NetResponseEntity<CalibrationStatusResponseEntity>> getCalibrateStatus(String key) {
        return api.getCalibrateStatus(key);
    }

    @Override
    public rx.Single<NetResponseEntity<CalibrationRemindResponseEntity>> getCalibrationRemind(String key) {
        return api.getCalibrationRemind(key);
    }

    @Override
    public rx.Single<NetResponseEntity> getRevokeCalibrate(String key) {
        return api.getRevokeCalibrate(key);
    }

    @Override
    public rx.Single<NetResponseEntity<PwDataResponseEntity>> saveCalibrateData(
            SaveSingleCalibrateDataEntity saveSingleCalibrateDataEntity) {
        return api.saveCalibrateData(saveSingleCalibrateDataEntity);
    }

}
