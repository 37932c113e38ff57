/*
 * Backs a measurement screen: it shows the latest pulse-wave record as heart-rate or
 * blood-pressure text, feeds that record's raw wave samples to a chart, and carries the home
 * summary, warning banner, calibration reminder and first-aid contacts. loadHomeData is the main
 * entry point: it fetches the summary and the last record. When the record is new and has a raw
 * file id, it calls observeRawData, whose LiveData either supplies samples to postChartData or,
 * when empty, starts a background download. currentData is shared state that setData must fill
 * before observeRawData or postChartData run, because both read it without a null check.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.google.gson.JsonParser;
import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.database.RawPwEntity;
import com.dorrotra.domain.entity.net.response.GetFirstAidPhoneResponseEntity;
import com.dorrotra.domain.entity.net.response.GetHomeDataResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.interactor.MedicineUseCase;
import com.dorrotra.domain.interactor.ServeUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.service.NetJobService;
import com.tencent.mm.opensdk.utils.Log;
import com.xuexiang.xhttp2.exception.ApiException;

import logging.Logger;
import app.mapper.FirstAidMapper;
import app.mapper.HomeDataMapper;
import app.model.ConfigModel;
import app.model.HomeDataModel;
import app.model.IndicatorItem;
import app.order.AlertManager;
import bracelet.BraceletServiceFactory;
import com.xuexiang.xhttp2.request.PostRequest;
import app.share.HttpRequests;
import app.share.ReminderChecker;

import java.util.ArrayList;
import java.util.List;
import rx.Subscriber;

public class MeasureViewModel3 extends BaseViewModel2 {

    /**
     * True from the start of the last-record request in loadHomeData until that request answers or
     * fails; the summary request does not touch it.
     */
    public androidx.lifecycle.MutableLiveData<Boolean> dataLoading = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> uploading = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> connected = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> calibrationRemind = new androidx.lifecycle.MutableLiveData<>();
    /**
     * The record on display, null until setData first runs. Its id decides whether loadHomeData
     * re-observes the raw wave, and its rawDataFileId and time are read by observeRawData,
     * onRawDataLoaded and postChartData.
     */
    public PwDataEntity currentData;
    public ObservableBoolean hrVisible = new ObservableBoolean(false);
    public ObservableBoolean bpVisible = new ObservableBoolean(false);
    public ObservableBoolean showWarning = new ObservableBoolean(false);
    public ObservableField<String> mainValue = new ObservableField<>("");
    public ObservableField<String> unitText = new ObservableField<>("");
    public ObservableField<String> labelText = new ObservableField<>("");
    public ObservableField<String> extraText1 = new ObservableField<>("");
    public ObservableField<String> extraText2 = new ObservableField<>("");
    public ObservableField<String> extraText3 = new ObservableField<>("");
    public ObservableField<String> warningText = new ObservableField<>("");
    public ObservableField<String> warningCount = new ObservableField<>("");
    /**
     * Starts true and is replaced by the stored flag once loadFirstAid runs.
     */
    public ObservableBoolean firstAidBought = new ObservableBoolean(true);
    public String[] firstAidPhones;
    /**
     * Fed only through rawDataSource. As a MediatorLiveData it forwards that source's values to
     * onRawDataLoaded only while it has an active observer, so the chart loads only while
     * something observes it.
     */
    public final androidx.lifecycle.MediatorLiveData<List<IndicatorItem>> chartItems = new androidx.lifecycle.MediatorLiveData<>();
    /**
     * The home summary (last ECG, medication reminders, warning) of loadHomeData.
     */
    public final androidx.lifecycle.MutableLiveData<HomeDataModel> homeData = new androidx.lifecycle.MutableLiveData<>();
    private DataUseCase dataUseCase;
    private MedicineUseCase medicineUseCase;
    private ServeUseCase serveUseCase;
    private AlertManager storage;
    /**
     * Samples of the latest loaded raw wave, set by onRawDataLoaded and read by postChartData.
     */
    private List<Float> dataList;
    /**
     * Chooses between heart-rate text and systolic/diastolic text in updateDisplay; false selects
     * blood pressure.
     */
    private boolean heartRateMode;
    /**
     * The raw-data LiveData currently attached to chartItems, kept so the next observeRawData call
     * can detach it.
     */
    private androidx.lifecycle.LiveData<RawPwEntity> rawDataSource;

    /**
     * Takes the use cases from MyApplication, so the Application passed in must be that type or
     * the cast throws.
     */
    public MeasureViewModel3(Application application) {
        super(application);
        MyApplication app = (MyApplication) application;
        dataUseCase = app.getDataUseCase();
        medicineUseCase = app.getMedicineUseCase();
        serveUseCase = app.getServeUseCase();
        // Bracelet store, consulted by refreshCalibrationRemind.
        storage = new BraceletServiceFactory(application).create();
        // Puts placeholder text into the fields before any record exists.
        updateDisplay(null);
    }

    private void startRawDataJob(String fileId) {
        NetJobService.startRawDataDownload(getApplication(), fileId);
    }

    /**
     * Receives each value of rawDataSource. A null value means no wave is stored yet for
     * currentData's file, so a download job is started for that file id; a non-null value replaces
     * dataList and republishes the chart.
     */
    private void onRawDataLoaded(RawPwEntity rawPwEntity) {
        if (rawPwEntity == null) {
            // start fetching the data
            startRawDataJob(currentData.rawDataFileId);
        } else {
            // post the data immediately
            dataList = rawPwEntity.getDataList();
            postChartData();
        }
    }

    /**
     * A null record shows "-" or "-/-" depending on the mode. Otherwise values are rounded half
     * up: ps 119.6 and pd 78.4 give "120/78", and heart rate 72.5 gives "73".
     */
    private void updateDisplay(PwDataEntity data) {
        if (data == null) {
            mainValue.set(heartRateMode ? "-" : "-/-");
            unitText.set(getApplication().getString(R.string.hr_unit_ch));
            labelText.set(getApplication().getString(R.string.heart_rate));
        } else {
            if (heartRateMode) {
                int heartRate = Math.round(data.hr);
                mainValue.set(String.valueOf(heartRate));
                unitText.set(getApplication().getString(R.string.hr_unit_ch));
                labelText.set(getApplication().getString(R.string.heart_rate));
            } else {
                int ps = Math.round(data.ps);
                int pd = Math.round(data.pd);
                mainValue.set(ps + "/" + pd);
                unitText.set(getApplication().getString(R.string.bp_unit_ch));
                labelText.set(getApplication().getString(R.string.blood_pressure));
            }
        }
    }

    /**
     * Copies the persisted first-aid flag and phone list into the fields; fetchFirstAidPhone calls
     * it again after saving fresh server values.
     */
    public void loadFirstAid(){
        firstAidBought.set(SaveUtils.getFirstAidBought());
        firstAidPhones = SaveUtils.getFirstAidPhone();
    }

    @Override
    protected void onCleared() {
        dataUseCase.unSubscribe();
        medicineUseCase.unSubscribe();
        super.onCleared();
    }

    /**
     * Requests the first-aid configuration for the stored user. Only a code-0 reply with data is
     * mapped, persisted through SaveUtils and then reloaded; errors are only printed and leave the
     * fields as they were.
     */
    public void fetchFirstAidPhone(){
        serveUseCase.getFirstAidPhone(SaveUtils.getUserId(), new Subscriber<NetResponseEntity<GetFirstAidPhoneResponseEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(NetResponseEntity<GetFirstAidPhoneResponseEntity> responseEntity) {
                if (responseEntity.getCode() == 0) {
                    GetFirstAidPhoneResponseEntity author = responseEntity.getData();
                    if(author != null){
                        ConfigModel config = FirstAidMapper.transform(author);
                        SaveUtils.setFirstAidPhone(config.items);
                        SaveUtils.setFirstAidBought(config.enabled);
                        loadFirstAid();
                    }
                }
            }
        });
    }

    /**
     * Attaches the raw-wave LiveData for currentData's file to chartItems. The previous source is
     * removed first, so a wave from an earlier record cannot arrive after the new one and
     * overwrite the chart. Requires currentData to be set.
     */
    public void observeRawData() {
        if (rawDataSource != null) {
            chartItems.removeSource(rawDataSource);
        }
        rawDataSource = dataUseCase.getRawData(currentData.rawDataFileId);
        chartItems.addSource(rawDataSource, this::onRawDataLoaded);
    }

    /**
     * Sex code 1 in the locally stored user info counts as male.
     */
    public boolean isMale() {
        return UserInfo.getLocalUserInfo(getApplication()).getSex() == 1;
    }

    public String formatValue(Float value, boolean keepsFirst) {
        if (Math.abs(value - (int) (10 * value)) >= 0.1f) {
            if (keepsFirst) {
                return String.format("%.1f", value);
            } else {
                return String.format("%.2f", value);
            }
        } else {
            return "";
        }
    }

    /**
     * The bound check comes first, so the reminder lookup is skipped when no bracelet is bound.
     * postValue lets this run from any thread.
     */
    public void refreshCalibrationRemind() {
        calibrationRemind.postValue(storage.isBound() && ReminderChecker.hasEnabledReminder(storage));
    }

    /**
     * Publishes a single list item titled with currentData's time in yyyy-MM-dd HH:mm:ss and
     * holding dataList. postValue lets this run off the main thread; currentData must be set.
     */
    public void postChartData() {
        List<IndicatorItem> data = new ArrayList<>();
        data.add(new IndicatorItem.ListIndicator(DateFormat.format("yyyy-MM-dd HH:mm:ss", currentData.time).toString(), dataList));
        chartItems.postValue(data);
    }

    /**
     * A null model changes nothing. The banner shows only when warningLevel is above 0 and the
     * message is non-empty; for example, level 2 with count 3 shows "3". Otherwise the banner is
     * hidden and the old count and text stay in their fields.
     */
    public void updateWarning(HomeDataModel homeData) {
        if (homeData != null) {
            if (homeData.warningLevel > 0 && !TextUtils.isEmpty(homeData.warningMessage)) {
                warningCount.set(homeData.warningCount + "");
                warningText.set(homeData.warningMessage);
                showWarning.set(true);
            } else {
                showWarning.set(false);
            }
        }
    }

    /**
     * The single place where the displayed record changes: it stores the record, then refreshes
     * the text fields.
     */
    public void setData(PwDataEntity entity) {
        currentData = entity;
        updateDisplay(entity);
    }

    /**
     * The home tab's data from the server: the summary into homeData (and the warning), and the
     * latest measurement through setData, its raw wave through observeRawData when it is a new
     * one. dataLoading is true until the latest measurement has come.
     */
    public void loadHomeData() {
        // Read once, so both requests and the mapped entity use the same user id.
        final String userId = SaveUtils.getUserId();
        dataUseCase.getHomeData(1, userId, 0, new Subscriber<NetResponseEntity<GetHomeDataResponseEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(NetResponseEntity<GetHomeDataResponseEntity> reply) {
                // Replies with a non-zero code or no data are dropped without touching homeData or
                // the warning. setValue must run on the main thread, so this relies on the use
                // case delivering there.
                if (reply.getCode() == 0 && reply.getData() != null) {
                    HomeDataModel model = HomeDataMapper.toHomeData(reply.getData());
                    updateWarning(model);
                    homeData.setValue(model);
                }
            }
        });
        dataLoading.setValue(true);
        dataUseCase.getLastData(userId, new Subscriber<NetResponseEntity<PwDataResponseEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                dataLoading.setValue(false);
            }

            @Override
            public void onNext(NetResponseEntity<PwDataResponseEntity> reply) {
                if (reply.getCode() == 0 && reply.getData() != null) {
                    PwDataEntity entity = PwDataEntity.Companion.mapper(userId, reply.getData());
                    // Computed before setData replaces currentData. Example: while showing id A, a
                    // reply with id A gives false, so the text refreshes but the wave is not
                    // re-observed; a reply with id B gives true.
                    boolean newRecord = currentData == null || !currentData.id.equals(entity.id);
                    setData(entity);
                    // A record without a raw file id leaves whatever wave the chart already shows.
                    if (newRecord && entity.rawDataFileId != null) {
                        observeRawData();
                    }
                }
                // Cleared after every reply, including rejected ones, so the loading state cannot
                // stay on after a code error.
                dataLoading.setValue(false);
            }
        });
    }

    /**
     * Posts the stored user id as accountGuid; request failures are only logged.
     */
    public void checkBloodSugarCalibration() {
        ((PostRequest) HttpRequests.createPostRequest(getApplication(), "https://api.vendor.example/api/PW/bloodSugarCalibrationRemind")
                .params("accountGuid", SaveUtils.getUserId())).execute(new com.xuexiang.xhttp2.callback.SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                Logger.tag("WXlogin").log(e.toString());
            }

            @Override
            public void onSuccess(String response) throws Throwable {
                try {
                    String.valueOf(JsonParser.parseString(response)
                            .getAsJsonObject().get("code")).equals("0");
                }catch (Exception e){
                    Log.d("11",e.toString());
                }
            }
        });
    }
}
