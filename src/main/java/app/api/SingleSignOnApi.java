/*
 * Declares two calls on a separate host from most of the other interfaces: checking a phone
 * against an account, and saving phone details. ApiBuilder's server override still moves them to
 * the set server. Both return Observable.
 */
package app.api;

import com.dorrotra.domain.entity.net.request.SaveMobileInfoRequestEntity;
import com.dorrotra.domain.entity.net.response.CheckPhoneInfoResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

public interface SingleSignOnApi {

    /**
     * Retrofit omits phoneId or accountGuid from the query if either is null.
     */
    @GET("https://api.healthcloud.example/api/Account/CheckPhoneInfo")
    Observable<NetResponseEntity<CheckPhoneInfoResponseEntity>> checkPhoneInfo(@Query("phoneId") String phoneId,
                                                                               @Query("accountGuid") String accountGuid);

    @POST("https://api.healthcloud.example/api/Account/SavePhoneInfo")
    Observable<NetResponseEntity> savePhoneInfo(@Body SaveMobileInfoRequestEntity entity);
}
