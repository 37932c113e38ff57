/*
 * Handles a user's ECG recordings: deletion on the server through the inherited execute, reads and
 * deletes in the phone's EcgDatabase, and month-by-month download into that database. The download
 * reuses DataUseCase.syncByMonth with EcgDatabase's own record table. It therefore skips months
 * recorded as complete, runs the remaining months one after another, and writes a month's record
 * only after its recordings are stored.
 */
package com.dorrotra.domain.interactor;

import androidx.lifecycle.LiveData;

import com.dorrotra.domain.entity.database.EcgDataEntity;
import com.dorrotra.domain.entity.net.request.DeleteEcgRequestEntity;
import com.dorrotra.domain.entity.net.response.EcgResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.exception.DataFoundException;
import com.dorrotra.domain.repository.NetRepository;
import com.dorrotra.domain.room.EcgDatabase;

import java.util.ArrayList;
import java.util.List;

import rx.Completable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * ECG recordings on the server and those kept on the phone (EcgDatabase).
 */
public class EcgUseCase extends UseCase {

    private NetRepository.Ecg repository;

    private EcgDatabase database;

    public EcgUseCase(NetRepository.Ecg repository, EcgDatabase database) {
        this.repository = repository;
        this.database = database;
    }

    public void deleteEcg(DeleteEcgRequestEntity entity, Subscriber<NetResponseEntity> subscriber) {
        execute(repository.deleteEcg(entity), subscriber);
    }

    /**
     * Writes on the database's own executor, so the screens may call it on the main thread.
     */
    public void removeDataFromDB(final EcgDataEntity entity) {
        database.getTransactionExecutor().execute(() -> database.ecgDataDao().delete(entity));
    }

    /**
     * The days (yyyy-MM-dd) that hold recordings of the user, newest first.
     */
    public LiveData<List<String>> getEcgDayOfDataFromDB(String userId) {
        return database.ecgDataDao().getDayOfData(userId);
    }

    /**
     * Returned as LiveData, so observers get fresh rows when the stored recordings change.
     */
    public LiveData<List<EcgDataEntity>> getEcgDataFromDB(String userId, long startTime, long endTime) {
        return database.ecgDataDao().getEcgDataOfDay(userId, startTime, endTime);
    }

    /**
     * Fetches the recordings of each month of the range that is not yet complete on the phone.
     */
    public Completable syncEcgDataByMonth(final String userId, long startTime, long endTime) {
        return DataUseCase.syncByMonth(database.dataRecordDao(), userId, startTime, endTime,
                (monthStart, monthEnd) -> repository.getEcgByDate(userId, monthStart, monthEnd)
                        .flatMapCompletable(response -> {
                            // A failed reply becomes an error. syncByMonth then writes no record
                            // for that month and stops the later months, so the month is fetched
                            // again on the next call.
                            if (!response.isSuccess()) {
                                return Completable.error(new DataFoundException(response.getMessage()));
                            }
                            List<EcgDataEntity> list = new ArrayList<>();
                            // A successful reply without data stores nothing yet still completes,
                            // so the month is recorded as synced.
                            if (response.getData() != null) {
                                for (EcgResponseEntity entity : response.getData()) {
                                    list.add(EcgDataEntity.mapper(userId, entity));
                                }
                            }
                            // Written directly rather than on the transaction executor; the chain
                            // is subscribed on the io scheduler below.
                            database.ecgDataDao().insertData(list);
                            return Completable.complete();
                        })
                        .toCompletable()
                        .subscribeOn(Schedulers.io()));
    }
}
