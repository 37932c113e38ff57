/*
 * Retrofit declarations for the moxibustion plan feature. They cover paged and single plan
 * lookups, deletion, temporary and custom plans, binding a stand by a scanned code, and status
 * flags. Every call is an RxJava 1 Single over NetResponseEntity, with absolute URLs that bypass
 * the client's base URL. Several Java names differ from the path or query key they send, so the
 * server sees what the annotation says, not the method or parameter name.
 */
package app.api;

import com.dorrotra.domain.entity.net.response.MoxibustionTempPlanResponse;
import com.dorrotra.domain.entity.net.response.MoxibustionWeekPlanResponse;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MoxibustionApi {
    @GET("https://api.healthcloud.example/api/points/list")
    rx.Single<NetResponseEntity<List<MoxibustionWeekPlanResponse>>> getWeekPlanList(@Query("accountGuid") String accountGuid,@Query("page") int page,
    @Query("pageSize")
    int pageSize);


    /**
     * The matchPointId argument is sent under the key matchPointGuid.
     */
    @GET("https://api.healthcloud.example/api/points/detail")
    rx.Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getWeekPlanDetail(@Query("matchPointGuid") String matchPointId);


    @GET("https://api.healthcloud.example/api/points/delete")
    rx.Single<NetResponseEntity> deletePlan(@Query("matchPointGuid") String matchPointId);

    /**
     * Returns a week plan in the response for the given account.
     */
    @GET("https://api.healthcloud.example/api/points/getStarted")
    rx.Single<NetResponseEntity<MoxibustionWeekPlanResponse>> startUsingMoxibustion(@Query("accountGuid") String accountGuid);





    /**
     * Despite its method name, this calls the getCustomWeekPlan path; getTempPlanList below is the
     * call that reaches the getTempPlan path.
     */
    @GET("https://api.healthcloud.example/api/points/getCustomWeekPlan")
    rx.Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getTempPlan(@Query("accountGuid") String accountGuid);

    /**
     * This POST has no body: accountGuid and plan both go in the query string, so Retrofit
     * URL-encodes plan, and its length adds to the URL.
     */
    @POST("https://api.healthcloud.example/api/points/add")
    rx.Single<NetResponseEntity> addTempPlan(@Query("accountGuid")String accountGuid,@Query("plan")String plan);


    @GET("https://api.healthcloud.example/api/points/getWeekPlan")
    rx.Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getWeekPlan(@Query("accountGuid")String accountGuid,@Query("dataGuid")String dataGuid);

    /**
     * Hits a PW path rather than a points path, and answers with an Integer whose values are set
     * by the server.
     */
    @GET("https://api.healthcloud.example/api/PW/isExistMeasureData")
    rx.Single<NetResponseEntity<Integer>> isExistMeasureData(@Query("accountGuid") String accountGuid, @Query("dataGuid") String dataGuid);


    @GET("https://api.healthcloud.example/api/points/getTempPlan")
    rx.Single<NetResponseEntity<List<MoxibustionTempPlanResponse>>> getTempPlanList();


    /**
     * The matchPointId argument is sent under the key matchPointPlan, not matchPointGuid as in
     * getWeekPlanDetail.
     */
    @GET("https://api.healthcloud.example/api/points/pointPlanDetail")
    rx.Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getPlanDetail(@Query("matchPointPlan")String matchPointId);

    /**
     * The scanned code is sent as a query parameter of a POST that has no body.
     */
    @POST("https://api.healthcloud.example/api/points/scanMoxibusStandCode")
    rx.Single<NetResponseEntity> bindMoxibustion(@Query("accountGuid") String accountGuid, @Query("code") String code);

    /**
     * Like isExistMeasureData and isStartUsingMoxibustion, this answers with an Integer code
     * rather than a boolean.
     */
    @GET("https://api.healthcloud.example/api/points/hasMoxibus")
    rx.Single<NetResponseEntity<Integer>> getMoxibustionStatus(@Query("accountGuid") String accountGuid);

    @GET("https://api.healthcloud.example/api/points/isRead")
    rx.Single<NetResponseEntity> markRead(@Query("matchPointGuid") String matchPointGuid);

    @GET("https://api.healthcloud.example/api/points/isPointsStarted")
    rx.Single<NetResponseEntity<Integer>> isStartUsingMoxibustion(@Query("accountGuid") String accountGuid);

}
