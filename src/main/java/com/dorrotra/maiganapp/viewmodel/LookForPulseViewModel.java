/*
 * Drives a pulse-wave measurement screen by sending the samples that the base class delivers in
 * onDataReady to the calculation use case, along with the user's profile and device details. A
 * successful result is stored in the database, synced to the bracelet, triggers a data refresh and
 * bumps the retry count. Server or network failures either show an error or log the user out.
 * Separately, loadRawData takes the current pwData's raw file id and either builds a timestamped
 * waveform result item or schedules an upload when no local raw record exists. UI state is exposed
 * through LiveData and ObservableBoolean fields, and the link-state overrides set the description
 * text and icon.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import app.device.data.SyncBloodPressureData;
import app.model.IndicatorItem;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.database.RawPwEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.rx.GoToLoginEvent;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.service.BluetoothService;
import com.dorrotra.maiganapp.service.NetJobService;

import event.LoginStateEvent;

import bracelet.BraceletServiceFactory;

import refresh.DataRefresher;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LookForPulseViewModel extends MeasureViewModel2 {
    /* =============================
     * 1️⃣ 核心业务 UseCase
     * ============================= */
    private final DataUseCase dataUseCase;

    /* =============================
     * 2️⃣ 页面状态（UI 所需）
     * ============================= */

    /** 当前测量结果数据 */
    public PwDataEntity pwData;

    /** 当天最新的测量数据 */
    public LiveData<List<PwDataEntity>> latestData;

    /**
     * Holds the Application passed to the constructor; it is used for string lookups, Bluetooth
     * control, SaveUtils and the bracelet factory.
     */
    public Context context;

    /** 重试次数 */
    public MutableLiveData<Integer> retryCount2 = new MutableLiveData<>();

    public MutableLiveData<Integer> currentStep = new MutableLiveData<>();

    /** 结果条目 */
    public final MediatorLiveData<List<IndicatorItem>> resultItems = new MediatorLiveData<>();

    public MutableLiveData<Integer> progressValue = new MutableLiveData<>();

    /** 提示文本 */
    public MutableLiveData<String> descriptionText = new MutableLiveData<>();

    /** 提示图标资源 */
    public MutableLiveData<Integer> iconResId = new MutableLiveData<>();

    /**
     * Written only by setActive.
     */
    public final ObservableBoolean enabled = new ObservableBoolean(false);

    /** 是否显示 Tip */
    public final ObservableBoolean tipVisible = new ObservableBoolean(false);

    public final ObservableBoolean locked = new ObservableBoolean(false);

    /**
     * Static and bound to the main looper, so hideTipTask always runs on the UI thread, and the
     * Handler is shared by every instance.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /* =============================
     * 3️⃣ 构造函数
     * ============================= */
    public LookForPulseViewModel(Application app) {
        super(app);
        this.context=app;
        // 初始化蓝牙服务
        BluetoothService.start(app);

        // 默认重试次数
        retryCount2.setValue(4);

        // The cast requires the Application to be a MyApplication; any other type throws
        // ClassCastException here.
        dataUseCase= ((MyApplication)app).getDataUseCase();
        // The query is made once, with the user id saved at construction time.
        latestData =dataUseCase.getLatestDataOfDayFromDB(SaveUtils.getUserId());
    }

    /* =============================
     * 4️⃣ 工具
     * ============================= */
    private List<Float> dataList;

    /**
     * Hands the file to a background job instead of uploading inline.
     */
    private void uploadRawFile(String rawFileName) {
        NetJobService.scheduleRawDataJob(getApplication(), rawFileName);
    }

    /**
     * A null record means there is no local raw data for pwData.rawDataFileId, so an upload is
     * scheduled. Otherwise the samples feed showResult. Both branches read pwData, so it must
     * already be set.
     */
    private void onRawDataLoaded(RawPwEntity raw) {
        if (raw == null) {
            uploadRawFile(pwData.rawDataFileId);
        } else {
            dataList = raw.getDataList();
            showResult();
        }
    }

    /**
     * pwData must be non-null before this is called. Each emission of the raw-data LiveData calls
     * onRawDataLoaded, which may post a new result list.
     */
    public void loadRawData() {
        // 加载原始波形文件
        resultItems.addSource(
                dataUseCase.getRawData(this.pwData.rawDataFileId),
                this::onRawDataLoaded
        );
    }

    /** 次数+1，并关闭加载提示 */
    public void incrementRetryCount() {
        // Skips the update when no count is set. Otherwise, for example, the constructor default
        // of 4 becomes 5.
        if (retryCount2.getValue() == null) return;
        retryCount2.setValue(retryCount2.getValue() + 1);
        hideProgress();
    }

    /* =============================
     * 5️⃣ 数据流程
     * ============================= */

    /** 组装结果条目 */
    public void showResult() {
        // Always builds a one-element list: the measurement time formatted as yyyy-MM-dd HH:mm:ss,
        // paired with the waveform samples from dataList.
        List<IndicatorItem> list = new ArrayList<>();
        list.add(
                new IndicatorItem.ListIndicator(
                        DateFormat.format(
                                "yyyy-MM-dd HH:mm:ss",
                                pwData.time
                        ).toString(),
                        dataList
                )
        );
        // postValue lets this run from a background emission thread as well as the main thread.
        resultItems.postValue(list);
    }

    /* =============================
     * 6️⃣ UI 行为
     * ============================= */

    public void setActive(boolean act) {
        enabled.set(act);
    }

    public void showTipTemporarily() {
        // Removing the pending hide task before posting a new one restarts the 3000 ms window. A
        // second call at 2 s therefore keeps the tip visible until 5 s, instead of hiding it at 3
        // s.
        tipVisible.set(true);
        mainHandler.removeCallbacks(hideTipTask);
        mainHandler.postDelayed(hideTipTask, 3000);
    }

    private final Runnable hideTipTask = new Runnable() {
        @Override
        public void run() {
            tipVisible.set(false);
        }
    };

    /* =============================
     * 7️⃣ 工具方法
     * ============================= */

    public void setRetryCount(int count) {
        retryCount2.setValue(count);
    }

    // 保存血压记录
    private void saveRecord(PwDataEntity pw, Calendar data) {
       // Systolic and diastolic values are rounded to whole numbers (119.6 becomes 120). The
       // levels and v0 pass through unchanged, and the timestamp comes from the measurement
       // Calendar.
       new BraceletServiceFactory(context).create()
                .syncBloodPressure(new SyncBloodPressureData(data.getTimeInMillis(), Math.round(pw.ps), pw.psLevel,
                        Math.round(pw.pd), pw.pdLevel, pw.v0, pw.v0Level));
    }

    /**
     *上传原始数据到服务器计算
     * 重写父类方法
     */
    @Override
    void onDataReady(List<Object> dataList, Calendar data) {
        // Exceptions thrown while the request is being built, such as from userInfo or device,
        // land in the catch below. Failures from the call itself arrive in onError.
        try {
            // 停止倒计时
            cancelCountdown();
            // The percent is taken from elapsedSeconds before it is reset to 1. For example, with
            // 15 elapsed of 15 the bar shows full.
            progress.set(percent(elapsedSeconds, 15));
            canStart.set(true); // 复位开始按钮显示
            countdownSeconds = 15;
            elapsedSeconds = 1;
            // 更新 UI
            showProgressWithTitle(
                    context.getString(R.string.calculating),
                    context.getString(R.string.please_wait)

            );


            // Clears any stale error before the new calculation starts.
            errorMessage.set("");  // 清空错误提示

            // 调用计算用例
            dataUseCase.calculateData(
                    dataList,
                    data.getTimeInMillis(),
                    userInfo.getAlgrithomSex(),
                    Math.round(userInfo.getHeight()),
                    Math.round(userInfo.getWeight()),
                    userInfo.getAge(context),
                    0,
                    device.getDeviceModel(),
                    device.getFirmwareVersion(),
                    device.getMacAddress(), new Subscriber<NetResponseEntity<PwDataResponseEntity>>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Progress is hidden and the countdown reset on every failure path
                            // below.
                            e.printStackTrace();
                            hideProgress();

                            // 重置倒计时
                            countdownSeconds= 15;
                            elapsedSeconds = 1;

                            String message = e.toString();
                            // Matches this exact text in the exception's toString. Any other
                            // message takes the ordinary failure path.
                            boolean contains = message.contains("Too many follow-up requests: 21");
                            // A saved token together with a zero error code means the session is
                            // treated as valid. Then only the matched error forces logout, and
                            // every other error just flips finishedFlag.
                            if (SaveUtils.getToken(context) != null && SaveUtils.getErrorCode() == 0) {
                                if (contains){
                                    BluetoothService.stop(context);
                                    SaveUtils.setNeedSyncChangedData(true);
                                    EventBus.getDefault().post(new LoginStateEvent(false));
                                    EventBus.getDefault().post(new GoToLoginEvent());
                                }else {
                                    // The flag is inverted rather than set, so observers see a
                                    // change on each failure even when failures repeat.
                                    finishedFlag.set(!finishedFlag.get());
                                }
                            }else {

                                // 停止测量 & 停止蓝牙
                                BluetoothService.stop(context);
                                SaveUtils.setNeedSyncChangedData(true);
                                // 通知 UI 页面取消登录状态
                                EventBus.getDefault().post(new LoginStateEvent(false));

                                // 返回登录页
                                EventBus.getDefault().post(new GoToLoginEvent());
                            }
                        }

                        @Override
                        public void onNext(NetResponseEntity<PwDataResponseEntity> t) {
                            // Hidden first so every branch below leaves the loading state.
                            hideProgress();

                            // 1. 检查服务器返回结果是否存在
                            if (t == null) {
                                showError(context.getString(
                                        R.string.upload_raw_data_fail
                                ));
                                return;
                            }

                            // 2. 判断计算结果是否成功
                            if (t.getCode() == 0) {
                                // 成功：解析计算结果
                                PwDataResponseEntity responseData = t.getData();

                                // 3. 校验计算结果
                                if (responseData != null) {
                                    // 转换为数据库对象
                                    pwData = PwDataEntity.Companion.mapper(
                                            SaveUtils.getUserId(),
                                            responseData
                                    );

                                    // 保存到数据库
                                    dataUseCase.savePwDataToDB(pwData);


                                    // 本地保存
                                    saveRecord(pwData,data);
                                    DataRefresher.refresh();
                                    // 释放链接
                                    dataUseCase.unSubscribe();

                                    // Also calls hideProgress a second time. The retry counter
                                    // grows only on a fully successful calculation.
                                    incrementRetryCount();
                                } else {
                                    showError(context.getString(
                                            R.string.activity_measure_pw_calculate_fail
                                    ));
                                }
                            } else {
                                // 3. 计算失败：解析错误信息
                                if (t.getCode() == 40101) {
                                    // Unlike the logout path in onError, this does not stop
                                    // Bluetooth or post LoginStateEvent. It only navigates to
                                    // login.
                                    EventBus.getDefault().post(new GoToLoginEvent());
                                } else {
                                    String errorMsg = t.getMessage();
                                    // An empty or null server message falls back to the generic
                                    // check-your-information text.
                                    if (TextUtils.isEmpty(errorMsg)) {
                                        // 默认错误提示
                                        showError(context.getString(
                                                R.string.please_change_whether_information_is_right
                                        ));
                                    } else {
                                        // 服务器返回的错误信息
                                        showError(errorMsg);
                                    }
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // The failure is logged, loading is dismissed and a calculation error is shown.
            Log.d("viewModel","sendDataToNet: "+e.getMessage());
            hideProgress();
            showError(context.getString(R.string.activity_measure_pw_calculate_fail));
        }

    }

    @Override
    boolean shouldCheckSignal() {
        // Always false for this screen.
        return false;
    }

    /* =============================
     * 8️⃣ 状态覆写
     * ============================= */
    @Override
    protected void resetLinkState() {
        super.resetLinkState();
        descriptionText.setValue(getApplication().getString(R.string.look_for_pulse_desc_before_click));
        // null, distinct from the 0 used by showNormalText, lets observers tell the pre-click
        // state apart from sampling.
        iconResId.setValue(null); // 空
    }

    @Override
    protected void showNormalText() {
        super.showNormalText();
        descriptionText.setValue(getApplication().getString(R.string.look_for_pulse_desc_sampling));
        // Set after super so this screen's text replaces whatever the base class set.
        iconResId.setValue(0);
    }

    @Override
    protected void showCenterText() {
        super.showCenterText();
        descriptionText.setValue(getApplication().getString(R.string.look_for_pulse_desc_adjusting));
        // The adjusting state is the only one of the three that supplies a real drawable.
        iconResId.setValue(R.drawable.look_for_pulse_wear_stay);
    }
}
