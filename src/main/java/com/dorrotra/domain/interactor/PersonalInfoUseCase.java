/*
 * Connects the profile screens to the PersonalInformation repository in two ways. getInfo and
 * setInfo subscribe the caller's Subscriber through the inherited execute. The two Observable
 * getters return the repository stream untouched, so the caller chooses the threads and
 * unsubscribes.
 */
package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.GetUserInfoRequestEntity;
import com.dorrotra.domain.entity.net.response.AllDiseaseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

import rx.Observable;
import rx.Subscriber;

/**
 * A user's profile and the disease catalogue it picks from.
 */
public class PersonalInfoUseCase extends UseCase {

    /**
     * A fixed count used only by getPersonalInfoObservable; getInfo takes its count from the
     * caller instead.
     */
    private static final int RETRY_COUNT = 3;

    private NetRepository.PersonalInformation repository;

    public PersonalInfoUseCase(NetRepository.PersonalInformation repository) {
        this.repository = repository;
    }

    /**
     * The profile, tried up to retryCount more times; the last one read comes instead when the
     * network fails.
     */
    public void getInfo(int retryCount, String userId, Subscriber<NetResponseEntity<PersonalInfoEntity>> subscriber) {
        // retryCount is passed to the repository as its requestCount, and no retry operator is
        // added here.
        execute(repository.getInfo(new GetUserInfoRequestEntity(userId), retryCount), subscriber);
    }

    public Observable<NetResponseEntity<PersonalInfoEntity>> getPersonalInfoObservable(String userId) {
        return repository.getInfo(new GetUserInfoRequestEntity(userId), RETRY_COUNT);
    }

    public Observable<NetResponseEntity<AllDiseaseEntity>> getAllDiseaseObservable() {
        return repository.getDiseaseList();
    }

    public void setInfo(PersonalInfoEntity entity, Subscriber<NetResponseEntity<PersonalInfoEntity>> subscriber) {
        execute(repository.setInfo(entity), subscriber);
    }
}
