/*
 * Declares the domain layer's network operations as nested interfaces, one per feature area, so
 * that a use case depends only on the part it needs. For example, RelationUseCase takes Relation,
 * StepUseCase takes Step, and UnreadMessageUseCase takes both HealthManagement and WeeklyReport.
 * Every operation returns an RxJava 1 Single, which gives one result or an error, or an
 * Observable, and UseCase.execute has an overload for each. All but four methods wrap their
 * payload in NetResponseEntity. The exceptions are downloadFirmwareFile and downloadFile, which
 * return a raw ResponseBody, getPwRawData, which returns a list of floats, and getUfileAuth, which
 * returns a bare String.
 */
package com.dorrotra.domain.repository;

import com.dorrotra.domain.entity.net.MedicationPlanEntity;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.request.BindAccountRequestEntity;
import com.dorrotra.domain.entity.net.request.CalibrateEntity;
import com.dorrotra.domain.entity.net.request.ChangePhoneRequestEntity;
import com.dorrotra.domain.entity.net.request.CheckPhoneInfoRequestEntity;
import com.dorrotra.domain.entity.net.request.DeleteEcgRequestEntity;
import com.dorrotra.domain.entity.net.request.DeletePwRequestEntity;
import com.dorrotra.domain.entity.net.request.ExportDataRequestEntity;
import com.dorrotra.domain.entity.net.request.GetAppConfigRequestEntity;
import com.dorrotra.domain.entity.net.request.GetDataDatesRequestEntity;
import com.dorrotra.domain.entity.net.request.GetEmailVerificationCodeEntity;
import com.dorrotra.domain.entity.net.request.GetHealthManagementDataRequestEntity;
import com.dorrotra.domain.entity.net.request.GetHomeDataRequestEntity;
import com.dorrotra.domain.entity.net.request.GetPwByDateRangeRequestEntity;
import com.dorrotra.domain.entity.net.request.DealRelationRequestEntity;
import com.dorrotra.domain.entity.net.request.GetRelationshipEntity;
import com.dorrotra.domain.entity.net.request.GetStatisticPwByDateRangeRequestEntity;
import com.dorrotra.domain.entity.net.request.GetStatisticPwByDateRequestEntity;
import com.dorrotra.domain.entity.net.request.GetStepRequestEntity;
import com.dorrotra.domain.entity.net.request.GetUfileAuthRequestEntity;
import com.dorrotra.domain.entity.net.request.GetUserInfoRequestEntity;
import com.dorrotra.domain.entity.net.request.GetVerificationCodeEntity;
import com.dorrotra.domain.entity.net.request.LoginByCodeRequestEntity;
import com.dorrotra.domain.entity.net.request.LoginByPhoneRequestEntity;
import com.dorrotra.domain.entity.net.request.MedicineAddEntity;
import com.dorrotra.domain.entity.net.request.MedicineDeleteRequestEntity;
import com.dorrotra.domain.entity.net.request.RegisterRequestEntity;
import com.dorrotra.domain.entity.net.request.RemoveRelationRequestEntity;
import com.dorrotra.domain.entity.net.request.ResetPasswordRequestEntity;
import com.dorrotra.domain.entity.net.request.SaveMobileInfoRequestEntity;
import com.dorrotra.domain.entity.net.request.SavePushIdRequestEntity;
import com.dorrotra.domain.entity.net.request.SaveRawDataRequestEntity;
import com.dorrotra.domain.entity.net.request.SaveSingleCalibrateDataEntity;
import com.dorrotra.domain.entity.net.request.SearchPermissionRequestEntity;
import com.dorrotra.domain.entity.net.request.SendRelationRequestRequestEntity;
import com.dorrotra.domain.entity.net.request.SetMedicationRemindRequestEntity;
import com.dorrotra.domain.entity.net.request.SetPwMarkRequestEntity;
import com.dorrotra.domain.entity.net.request.SetRelationNoteNameRequestEntity;
import com.dorrotra.domain.entity.net.request.UserAuthRequestEntity;
import com.dorrotra.domain.entity.net.request.VerifyCaptchaEntity;
import com.dorrotra.domain.entity.net.request.VerifyVerificationCodeEntity;
import com.dorrotra.domain.entity.net.response.AllDiseaseEntity;
import com.dorrotra.domain.entity.net.response.AuthoritiesEntity;
import com.dorrotra.domain.entity.net.response.BindAccountResponseEntity;
import com.dorrotra.domain.entity.net.response.BloodGlucoseAuthorEntity;
import com.dorrotra.domain.entity.net.response.BoughtServiceResponseEntity;
import com.dorrotra.domain.entity.net.response.CalibrationRemindResponseEntity;
import com.dorrotra.domain.entity.net.response.CalibrationStatusResponseEntity;
import com.dorrotra.domain.entity.net.response.CheckPhoneInfoResponseEntity;
import com.dorrotra.domain.entity.net.response.CheckServiceAuthorityResponseEntity;
import com.dorrotra.domain.entity.net.response.CountryCodeEntity;
import com.dorrotra.domain.entity.net.response.CreatePlanEvent;
import com.dorrotra.domain.entity.net.response.CustomMedicineEntity;
import com.dorrotra.domain.entity.net.response.DataUpdateRecordResponse;
import com.dorrotra.domain.entity.net.response.DetailPlanEntity;
import com.dorrotra.domain.entity.net.response.EcgResponseEntity;
import com.dorrotra.domain.entity.net.response.ExceptionResponseEntity;
import com.dorrotra.domain.entity.net.response.GetAppConfigResponseEntity;
import com.dorrotra.domain.entity.net.response.GetAuthorizedCompanyResponseEntity;
import com.dorrotra.domain.entity.net.response.GetFirstAidPhoneResponseEntity;
import com.dorrotra.domain.entity.net.response.GetHealthManagementResponseEntity;
import com.dorrotra.domain.entity.net.response.GetHomeDataResponseEntity;
import com.dorrotra.domain.entity.net.response.GetPwDatesResponse;
import com.dorrotra.domain.entity.net.response.GuideVideoEntity;
import com.dorrotra.domain.entity.net.response.HealthKnowledgeResponseEntity;
import com.dorrotra.domain.entity.net.response.IndicatorDescriptionResponseEntity;
import com.dorrotra.domain.entity.net.response.LoginResponseEntity;
import com.dorrotra.domain.entity.net.response.MedicationRemindResponseEntity;
import com.dorrotra.domain.entity.net.response.MedicineResponseEntity;
import com.dorrotra.domain.entity.net.response.MoxibustionTempPlanResponse;
import com.dorrotra.domain.entity.net.response.MoxibustionWeekPlanResponse;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.NetworkUrlResponse;
import com.dorrotra.domain.entity.net.response.PlanListResponse;
import com.dorrotra.domain.entity.net.response.ProvinceCodeEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.entity.net.response.PwStatisticDataResponseEntity;
import com.dorrotra.domain.entity.net.response.RegisterResponseEntity;
import com.dorrotra.domain.entity.net.response.RelationRequestResponseEntity;
import com.dorrotra.domain.entity.net.response.RelationshipResponseEntity;
import com.dorrotra.domain.entity.net.response.RequestData;
import com.dorrotra.domain.entity.net.response.SearchContactResponseEntity;
import com.dorrotra.domain.entity.net.response.SearchPermissionsResponseEntity;
import com.dorrotra.domain.entity.net.response.ServiceCompanyResponseEntity;
import com.dorrotra.domain.entity.net.response.SleepDataEntity;
import com.dorrotra.domain.entity.net.response.StepDetailItemEntity;
import com.dorrotra.domain.entity.net.response.ThresholdRequestEntity;
import com.dorrotra.domain.entity.net.response.WeeklyReportResponseEntity;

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

    /**
     * App-wide setup data. getAppConfig and the two list methods are Observables;
     * downloadFirmwareFile and getNetworkUrl are Singles.
     */
    interface AppConfig {
        /**
         * The body comes back unwrapped and unread. An OkHttp ResponseBody holds network resources
         * and has to be closed by whoever consumes it once the bytes are read.
         */
        Single<ResponseBody> downloadFirmwareFile(String url);
        Observable<NetResponseEntity<GetAppConfigResponseEntity>> getAppConfig(GetAppConfigRequestEntity getAppConfigRequestEntity);
        /**
         * The entries come grouped into lists under String keys rather than as one flat list;
         * getProvinceList returns the same shape for the given countryCode.
         */
        Observable<NetResponseEntity<Map<String, List<CountryCodeEntity>>>> getCountryList();
        /**
         * Keyed by the pair productKey and serialNum, both plain Strings, so swapping the two
         * arguments still compiles.
         */
        Single<NetResponseEntity<NetworkUrlResponse>> getNetworkUrl(String productKey, String serialNum);
        Observable<NetResponseEntity<Map<String, List<ProvinceCodeEntity>>>> getProvinceList(String countryCode);
    }

    /**
     * All six methods are Singles. Four of them identify their target by a String key alone, while
     * calibrate and saveCalibrateData take full request entities.
     */
    interface Calibration {
        Single<NetResponseEntity> calibrate(CalibrateEntity calibrateEntity);
        Single<NetResponseEntity> closeRemind(String key);
        Single<NetResponseEntity<CalibrationStatusResponseEntity>> getCalibrateStatus(String key);
        Single<NetResponseEntity<CalibrationRemindResponseEntity>> getCalibrationRemind(String key);
        Single<NetResponseEntity> getRevokeCalibrate(String key);
        /**
         * The only Calibration method whose payload is typed, and it uses the same
         * PwDataResponseEntity that several Data methods return.
         */
        Single<NetResponseEntity<PwDataResponseEntity>> saveCalibrateData(SaveSingleCalibrateDataEntity saveSingleCalibrateDataEntity);
    }

    /**
     * The largest area, mixing Singles and Observables. Several Observable methods take an int
     * requestCode as a separate argument beside their request entity, not inside it.
     */
    interface Data {
        Single<NetResponseEntity<List<GetPwDatesResponse>>> getPwDates(GetDataDatesRequestEntity getDataDatesRequestEntity);
        /**
         * Takes the same GetDataDatesRequestEntity as getPwDates but answers with a map of String
         * keys to String lists instead of a typed response list.
         */
        Single<NetResponseEntity<Map<String, List<String>>>> getEcgDates(GetDataDatesRequestEntity getDataDatesRequestEntity);
        Single<NetResponseEntity<List<PwDataResponseEntity>>> getPwByDateRange(GetPwByDateRangeRequestEntity getPwByDateRangeRequestEntity);
        Observable<NetResponseEntity<PwStatisticDataResponseEntity>> getStatisticPwByDate(GetStatisticPwByDateRequestEntity getStatisticPwByDateRequestEntity, int requestCode);
        Observable<NetResponseEntity<PwStatisticDataResponseEntity>> getStatisticPwByDateRange(GetStatisticPwByDateRangeRequestEntity getStatisticPwByDateRangeRequestEntity, int requestCode);
        Observable<NetResponseEntity<List<IndicatorDescriptionResponseEntity>>> getIndicatorDescription(int requestCode);
        Observable<NetResponseEntity<GetHomeDataResponseEntity>> getHomePageData(int requestCode, GetHomeDataRequestEntity getHomeDataRequestEntity);
        Observable<NetResponseEntity<GetHealthManagementResponseEntity>> getHealthManagementData(int requestCode, GetHealthManagementDataRequestEntity getHealthManagementDataRequestEntity);
        /**
         * SetSleepTime, StopPlan, savePlan, deletePlan and joinBloodSugarFeedback declare a Void
         * payload. Void has no instances, so any data value they carry can only be null and
         * callers read only the NetResponseEntity itself.
         */
        Single<NetResponseEntity<Void>> SetSleepTime(SleepDataEntity sleepDataEntity);
        /**
         * planId is an int in this interface, while Moxibustion.deletePlan takes a String planId,
         * so the two kinds of plan use different id types.
         */
        Single<NetResponseEntity<Void>> StopPlan(int planId, int status);
        Observable<NetResponseEntity<PwDataResponseEntity>> getDataById(String businessId, String deviceId);
        Observable<NetResponseEntity<PwDataResponseEntity>> getLastData(String paramId, int type);
        Observable<NetResponseEntity<List<DataUpdateRecordResponse>>> getUpdatedRecords(String businessId, String deviceId);
        Single<NetResponseEntity<Void>> savePlan(CreatePlanEvent createPlanEvent);
        Single<NetResponseEntity> setPwRead(String testId);
        /**
         * Paged by page and size. The patient id here is a String, while getDetailPlan and
         * deletePlan take an int plan id.
         */
        Single<NetResponseEntity<PlanListResponse>> getBpPlanList(String patient_id, int page, int size);
        Single<NetResponseEntity<DetailPlanEntity>> getDetailPlan(int plan_id);
        Single<NetResponseEntity<Void>> deletePlan(int planId);
        Single<NetResponseEntity<BloodGlucoseAuthorEntity>> requestBloodGlucoseAuthority(String ecgId);
        /**
         * The only Data method with a Long payload, and the only one that takes a RequestData
         * body.
         */
        Single<NetResponseEntity<Long>> bloodSugarCalibration(RequestData requestData);
        Single<NetResponseEntity<Void>> joinBloodSugarFeedback(String ecgId);
        Single<NetResponseEntity<AuthoritiesEntity>> getAuthority(String ecgId);
        /**
         * setPwRemark and deletePw use NetResponseEntity with no type argument, so any payload
         * comes back untyped.
         */
        Observable<NetResponseEntity> setPwRemark(SetPwMarkRequestEntity setPwMarkRequestEntity);
        Observable<NetResponseEntity> deletePw(DeletePwRequestEntity deletePwRequestEntity);
        /**
         * calculatePwData and calculateAutoData take the same request type and return the same
         * payload type. The compiler cannot catch a call to the wrong one, so choose by name.
         */
        Observable<NetResponseEntity<PwDataResponseEntity>> calculatePwData(SaveRawDataRequestEntity saveRawDataRequestEntity);
        Observable<NetResponseEntity<PwDataResponseEntity>> calculateAutoData(SaveRawDataRequestEntity entity);
        Observable<NetResponseEntity<GuideVideoEntity>> GetGuideVideo(int useType);
    }

    /**
     * File transfer. Three of the four methods skip the NetResponseEntity wrapper, so their
     * results carry no response status to check.
     */
    interface DealFile {
        Single<ResponseBody> downloadFile(String key);
        /**
         * For a key, this delivers the values already as a List<Float>, whereas downloadFile
         * returns the raw bytes for a key.
         */
        Single<List<Float>> getPwRawData(String key);
        Single<String> getUfileAuth(GetUfileAuthRequestEntity getUfileAuthRequestEntity);
        /**
         * Takes a java.io.File and answers with a String payload inside NetResponseEntity, unlike
         * getUfileAuth, whose String comes bare.
         */
        Single<NetResponseEntity<String>> uploadFile(File file);
    }

    /**
     * Used by UnreadMessageUseCase, whose markMessageRead passes its messageId here as the
     * knowledgeId.
     */
    interface HealthManagement {
        /**
         * Takes the only int userId in NetRepository and returns HealthKnowledgeResponseEntity
         * items, although it shares its name with WeeklyReport.getWeeklyReportList.
         */
        Single<NetResponseEntity<List<HealthKnowledgeResponseEntity>>> getWeeklyReportList(int userId);
        Single<NetResponseEntity> markKnowledgeRead(String userId, String knowledgeId);
    }

    /**
     * All fourteen methods are Singles; plans are addressed by a String planId and device state by
     * a String deviceId.
     */
    interface Moxibustion {
        Single<NetResponseEntity<List<MoxibustionTempPlanResponse>>> getTempPlanList();
        Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getTempPlan(String planId);
        Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getWeekPlanDetail(String planId);
        /**
         * Paged by page and size for one device. getTempPlan, getWeekPlanDetail and getPlanDetail
         * each return a single MoxibustionWeekPlanResponse by planId, so the same type serves both
         * list items and details.
         */
        Single<NetResponseEntity<List<MoxibustionWeekPlanResponse>>> getWeekPlanList(String deviceId, int page, int size);
        Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getPlanDetail(String planId);
        Single<NetResponseEntity> deletePlan(String planId);
        /**
         * getMoxibustionStatus, existPwMeasureData and isStartUsingMoxibustion answer with an
         * Integer rather than a Boolean. Unboxing a null Integer into an int throws
         * NullPointerException.
         */
        Single<NetResponseEntity<Integer>> getMoxibustionStatus(String deviceId);
        Single<NetResponseEntity<MoxibustionWeekPlanResponse>> getWeekPlan(String deviceId, String startTime);
        Single<NetResponseEntity<MoxibustionWeekPlanResponse>> startUsingMoxibustion(String deviceId);
        Single<NetResponseEntity> markRead(String messageId);
        Single<NetResponseEntity<Integer>> existPwMeasureData(String deviceId, String dateTime);
        Single<NetResponseEntity<Integer>> isStartUsingMoxibustion(String deviceId);
        Single<NetResponseEntity> bindMoxibustion(String deviceId, String deviceType);
        Single<NetResponseEntity> addTempPlan(String deviceId, String yoven);
    }

    /**
     * A single Single that stores the push id carried in SavePushIdRequestEntity.
     */
    interface Notification {
        Single<NetResponseEntity> savePushId(SavePushIdRequestEntity savePushIdRequestEntity);
    }

    /**
     * Consumed by PersonalInfoUseCase. All three methods are Observables, which lets that use case
     * hand getInfo and getDiseaseList to callers unchanged.
     */
    interface PersonalInformation {
        Observable<NetResponseEntity<AllDiseaseEntity>> getDiseaseList();
        /**
         * requestCount comes from the caller's retryCount in PersonalInfoUseCase.getInfo and from
         * its RETRY_COUNT of 3 in getPersonalInfoObservable. The use case applies no retry
         * operator, so the count acts only through the implementation of this method.
         */
        Observable<NetResponseEntity<PersonalInfoEntity>> getInfo(GetUserInfoRequestEntity getUserInfoRequestEntity, int requestCount);
        /**
         * Sends a PersonalInfoEntity and answers with a payload of the same type.
         */
        Observable<NetResponseEntity<PersonalInfoEntity>> setInfo(PersonalInfoEntity personalInfoEntity);
    }

    /**
     * Both phone-information calls are Observables, and savePhoneInfo answers with an untyped
     * NetResponseEntity.
     */
    interface SingleSignOn {
        Observable<NetResponseEntity<CheckPhoneInfoResponseEntity>> checkPhoneInfo(CheckPhoneInfoRequestEntity checkPhoneInfoRequestEntity);
        Observable<NetResponseEntity> savePhoneInfo(SaveMobileInfoRequestEntity saveMobileInfoRequestEntity);
    }

    /**
     * All thirteen operations are Singles. Each takes one request entity, except canExportData,
     * which takes a bare userId.
     */
    interface Account {
        /**
         * login and loginByCode return the same LoginResponseEntity, so code after either sign-in
         * path can handle the result in one place.
         */
        Single<NetResponseEntity<LoginResponseEntity>> login(LoginByPhoneRequestEntity entity);
        Single<NetResponseEntity<LoginResponseEntity>> loginByCode(LoginByCodeRequestEntity entity);
        Single<NetResponseEntity<RegisterResponseEntity>> register(RegisterRequestEntity entity);
        Single<NetResponseEntity> resetPassword(ResetPasswordRequestEntity entity);
        Single<NetResponseEntity> getVerificationCode(GetVerificationCodeEntity entity);
        Single<NetResponseEntity> getEmailVerificationCode(GetEmailVerificationCodeEntity entity);
        Single<NetResponseEntity> verifyVerificationCode(VerifyVerificationCodeEntity entity);
        Single<NetResponseEntity> verifyCaptcha(VerifyCaptchaEntity entity);
        Single<NetResponseEntity> userAuth(UserAuthRequestEntity entity);
        Single<NetResponseEntity> changePhone(ChangePhoneRequestEntity entity);
        Single<NetResponseEntity<BindAccountResponseEntity>> bindAccount(BindAccountRequestEntity entity);
        /**
         * Answers with an untyped NetResponseEntity, whereas exportData below carries a String
         * payload.
         */
        Single<NetResponseEntity> canExportData(String userId);
        Single<NetResponseEntity<String>> exportData(ExportDataRequestEntity entity);
    }

    /**
     * Both methods are Observables. getEcgByDate selects by a userId and a start and end time
     * given as longs, and deleteEcg answers with an untyped NetResponseEntity.
     */
    interface Ecg {
        Observable<NetResponseEntity<List<EcgResponseEntity>>> getEcgByDate(String userId, long startTime, long endTime);
        Observable<NetResponseEntity> deleteEcg(DeleteEcgRequestEntity entity);
    }

    /**
     * Only getExceptions is a Single; the other four methods are Observables.
     */
    interface AbnormalRemind {
        /**
         * Paged by page and pageSize, whereas Data and Moxibustion use page and size.
         */
        Single<NetResponseEntity<List<ExceptionResponseEntity>>> getExceptions(String userId, int page, int pageSize);
        Observable<NetResponseEntity> deleteException(String userId, String noticeId);
        Observable<NetResponseEntity> markRead(String userId, String targetId, String noticeId);
        Observable<NetResponseEntity<ThresholdRequestEntity>> getThreshold(String userId);
        /**
         * ThresholdRequestEntity serves as both the request and the response type, so a value read
         * by getThreshold can be changed and passed back to setThreshold.
         */
        Observable<NetResponseEntity<ThresholdRequestEntity>> setThreshold(ThresholdRequestEntity entity);
    }

    /**
     * Custom medicines, the medicine library and medication plans; only getCustomMedicineList and
     * getLibMedicine are Observables.
     */
    interface Medicine {
        Single<NetResponseEntity<CustomMedicineEntity>> addCustomMedicine(MedicineAddEntity entity);
        Single<NetResponseEntity> deleteCustomMedicine(MedicineDeleteRequestEntity entity);
        Observable<NetResponseEntity<List<CustomMedicineEntity>>> getCustomMedicineList(String userId);
        /**
         * The library arrives grouped as a map from String keys to lists of medicines.
         */
        Observable<NetResponseEntity<Map<String, List<MedicineResponseEntity>>>> getLibMedicine(String userId);
        /**
         * addMedicationPlan and updateMedicationPlan both send and return a MedicationPlanEntity.
         */
        Single<NetResponseEntity<MedicationPlanEntity>> addMedicationPlan(MedicationPlanEntity entity);
        Single<NetResponseEntity<MedicationPlanEntity>> updateMedicationPlan(MedicationPlanEntity entity);
        /**
         * deleteMedicationPlan and stopMedicationPlan share the signature of two Strings, userId
         * then planId, so swapping the arguments still compiles.
         */
        Single<NetResponseEntity> deleteMedicationPlan(String userId, String planId);
        Single<NetResponseEntity> stopMedicationPlan(String userId, String planId);
        Single<NetResponseEntity<List<MedicationPlanEntity>>> getMedicationPlanList(String userId);
        Single<NetResponseEntity<List<MedicationPlanEntity>>> getCompletedMedicationPlanList(String userId);
        Single<NetResponseEntity<MedicationRemindResponseEntity>> getMedicationRemindList(String userId, int days);
        Single<NetResponseEntity> setMedicationRemind(SetMedicationRemindRequestEntity entity);
    }

    /**
     * Consumed by RelationUseCase, with one method here for each of its methods. getRelationship
     * is the only Observable and the only call that use case retries; the other nine are Singles.
     */
    interface Relation {
        Single<NetResponseEntity<RelationshipResponseEntity>> getFriendInfo(String userId, String friendId, int pwDataType, int type);
        Observable<NetResponseEntity<List<RelationshipResponseEntity>>> getRelationship(GetRelationshipEntity entity);
        Single<NetResponseEntity<SearchPermissionsResponseEntity>> getSearchPermission(String userId);
        /**
         * RelationUseCase builds this entity from a boolean, sending 1 when forbidFindByPhone is
         * true and 0 when it is false.
         */
        Single<NetResponseEntity> setSearchPermission(SearchPermissionRequestEntity entity);
        Single<NetResponseEntity> removeRelation(RemoveRelationRequestEntity entity);
        Single<NetResponseEntity<SearchContactResponseEntity>> searchContact(String userId, String keyword);
        Single<NetResponseEntity> setAuthority(SetRelationNoteNameRequestEntity entity);
        Single<NetResponseEntity<List<RelationRequestResponseEntity>>> getRelationRequests(String userId);
        /**
         * RelationUseCase builds this entity from a request guid and an int result that it passes
         * through unchecked.
         */
        Single<NetResponseEntity> dealRelationRequest(DealRelationRequestEntity entity);
        Single<NetResponseEntity> sendRelationRequest(SendRelationRequestRequestEntity entity);
    }

    /**
     * Consumed by ServeUseCase. All six methods are Singles, and each takes only a userId except
     * cancelServiceAuthority and checkServiceAuthor, which also take a companyId.
     */
    interface Serve {
        Single<NetResponseEntity> cancelServiceAuthority(String userId, String companyId);
        Single<NetResponseEntity<CheckServiceAuthorityResponseEntity>> checkServiceAuthor(String userId, String companyId);
        Single<NetResponseEntity<List<GetAuthorizedCompanyResponseEntity>>> getAuthorizedCompanies(String userId);
        Single<NetResponseEntity<List<BoughtServiceResponseEntity>>> getBoughtServices(String userId);
        Single<NetResponseEntity<List<ServiceCompanyResponseEntity>>> getCompanies(String userId);
        /**
         * ServeUseCase exposes this method twice: once through execute and once as the bare
         * Single, which callers subscribe to themselves.
         */
        Single<NetResponseEntity<GetFirstAidPhoneResponseEntity>> getFirstAidPhone(String userId);
    }

    /**
     * A single Observable method, which StepUseCase wraps with retry.
     */
    interface Step {
        Observable<NetResponseEntity<StepDetailItemEntity>> getStepDetail(GetStepRequestEntity entity);
    }

    /**
     * Shared by two use cases. WeeklyReportUseCase reads the list, and UnreadMessageUseCase marks
     * a report read through markReportRead.
     */
    interface WeeklyReport {
        Single<NetResponseEntity<List<WeeklyReportResponseEntity>>> getWeeklyReportList(String userId);
        Single<NetResponseEntity> markReportRead(String userId, String reportId);
    }
}
