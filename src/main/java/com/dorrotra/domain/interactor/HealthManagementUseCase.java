/*
 * Fetches the health knowledge list through one NetRepository.HealthManagement and exposes the
 * inherited unSubscribe to callers. The repository and whatever the inherited UseCase keeps are
 * its only state.
 */
package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.response.HealthKnowledgeResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

import java.util.List;

import rx.Subscriber;

public class HealthManagementUseCase extends UseCase {

    private NetRepository.HealthManagement repository;

    public HealthManagementUseCase(NetRepository.HealthManagement repository) {
        this.repository = repository;
    }

    /**
     * The repository serves the knowledge list under getWeeklyReportList; its user id is not sent.
     */
    public void getKnowledgeList(Subscriber<NetResponseEntity<List<HealthKnowledgeResponseEntity>>> subscriber) {
        execute(repository.getWeeklyReportList(0), subscriber);
    }

    /**
     * A public wrapper over the inherited unSubscribe that adds nothing of its own.
     */
    public void unSubscriber() {
        unSubscribe();
    }
}
