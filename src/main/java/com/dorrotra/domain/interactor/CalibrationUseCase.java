/*
 * Wraps each calibration call of the network repository in an RxJava subscription: the request
 * runs on the IO scheduler and its result goes to the caller's Subscriber. The methods are
 * independent and keep no Subscription, so callers cannot cancel through this class and must
 * unsubscribe their own Subscriber.
 */
package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.request.CalibrateEntity;
import com.dorrotra.domain.entity.net.request.SaveSingleCalibrateDataEntity;
import com.dorrotra.domain.entity.net.response.CalibrationRemindResponseEntity;
import com.dorrotra.domain.entity.net.response.CalibrationStatusResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

import rx.Subscriber;

import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class CalibrationUseCase {

    /**
     * Supplied once by the constructor; every method delegates to it.
     */
    private NetRepository.Calibration repository;

    public CalibrationUseCase(NetRepository.Calibration repository) {
        this.repository = repository;
    }

    public void calibrate(CalibrateEntity entity, Subscriber<NetResponseEntity> subscriber) {
        // Results reach the subscriber on the Android main thread, so its callbacks may touch the
        // UI.
        repository.calibrate(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void closeRemind(String userId, Subscriber<NetResponseEntity> subscriber) {
        // Unlike calibrate, the result is observed on an IO thread, so the subscriber's callbacks
        // run off the main thread.
        repository.closeRemind(userId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(subscriber);
    }

    public void getCalibrateStatus(String deviceId, Subscriber<NetResponseEntity<CalibrationStatusResponseEntity>> subscriber) {
        repository.getCalibrateStatus(deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void getCalibrationRemind(String userId, Subscriber<NetResponseEntity<CalibrationRemindResponseEntity>> subscriber) {
        // Also observed on an IO thread; a subscriber updating views would have to switch threads
        // itself.
        repository.getCalibrationRemind(userId).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(subscriber);
    }

    public void getRevokeCalibrate(String deviceId, Subscriber<NetResponseEntity> subscriber) {
        repository.getRevokeCalibrate(deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }

    public void saveCalibrateData(SaveSingleCalibrateDataEntity entity, Subscriber<NetResponseEntity<PwDataResponseEntity>> subscriber) {
        repository.saveCalibrateData(entity).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }
}
