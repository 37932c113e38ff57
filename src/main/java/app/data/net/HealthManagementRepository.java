/*
 * Backs the health-management part of NetRepository with a HealthKnowledgeApi proxy built once in
 * the constructor. Both methods forward to that proxy and attach DoOnTokenErrorAction, which runs
 * on error and then lets the error reach the subscriber.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.HealthKnowledgeApi;

import com.dorrotra.domain.entity.net.response.HealthKnowledgeResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import java.util.List;

public class HealthManagementRepository implements NetRepository.HealthManagement {

    private HealthKnowledgeApi api;

    public HealthManagementRepository(Context context) {
        api = new ApiBuilder().addToken(true).baseUrl("https://api.healthapp.example/").context(context).create(HealthKnowledgeApi.class);
    }

    /**
     * 获取周报列表
     */
    @Override
    public rx.Single<NetResponseEntity<List<HealthKnowledgeResponseEntity>>> getWeeklyReportList(int userId) {
        return api.getHealthKnowledgeList()
                .doOnError(new DoOnTokenErrorAction());
    }

    @Override
    public rx.Single<NetResponseEntity> markKnowledgeRead(String userId, String knowledgeId) {
        // Sends user id and knowledge id in that order. The raw NetResponseEntity carries no typed
        // payload.
        return api.markKnowledgeRead(userId, knowledgeId)
                .doOnError(new DoOnTokenErrorAction());
    }
}
