/*
 * Shows one user's ECG records for a selected day, together with a month title, a flag for days
 * other than today, and the list of days that have records. Every change of date, whether from
 * loadDataForUser, setSelectedCalendar or startBackgroundServices, goes through refreshDisplay.
 * That call rebinds the database query for the selected day and starts a network sync for the
 * whole month. Database results reach the UI through ecgDataLiveData. The loading flag is raised
 * only if a sync is still running after 100 ms. loadDataForUser sets userId, so queries made
 * before it run with a null id.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.dorrotra.domain.entity.database.EcgDataEntity;
import com.dorrotra.domain.entity.net.request.DeleteEcgRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.EcgUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import refresh.DataRefresher;
import rx.CompletableSubscriber;
import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EcgCalendarViewModel extends BaseViewModel3 {
    /**
     * A shared main-looper handler, used only to delay the loading indicator.
     */
    private static final android.os.Handler MAIN_HANDLER = new android.os.Handler(android.os.Looper.getMainLooper());
    private final Application app;
    private final EcgUseCase ecgUseCase;
    public final ObservableBoolean notToday = new ObservableBoolean(false);
    public final ObservableField<String> monthTitle = new ObservableField<>("");
    private Calendar selectedCalendar = Calendar.getInstance();
    /**
     * Captured once at construction, so isToday compares against that day even if the view model
     * lives past midnight.
     */
    private final Calendar today = Calendar.getInstance();
    public final MediatorLiveData<Boolean> loading = new MediatorLiveData<>();
    public List<EcgDataEntity> dayEcgList;
    public MediatorLiveData<List<EcgDataEntity>> ecgDataLiveData = new MediatorLiveData<>();
    public final androidx.databinding.ObservableBoolean isOtherUser = new androidx.databinding.ObservableBoolean(false);
    /**
     * The current database source for the selected day, kept so it can be removed before it is
     * replaced.
     */
    private LiveData<List<EcgDataEntity>> ecgLiveData;
    private List<EcgDataEntity> cachedEcgList;
    private String userId;
    /**
     * The subscription of the most recent month sync, cancelled in onCleared.
     */
    private Subscription subscription;
    public MediatorLiveData<List<Calendar>> recordedDays = new MediatorLiveData<>();

    public EcgCalendarViewModel(Application app) {
        super(app);
        this.app = app;
        ecgUseCase = ((MyApplication) app).getEcgUseCase();
        dayEcgList = new ArrayList<>();
        // The title starts from the current date, until a date is chosen.
        monthTitle.set(android.text.format.DateFormat.format(app.getString(R.string.ecg_display_month), selectedCalendar).toString());
    }

    public void loadDataForUser(String userId, long millis) {
        this.userId = userId;
        // TextUtils.equals treats two nulls as equal, so a null id with no saved user id counts as
        // the own user.
        isOtherUser.set(!TextUtils.equals(userId, SaveUtils.getUserId(getApplication())));
        selectedCalendar.setTimeInMillis(millis);
        refreshDisplay();

        recordedDays.addSource(ecgUseCase.getEcgDayOfDataFromDB(this.userId), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> dayStrings) {
                // Each day string is parsed with the entity's date format into a Calendar before
                // the list is posted.
                SimpleDateFormat sdf = new SimpleDateFormat(EcgDataEntity.DATE_FORMAT, Locale.getDefault());
                List<Calendar> list = new ArrayList<>();
                for (String dayString : dayStrings) {
                    list.add(EcgDataEntity.getDateCalendar(sdf, dayString));
                }
                recordedDays.postValue(list);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        hideLoading();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        ecgUseCase.unSubscribe();
    }

    @Override
    protected void startBackgroundServices(Context context) {
        super.startBackgroundServices(context);
        // Reloads the selected day and month whenever the base class starts background services.
        refreshDisplay();
    }

    private void refreshDisplay() {
        notToday.set(!isToday());
        monthTitle.set(android.text.format.DateFormat.format(app.getString(R.string.ecg_display_month), selectedCalendar).toString());

        // For example, a selection of 15 March at 14:30 gives a day query from 15 March 00:00 to
        // 16 March 00:00.
        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(selectedCalendar.getTimeInMillis());
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        long startMillis = c.getTimeInMillis();
        c.add(Calendar.DATE, 1);

        loadEcgFromDb(startMillis, c.getTimeInMillis());

        // Stepping back one day keeps the selected month. For 31 March, c is 1 April after the day
        // query, so it returns to 31 March and then to 1 March, and the sync covers 1 March to 1
        // April. Without the step back the sync would cover April.
        c.add(Calendar.DATE, -1);
        c.set(Calendar.DAY_OF_MONTH, 1);
        long startOfMonth = c.getTimeInMillis();
        c.add(Calendar.MONTH, 1);
        syncEcgByRange(startOfMonth, c.getTimeInMillis());
    }

    private boolean isToday() {
        // Compares calendar fields only, so the time of day is ignored.
        return selectedCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && selectedCalendar.get(Calendar.MONTH) == today.get(Calendar.MONTH)
                && selectedCalendar.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH);
    }

    private void loadEcgFromDb(long startMillis, long endMillis) {
        if (ecgLiveData != null) {
            // The old day's source is detached first, so its later updates cannot overwrite the
            // new day's list.
            ecgDataLiveData.removeSource(ecgLiveData);
        }
        ecgLiveData = ecgUseCase.getEcgDataFromDB(userId, startMillis, endMillis);
        ecgDataLiveData.addSource(ecgLiveData, list -> onEcgDataLoaded(list));
    }

    private void onEcgDataLoaded(List<EcgDataEntity> list) {
        cachedEcgList = list;
        ecgDataLiveData.postValue(list);
    }

    private void syncEcgByRange(long startMillis, long endMillis) {
        // The sync runs on the io scheduler, and its callbacks run on the main thread.
        ecgUseCase.syncEcgDataByMonth(userId, startMillis, endMillis)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CompletableSubscriber() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Subscription subscription) {
                        // Schedules the indicator instead of showing it at once, and keeps the
                        // subscription so onCleared can cancel it.
                        showLoadingDelayed();
                        EcgCalendarViewModel.this.subscription = subscription;
                    }
                });
    }

    private final Runnable showLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            // postValue is used so the flag can be set from any thread.
            loading.postValue(true);
        }
    };

    private void showLoadingDelayed() {
        MAIN_HANDLER.postDelayed(showLoadingRunnable, 100);
    }

    private void hideLoading() {
        // Removing the pending runnable means a sync that ends within 100 ms never shows the
        // indicator, and the flag is reset in every case.
        MAIN_HANDLER.removeCallbacks(showLoadingRunnable);
        loading.postValue(false);
    }

    public void deleteEcg(final EcgDataEntity data) {
        // Code 0 shows a success message, removes the local record and triggers DataRefresher. Any
        // other code shows the server's message. Errors are ignored without feedback.
        ecgUseCase.deleteEcg(new DeleteEcgRequestEntity(data.id, data.userId), new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(NetResponseEntity response) {
                if (response.getCode() == 0) {
                    EcgCalendarViewModel.this.showMessage(EcgCalendarViewModel.this.getApplication().getString(R.string.delete_success));
                    ecgUseCase.removeDataFromDB(data);
                    DataRefresher.refresh();
                } else {
                    EcgCalendarViewModel.this.showMessage(response.getMessage());
                }
            }
        });
    }

    /**
     * Returns the field itself; changing it directly does not call refreshDisplay.
     */
    public Calendar getSelectedCalendar() {
        return selectedCalendar;
    }

    public void setSelectedCalendar(Calendar selectedCalendar) {
        // Stores the caller's instance rather than a copy, then reloads the day and the month for
        // it.
        this.selectedCalendar = selectedCalendar;
        refreshDisplay();
    }
}
