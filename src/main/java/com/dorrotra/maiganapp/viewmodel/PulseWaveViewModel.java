/*
 * Builds the result rows for one pulse-wave measurement and publishes them through resultItems.
 * loadData stores the measurement, viewer id and detail flag, and builds rows at once. It then
 * watches the raw-waveform source: when raw data arrives the rows are rebuilt with the waveform
 * points, and when it is absent a download starts instead. Indicator descriptions are fetched at
 * construction if the shared cache is empty, and a successful fetch also rebuilds. Because every
 * rebuild reads pwData, loadData must have run first. updateRemark edits the marks and rebuilds.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.IndicatorDescription;
import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.database.RawPwEntity;
import com.dorrotra.domain.entity.net.response.IndicatorDescriptionResponseEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.interactor.ExceptionUseCase;
import com.dorrotra.domain.rx.GoToLoginEvent;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.data.model.PwRemarkModel;
import com.dorrotra.maiganapp.service.BluetoothService;
import com.dorrotra.maiganapp.service.NetJobService;

import app.model.IndicatorItem;
import app.share.IndicatorFormatter;

import event.LoginStateEvent;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class PulseWaveViewModel extends BaseViewModel3 {
    public PwDataEntity pwData;
    /**
     * A MediatorLiveData, so that loadData can attach the raw-data source to it. Values are
     * posted, so rows may be built off the main thread.
     */
    public final MediatorLiveData<List<IndicatorItem>> resultItems = new MediatorLiveData<>();
    public final MutableLiveData<Boolean> isSaving = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isSyncing = new MutableLiveData<>();
    private DataUseCase dataUseCase;
    private ExceptionUseCase exceptionUseCase;
    private String userId;
    private boolean isShowDetail;
    /**
     * Null until raw data loads; the first build passes it as it is to the waveform row.
     */
    private List<Float> dataList;
    private Application application;
    public boolean isOwner;

    public PulseWaveViewModel(Application application) {
        super(application);
        this.application = application;
        MyApplication app = (MyApplication) application;
        dataUseCase = app.getDataUseCase();
        exceptionUseCase = app.getExceptionUseCase();

        // Fetches only when the shared description cache is empty, so later instances reuse stored
        // descriptions.
        if (IndicatorDescription.isEmpty())
            fetchIndicatorDescription();
    }

    /**
     * 请求获取指标
     */

    private void fetchIndicatorDescription() {
        dataUseCase.getIndicatorDescription(0, false, new Subscriber<NetResponseEntity<List<IndicatorDescriptionResponseEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // A redirect-limit failure is detected only by matching text in the error string.
                boolean isTooMuch = e.toString().contains("Too many follow-up requests: 21");
                // Any one of three conditions counts as a lost session: no stored token, a
                // non-zero stored error code, or the redirect-limit message. The Bluetooth service
                // is then stopped, and logout and go-to-login events are posted.
                if (SaveUtils.getToken(application) == null || SaveUtils.getErrorCode() != 0 || isTooMuch) {
                    BluetoothService.stop(application);
                    SaveUtils.setNeedSyncChangedData(true);    //设置需要同步数据为true
                    EventBus.getDefault().post(new LoginStateEvent(false));
                    EventBus.getDefault().post(new GoToLoginEvent());
                }
            }

            @Override
            public void onNext(NetResponseEntity<List<IndicatorDescriptionResponseEntity>> listNetResponseEntity) {
                if (listNetResponseEntity != null) {
                    // Code 0 is success; a null data list is ignored and leaves the cache empty.
                    // Code 40101 only posts the go-to-login event, without the other logout steps.
                    if (listNetResponseEntity.getCode() == 0) {
                        List<IndicatorDescriptionResponseEntity> indicatorList = listNetResponseEntity.getData();
                        if (indicatorList != null) {
                            IndicatorDescription.saveToLocal(indicatorList);
                            // Rows are rebuilt after saving so that the newly cached descriptions
                            // appear in them.
                            buildResultItems();
                        }
                    } else if (listNetResponseEntity.getCode() == 40101) {
                        EventBus.getDefault().post(new GoToLoginEvent());
                    }
                }
            }
        });
    }


    private void downloadRawData(String url) {
        NetJobService.downloadRawData(getApplication(), url);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        exceptionUseCase.unSubscribe();
        dataUseCase.unSubscribe();
    }

    /**
     * 构建结果项
     */

    public void buildResultItems() {
        // Rows go in a fixed order: time header, single float row, range row, measure rows, value
        // row, waveform points, an optional remark row, and the footer title.
        List<IndicatorItem> items = new ArrayList<>();
        items.add(new IndicatorItem.FlagIndicator
                (DateFormat.format("yyyy-MM-dd HH:mm:ss", pwData.time).toString(), pwData.isAuto));
        items.add(new IndicatorItem.FloatIndicator(pwData.ws, pwData.wsLevel));
        items.add(new IndicatorItem.RangeIndicator
                (pwData.ps, pwData.pd, pwData.psUnit, pwData.hr, pwData.hrUnit,
                        pwData.psLevel, pwData.pdLevel, pwData.hrLevel,
                        getApplication().getString(R.string.bp_txt_desc),
                        IndicatorDescription.get(0, isShowDetail ? 1 : 2)));
        items.add(new IndicatorItem.MeasureIndicator(3, 3, IndicatorFormatter.getIndicatorName(getApplication(), 3),
                pwData.pm, pwData.pmLevel, pwData.pmUnit,
                getApplication().getString(R.string.map_txt_desc),
                IndicatorDescription.get(3, isShowDetail ? 1 : 2)));

        // This row uses description key 0, the same key as the range row above.
        items.add(new IndicatorItem.MeasureIndicator(3, 0, IndicatorFormatter.getIndicatorName(getApplication(), 0),
                pwData.hr, pwData.hrLevel, pwData.hrUnit,
                getApplication().getString(R.string.hr_txt_desc),
                IndicatorDescription.get(0, isShowDetail ? 1 : 2)));

        items.add(new IndicatorItem.MeasureIndicator(5, 7, IndicatorFormatter.getIndicatorName(getApplication(), 7),
                pwData.tpr, pwData.tprLevel, pwData.tprUnit,
                getApplication().getString(R.string.pr_txt_desc),
                IndicatorDescription.get(7, isShowDetail ? 1 : 2)));

        items.add(new IndicatorItem.MeasureIndicator(4, 6, IndicatorFormatter.getIndicatorName(getApplication(), 6),
                pwData.co, pwData.coLevel, pwData.coUnit,
                getApplication().getString(R.string.co_txt_desc),
                IndicatorDescription.get(6, isShowDetail ? 1 : 2)));
        items.add(new IndicatorItem.MeasureIndicator(4, 13, IndicatorFormatter.getIndicatorName(getApplication(), 13),
                pwData.v0, pwData.v0Level, pwData.v0Unit,
                getApplication().getString(R.string.vo_txt_desc),
                IndicatorDescription.get(13, isShowDetail ? 1 : 2)));
        items.add(new IndicatorItem.ValueIndicator
                (pwData.bg, pwData.bgUnit, pwData.bgLevel, false, pwData.bgMeasureStatus,
                        getApplication().getString(R.string.bg_desc_txt), IndicatorDescription.get(17, isShowDetail ? 1 : 2), pwData.isGlucoseMarked()));
        // dataList may still be null here on the first build, before raw data arrives.
        items.add(new IndicatorItem.FloatListIndicator(dataList));  //添加点数据

        IndicatorItem.TextIndicator textIndicator;
        // Compares the stored user id with the viewer id, ignoring case.
        isOwner = SaveUtils.getUserId().equalsIgnoreCase(userId);
        // The remark row always shows for the owner; for others it shows only when a comment or
        // glucose mark exists.
        if (isOwner || pwData.isCommentOrGlucoseMarked()) {
            String desc = "";
            if (pwData.isGlucoseMarked())
                desc = getApplication().getString(R.string.glucose_is_marked);

            // A remark of "after lunch" with glucose marked gives "after lunch", a newline, then
            // the marked text. A remark alone gives just the remark, and neither gives an empty
            // text.
            if (!TextUtils.isEmpty(pwData.remark)) {
                if (TextUtils.isEmpty(desc))
                    desc = pwData.remark;
                else
                    desc = pwData.remark + "\n" + desc;
            }

            // The owner sees the set-mark title and others the plain mark title. The last argument
            // repeats the ownership check.
            textIndicator = new IndicatorItem.TextIndicator(
                    isOwner ? getApplication().getString(R.string.measure_pw_result_set_mark) : getApplication().getString(R.string.measure_pw_result_mark),
                    desc,
                    SaveUtils.getUserId().equalsIgnoreCase(userId));
            items.add(textIndicator);
        }
        items.add(new IndicatorItem.TitleIndicator(getApplication().getString(R.string.indicator_detail_footer_text)));
        // postValue hands the list to observers on the main thread.
        resultItems.postValue(items);
    }

    public void markMessageRead(String msgId, String userId) {
        // Sends the caller's own stored id with the given userId and msgId; the reply is only
        // logged.
        exceptionUseCase.markRead(SaveUtils.getUserId(getApplication()), userId, msgId, new Subscriber<NetResponseEntity>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(NetResponseEntity netResponseEntity) {
                Log.i("viewModel", "onNext: " + netResponseEntity);
            }
        });
    }

    /**
     * 加载数据
     */
    public void loadData(PwDataEntity pw, String user, boolean showDetail) {
        // These fields are set before building because buildResultItems reads all of them.
        this.userId = user;
        this.isShowDetail = showDetail;
        pwData = pw;

        buildResultItems();

        // The raw data is observed through resultItems, so it is delivered only while resultItems
        // has an active observer.
        resultItems.addSource(dataUseCase.getRawData(pw.rawDataFileId), d -> onRawDataLoaded(pw, d));
    }

    private void onRawDataLoaded(PwDataEntity pwData, RawPwEntity data) {
        if (data == null) {
            // A null result means there is no local copy: a download starts and the rows keep
            // their earlier waveform.
            downloadRawData(pwData.rawDataFileId);
        } else {
            dataList = data.getDataList();
            buildResultItems();
        }
    }

    public void updateRemark(PwRemarkModel model) {
        // A null model skips the edits, but the rows are still rebuilt.
        if (model != null) {
            pwData.remark = model.getRemark();
            pwData.bgMarkValue = model.getGlucoseMarkValue();
            pwData.bgMarkImage = model.getGlucoseMarkImage();
            pwData.bgMeasureMethod = model.getGlucoseMethod();
            pwData.bgMeasureStatus = model.getGlucoseStatus();
        }

        buildResultItems();
    }
}
