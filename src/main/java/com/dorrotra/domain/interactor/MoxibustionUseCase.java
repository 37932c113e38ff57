/*
 * Wraps the moxibustion repository for callers on the Android main thread: each repository call
 * runs on the io scheduler and its outcome is delivered to the caller's subscriber on the main
 * thread. The repository passed to the constructor is the only state, and every method reads it.
 * getMoxibustionPageStatus is the one method that combines results: it runs four repository
 * requests together and merges their answers into a single combined response. The methods need no
 * particular call order.
 */
package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.response.MoxibustionCombinedResponse;
import com.dorrotra.domain.entity.net.response.MoxibustionTempPlanResponse;
import com.dorrotra.domain.entity.net.response.MoxibustionWeekPlanResponse;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

import java.util.List;

import rx.Single;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Each method forwards one repository call to the caller's subscriber through the same subscribeOn/observeOn/subscribe chain
 * and returns nothing. The caller gets the outcome only through the subscriber.
 */
public class MoxibustionUseCase {
    /**
     * Set once by the constructor and read by every method; the class never replaces it.
     */
    private NetRepository.Moxibustion repository;

    public MoxibustionUseCase(NetRepository.Moxibustion repository) {
        this.repository = repository;
    }

    /**
     * Takes an equipment id, while the zipped request in getMoxibustionPageStatus passes a user id
     * to the same repository method.
     */
    public void getMoxibustionStatus(String equipId, Subscriber<NetResponseEntity<Integer>> subscriber) {
        repository.getMoxibustionStatus(equipId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    public void bindMoxibustion(String userId, String equipId, Subscriber<NetResponseEntity> subscriber) {
        repository.bindMoxibustion(userId, equipId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Passes an empty string as the second argument, where getMoxibustionPageStatus passes the
     * caller's measureVersion to the same repository method.
     */
    public void getWeekPlan(String userId, Subscriber<NetResponseEntity<MoxibustionWeekPlanResponse>> subscriber) {
        repository.getWeekPlan(userId, "").subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getPlanDetail(String userId, Subscriber<NetResponseEntity<MoxibustionWeekPlanResponse>> subscriber) {
        repository.getPlanDetail(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getTempPlan(String userId, Subscriber<NetResponseEntity<MoxibustionWeekPlanResponse>> subscriber) {
        repository.getTempPlan(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void addTempPlan(String userId, String planId, Subscriber<NetResponseEntity> subscriber) {
        repository.addTempPlan(userId, planId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void deletePlan(String userId, Subscriber<NetResponseEntity> subscriber) {
        repository.deletePlan(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getTempPlanList(Subscriber<NetResponseEntity<List<MoxibustionTempPlanResponse>>> subscriber) {
        repository.getTempPlanList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * lastId and limit are handed to the repository unchanged; no range check happens here.
     */
    public void getWeekPlanList(String userId, int lastId, int limit, Subscriber<NetResponseEntity<List<MoxibustionWeekPlanResponse>>> subscriber) {
        repository.getWeekPlanList(userId, lastId, limit).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * Forwards to startUsingMoxibustion, not to the isStartUsingMoxibustion query used in
     * getMoxibustionPageStatus.
     */
    public void usingMoxibustion(String userId, Subscriber<NetResponseEntity<MoxibustionWeekPlanResponse>> subscriber) {
        repository.startUsingMoxibustion(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getMoxibustionPageStatus(String userId, String measureVersion, Subscriber<NetResponseEntity<MoxibustionCombinedResponse>> subscriber) {
        // Single.zip subscribes to all four requests and calls the combiner only after each has
        // emitted. If any of them fails with an error, the subscriber gets onError and the
        // combiner never runs.
        Single.zip(
                repository.isStartUsingMoxibustion(userId),
                repository.getMoxibustionStatus(userId),
                repository.existPwMeasureData(userId, measureVersion),
                repository.getWeekPlan(userId, measureVersion),
                (netResponseEntity1, netResponseEntity2, netResponseEntity3, netResponseEntity4) -> {
                    int result = 0;
                    // This is true only when all four responses report success; a single failed
                    // response makes it false.
                    boolean success = netResponseEntity1.isSuccess() && netResponseEntity2.isSuccess() && netResponseEntity3.isSuccess() && netResponseEntity4.isSuccess();
                    // The first three data values become booleans by comparing them with 1, so any
                    // other value gives false. For example, data 1, 0 and 1 give true, false and
                    // true, and the fourth data object is passed in as it is.
                    MoxibustionCombinedResponse responseEntity = new MoxibustionCombinedResponse(netResponseEntity1.getData() == 1 ? true : false,
                            netResponseEntity2.getData() == 1 ? true : false,
                            netResponseEntity3.getData() == 1 ? true : false,
                            netResponseEntity4.getData());
                    // The combined object is still built when success is false, so the subscriber
                    // gets partial data flagged by the result code.
                    if (!success) {
                        result = -1;
                    }
                    // The result code is 0 when all four requests succeeded and -1 otherwise.
                    return new NetResponseEntity<>(responseEntity, result);

                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * Emits a response with no typed data, like bindMoxibustion, addTempPlan and deletePlan.
     */
    public void markRead(String userId, Subscriber<NetResponseEntity> subscriber) {
        repository.markRead(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void getWeekPlanDetail(String userId, Subscriber<NetResponseEntity<MoxibustionWeekPlanResponse>> subscriber) {
        repository.getWeekPlanDetail(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

}
