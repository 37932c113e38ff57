/*
 * Loads the user's weekly reports into a public list and signals the result through observable
 * booleans for data binding. loadReports sets loading, replaces reports on a successful response,
 * then refreshes empty, error and dataChanged. dataChanged is flipped rather than set, so each
 * load notifies observers. unSubscriber is called on the use case when the ViewModel is cleared.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableBoolean;

import app.mapper.WeeklyReportMapper;
import app.model.WeeklyReportModel;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.WeeklyReportResponseEntity;
import com.dorrotra.domain.interactor.WeeklyReportUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import java.util.ArrayList;
import java.util.List;
import rx.Subscriber;

public class WeeklyReportViewModel extends BaseViewModel3 {
    private WeeklyReportUseCase weeklyReportUseCase;
    public List<WeeklyReportModel> reports = new ArrayList<>();
    public ObservableBoolean dataChanged = new ObservableBoolean(false);
    public ObservableBoolean loading = new ObservableBoolean(false);
    public ObservableBoolean empty = new ObservableBoolean(true);
    public ObservableBoolean error = new ObservableBoolean(false);

    public WeeklyReportViewModel(Application application) {
        super(application);
        weeklyReportUseCase = ((MyApplication) application).getWeeklyReportUseCase();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        weeklyReportUseCase.unSubscriber();
    }

    public void loadReports() {
        loading.set(true);

        weeklyReportUseCase.getWeeklyReportList(SaveUtils.getUserId(getApplication()),
                new Subscriber<NetResponseEntity<List<WeeklyReportResponseEntity>>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request keeps the earlier reports and leaves empty and
                        // dataChanged unchanged.
                        loading.set(false);
                        error.set(true);
                    }

                    @Override
                    public void onNext(NetResponseEntity<List<WeeklyReportResponseEntity>> listNetResponseEntity) {
                        if (listNetResponseEntity.getCode() == 0) {
                            List<WeeklyReportResponseEntity> entities =
                                    listNetResponseEntity.getData();

                            // On success the same list is cleared and refilled in place, so
                            // references already handed out see the new reports.
                            reports.clear();
                            reports.addAll(WeeklyReportMapper.toWeeklyReports(entities));
                        } else
                            showMessage(listNetResponseEntity.getMessage());
                        // Runs for every response code, so a nonzero code also clears error, ends
                        // loading and flips dataChanged while the old reports stay.
                        empty.set(reports.isEmpty());
                        dataChanged.set(!dataChanged.get());
                        error.set(false);
                        loading.set(false);
                    }
                });
    }
}
