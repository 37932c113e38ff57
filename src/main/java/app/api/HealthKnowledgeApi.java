package app.api;

import com.dorrotra.domain.entity.net.response.HealthKnowledgeResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;

import java.util.List;

import retrofit2.http.GET;

public interface HealthKnowledgeApi {

    /**
     * No query parameters are sent and there is no paging.
     */
    @GET("https://api.healthcloud.example/api/HealthManagement/GetHealthKnowledgeList")
    rx.g_2<NetResponseEntity<List<HealthKnowledgeResponseEntity>>> getHealthKnowledgeList();

}
