package com.dorrotra.domain.interactor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.dorrotra.domain.entity.database.DataRecordEntity;
import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.database.RawPwEntity;
import com.dorrotra.domain.entity.database.RecordConstant;
import com.dorrotra.domain.entity.net.request.DeletePwRequestEntity;
import com.dorrotra.domain.entity.net.request.GetHealthManagementDataRequestEntity;
import com.dorrotra.domain.entity.net.request.GetHomeDataRequestEntity;
import com.dorrotra.domain.entity.net.request.GetPwByDateRangeRequestEntity;
import com.dorrotra.domain.entity.net.request.SaveRawDataRequestEntity;
import com.dorrotra.domain.entity.net.request.SetPwMarkRequestEntity;
import com.dorrotra.domain.entity.net.response.BloodGlucoseAuthorEntity;
import com.dorrotra.domain.entity.net.response.CreatePlanEvent;
import com.dorrotra.domain.entity.net.response.DetailPlanEntity;
import com.dorrotra.domain.entity.net.response.GetHealthManagementResponseEntity;
import com.dorrotra.domain.entity.net.response.GetHomeDataResponseEntity;
import com.dorrotra.domain.entity.net.response.GuideVideoEntity;
import com.dorrotra.domain.entity.net.response.IndicatorDescriptionResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PlanListResponse;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.entity.net.response.RequestData;
import com.dorrotra.domain.entity.net.response.SleepDataEntity;
import com.dorrotra.domain.exception.DataFoundException;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.room.DataRecordDao;
import com.dorrotra.domain.room.PwDatabase;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import rx.Completable;
import rx.Single;
import rx.Subscriber;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

/**
 * Measurements on the server: the pulse-wave calculation, deletion, indicator descriptions, guide
 * videos, blood pressure plans and blood glucose; and the pulse-wave measurements kept on the phone
 * (PwDatabase), filled from the server month by month.
 */
public class DataUseCase extends UseCase {

    private NetRepository.Data repository;

    private PwDatabase database;

    public DataUseCase(NetRepository.Data repository, PwDatabase database) {
        this.repository = repository;
        this.database = database;
    }

    /**
     * Sends the samples of one measurement; the server computes and stores the result.
     */
    public void calculateData(List<Object> data, long time, int sex, int height, int weight, int age, int sampleMode,
                              String model, String firmwareVersion, String mac,
                              Subscriber<NetResponseEntity<PwDataResponseEntity>> subscriber) {
        execute(repository.calculatePwData(new SaveRawDataRequestEntity(data, time, sex, height, weight, age,
                sampleMode, model, firmwareVersion, mac)), subscriber);
    }

    public void deleteData(DeletePwRequestEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.deletePw(entity), subscriber);
    }

    public void setPwRemark(SetPwMarkRequestEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.setPwRemark(entity), subscriber);
    }

    public void getGuideVideo(int useType, Subscriber<NetResponseEntity<GuideVideoEntity>> subscriber) {
        execute(repository.GetGuideVideo(useType), subscriber);
    }

    /**
     * The descriptions hold for automatic and manual measurements alike, so auto does not change
     * the request.
     */
    public void getIndicatorDescription(int requestCode, boolean auto,
                                        Subscriber<NetResponseEntity<List<IndicatorDescriptionResponseEntity>>> subscriber) {
        execute(repository.getIndicatorDescription(requestCode), subscriber);
    }

    /**
     * What the home tab shows (the last measured day, the last measurement and ECG, the medication
     * reminders): the kept reply first, if there is one, then the server's, tried retryCount more
     * times.
     */
    public void getHomeData(int retryCount, String userId, int pwDataType,
                            Subscriber<NetResponseEntity<GetHomeDataResponseEntity>> subscriber) {
        execute(repository.getHomePageData(retryCount, new GetHomeDataRequestEntity(userId, pwDataType)), subscriber);
    }

    /**
     * The user's latest measurement; no data when there is none.
     */
    public void getLastData(String userId, Subscriber<NetResponseEntity<PwDataResponseEntity>> subscriber) {
        execute(repository.getLastData(userId, 0), subscriber);
    }

    /**
     * The daily blood pressure of the range (items 1 and 2, systolic and diastolic) with the goals
     * and the days in and out of them.
     */
    public void getHealthManagementData(String userId, long startTime, long endTime,
                                        Subscriber<NetResponseEntity<GetHealthManagementResponseEntity>> subscriber) {
        execute(repository.getHealthManagementData(0,
                new GetHealthManagementDataRequestEntity(userId, startTime, endTime, new int[]{1, 2}, 0)), subscriber);
    }

    public Single<NetResponseEntity<Void>> SaveBpPlan(CreatePlanEvent event) {
        return repository.savePlan(event);
    }

    public Single<NetResponseEntity<Void>> SetSleepTime(SleepDataEntity entity) {
        return repository.SetSleepTime(entity);
    }

    public Single<NetResponseEntity<Void>> StopPlan(int planId, int status) {
        return repository.StopPlan(planId, status);
    }

    public Single<NetResponseEntity<Void>> deletePlan(int planId) {
        return repository.deletePlan(planId);
    }

    public Single<NetResponseEntity<PlanListResponse>> getBpPlanList(String userId, int page, int size) {
        return repository.getBpPlanList(userId, page, size);
    }

    public Single<NetResponseEntity<DetailPlanEntity>> getDetailPlan(int planId) {
        return repository.getDetailPlan(planId);
    }

    public Single<NetResponseEntity<Long>> bloodSugarCalibration(RequestData requestData) {
        return repository.bloodSugarCalibration(requestData);
    }

    public Single<NetResponseEntity<BloodGlucoseAuthorEntity>> requestBloodGlucoseAuthority(String userId) {
        return repository.requestBloodGlucoseAuthority(userId);
    }

    public Single<NetResponseEntity<Void>> joinBloodSugarFeedback(String userId) {
        return repository.joinBloodSugarFeedback(userId);
    }

    // --- the measurements kept on the phone

    /**
     * Writes on the database's own executor, so the screens may call it on the main thread.
     */
    public void savePwDataToDB(final PwDataEntity entity) {
        database.getTransactionExecutor().execute(() -> database.pwDataDao().insertPwData(entity));
    }

    /**
     * The remark and the glucose marks of one stored measurement; the other columns stay.
     */
    public void updateRemarkInDB(final String pwDataId, final String remark, final float glucoseValue,
                                 final String glucoseImage, final int glucoseStatus, final int glucoseMethod) {
        database.getTransactionExecutor().execute(() -> database.pwDataDao().updateRemark(pwDataId, remark,
                glucoseValue, glucoseImage, glucoseStatus, glucoseMethod));
    }

    public void removeDataFromDB(final PwDataEntity entity) {
        database.getTransactionExecutor().execute(() -> database.pwDataDao().delete(entity));
    }

    public LiveData<List<PwDataEntity>> getPwDataFromDB(String userId, long startTime, long endTime) {
        return database.pwDataDao().getPwDataOfDay(userId, startTime, endTime);
    }

    /**
     * One entry per day of the range with that day's averages; its time is the day's midnight.
     */
    public LiveData<List<PwDataEntity>> getAvgPwDataFromDB(String userId, long startTime, long endTime) {
        return Transformations.map(database.pwDataDao().getAvgDataOfDay(userId, startTime, endTime),
                PwDataEntity::convertToData);
    }

    /**
     * The days (yyyy-MM-dd) that hold measurements of the user.
     */
    public LiveData<List<String>> getPwDayOfDataFromDB(String userId) {
        return database.pwDataDao().getDayOfData(userId);
    }

    /**
     * The measurements of the user's latest measured day, newest first.
     */
    public LiveData<List<PwDataEntity>> getLatestDataOfDayFromDB(String userId) {
        return database.pwDataDao().getLatestDataOfDay(userId);
    }

    /**
     * The raw wave stored under the file id; null when it has not been downloaded.
     */
    public LiveData<RawPwEntity> getRawData(String rawDataFileId) {
        return database.pwDataDao().getRawData(rawDataFileId);
    }

    /**
     * Fetches the user's measurements of the range from the server and stores them.
     */
    public Completable syncData(final String userId, long startTime, long endTime) {
        return repository.getPwByDateRange(new GetPwByDateRangeRequestEntity(userId, startTime, endTime, 0))
                .flatMapCompletable(response -> {
                    if (!response.isSuccess()) {
                        return Completable.error(new DataFoundException(response.getMessage()));
                    }
                    List<PwDataEntity> list = new ArrayList<>();
                    if (response.getData() != null) {
                        for (PwDataResponseEntity entity : response.getData()) {
                            list.add(PwDataEntity.Companion.mapper(userId, entity));
                        }
                    }
                    database.pwDataDao().insertPwData(list);
                    return Completable.complete();
                })
                .subscribeOn(Schedulers.io());
    }

    public Completable syncPwDataByMonth(String userId, long startTime, long endTime) {
        return syncByMonth(database.dataRecordDao(), userId, startTime, endTime,
                (monthStart, monthEnd) -> syncData(userId, monthStart, monthEnd));
    }

    /**
     * Runs sync for each calendar month of the range that the records do not hold as complete,
     * then records how far it got: a month that has not ended yet is fetched again next time.
     */
    static Completable syncByMonth(final DataRecordDao records, final String userId, long startTime, long endTime,
                                   final Func2<Long, Long, Completable> sync) {
        List<Completable> months = new ArrayList<>();
        for (Pair<Long, Long> month : RecordConstant.getAllMonthRange(startTime, endTime)) {
            final long monthStart = month.getSecond();
            final long monthEnd = month.getFirst();
            months.add(Completable.defer(() -> {
                DataRecordEntity record = records.getByUserAndStartTime(userId, monthStart);
                if (record != null && record.isComplete()) {
                    return Completable.complete();
                }
                final long syncedUntil = Math.min(System.currentTimeMillis(), monthEnd);
                return sync.call(monthStart, monthEnd).doOnCompleted(
                        () -> records.insert(new DataRecordEntity(userId, monthStart, monthEnd, syncedUntil)));
            }));
        }
        return Completable.concat(months).subscribeOn(Schedulers.io());
    }
}
