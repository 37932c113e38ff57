package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.net.response.GetHealthManagementResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;

import java.util.Calendar;

import app.mapper.HealthManagementMapper;
import app.model.HealthManagerDataModel;
import rx.Subscriber;

/**
 * The health manager tab: the blood pressure of the last DAYS days. HealthStatsBinding shows the
 * texts: textView5Text the range, textView3Text the goal, textView4Text the advice,
 * textView11Text and textView16Text the days in and out of the goal, textView7Text,
 * textView2Text and textView9Text the highest, average and lowest pressure; data holds the days
 * for the ring and the graph.
 */
public class ActivityRingViewModel extends BaseViewModel2 {
    /**
     * The days the tab looks back over, today included.
     */
    public static final int DAYS = 30;

    public final ObservableField<String> textView2Text = new ObservableField<>();
    public final ObservableField<String> textView3Text = new ObservableField<>();
    public final ObservableField<String> textView4Text = new ObservableField<>();
    public final ObservableField<String> textView5Text = new ObservableField<>();
    public final ObservableField<String> textView7Text = new ObservableField<>();
    public final ObservableField<String> textView9Text = new ObservableField<>();
    public final ObservableField<String> textView11Text = new ObservableField<>();
    public final ObservableField<String> textView16Text = new ObservableField<>();
    public final MutableLiveData<HealthManagerDataModel> data = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
    /**
     * The range: the first day's midnight, and the midnight after today (exclusive).
     */
    public long startTime;
    public long endTime;

    private final DataUseCase dataUseCase;

    public ActivityRingViewModel(@NonNull Application application) {
        super(application);
        dataUseCase = ((MyApplication) application).getDataUseCase();
    }

    public void loadData() {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        day.add(Calendar.DAY_OF_MONTH, 1);
        endTime = day.getTimeInMillis();
        day.add(Calendar.DAY_OF_MONTH, -DAYS);
        startTime = day.getTimeInMillis();
        textView5Text.set(DateFormat.format("yyyy.MM.dd", startTime) + "-" + DateFormat.format("yyyy.MM.dd", endTime - 1));
        loading.setValue(true);
        dataUseCase.getHealthManagementData(SaveUtils.getUserId(), startTime, endTime - 1,
                new Subscriber<NetResponseEntity<GetHealthManagementResponseEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        loading.setValue(false);
                    }

                    @Override
                    public void onNext(NetResponseEntity<GetHealthManagementResponseEntity> reply) {
                        if (reply.getCode() == 0 && reply.getData() != null) {
                            show(HealthManagementMapper.toHealthManagement(reply.getData()));
                        } else {
                            showMessage(reply.getMessage());
                        }
                        loading.setValue(false);
                    }
                });
    }

    private void show(HealthManagerDataModel model) {
        textView3Text.set(pressure(model.psGoal, model.pdGoal));
        textView4Text.set(model.suggest);
        textView11Text.set(String.valueOf(model.normalDays));
        textView16Text.set(String.valueOf(model.abnormalDays));
        textView7Text.set(pressure(model.getMaxPs(), model.getMaxPd()));
        textView2Text.set(pressure(model.getAveragePs(), model.getAveragePd()));
        textView9Text.set(pressure(model.getMinPs(), model.getMinPd()));
        data.setValue(model);
    }

    /**
     * "135/85", or "--" where there are no measurements (the model gives NaN).
     */
    static String pressure(float ps, float pd) {
        return Float.isNaN(ps) || Float.isNaN(pd) ? "--" : Math.round(ps) + "/" + Math.round(pd);
    }
}
