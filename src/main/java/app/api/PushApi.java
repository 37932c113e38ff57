/*
 * Retrofit declaration that posts a push registration id in the request body and returns an RxJava
 * 1 Single with an untyped NetResponseEntity.
 */
package app.api;

import com.dorrotra.domain.entity.net.request.SavePushIdRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PushApi {
    @POST("https://api.healthcloud.example/api/Notification/SaveRegistrationId")
    rx.Single<NetResponseEntity> savePushId(@Body SavePushIdRequestEntity requestEntity);
}
