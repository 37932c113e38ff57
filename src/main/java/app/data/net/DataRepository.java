/*
 * Turns domain request entities into calls on one PwApi proxy for the data part of NetRepository.
 * The constructor builds that proxy once through ApiBuilder, and every method then shares it. Most
 * methods copy getters from a request entity into positional API arguments and return the Rx
 * Single or Observable unchanged, leaving subscription and error display to the caller. Several
 * Observable methods attach DoOnTokenErrorAction through doOnError. Two of them route their call
 * through NetCacheHelper.fetchWithCache, together with the stored Context and a Gson Type.
 */
package app.data.net;

import android.content.Context;

import app.api.ApiBuilder;
import app.api.NetCacheHelper;
import app.api.PwApi;

import com.google.gson.reflect.TypeToken;
import com.dorrotra.domain.entity.net.request.DefaultRequestEntity;
import com.dorrotra.domain.entity.net.request.DeletePwRequestEntity;
import com.dorrotra.domain.entity.net.request.GetDataDatesRequestEntity;
import com.dorrotra.domain.entity.net.request.GetHealthManagementDataRequestEntity;
import com.dorrotra.domain.entity.net.request.GetHomeDataRequestEntity;
import com.dorrotra.domain.entity.net.request.GetPwByDateRangeRequestEntity;
import com.dorrotra.domain.entity.net.request.GetStatisticPwByDateRangeRequestEntity;
import com.dorrotra.domain.entity.net.request.GetStatisticPwByDateRequestEntity;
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
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.rx.DoOnTokenErrorAction;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class DataRepository implements NetRepository.Data {

    /**
     * Set once in the constructor and reused by every method; no method reassigns it.
     */
    private PwApi dataApi;
    /**
     * Held so that getIndicatorDescription and getHomePageData can pass it to
     * NetCacheHelper.fetchWithCache.
     */
    private Context context;

    public DataRepository(Context context) {
        this.context = context;
        // Builds the PwApi proxy with the shared base address, addToken(true) and the context.
        // Every method dereferences dataApi, so it has to be set here.
        dataApi = new ApiBuilder().baseUrl("https://api.healthapp.example/").addToken(true).context(context).create(PwApi.class);
    }

    /**
     * 获取脉象检测记录
     */
    @Override
    public rx.Single<NetResponseEntity<List<GetPwDatesResponse>>> getPwDates(GetDataDatesRequestEntity getDataDatesRequestEntity) {
        // Sends user id, start date and end date in that order, plus a fixed last argument of 0.
        // The Single delivers exactly one list or one error.
        return dataApi.getHasDataMeasureTime(getDataDatesRequestEntity.getUserId(),
                getDataDatesRequestEntity.getStartDate(),
                getDataDatesRequestEntity.getEndDate(), 0);
    }

    /**
     * 获取心电检测记录
     */
    @Override
    public rx.Single<NetResponseEntity<Map<String, List<String>>>> getEcgDates(GetDataDatesRequestEntity getDataDatesRequestEntity) {
        // Uses the same user id and date range as getPwDates but calls the ECG distribution
        // endpoint, with no fourth argument. The result is a map from string keys to string lists,
        // not a list of entities.
        return dataApi.getEcgDataDistributionByDate(getDataDatesRequestEntity.getUserId(),
                getDataDatesRequestEntity.getStartDate(),
                getDataDatesRequestEntity.getEndDate());
    }

    /**
     * 获取时间段脉象数据
     *
     * @param getPwByDateRangeRequestEntity entity
     * @return data
     */
    @Override
    public rx.Single<NetResponseEntity<List<PwDataResponseEntity>>> getPwByDateRange(GetPwByDateRangeRequestEntity getPwByDateRangeRequestEntity) {
        // Unlike getPwDates, the fourth argument comes from the entity's getType() and is not
        // fixed.
        return dataApi.getPwCalculateDataByDate(getPwByDateRangeRequestEntity.getUserId(),
                getPwByDateRangeRequestEntity.getStartDate(),
                getPwByDateRangeRequestEntity.getEndDate(),
                getPwByDateRangeRequestEntity.getType());
    }

    /**
     * 获取脉象统计页面指定日期数据
     */
    @SuppressWarnings("unchecked")
    @Override
    public rx.Observable<NetResponseEntity<PwStatisticDataResponseEntity>> getStatisticPwByDate(GetStatisticPwByDateRequestEntity getStatisticPwByDateRequestEntity, int requestCode) {
        //noinspection UnnecessaryLocalVariable
        rx.Observable<NetResponseEntity<PwStatisticDataResponseEntity>> result =
                dataApi.getPwDataByDate(getStatisticPwByDateRequestEntity.getUserId(),
                        getStatisticPwByDateRequestEntity.getDate(),
                        getStatisticPwByDateRequestEntity.getItems(),
                        getStatisticPwByDateRequestEntity.getDataType())
                        .doOnError(new DoOnTokenErrorAction());
        // doOnError only runs DoOnTokenErrorAction as a side effect. The error is still delivered
        // to the subscriber, so callers must handle it themselves.
        return result;
    }


    /**
     * 获取脉象统计页面指定时间段数据
     */
    @Override
    public rx.Observable<NetResponseEntity<PwStatisticDataResponseEntity>> getStatisticPwByDateRange(GetStatisticPwByDateRangeRequestEntity getStatisticPwByDateRangeRequestEntity, int requestCode) {
        //noinspection UnnecessaryLocalVariable
        rx.Observable<NetResponseEntity<PwStatisticDataResponseEntity>> result =
                dataApi.getPwAvgDataByDate(getStatisticPwByDateRangeRequestEntity.getUserId(),
                        getStatisticPwByDateRangeRequestEntity.getStartDate(),
                        getStatisticPwByDateRangeRequestEntity.getEndDate(),
                        getStatisticPwByDateRangeRequestEntity.getItems(),
                        getStatisticPwByDateRangeRequestEntity.getType())
                        .doOnError(new DoOnTokenErrorAction());
        // Range form of getStatisticPwByDate: a start and end date replace the single date, and
        // getType() fills the slot that getDataType() fills there. Errors still propagate after
        // the token action runs.
        return result;
    }

    /**
     * 获取指标说明数据
     */
    @SuppressWarnings("unchecked")
    @Override
    public rx.Observable<NetResponseEntity<List<IndicatorDescriptionResponseEntity>>> getIndicatorDescription(int requestCode) {
        // This method takes no request entity from its caller, so it builds one from the
        // endpoint's full address string and hands it to fetchWithCache with the live call.
        DefaultRequestEntity entity = new DefaultRequestEntity("https://api.healthapp.example/api/PW/GetParameterExplain");
        // The anonymous TypeToken subclass keeps the full nested generic type at runtime, which
        // erasure would otherwise drop. This lets Gson rebuild NetResponseEntity<List<...>>
        // instead of raw maps.
        final Type type =  new TypeToken<NetResponseEntity<List<IndicatorDescriptionResponseEntity>>>() {
        }.getType();

        // The network Observable already carries the token error action when fetchWithCache
        // receives it, along with the context, entity, requestCode and type. Whatever
        // fetchWithCache returns is returned unchanged.
        return NetCacheHelper.fetchWithCache(context,
                dataApi.getParameterExplain()
                .doOnError(new DoOnTokenErrorAction()),
                entity, requestCode,type);
    }

    /**
     * 获取主页展示数据
     */
    @SuppressWarnings("unchecked")
    @Override
    public rx.Observable<NetResponseEntity<GetHomeDataResponseEntity>> getHomePageData(int requestCode, GetHomeDataRequestEntity getHomeDataRequestEntity) {

        // Uses the same TypeToken technique as getIndicatorDescription, here for the single
        // home-data response entity.
        final Type type =  new TypeToken<NetResponseEntity<GetHomeDataResponseEntity>>() {
        }.getType();

        // Here the caller's own request entity is passed to fetchWithCache; only its id and pulse
        // data type reach the API call itself.
        return NetCacheHelper.fetchWithCache(context,
                dataApi.getHomeData(getHomeDataRequestEntity.getId(),
                        getHomeDataRequestEntity.getPwDataType())
                .doOnError(new DoOnTokenErrorAction()),
                getHomeDataRequestEntity, requestCode,type);
    }

    /**
     * 获取健康管理数据
     */
    @Override
    public rx.Observable<NetResponseEntity<GetHealthManagementResponseEntity>> getHealthManagementData(int requestCode, GetHealthManagementDataRequestEntity getHealthManagementDataRequestEntity) {
        //noinspection UnnecessaryLocalVariable
        rx.Observable<NetResponseEntity<GetHealthManagementResponseEntity>> result = dataApi.getHealthManagementData(getHealthManagementDataRequestEntity.getId(),
                getHealthManagementDataRequestEntity.getStartDate(),
                getHealthManagementDataRequestEntity.getEndDate(),
                getHealthManagementDataRequestEntity.getItems(),
                getHealthManagementDataRequestEntity.getDataType())
                .doOnError(new DoOnTokenErrorAction());
        // Not routed through fetchWithCache. It returns the live Observable with the token action
        // attached, sending id, start date, end date, items and data type in that order.
        return result;
    }

    /**
     * 设置睡眠时间
     */
    @Override
    public rx.Single<NetResponseEntity<Void>> SetSleepTime(SleepDataEntity sleepDataEntity) {
        // Sends the whole sleep entity as the request body. The Void payload means the Single
        // signals only success or error.
        return dataApi.SetSleepTime(sleepDataEntity);
    }

    @Override
    public rx.Single<NetResponseEntity<Void>> StopPlan(int planId, int status) {
        // Has no logic of its own: it forwards planId and status to updatePlan, so the caller
        // chooses which status is sent.
        return dataApi.updatePlan(planId, status);
    }

    /**
     * 根据id获取脉象数据
     */
    @Override
    public rx.Observable<NetResponseEntity<PwDataResponseEntity>> getDataById(String businessId, String deviceId) {
        return dataApi.getDataById(businessId, deviceId);
    }

    @Override
    public rx.Observable<NetResponseEntity<PwDataResponseEntity>> getLastData(String paramId, int type) {
        return dataApi.getLastPwData(paramId);
    }

    /**
     * 获取院端上传更新数据
     *
     * @param businessId suid
     * @param deviceId   设备id
     * @return 数据
     */
    @Override
    public rx.Observable<NetResponseEntity<List<DataUpdateRecordResponse>>> getUpdatedRecords(String businessId, String deviceId) {
        // No doOnError is attached here, so errors reach the subscriber without
        // DoOnTokenErrorAction running.
        return dataApi.getMeasureDataUpdateRecords(businessId, deviceId);
    }

    @Override
    public rx.Single<NetResponseEntity<Void>> savePlan(CreatePlanEvent createPlanEvent) {
        return dataApi.savePlan(createPlanEvent);
    }

    @Override
    public rx.Single<NetResponseEntity> setPwRead(String testId) {
        // Typed with a raw NetResponseEntity, so the response payload is untyped for callers.
        return dataApi.setPwRead(testId);
    }



    @Override
    public rx.Single<NetResponseEntity<PlanListResponse>> getBpPlanList(String patient_id, int page, int size) {
        // page and size are forwarded with no range check.
        return dataApi.getBpPlanList(patient_id, page, size);
    }

    @Override
    public rx.Single<NetResponseEntity<DetailPlanEntity>> getDetailPlan(int plan_id) {
        return dataApi.getDetailPlan(plan_id);
    }

    @Override
    public rx.Single<NetResponseEntity<Void>> deletePlan(int planId) {
        return dataApi.deletePlan(planId);
    }



    /**
     * 请求血糖数据权限
     *
     * @param ecgId ecgId
     * @return 权限
     */
    @Override
    public rx.Single<NetResponseEntity<BloodGlucoseAuthorEntity>> requestBloodGlucoseAuthority(String ecgId) {
        return dataApi.isBloodSugarPower(ecgId);
    }

    @Override
    public rx.Single<NetResponseEntity<Long>> bloodSugarCalibration(RequestData requestData) {
        return dataApi.bloodSugarCalibration(requestData);
    }

    @Override
    public rx.Single<NetResponseEntity<Void>> joinBloodSugarFeedback(String ecgId) {
        return dataApi.joinBloodSugarFeedback(ecgId);
    }

    @Override
    public rx.Single<NetResponseEntity<AuthoritiesEntity>> getAuthority(String ecgId) {
        return dataApi.getAuthority(ecgId);
    }

    @Override
    public rx.Observable<NetResponseEntity> setPwRemark(SetPwMarkRequestEntity setPwMarkRequestEntity) {
        return dataApi.addPwRemark(setPwMarkRequestEntity);
    }

    @Override
    public rx.Observable<NetResponseEntity> deletePw(DeletePwRequestEntity deletePwRequestEntity) {
        // Sends only the measure GUID and user id from the delete entity, in that order, and
        // attaches the token error action before returning the Observable.
        return dataApi.deletePwData(deletePwRequestEntity.getMeasureGuid(), deletePwRequestEntity.getUserId())
                .doOnError(new DoOnTokenErrorAction());
    }

    @SuppressWarnings("unchecked")
    @Override
    public rx.Observable<NetResponseEntity<PwDataResponseEntity>> calculatePwData(SaveRawDataRequestEntity saveRawDataRequestEntity) {

        return dataApi.savePwRawData(saveRawDataRequestEntity);

    }

    @SuppressWarnings("unchecked")
    @Override
    public rx.Observable<NetResponseEntity<PwDataResponseEntity>> calculateAutoData(SaveRawDataRequestEntity entity) {
        // Same as calculatePwData: the same entity type goes to the same savePwRawData endpoint,
        // with no token error action attached.
        return dataApi.savePwRawData(entity);
    }

    /**
     * 查用户指导视频
     *
     * @param useType 使用类型
     */
    @Override
    public rx.Observable<NetResponseEntity<GuideVideoEntity>> GetGuideVideo(int useType) {
        return dataApi.getUserGuideVideo(useType);
    }
}
