/*
 * Loads and edits the user's alert thresholds through the exception use case, and turns them into
 * the switch states and range texts the screen shows. loadThreshold fills threshold from the
 * server, or from built-in defaults when the server returns no data. refreshDisplay then copies it
 * into the LiveData switches and the two range strings. The push setters build a request from the
 * current threshold, show the new switch state at once and save it. After the save, refreshDisplay
 * shows whatever threshold holds, which puts a switch back when threshold was not replaced.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationManagerCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.ThresholdRequestEntity;
import com.dorrotra.domain.interactor.ExceptionUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.data.model.ThresholdModel;

import logging.Logger;
import app.mapper.ThresholdConverter;
import rx.Subscriber;

import java.util.Locale;

public class ThresholdViewModel extends BaseViewModel3 {
    private ExceptionUseCase thresholdUseCase;
    /**
     * The current thresholds. It stays null until a load or updateThreshold sets it, and the push
     * setters need it to be non-null.
     */
    public ThresholdModel threshold;
    public final ObservableBoolean loadFailed = new ObservableBoolean(false);

    public MutableLiveData<Boolean> psPushEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> pdPushEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    /**
     * Filled from the ps limits. lowRangeText is filled from the pd limits.
     */
    public final ObservableField<String> highRangeText = new ObservableField<>("");
    public final ObservableField<String> lowRangeText = new ObservableField<>("");
    public final ObservableField<String> notificationStatus = new ObservableField<>("");

    public ThresholdViewModel(@NonNull Application application) {
        super(application);
        thresholdUseCase = ((MyApplication) application).getExceptionUseCase();
    }

    /**
     * Zero means no limit. Only max set gives the larger-than text with max, and only min set
     * gives the less-than text with min. Both set gives the multi-line text with max and then min,
     * and neither gives an empty string. With the defaults, ps 90 and 140 give the multi-line text
     * with 140 and 90.
     */
    private String formatRange(int min, int max) {
        if (min == 0 && max != 0) {
            return String.format(Locale.getDefault(), getApplication().getString(R.string.notification_remind_if_larger_than), max);
        } else if (min != 0 && max == 0) {
            return String.format(Locale.getDefault(), getApplication().getString(R.string.notification_remind_if_less_than), min);
        } else if (min != 0){
            return String.format(Locale.getDefault(), getApplication().getString(R.string.notification_remind_if_larger_than_or_less_than_multiple_lines), max, min);
        } else {
            return "";
        }
    }

    /**
     * Does nothing while threshold is null, so the earlier texts and switch states stay.
     */
    private void refreshDisplay() {
        if (threshold == null) {
            return;
        }
        psPushEnabled.setValue(threshold.pushPS);
        pdPushEnabled.setValue(threshold.pushPD);
        highRangeText.set(formatRange(threshold.psLowerLimit, threshold.psUpperLimit));
        lowRangeText.set(formatRange(threshold.pdLowerLimit, threshold.pdUpperLimit));
    }

    public void refreshNotificationStatus() {
        // Reads the app-level notification setting from the system, not the saved push flags.
        boolean enabled = NotificationManagerCompat.from(getApplication()).areNotificationsEnabled();
        if(enabled) {
            notificationStatus.set(getApplication().getString(R.string.notification_on));
        } else {
            notificationStatus.set(getApplication().getString(R.string.notification_off));
        }
    }

    public void loadThreshold(){
        loading.setValue(true);
        thresholdUseCase.getThreshold(SaveUtils.getUserId(getApplication()), new Subscriber<NetResponseEntity<ThresholdRequestEntity>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    loading.setValue(false);
                    loadFailed.set(true);
                }

                @Override
                public void onNext(NetResponseEntity<ThresholdRequestEntity> thresholdResponseEntityNetResponseEntity) {
                    Logger.e("onNext: " + thresholdResponseEntityNetResponseEntity);

                    loading.setValue(false);
                    if (thresholdResponseEntityNetResponseEntity.getCode() == 0){
                        ThresholdRequestEntity data = thresholdResponseEntityNetResponseEntity.getData();
                        if (data != null){
                            threshold = ThresholdConverter.toModel(data);
                        }else {
                            //未获取到阈值时使用默认值，是否推送pd及ps都为false
                            threshold = new ThresholdModel();
                            // The limits used when the server has none: ps 90 to 140 and pd 60 to
                            // 90.
                            threshold.enabled = true;
                            threshold.pushPD = false;
                            threshold.pushPS = false;
                            threshold.psUpperLimit = 140;
                            threshold.psLowerLimit = 90;
                            threshold.pdUpperLimit = 90;
                            threshold.pdLowerLimit = 60;
                        }
                        // A successful reply clears loadFailed even if an earlier load failed.
                        loadFailed.set(false);
                    }else {
                        loadFailed.set(true);
                        showMessage(thresholdResponseEntityNetResponseEntity.getMessage());
                    }
                    Log.i("viewModel", "error: "+loadFailed.get());
                    // Runs after both success and server errors. After an error, the previous
                    // threshold, if there is one, is shown again.
                    refreshDisplay();
                }
            });
    }

    /**
     * A null model still replaces threshold but skips the refresh. The screen keeps the old texts,
     * while later push setters see null.
     */
    public void updateThreshold(ThresholdModel model) {
        this.threshold = model;
        if(threshold != null) {
            refreshDisplay();
        }
    }


    /**
     * On success with data, the server copy replaces threshold and a success message shows. A
     * nonzero code shows the server message. Every outcome ends in refreshDisplay, so when
     * threshold was not replaced, the switch the caller flipped goes back to the stored value.
     */
    private void saveThreshold(ThresholdRequestEntity requestEntity){
        thresholdUseCase.setThreshold(requestEntity, new Subscriber<NetResponseEntity<ThresholdRequestEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                refreshDisplay();
            }

            @Override
            public void onNext(NetResponseEntity<ThresholdRequestEntity> thresholdRequestEntityNetResponseEntity) {
                if (thresholdRequestEntityNetResponseEntity.getCode() == 0){
                    ThresholdRequestEntity data = thresholdRequestEntityNetResponseEntity.getData();
                    if (data != null){
                        threshold = ThresholdConverter.toModel(data);
                        showMessage(getApplication().getString(R.string.set_success));
                    }
                }else {
                    showMessage(thresholdRequestEntityNetResponseEntity.getMessage());
                }
                refreshDisplay();
            }
        });
    }

    @Override
    protected void onCleared() {
        // Releases the use case subscription before the base cleanup.
        thresholdUseCase.unSubscribe();
        super.onCleared();
    }

    public void setPdPushEnabled(boolean enabled) {
        // Converts the current threshold to a request, so every other limit and flag is sent
        // unchanged and only the pd flag differs, as 1 or 0. The switch shows the new value before
        // the save replies.
        ThresholdRequestEntity params = ThresholdConverter.toRequestEntity(threshold);
        params.setAccountGuid(SaveUtils.getUserId(getApplication()));
        params.setOpenPushPD(enabled ? 1 : 0);
        pdPushEnabled.setValue(enabled);
        saveThreshold(params);
    }

    /**
     * Works like setPdPushEnabled, but for the ps flag.
     */
    public void setPsPushEnabled(boolean enabled) {
        ThresholdRequestEntity params = ThresholdConverter.toRequestEntity(threshold);
        params.setAccountGuid(SaveUtils.getUserId(getApplication()));
        params.setOpenPushPS(enabled ? 1 : 0);
        psPushEnabled.setValue(enabled);
        saveThreshold(params);
    }
}
