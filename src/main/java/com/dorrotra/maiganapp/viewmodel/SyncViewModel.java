/*
 * Syncs PwData for a user over the month of a stored calendar, or over one day, through
 * DataUseCase, and exposes a progress flag in progressLiveData. The flag turns true only when a
 * month sync takes longer than 100 ms: showProgressDelayed posts showProgressTask on the main
 * handler and hideSyncProgress removes it before posting false. setCalendar and onViewStart both
 * start a month sync, and userId should be set before either. The latest sync's Subscription is
 * kept so onCleared can cancel it.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.MyApplication;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import rx.CompletableSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyncViewModel extends OtherBleViewModel {
    private final DataUseCase dataUseCase;
    private String userId;
    private Subscription subscription;
    private boolean offlineMode;
    private Calendar calendar = Calendar.getInstance();
    public final MutableLiveData<Boolean> progressLiveData = new MutableLiveData<>();

    /**
     * One static handler on the main looper serves every instance; removeCallbacks only removes
     * this instance's showProgressTask.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SyncViewModel(Application application) {
        super(application);

        dataUseCase = ((MyApplication) application).getDataUseCase();
    }

    private void hideSyncProgress() {
        // Removing the pending task first means a sync that finishes within 100 ms never posts
        // true; a longer one posts true and then false.
        mainHandler.removeCallbacks(showProgressTask);
        Log.i("viewModel","test setHideProgress: ");
        progressLiveData.postValue(false);
    }

    private void showProgressDelayed() {
        // 延迟显示
        mainHandler.postDelayed(showProgressTask, 100);
    }

    private final Runnable showProgressTask = new Runnable() {
        @Override
        public void run() {
            Log.i("viewModel","test setShowProgress: ");
            progressLiveData.postValue(true);
        }
    };

    public Calendar getCalendar() {
        return calendar;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isOfflineMode() {
        return offlineMode;
    }

    private void syncMonthData(long startTime, long endTime) {
        showProgressDelayed();
        // Runs the sync on the IO scheduler and delivers its callbacks on the main thread.
        dataUseCase.syncPwDataByMonth(userId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableSubscriber() {
                    @Override
                    public void onCompleted() {
                        hideSyncProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideSyncProgress();
                    }

                    @Override
                    public void onSubscribe(Subscription d) {
                        // Overwritten by every month or day sync, so onCleared can cancel only the
                        // most recent one.
                        subscription = d;
                    }
                });
    }

    /**
     * Builds the month range on a copy so the stored calendar is unchanged; e.g. the 15th at 10:00
     * gives a start at the 1st, 00:00, and an end at the 1st of the next month, 00:00, and
     * December rolls into January of the next year through add.
     */
    public void syncCurrentMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(this.calendar.getTimeInMillis());
        calendar.set(Calendar.DATE, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        long startTime = calendar.getTimeInMillis();
        calendar.add(Calendar.MONTH, 1);
        long endTime = calendar.getTimeInMillis();

        syncMonthData(startTime, endTime);
    }

    public void setCalendar(Calendar calendar) {
        // Copies the time so later changes to the caller's Calendar do not move the stored month.
        this.calendar.setTimeInMillis(calendar.getTimeInMillis());
        syncCurrentMonth();
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Also removes a pending show task, so progress is not posted as true after the view model
        // is cleared.
        hideSyncProgress();

        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void onViewStart() {
        super.onViewStart();

        // Every start of the screen starts a month sync for the stored calendar.
        syncCurrentMonth();
    }

    /**
     * The range starts at Utils.getFirstTimeOfDay for the stored calendar and ends exactly 24
     * hours of milliseconds later; no schedulers are applied here, and the delayed progress task
     * is not posted, only removed on completion or error.
     */
    public void syncDay() {
        long startTime = Utils.getFirstTimeOfDay(calendar);
        long endTime = startTime + TimeUnit.DAYS.toMillis(1);

        dataUseCase.syncData(userId, startTime, endTime)
                .subscribe(new CompletableSubscriber() {
                    @Override
                    public void onCompleted() {
                        hideSyncProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideSyncProgress();
                    }

                    @Override
                    public void onSubscribe(Subscription d) {
                        subscription = d;
                    }
                });
    }
}
