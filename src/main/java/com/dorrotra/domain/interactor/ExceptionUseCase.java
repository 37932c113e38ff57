/*
 * Passes a user's abnormal-measurement notices and thresholds to one NetRepository.AbnormalRemind.
 * The notice list comes back as a Single for the caller to subscribe to and page through.
 * Deleting, marking read and the threshold calls go through the inherited execute with the
 * caller's subscriber.
 */
package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.response.ExceptionResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.ThresholdRequestEntity;
import com.dorrotra.domain.repository.NetRepository;

import java.util.List;

import rx.Single;
import rx.Subscriber;

/**
 * The abnormal measurements of a user and the ranges that decide them.
 */
public class ExceptionUseCase extends UseCase {

    private NetRepository.AbnormalRemind repository;

    public ExceptionUseCase(NetRepository.AbnormalRemind repository) {
        this.repository = repository;
    }

    /**
     * page and pageSize go to the repository as given; this method keeps no paging state between
     * calls.
     */
    public Single<NetResponseEntity<List<ExceptionResponseEntity>>> getExceptionObservable(String userId, int page, int pageSize) {
        return repository.getExceptions(userId, page, pageSize);
    }

    public void deleteException(String userId, String noticeId, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.deleteException(userId, noticeId), subscriber);
    }

    public void markRead(String userId, String targetId, String noticeId, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.markRead(userId, targetId, noticeId), subscriber);
    }

    public void getThreshold(String userId, Subscriber<NetResponseEntity<ThresholdRequestEntity>> subscriber) {
        execute(repository.getThreshold(userId), subscriber);
    }

    /**
     * The reply's data is again a ThresholdRequestEntity, the same type that was sent.
     */
    public void setThreshold(ThresholdRequestEntity entity, Subscriber<NetResponseEntity<ThresholdRequestEntity>> subscriber) {
        execute(repository.setThreshold(entity), subscriber);
    }
}
