/*
 * Shows the PwDataEntity records stored locally for one user and one selected day, and the days
 * that have such records. setUserId stores the user, starts a sync through NetJobService and feeds
 * dayList from the database; setSelectedDate stores the day and calls reloadData, which swaps the
 * database query feeding pwDataLiveData. reloadData queries with userId, so setUserId should come
 * before the first date is set. deleteData deletes a record on the server and then from the
 * database.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.dorrotra.domain.entity.database.EcgDataEntity;
import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.net.request.DeletePwRequestEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.service.NetJobService;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import refresh.DataRefresher;
import rx.Subscriber;

public class PwDayViewModel extends BaseViewModel2 {
    private DataUseCase dataUseCase;
    /**
     * The LiveData of the current day's query, kept so the next reloadData can detach it from
     * pwDataLiveData.
     */
    private LiveData<List<PwDataEntity>> pwDataSource;

    public final ObservableBoolean today = new ObservableBoolean(false);
    public final ObservableBoolean otherUser = new ObservableBoolean(false);
    public final ObservableField<String> monthTitle = new ObservableField<>("");
    /**
     * Replaced by each list the current query emits, not filled in place.
     */
    public List<PwDataEntity> pwDataList = new ArrayList<>();

    public MediatorLiveData<List<Calendar>> dayList = new MediatorLiveData<>();
    public MediatorLiveData<List<PwDataEntity>> pwDataLiveData = new MediatorLiveData<>();
    public String userId;
    public boolean ownDataOnly;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Final and changed only in place; getSelectedDate returns this same instance, so a caller
     * that changes it changes the stored date without reloading.
     */
    private final Calendar selectedDate = Calendar.getInstance();

    public PwDayViewModel(Application application) {
        super(application);
        dataUseCase = ((MyApplication) application).getDataUseCase();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        dataUseCase.unSubscribe();
    }

    public void deleteData(final PwDataEntity data) {
        // The request carries the record's id and the user whose data is shown, not necessarily
        // the stored user.
        DeletePwRequestEntity requestEntity = new DeletePwRequestEntity(data.id, userId);
        dataUseCase.deleteData(requestEntity, new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(NetResponseEntity netResponseEntity) {
                if (netResponseEntity.getCode() == 0) {
                    showMessage(getContext().getString(R.string.delete_success));
                    // Only a success code triggers the refresh and the local removal; other codes
                    // just show the server's message.
                    DataRefresher.refresh();
                    dataUseCase.removeDataFromDB(data);
                } else {
                    showMessage(netResponseEntity.getMessage());
                }

            }
        });
    }

    public Calendar getSelectedDate() {
        return selectedDate;
    }

    /**
     * Queries the half-open range from the selected day's midnight to the next midnight; e.g. a
     * selected time of 14:30 gives a start at 00:00 that day and an end at 00:00 the next day.
     * Calendar.add moves by a calendar day, so a day with a clock change still ends at the next
     * midnight.
     */
    public void reloadData() {
        // The list is emptied at once and refilled when the new query first emits.
        pwDataList.clear();

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(selectedDate.getTimeInMillis());
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);

        long startDateTime = start.getTimeInMillis();
        start.add(Calendar.DATE, 1);
        long endDateTime = start.getTimeInMillis();

        // Without detaching it, the previous day's query would keep pushing its records into
        // pwDataLiveData.
        if (pwDataSource != null)
            pwDataLiveData.removeSource(pwDataSource);

        pwDataSource = dataUseCase.getPwDataFromDB(userId, startDateTime, endDateTime);
        pwDataLiveData.addSource(pwDataSource, new Observer<List<PwDataEntity>>() {
            @Override
            public void onChanged(List<PwDataEntity> data) {
                pwDataList = data;
                // postValue hands the list to observers on the main thread whichever thread this
                // runs on.
                pwDataLiveData.postValue(data);
            }
        });
    }

    public void refresh() {
        reloadData();
    }

    public void setSelectedDate(Calendar date) {
        // Copies the time rather than keeping the caller's Calendar, so later changes to date do
        // not move the selection.
        this.selectedDate.setTimeInMillis(date.getTimeInMillis());
        today.set(!Utils.isSameDay(date, Calendar.getInstance()));
        // Sets the title to the selected date's year and month in "yyyy-MM" form.
        monthTitle.set(DateFormat.format("yyyy-MM", date).toString());

        reloadData();
    }

    public void setOwnDataOnly(boolean ownDataOnly) {
        this.ownDataOnly = ownDataOnly;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // TextUtils.equals treats two nulls as equal, so a null userId with no stored id is not
        // reported as another user.
        otherUser.set(!TextUtils.equals(userId, SaveUtils.getUserId(getContext())));
        NetJobService.startSync(getContext(), userId);

        //获取有数据的日期
        dayList.addSource(dataUseCase.getPwDayOfDataFromDB(userId), new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> data) {
                List<Calendar> dateList = new ArrayList<>();
                // Each stored day string is parsed with EcgDataEntity's date pattern into a
                // Calendar.
                SimpleDateFormat dateFormat = new SimpleDateFormat(EcgDataEntity.DATE_FORMAT, Locale.getDefault());
                for (String s : data) {
                    Calendar calendar = PwDataEntity.getDateCalendar(dateFormat, s);
                    dateList.add(calendar);
                }
                dayList.postValue(dateList);
            }
        });
    }

}
