/*
 * Passes medicine and medication-plan actions to one NetRepository.Medicine set at construction.
 * Changes and the plan and reminder lists go through the inherited execute with the caller's
 * subscriber. The custom and library medicine lists, from the methods ending in Obs, come back as
 * Observables for the caller to subscribe to or combine. Plans travel as MedicationPlanEntity both
 * ways: add and update each send one and get one back.
 */
package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.MedicationPlanEntity;
import com.dorrotra.domain.entity.net.request.MedicineAddEntity;
import com.dorrotra.domain.entity.net.request.MedicineDeleteRequestEntity;
import com.dorrotra.domain.entity.net.request.SetMedicationRemindRequestEntity;
import com.dorrotra.domain.entity.net.response.CustomMedicineEntity;
import com.dorrotra.domain.entity.net.response.MedicationRemindResponseEntity;
import com.dorrotra.domain.entity.net.response.MedicineResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

/**
 * Medicines, medication plans and their reminders.
 */
public class MedicineUseCase extends UseCase {

    private NetRepository.Medicine repository;

    public MedicineUseCase(NetRepository.Medicine repository) {
        this.repository = repository;
    }

    /**
     * The reply carries the created medicine as a CustomMedicineEntity.
     */
    public void addCustomMedicine(MedicineAddEntity entity, Subscriber<NetResponseEntity<CustomMedicineEntity>> subscriber) {
        execute(repository.addCustomMedicine(entity), subscriber);
    }

    public void deleteCustomMedicine(MedicineDeleteRequestEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.deleteCustomMedicine(entity), subscriber);
    }

    public Observable<NetResponseEntity<List<CustomMedicineEntity>>> getCustomMedicineListObs(String userId) {
        return repository.getCustomMedicineList(userId);
    }

    /**
     * Library medicines come grouped under String keys, each with a list of
     * MedicineResponseEntity.
     */
    public Observable<NetResponseEntity<Map<String, List<MedicineResponseEntity>>>> getLibMedicineObs(String userId) {
        return repository.getLibMedicine(userId);
    }

    public void addMedicationPlan(MedicationPlanEntity entity, Subscriber<NetResponseEntity<MedicationPlanEntity>> subscriber) {
        execute(repository.addMedicationPlan(entity), subscriber);
    }

    public void updateMedicationPlan(MedicationPlanEntity entity, Subscriber<NetResponseEntity<MedicationPlanEntity>> subscriber) {
        execute(repository.updateMedicationPlan(entity), subscriber);
    }

    /**
     * Delete and stop take the same user and plan ids but are separate requests to the repository.
     */
    public void deleteMedicationPlan(String userId, String planId, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.deleteMedicationPlan(userId, planId), subscriber);
    }

    public void stopMedicationPlan(String userId, String planId, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.stopMedicationPlan(userId, planId), subscriber);
    }

    public void getMedicationPlanList(String userId, Subscriber<NetResponseEntity<List<MedicationPlanEntity>>> subscriber) {
        execute(repository.getMedicationPlanList(userId), subscriber);
    }

    /**
     * Same shape as getMedicationPlanList, but asks the repository for the completed plans.
     */
    public void getCompletedMedicationPlanList(String userId, Subscriber<NetResponseEntity<List<MedicationPlanEntity>>> subscriber) {
        execute(repository.getCompletedMedicationPlanList(userId), subscriber);
    }

    /**
     * days goes to the repository with the user id; the reply is one
     * MedicationRemindResponseEntity rather than a list.
     */
    public void getMedicationRemindList(String userId, int days, Subscriber<NetResponseEntity<MedicationRemindResponseEntity>> subscriber) {
        execute(repository.getMedicationRemindList(userId, days), subscriber);
    }

    /**
     * The reply is untyped, so the subscriber sees only general fields such as isSuccess and
     * getMessage.
     */
    public void setMedicationRemind(SetMedicationRemindRequestEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.setMedicationRemind(entity), subscriber);
    }
}
