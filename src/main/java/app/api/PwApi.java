/*
 * Retrofit declarations for the Pw measurement service and related account calls. They cover
 * saving raw data, home and per-measurement lookups, date-range statistics and calculated data,
 * remarks and deletion, sleep time, permissions and blood-sugar feedback, plans, guide videos and
 * an Ecg distribution. The return type is an RxJava 1 Observable or a Single depending on the
 * method, and each wraps NetResponseEntity. Date and time arguments are plain longs and pwDataType
 * is an int code, both passed through untouched.
 */
package app.api;

import com.dorrotra.domain.entity.net.request.SaveRawDataRequestEntity;
import com.dorrotra.domain.entity.net.request.SetPwMarkRequestEntity;
import com.dorrotra.domain.entity.net.response.AuthoritiesEntity;
import com.dorrotra.domain.entity.net.response.BloodGlucoseAuthorEntity;
import com.dorrotra.domain.entity.net.response.CreatePlanEvent;
import com.dorrotra.domain.entity.net.response.DataUpdateRecordResponse;
import com.dorrotra.domain.entity.net.response.DetailPlanEntity;
import com.dorrotra.domain.entity.net.response.GetHealthManagementResponseEntity;
import com.dorrotra.domain.entity.net.response.GetHomeDataResponseEntity;
import com.dorrotra.domain.entity.net.response.GetPwDatesResponse;
import com.dorrotra.domain.entity.net.response.GuideVideoEntity;
import com.dorrotra.domain.entity.net.response.IndicatorDescriptionResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PlanListResponse;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.entity.net.response.PwStatisticDataResponseEntity;
import com.dorrotra.domain.entity.net.response.RequestData;
import com.dorrotra.domain.entity.net.response.SleepDataEntity;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PwApi {
    /**
     * The raw-data entity is serialized as the body, and the stored measurement comes back as
     * PwDataResponseEntity, the same type that getDataById and getLastPwData return.
     */
    @POST("https://api.healthcloud.example/api/PW/SavePWRawData")
    rx.Observable<NetResponseEntity<PwDataResponseEntity>> savePwRawData(@Body SaveRawDataRequestEntity entity);

    /**
     * pwDataType goes out as a bare int code; the same key appears on the date-based queries
     * below.
     */
    @GET("https://api.healthcloud.example/api/PW/GetHomeData")
    rx.Observable<NetResponseEntity<GetHomeDataResponseEntity>> getHomeData(@Query("accountGuid") String accountGuid, @Query("pwDataType") int pwDataType);

    @GET("https://api.healthcloud.example/api/PW/GetPWDataByMeasureGuid")
    rx.Observable<NetResponseEntity<PwDataResponseEntity>> getDataById(@Query("measureGuid") String measureGuid, @Query("accountGuid") String accountGuid);

    @GET("https://api.healthcloud.example/api/PW/GetPWAvgDataByDate")
    rx.Observable<NetResponseEntity<PwStatisticDataResponseEntity>> getPwAvgDataByDate(@Query("accountGuid") String accountGuid,
                                                                                @Query("startDate") long startDate,
                                                                                @Query("endDate") long endDate,
                                                                                @Query("items") int[] items,
                                                                                @Query("pwDataType") int pwDataType);

    /**
     * Takes a single date instead of a range, with the same repeated items encoding as
     * getPwAvgDataByDate.
     */
    @GET("https://api.healthcloud.example/api/PW/GetPWDataByDate")
    rx.Observable<NetResponseEntity<PwStatisticDataResponseEntity>> getPwDataByDate(@Query("accountGuid") String accountGuid,
                                                                             @Query("date") long date,
                                                                             @Query("items") int[] items,
                                                                             @Query("pwDataType") int pwDataType);

    /**
     * Uses the same query shape as getPwAvgDataByDate but is answered with
     * GetHealthManagementResponseEntity.
     */
    @GET("https://api.healthcloud.example/api/PW/GetHealthManagementData")
    rx.Observable<NetResponseEntity<GetHealthManagementResponseEntity>> getHealthManagementData(@Query("accountGuid") String accountGuid,
                                                                                         @Query("startDate") long startDate,
                                                                                         @Query("endDate") long endDate,
                                                                                         @Query("items") int[] items,
                                                                                         @Query("pwDataType") int pwDataType);

    /**
     * If deviceId is null, Retrofit leaves that key out of the URL, since it skips null query
     * values.
     */
    @GET("https://api.healthcloud.example/api/PW/GetMeasureDataUpdateRecords")
    rx.Observable<NetResponseEntity<List<DataUpdateRecordResponse>>> getMeasureDataUpdateRecords(@Query("accountGuid") String accountGuid, @Query("deviceId") String deviceId);

    /**
     * Has no parameters, so the explanation list does not depend on the account.
     */
    @GET("https://api.healthcloud.example/api/PW/GetParameterExplain")
    rx.Observable<NetResponseEntity<List<IndicatorDescriptionResponseEntity>>> getParameterExplain();

    @GET("https://api.healthcloud.example/api/PW/DeletePWData")
    rx.Observable<NetResponseEntity> deletePwData(@Query("measureGuid") String measureGuid, @Query("accountGuid") String accountGuid);


    /**
     * The remark goes in a POST body, unlike deletePwData, which sends its ids in the query.
     */
    @POST("https://api.healthcloud.example/api/PW/AddPWRemark")
    rx.Observable<NetResponseEntity> addPwRemark(@Body SetPwMarkRequestEntity entity);

    /**
     * Returns a Single, unlike the Observable calls above, and sends the Java parameter type under
     * the key pwDataType.
     */
    @GET("https://api.healthcloud.example/api/PW/GetPWCalculateDataByDate")
    rx.Single<NetResponseEntity<List<PwDataResponseEntity>>> getPwCalculateDataByDate(@Query("accountGuid") String accountGuid,
                                                                                   @Query("startDate") long startDate,
                                                                                   @Query("endDate") long endDate,
                                                                                   @Query("pwDataType") int type);

    /**
     * The NetResponseEntity<Void> type means no payload is expected, only the envelope.
     */
    @POST("https://api.healthcloud.example/api/Account/saveSleep")
    rx.Single<NetResponseEntity<Void>> SetSleepTime(@Body SleepDataEntity entity);

    @GET("https://api.healthcloud.example/api/Account/UserPowers")
    rx.Single<NetResponseEntity<AuthoritiesEntity>> getAuthority(@Query("accountGuid") String accountGuid);

    @GET("https://api.healthcloud.example/api/PW/isBloodSugarPower")
    rx.Single<NetResponseEntity<BloodGlucoseAuthorEntity>> isBloodSugarPower(@Query("accountGuid") String accountGuid);

    @GET("https://api.healthcloud.example/api/Account/JoinBloodSugarFeedback")
    rx.Single<NetResponseEntity<Void>> joinBloodSugarFeedback(@Query("accountGuid") String accountGuid);

    /**
     * Like getPwCalculateDataByDate, this sends type as pwDataType, and the result lists
     * GetPwDatesResponse entries for the range.
     */
    @GET("https://api.healthcloud.example/api/PW/getHasDataMeasureTime")
    rx.Single<NetResponseEntity<List<GetPwDatesResponse>>> getHasDataMeasureTime(@Query("accountGuid") String accountGuid,
                                                                             @Query("startTime") long startTime,
                                                                             @Query("endTime") long endTime,
                                                                             @Query("pwDataType") int type);

    @GET("https://api.healthcloud.example/api/PW/GetLastPWData")
    rx.Observable<NetResponseEntity<PwDataResponseEntity>> getLastPwData(@Query("accountGuid") String accountGuid);


    /**
     * Paged with page and pageSize like the reminder lists, but the page comes back in
     * PlanListResponse rather than as a bare list.
     */
    @GET("https://api.healthcloud.example/api/Account/listPlan")
    rx.Single<NetResponseEntity<PlanListResponse>> getBpPlanList(@Query("accountGuid") String accountGuid, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Plans are addressed by an int id here and in updatePlan and deletePlan, not by a guid
     * string.
     */
    @GET("https://api.healthcloud.example/api/Account/detailPlan")
    rx.Single<NetResponseEntity<DetailPlanEntity>> getDetailPlan(@Query("id") int id);

    @POST("https://api.healthcloud.example/api/Account/savePlan")
    rx.Single<NetResponseEntity<Void>> savePlan(@Body CreatePlanEvent plan);

    /**
     * The calibration data is posted as the body, and the payload comes back as a Long.
     */
    @POST("https://api.healthcloud.example/api/PW/BloodSugarCalibration")
    rx.Single<NetResponseEntity<Long>> bloodSugarCalibration(@Body RequestData data);

    /**
     * This GET changes plan state; status is an int code passed as given.
     */
    @GET("https://api.healthcloud.example/api/Account/updatePlan")
    rx.Single<NetResponseEntity<Void>> updatePlan(@Query("id") int id, @Query("status") int status);

    @GET("https://api.healthcloud.example/api/Account/deletePlan")
    rx.Single<NetResponseEntity<Void>> deletePlan(@Query("id") int id);

    @GET("https://api.healthcloud.example/api/PW/isRead")
    rx.Single<NetResponseEntity> setPwRead(@Query("accountGuid") String accountGuid);

    /**
     * type is a boxed Integer, so passing null makes Retrofit drop the key from the query.
     */
    @GET("https://api.healthcloud.example/api/Account/UserGuideVideo")
    rx.Observable<NetResponseEntity<GuideVideoEntity>> getUserGuideVideo(@Query("type") Integer type);

    /**
     * Although it sits under PwApi, this hits an ECG path, and the result maps each String key to
     * a list of Strings as the server groups them.
     */
    @GET("https://api.healthcloud.example/api/ECG/GetECGDataDistributionByDate")
    rx.Single<NetResponseEntity<Map<String,List<String>>>> getEcgDataDistributionByDate(@Query("accountGuid") String accountGuid,
                                                               @Query("startDate") long startDate,
                                                               @Query("endDate") long endDate);
}
