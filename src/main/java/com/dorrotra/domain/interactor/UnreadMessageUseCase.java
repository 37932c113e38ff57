/*
 * Forwards read marks to two repositories: HealthManagement for knowledge messages and
 * WeeklyReport for reports. The class does not extend UseCase, so the returned Singles carry no
 * schedulers and no tracked subscription. Nothing runs until the caller subscribes, and the caller
 * also picks the threads and unsubscribes.
 */
package com.dorrotra.domain.interactor;

import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;

import rx.Single;

/**
 * Marks the messages the user opened (health knowledge articles, weekly reports) as read.
 */
public class UnreadMessageUseCase {

    private NetRepository.HealthManagement healthManagement;
    private NetRepository.WeeklyReport weeklyReport;

    public UnreadMessageUseCase(NetRepository.HealthManagement healthManagement, NetRepository.WeeklyReport weeklyReport) {
        this.healthManagement = healthManagement;
        this.weeklyReport = weeklyReport;
    }

    public Single<NetResponseEntity> markMessageRead(String userId, String messageId) {
        return healthManagement.markKnowledgeRead(userId, messageId);
    }

    public Single<NetResponseEntity> markReportRead(String userId, String reportId) {
        return weeklyReport.markReportRead(userId, reportId);
    }
}
