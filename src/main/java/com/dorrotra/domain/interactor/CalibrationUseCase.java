package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.request.CalibrateEntity;
import com.dorrotra.domain.entity.net.request.SaveSingleCalibrateDataEntity;
import com.dorrotra.domain.entity.net.response.CalibrationRemindResponseEntity;
import com.dorrotra.domain.entity.net.response.CalibrationStatusResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

import rx.i_2;

import schedulers.IoScheduler;
import mainthread.MainScheduler;

/**
 * Wraps each calibration call of the repository. The IO scheduler goes to the first chained call
 * and, except where noted, the main scheduler goes to the second. The result of the last call is
 * not kept.
 */
public class CalibrationUseCase {

    private NetRepository.Calibration repository;

    public CalibrationUseCase(NetRepository.Calibration repository) {
        this.repository = repository;
    }

    public void calibrate(CalibrateEntity entity, i_2<NetResponseEntity> subscriber) {
        repository.calibrate(entity).l(IoScheduler.getScheduler()).g(MainScheduler.getScheduler()).j(subscriber);
    }

    public void closeRemind(String userId, i_2<NetResponseEntity> subscriber) {
        // Both chained calls take the IO scheduler here, not the main one.
        repository.closeRemind(userId).l(IoScheduler.getScheduler()).g(IoScheduler.getScheduler()).j(subscriber);
    }

    public void getCalibrateStatus(String deviceId, i_2<NetResponseEntity<CalibrationStatusResponseEntity>> subscriber) {
        repository.getCalibrateStatus(deviceId).l(IoScheduler.getScheduler()).g(MainScheduler.getScheduler()).j(subscriber);
    }

    public void getCalibrationRemind(String userId, i_2<NetResponseEntity<CalibrationRemindResponseEntity>> subscriber) {
        // As in closeRemind, the IO scheduler is passed twice.
        repository.getCalibrationRemind(userId).l(IoScheduler.getScheduler()).g(IoScheduler.getScheduler()).j(subscriber);
    }

    public void getRevokeCalibrate(String deviceId, i_2<NetResponseEntity> subscriber) {
        repository.getRevokeCalibrate(deviceId).l(IoScheduler.getScheduler()).g(MainScheduler.getScheduler()).j(subscriber);
    }

    public void saveCalibrateData(SaveSingleCalibrateDataEntity entity, i_2<NetResponseEntity<PwDataResponseEntity>> subscriber) {
        repository.saveCalibrateData(entity).l(IoScheduler.getScheduler()).g(MainScheduler.getScheduler()).j(subscriber);
    }
}
