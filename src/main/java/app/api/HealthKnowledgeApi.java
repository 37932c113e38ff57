/*
 * Retrofit declarations to list health-knowledge items and to mark one item read for an account,
 * both as RxJava 1 Singles.
 */
package app.api;

import com.dorrotra.domain.entity.net.response.HealthKnowledgeResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HealthKnowledgeApi {

    /**
     * Takes no parameters, so every caller gets the same list, with no paging.
     */
    @GET("https://api.healthcloud.example/api/HealthManagement/GetHealthKnowledgeList")
    rx.Single<NetResponseEntity<List<HealthKnowledgeResponseEntity>>> getHealthKnowledgeList();

    /**
     * A GET is used to record a read; both ids travel in the query string.
     */
    @GET("https://api.healthcloud.example/api/HealthManagement/HealthKnowledgeIsRead")
    rx.Single<NetResponseEntity> markKnowledgeRead(@Query("accountGuid") String accountGuid,
                                                   @Query("healthKnowledgeGuid") String healthKnowledgeGuid);

}
