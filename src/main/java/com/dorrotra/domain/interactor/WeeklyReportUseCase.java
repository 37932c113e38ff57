/*
 * Loads a user's weekly report list from the WeeklyReport repository through the inherited
 * execute.
 */
package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.WeeklyReportResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

import java.util.List;

import rx.Subscriber;

public class WeeklyReportUseCase extends UseCase {

    private NetRepository.WeeklyReport repository;

    public WeeklyReportUseCase(NetRepository.WeeklyReport repository) {
        this.repository = repository;
    }

    public void getWeeklyReportList(String userId, Subscriber<NetResponseEntity<List<WeeklyReportResponseEntity>>> subscriber) {
        execute(repository.getWeeklyReportList(userId), subscriber);
    }

    /**
     * Forwards to the inherited unSubscribe, whose CompositeSubscription.clear cancels pending
     * requests but leaves the use case usable for later calls.
     */
    public void unSubscriber() {
        unSubscribe();
    }
}
