package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.response.MoxibustionCombinedResponse;
import com.dorrotra.domain.entity.net.response.MoxibustionTempPlanResponse;
import com.dorrotra.domain.entity.net.response.MoxibustionWeekPlanResponse;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

import java.util.List;

import rx.g_2;
import rx.i_2;

import ze.a_2;

/**
 * Each method forwards one repository call to the caller's subscriber through the same l/g/j chain
 * and returns nothing. The caller gets the outcome only through the subscriber.
 */
public class MoxibustionUseCase {
    private NetRepository.Moxibustion repository;

    public MoxibustionUseCase(NetRepository.Moxibustion repository) {
        this.repository = repository;
    }

    public void getMoxibustionStatus(String equipId, i_2<NetResponseEntity<Integer>> subscriber) {
        repository.getMoxibustionStatus(equipId).l(cf.a_2.c())
                .g(a_2.a())
                .j(subscriber);
    }


    public void bindMoxibustion(String userId, String equipId, i_2<NetResponseEntity> subscriber) {
        repository.bindMoxibustion(userId, equipId).l(cf.a_2.c())
                .g(a_2.a())
                .j(subscriber);
    }


    public void getWeekPlan(String userId, i_2<NetResponseEntity<MoxibustionWeekPlanResponse>> subscriber) {
        repository.getWeekPlan(userId, "").l(cf.a_2.c())
                .g(a_2.a())
                .j(subscriber);
    }

    public void getPlanDetail(String userId, i_2<NetResponseEntity<MoxibustionWeekPlanResponse>> subscriber) {
        repository.getPlanDetail(userId).l(cf.a_2.c())
                .g(a_2.a())
                .j(subscriber);
    }

    public void getTempPlan(String userId, i_2<NetResponseEntity<MoxibustionWeekPlanResponse>> subscriber) {
        repository.getTempPlan(userId).l(cf.a_2.c())
                .g(a_2.a())
                .j(subscriber);
    }

    public void addTempPlan(String userId, String planId, i_2<NetResponseEntity> subscriber) {
        repository.addTempPlan(userId, planId).l(cf.a_2.c())
                .g(a_2.a())
                .j(subscriber);
    }

    public void deletePlan(String userId, i_2<NetResponseEntity> subscriber) {
        repository.deletePlan(userId).l(cf.a_2.c())
                .g(a_2.a())
                .j(subscriber);
    }

    public void getTempPlanList(i_2<NetResponseEntity<List<MoxibustionTempPlanResponse>>> subscriber) {
        repository.getTempPlanList().l(cf.a_2.c())
                .g(a_2.a())
                .j(subscriber);
    }

    public void getWeekPlanList(String userId, int lastId, int limit, i_2<NetResponseEntity<List<MoxibustionWeekPlanResponse>>> subscriber) {
        repository.getWeekPlanList(userId, lastId, limit).l(cf.a_2.c())
                .g(a_2.a())
                .j(subscriber);
    }

    public void usingMoxibustion(String userId, i_2<NetResponseEntity<MoxibustionWeekPlanResponse>> subscriber) {
        repository.startUsingMoxibustion(userId).l(cf.a_2.c())
                .g(a_2.a())
                .j(subscriber);
    }

    public void getMoxibustionPageStatus(String userId, String measureVersion, i_2<NetResponseEntity<MoxibustionCombinedResponse>> subscriber) {
        // Four repository calls are merged into one response. The order of the sources decides
        // which lambda parameter each reply lands in, and that order must match the argument order
        // of the MoxibustionCombinedResponse constructor.
        g_2.o(
                repository.isStartUsingMoxibustion(userId),
                repository.getMoxibustionStatus(userId),
                repository.existPwMeasureData(userId, measureVersion),
                repository.getWeekPlan(userId, measureVersion),
                (netResponseEntity1, netResponseEntity2, netResponseEntity3, netResponseEntity4) -> {
                    int result = 0;
                    // Result stays 0 only when all four calls succeed. One failure marks the
                    // combined response -1, yet the data is still built from every reply.
                    boolean success = netResponseEntity1.isSuccess() && netResponseEntity2.isSuccess() && netResponseEntity3.isSuccess() && netResponseEntity4.isSuccess();
                    // Only exactly 1 counts as true; 0, 2 or any other number maps to false.
                    // Comparing with 1 unboxes the Integer, so the first three replies must carry
                    // non-null data. The fourth reply's data passes through unchanged.
                    MoxibustionCombinedResponse responseEntity = new MoxibustionCombinedResponse(netResponseEntity1.getData() == 1 ? true : false,
                            netResponseEntity2.getData() == 1 ? true : false,
                            netResponseEntity3.getData() == 1 ? true : false,
                            netResponseEntity4.getData());
                    if (!success) {
                        result = -1;
                    }
                    return new NetResponseEntity<>(responseEntity, result);

                }).l(cf.a_2.c())
                .g(a_2.a())
                .j(subscriber);
    }


    public void markRead(String userId, i_2<NetResponseEntity> subscriber) {
        repository.markRead(userId).l(cf.a_2.c())
                .g(a_2.a())
                .j(subscriber);
    }

    public void getWeekPlanDetail(String userId, i_2<NetResponseEntity<MoxibustionWeekPlanResponse>> subscriber) {
        repository.getWeekPlanDetail(userId).l(cf.a_2.c())
                .g(a_2.a())
                .j(subscriber);
    }

}
