/*
 * Retrofit declarations for the abnormal-reminder endpoints. They fetch a paged list for the user
 * alone or with friends, mark one reminder read, delete one, and read or save the reminder
 * thresholds. Each annotation carries an absolute URL, so Retrofit uses it as given instead of
 * resolving it against the client's base URL. Calls return RxJava 1 streams that send the request
 * when subscribed, and each result comes wrapped in NetResponseEntity.
 */
package app.api;

import com.dorrotra.domain.entity.net.response.ExceptionResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.ThresholdRequestEntity;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AbnormalRemindApi {
    /**
     * page and pageSize are sent unchanged, so the server alone decides where numbering starts and
     * how many items make up a page.
     */
    @GET("https://api.healthcloud.example/api/Abnormal/GetUserAbnormalRemindList")
    rx.Observable<NetResponseEntity<List<ExceptionResponseEntity>>> fetchUserAbnormalRemindList(@Query("accountGuid") String accountGuid,
                                                                                          @Query("page") int page,
                                                                                          @Query("pageSize") int pageSize);

    /**
     * Takes the same paging parameters as fetchUserAbnormalRemindList, but hits a separate path
     * that also covers friends' reminders.
     */
    @GET("https://api.healthcloud.example/api/Abnormal/GetUserAndFriendsAbnormalRemindList")
    rx.Observable<NetResponseEntity<List<ExceptionResponseEntity>>> getUserAndFriendsAbnormalRemindList(@Query("accountGuid") String accountGuid,
                                                                                                  @Query("page") int page,
                                                                                                  @Query("pageSize") int pageSize);

    /**
     * This GET changes server state: the caller's account, the target account and the notice id
     * all travel in the query string.
     */
    @GET("https://api.healthcloud.example/api/Abnormal/AbnormalRemindMarkRead")
    rx.Observable<NetResponseEntity> markAbnormalRemindRead(@Query("accountGuid") String accountGuid,
                                                     @Query("targetAccountGuid") String targetAccountGuid,
                                                     @Query("abnormalNoticeGuid") String abnormalNoticeGuid);

    /**
     * Reads the thresholds back in the same ThresholdRequestEntity type that setThreshold posts.
     */
    @GET("https://api.healthcloud.example/api/Abnormal/GetAbnormalRemindThreshold")
    rx.Observable<NetResponseEntity<ThresholdRequestEntity>> getAbnormalRemindThreshold(@Query("accountGuid") String accountGuid);

    /**
     * The entity is serialized as the request body, and the saved thresholds come back in the same
     * type.
     */
    @POST("https://api.healthcloud.example/api/Abnormal/SetAbnormalRemindThreshold")
    rx.Observable<NetResponseEntity<ThresholdRequestEntity>> setThreshold(@Body ThresholdRequestEntity entity);

    /**
     * Whatever its Java name, the second argument goes out under the query key abnormalNoticeGuid,
     * the same key markAbnormalRemindRead uses.
     */
    @GET("https://api.healthcloud.example/api/Abnormal/DeleteAbnormalRemind")
    rx.Observable<NetResponseEntity> deleteAbnormalRemind(@Query("accountGuid") String accountGuid, @Query("abnormalNoticeGuid") String abnormalRemindGuid);

    /**
     * Hits the same endpoint with the same query as fetchUserAbnormalRemindList, but as a Single,
     * which emits the one response or an error.
     */
    @GET("https://api.healthcloud.example/api/Abnormal/GetUserAbnormalRemindList")
    rx.Single<NetResponseEntity<List<ExceptionResponseEntity>>> getUserAbnormalRemindList(@Query("accountGuid") String accountGuid, @Query("page") int page, @Query("pageSize") int pageSize);
}
