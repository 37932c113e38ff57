package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.request.DeletePwRequestEntity;
import com.dorrotra.domain.entity.net.request.SaveRawDataRequestEntity;
import com.dorrotra.domain.entity.net.response.BloodGlucoseAuthorEntity;
import com.dorrotra.domain.entity.net.response.CreatePlanEvent;
import com.dorrotra.domain.entity.net.response.DetailPlanEntity;
import com.dorrotra.domain.entity.net.response.GuideVideoEntity;
import com.dorrotra.domain.entity.net.response.IndicatorDescriptionResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PlanListResponse;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.entity.net.response.RequestData;
import com.dorrotra.domain.entity.net.response.SleepDataEntity;
import com.dorrotra.domain.repository.NetRepository;

import java.util.List;

import rx.Single;
import rx.Subscriber;

/**
 * Measurements on the server: the pulse-wave calculation, deletion, indicator descriptions, guide
 * videos, blood pressure plans and blood glucose.
 */
public class DataUseCase extends UseCase {

    private NetRepository.Data repository;

    public DataUseCase(NetRepository.Data repository) {
        this.repository = repository;
    }

    /**
     * Sends the samples of one measurement; the server computes and stores the result.
     */
    public void calculateData(List<Object> data, long time, int sex, int height, int weight, int age, int sampleMode,
                              String model, String firmwareVersion, String mac,
                              Subscriber<NetResponseEntity<PwDataResponseEntity>> subscriber) {
        execute(repository.calculatePwData(new SaveRawDataRequestEntity(data, time, sex, height, weight, age,
                sampleMode, model, firmwareVersion, mac)), subscriber);
    }

    public void deleteData(DeletePwRequestEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.deletePw(entity), subscriber);
    }

    public void getGuideVideo(int useType, Subscriber<NetResponseEntity<GuideVideoEntity>> subscriber) {
        execute(repository.GetGuideVideo(useType), subscriber);
    }

    /**
     * The descriptions hold for automatic and manual measurements alike, so auto does not change
     * the request.
     */
    public void getIndicatorDescription(int requestCode, boolean auto,
                                        Subscriber<NetResponseEntity<List<IndicatorDescriptionResponseEntity>>> subscriber) {
        execute(repository.getIndicatorDescription(requestCode), subscriber);
    }

    public Single<NetResponseEntity<Void>> SaveBpPlan(CreatePlanEvent event) {
        return repository.savePlan(event);
    }

    public Single<NetResponseEntity<Void>> SetSleepTime(SleepDataEntity entity) {
        return repository.SetSleepTime(entity);
    }

    public Single<NetResponseEntity<Void>> StopPlan(int planId, int status) {
        return repository.StopPlan(planId, status);
    }

    public Single<NetResponseEntity<Void>> deletePlan(int planId) {
        return repository.deletePlan(planId);
    }

    public Single<NetResponseEntity<PlanListResponse>> getBpPlanList(String userId, int page, int size) {
        return repository.getBpPlanList(userId, page, size);
    }

    public Single<NetResponseEntity<DetailPlanEntity>> getDetailPlan(int planId) {
        return repository.getDetailPlan(planId);
    }

    public Single<NetResponseEntity<Long>> bloodSugarCalibration(RequestData requestData) {
        return repository.bloodSugarCalibration(requestData);
    }

    public Single<NetResponseEntity<BloodGlucoseAuthorEntity>> requestBloodGlucoseAuthority(String userId) {
        return repository.requestBloodGlucoseAuthority(userId);
    }

    public Single<NetResponseEntity<Void>> joinBloodSugarFeedback(String userId) {
        return repository.joinBloodSugarFeedback(userId);
    }
}
