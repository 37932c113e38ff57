package com.dorrotra.domain.repository;

import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.CalibrateEntity;
import com.dorrotra.domain.entity.net.request.CheckPhoneInfoRequestEntity;
import com.dorrotra.domain.entity.net.request.DeletePwRequestEntity;
import com.dorrotra.domain.entity.net.request.GetAppConfigRequestEntity;
import com.dorrotra.domain.entity.net.request.GetDataDatesRequestEntity;
import com.dorrotra.domain.entity.net.request.GetHealthManagementDataRequestEntity;
import com.dorrotra.domain.entity.net.request.GetHomeDataRequestEntity;
import com.dorrotra.domain.entity.net.request.GetPwByDateRangeRequestEntity;
import com.dorrotra.domain.entity.net.request.GetStatisticPwByDateRangeRequestEntity;
import com.dorrotra.domain.entity.net.request.GetStatisticPwByDateRequestEntity;
import com.dorrotra.domain.entity.net.request.GetUfileAuthRequestEntity;
import com.dorrotra.domain.entity.net.request.GetUserInfoRequestEntity;
import com.dorrotra.domain.entity.net.request.SaveMobileInfoRequestEntity;
import com.dorrotra.domain.entity.net.request.SavePushIdRequestEntity;
import com.dorrotra.domain.entity.net.request.SaveRawDataRequestEntity;
import com.dorrotra.domain.entity.net.request.SaveSingleCalibrateDataEntity;
import com.dorrotra.domain.entity.net.request.SetPwMarkRequestEntity;
import com.dorrotra.domain.entity.net.response.AllDiseaseEntity;
import com.dorrotra.domain.entity.net.response.AuthoritiesEntity;
import com.dorrotra.domain.entity.net.response.BloodGlucoseAuthorEntity;
import com.dorrotra.domain.entity.net.response.CalibrationRemindResponseEntity;
import com.dorrotra.domain.entity.net.response.CalibrationStatusResponseEntity;
import com.dorrotra.domain.entity.net.response.CheckPhoneInfoResponseEntity;
import com.dorrotra.domain.entity.net.response.CountryCodeEntity;
import com.dorrotra.domain.entity.net.response.CreatePlanEvent;
import com.dorrotra.domain.entity.net.response.DataUpdateRecordResponse;
import com.dorrotra.domain.entity.net.response.DetailPlanEntity;
import com.dorrotra.domain.entity.net.response.GetAppConfigResponseEntity;
import com.dorrotra.domain.entity.net.response.GetHealthManagementResponseEntity;
import com.dorrotra.domain.entity.net.response.GetHomeDataResponseEntity;
import com.dorrotra.domain.entity.net.response.GetPwDatesResponse;
import com.dorrotra.domain.entity.net.response.GuideVideoEntity;
import com.dorrotra.domain.entity.net.response.HealthKnowledgeResponseEntity;
import com.dorrotra.domain.entity.net.response.IndicatorDescriptionResponseEntity;
import com.dorrotra.domain.entity.net.response.MoxibustionTempPlanResponse;
import com.dorrotra.domain.entity.net.response.MoxibustionWeekPlanResponse;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.NetworkUrlResponse;
import com.dorrotra.domain.entity.net.response.PlanListResponse;
import com.dorrotra.domain.entity.net.response.ProvinceCodeEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.entity.net.response.PwStatisticDataResponseEntity;
import com.dorrotra.domain.entity.net.response.RequestData;
import com.dorrotra.domain.entity.net.response.SleepDataEntity;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Single;

/**
 * What each server-side repository of app/data/net offers the use cases.
 */
public interface NetRepository {

    interface AppConfig {
        Single<ResponseBody> downloadFirmwareFile(String url);
        Observable<NetResponseEntity<GetAppConfigResponseEntity>> getAppConfig(GetAppConfigRequestEntity getAppConfigRequestEntity);
        Observable<NetResponseEntity<Map<String, List<CountryCodeEntity>>>> getCountryList();
        Single<NetResponseEntity<NetworkUrlResponse>> getNetworkUrl(String productKey, String serialNum);
        Observable<NetResponseEntity<Map<String, List<ProvinceCodeEntity>>>> getProvinceList(String countryCode);
    }

    interface Calibration {
        Single<NetResponseEntity> calibrate(CalibrateEntity calibrateEntity);
        Single<NetResponseEntity> closeRemind(String key);
        Single<NetResponseEntity<CalibrationStatusResponseEntity>> getCalibrateStatus(String key);
        Single<NetResponseEntity<CalibrationRemindResponseEntity>> getCalibrationRemind(String key);
        Single<NetResponseEntity> getRevokeCalibrate(String key);
        Single<NetResponseEntity<PwDataResponseEntity>> saveCalibrateData(SaveSingleCalibrateDataEntity saveSingleCalibrateDataEntity);
    }

    interface Data {
        Single<NetResponseEntity<List<GetPwDatesResponse>>> getPwDates(GetDataDatesRequestEntity getDataDatesRequestEntity);
        Single<NetResponseEntity<Map<String, List<String>>>> getEcgDates(GetDataDatesRequestEntity getDataDatesRequestEntity);
        Single<NetResponseEntity<List<PwDataResponseEntity>>> getPwByDateRange(GetPwByDateRangeRequestEntity getPwByDateRangeRequestEntity);
        Observable<NetResponseEntity<PwStatisticDataResponseEntity>> getStatisticPwByDate(GetStatisticPwByDateRequestEntity getStatisticPwByDateRequestEntity, int requestCode);
        Observable<NetResponseEntity<PwStatisticDataResponseEntity>> getStatisticPwByDateRange(GetStatisticPwByDateRangeRequestEntity getStatisticPwByDateRangeRequestEntity, int requestCode);
        Observable<NetResponseEntity<List<IndicatorDescriptionResponseEntity>>> getIndicatorDescription(int requestCode);
        Observable<NetResponseEntity<GetHomeDataResponseEntity>> getHomePageData(int requestCode, GetHomeDataRequestEntity getHomeDataRequestEntity);
        Observable<NetResponseEntity<GetHealthManagementResponseEntity>> getHealthManagementData(int requestCode, GetHealthManagementDataRequestEntity getHealthManagementDataRequestEntity);
        Single<NetResponseEntity<Void>> SetSleepTime(SleepDataEntity sleepDataEntity);
        Single<NetResponseEntity<Void>> StopPlan(int planId, int status);
        Observable<NetResponseEntity<PwDataResponseEntity>> getDataById(String businessId, String deviceId);
        Observable<NetResponseEntity<PwDataResponseEntity>> getLastData(String paramId, int type);
        Observable<NetResponseEntity<List<DataUpdateRecordResponse>>> getUpdatedRecords(String businessId, String deviceId);
        Single<NetResponseEntity<Void>> savePlan(CreatePlanEvent createPlanEvent);
        Single<NetResponseEntity> setPwRead(String testId);
        Single<NetResponseEntity<PlanListResponse>> getBpPlanList(String patient_id, int page, int size);
        Single<NetResponseEntity<DetailPlanEntity>> getDetailPlan(int plan_id);
        Single<NetResponseEntity<Void>> deletePlan(int planId);
        Single<NetResponseEntity<BloodGlucoseAuthorEntity>> requestBloodGlucoseAuthority(String ecgId);
        Single<NetResponseEntity<Long>> bloodSugarCalibration(RequestData requestData);
        Single<NetResponseEntity<Void>> joinBloodSugarFeedback(String ecgId);
        Single<NetResponseEntity<AuthoritiesEntity>> getAuthority(String ecgId);
        Observable<NetResponseEntity> setPwRemark(SetPwMarkRequestEntity setPwMarkRequestEntity);
        Observable<NetResponseEntity> deletePw(DeletePwRequestEntity deletePwRequestEntity);
        Observable<NetResponseEntity<PwDataResponseEntity>> calculatePwData(SaveRawDataRequestEntity saveRawDataRequestEntity);
        Observable<NetResponseEntity<PwDataResponseEntity>> calculateAutoData(SaveRawDataRequestEntity entity);
        Observable<NetResponseEntity<GuideVideoEntity>> GetGuideVideo(int useType);
    }

    interface DealFile {
        Single<ResponseBody> downloadFile(String key);
        Single<List<Float>> getPwRawData(String key);
        Single<String> getUfileAuth(GetUfileAuthRequestEntity getUfileAuthRequestEntity);
        Single<NetResponseEntity<String>> uploadFile(File file);
    }

    interface HealthManagement {
        Single<NetResponseEntity<List<HealthKnowledgeResponseEntity>>> getWeeklyReportList(int userId);
    }

    interface Moxibustion {
        Single<NetResponseEntity<List<MoxibustionTempPlanResponse>>> getTempPlanList();
        Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getTempPlan(String planId);
        Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getWeekPlanDetail(String planId);
        Single<NetResponseEntity<List<MoxibustionWeekPlanResponse>>> getWeekPlanList(String deviceId, int page, int size);
        Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getPlanDetail(String planId);
        Single<NetResponseEntity> deletePlan(String planId);
        Single<NetResponseEntity<Integer>> getMoxibustionStatus(String deviceId);
        Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getWeekPlan(String deviceId, String startTime);
        Single<NetResponseEntity<MoxibustionWeekPlanResponse>> startUsingMoxibustion(String deviceId);
        Single<NetResponseEntity> markRead(String messageId);
        Single<NetResponseEntity<Integer>> existPwMeasureData(String deviceId, String dateTime);
        Single<NetResponseEntity<Integer>> isStartUsingMoxibustion(String deviceId);
        Single<NetResponseEntity> bindMoxibustion(String deviceId, String deviceType);
        Single<NetResponseEntity> addTempPlan(String deviceId, String yoven);
    }

    interface Notification {
        Single<NetResponseEntity> savePushId(SavePushIdRequestEntity savePushIdRequestEntity);
    }

    interface PersonalInformation {
        Observable<NetResponseEntity<AllDiseaseEntity>> getDiseaseList();
        Observable<NetResponseEntity<PersonalInfoEntity>> getInfo(GetUserInfoRequestEntity getUserInfoRequestEntity, int requestCount);
        Observable<NetResponseEntity<PersonalInfoEntity>> setInfo(PersonalInfoEntity personalInfoEntity);
    }

    interface SingleSignOn {
        Observable<NetResponseEntity<CheckPhoneInfoResponseEntity>> checkPhoneInfo(CheckPhoneInfoRequestEntity checkPhoneInfoRequestEntity);
        Observable<NetResponseEntity> savePhoneInfo(SaveMobileInfoRequestEntity saveMobileInfoRequestEntity);
    }
}
