/*
 * Fetches one step detail record from the Step repository and subscribes the caller's Subscriber
 * through the inherited execute, with the number of retries chosen per call.
 */
package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.request.GetStepRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.StepDetailItemEntity;
import com.dorrotra.domain.repository.NetRepository;

import rx.Subscriber;

public class StepUseCase extends UseCase {

    private NetRepository.Step repository;

    public StepUseCase(NetRepository.Step repository) {
        this.repository = repository;
    }

    /**
     * The request is tried up to retryCount more times before the subscriber gets the error.
     */
    public void getStepDetail(int retryCount, GetStepRequestEntity entity, Subscriber<NetResponseEntity<StepDetailItemEntity>> subscriber) {
        // Only onError triggers a resubscription; retryCount 0 gives one attempt, and 2 gives up
        // to three.
        execute(repository.getStepDetail(entity).retry(retryCount), subscriber);
    }
}
