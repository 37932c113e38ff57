/*
 * Declares one POST that fetches step details, with the request as a JSON body and an Observable
 * reply.
 */
package app.api;

import com.dorrotra.domain.entity.net.request.GetStepRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.StepDetailItemEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;
import rx.Observable;

public interface StepApi {

    /**
     * The reply's data is a single StepDetailItemEntity, not a list.
     */
    @POST("https://api.healthcloud.example/api/Step/GetStepDetail")
    Observable<NetResponseEntity<StepDetailItemEntity>> getStepDetail(@Body GetStepRequestEntity entity);
}
