/*
 * Runs one manual pulse-wave measurement and feeds the screen through observable fields.
 * startSampling names a timestamped sample file, arms a 30 s wear check and sends the start
 * command. MeasureListener then receives each waveform batch, appends it to that file, publishes
 * it and moves progress and state by the batch's error code. When a full manual data set arrives,
 * calculatePwData sends it with the profile loaded by loadUserInfo and the device identity for
 * calculation. It then stores the result in the database and on the bracelet. waitingResult links
 * startPwMeasure and stopPwMeasure to onMeasureStopped, and dataList, measureTime and userInfo
 * must be filled before calculation.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.interactor.PersonalInfoUseCase;
import com.dorrotra.domain.rx.GoToLoginEvent;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.service.BluetoothService;

import bracelet.BraceletServiceFactory;
import app.device.data.AutoMeasureResult;
import app.device.data.ManualSampleEvent;
import app.device.data.MeasureErrorEvent;
import app.device.data.SyncBloodPressureData;
import event.LoginStateEvent;
import logging.Logger;
import app.order.AlertManager;
import app.share.ScreenUtils;
import rx.Subscriber;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import org.greenrobot.eventbus.EventBus;

/**
 * View model for a manual pulse-wave measurement. It drives the bracelet through commandSender
 * and appends each sample batch to a text file while also publishing it to the UI. It then sends
 * the collected data for calculation and stores the result in the database and on the bracelet.
 */
public class MeasurePwViewModel extends AlertBaseViewModel {

    /**
     * Bound to the main looper, so the delayed wear check runs on the UI thread, where
     * LiveData.setValue in wearErrorTask may be called.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final ObservableField<String> titleText = new ObservableField<>("");
    public final ObservableField<String> hintText = new ObservableField<>("");
    public final ObservableField<String> tipText = new ObservableField<>("");
    /**
     * Holds only the latest waveform batch, replaced on every sample event; it starts as an empty
     * array, so observers never read null.
     */
    public final ObservableField<short[]> rawSamples = new ObservableField<>(new short[0]);

    /**
     * This and the other notify flags (cancelNotify, refreshFlag, infoFailed, retryFlag,
     * sensorError, stopped) are flipped rather than set, so every event changes the value and
     * fires observers; the true or false value itself carries no meaning.
     */
    public final ObservableBoolean resultNotify = new ObservableBoolean(false);

    public final ObservableField<String> failTitle = new ObservableField<>("");

    /**
     * Not observable; each branch that assigns it does so just before changing failTitle, so it
     * already holds the matching text when failTitle's observers run.
     */
    public  String failContent = "";

    public final ObservableBoolean cancelNotify = new ObservableBoolean(false);
    public final ObservableBoolean measureStarted = new ObservableBoolean(false);
    public final ObservableBoolean busy = new ObservableBoolean(false);
    public final ObservableBoolean sampling = new ObservableBoolean(false);
    public final ObservableBoolean pending = new ObservableBoolean(false);
    /**
     * Set to true only by wearErrorTask, after the measurement has been stopped.
     */
    public final MutableLiveData<Boolean> finished = new MutableLiveData<>();
    //刷新
    public final ObservableBoolean refreshFlag = new ObservableBoolean(false);
    public final ObservableBoolean infoFailed = new ObservableBoolean(false);
    public final ObservableBoolean progressVisible = new ObservableBoolean(true);
    public final ObservableBoolean showHint = new ObservableBoolean(false);
    public final ObservableBoolean retryFlag = new ObservableBoolean(false);
    public final ObservableBoolean showHelp = new ObservableBoolean(false);
    public final ObservableBoolean sensorError = new ObservableBoolean(false);

    public final ObservableBoolean stopped = new ObservableBoolean(false);
    public final ObservableField<String> errorMessage = new ObservableField<>("");
    public final ObservableInt progressValue = new ObservableInt(0);

    /**
     * Last progress stored by updateProgress; it is only stored when both old and new values are
     * below 100, so it always stays below 100.
     */
    private int progress;
    /**
     * Replaced with a new list by each manual full data set, sent as is to calculateData and
     * cleared after a successful result or in showError.
     */
    private List<Object> dataList;
    public PwDataEntity pwData;
    private UserInfo userInfo;
    private final PersonalInfoUseCase personalInfoUseCase;
    private final DataUseCase dataUseCase;
    private final AlertManager deviceController;
    /**
     * Stamped when the full data set arrives; calculatePwData and saveMeasureResult call
     * getTimeInMillis on it, so it must be set before startCalculation is used.
     */
    public Calendar measureTime;
    /**
     * Time of the last notifyComplete call, used to drop repeats within 1000 ms.
     */
    private long lastClickTime;
    /**
     * True from startPwMeasure until stopPwMeasure or resetMeasure; onMeasureStopped reports a
     * cancel only while it is true.
     */
    private boolean waitingResult;

    /**
     * Derived in loadUserInfo from sex code 1.
     */
    public boolean isMale;

    /**
     * Passed unchanged to calculateData as the sampling mode.
     */
    public int sampleMode;
    private final Application application;

    private boolean hasWarning = false;

    /**
     * cancelTimer cancels it and sets it back to null.
     */
    public Timer timer;

    /**
     * Posted 30 s ahead by scheduleWearErrorCheck and removed whenever progress moves or the
     * measurement ends.
     */
    private final Runnable wearErrorTask = () -> {
        stopPwMeasure();
        finished.setValue(true);
    };

    /**
     * Overwritten with each batch's sample rate; 128 only until the first batch arrives.
     */
    public float sampleRateHz = 128.0f;

    /**
     * Volatile, so a write from a callback is visible to any thread reading it. NORMAL while
     * progress advances, ERROR on a nonzero error code or a stall of 2 s, DEFAULT after
     * disconnect, sleep or an error event.
     */
    public volatile SamplingStatus samplingStatus = SamplingStatus.DEFAULT;

    /**
     * resetMeasure restores this to 15 and progressStep to 1.
     */
    public int maxRetries = 15;

    public int progressStep = 1;

    private boolean hasData = false;
    String fileName;
    /**
     * Samples go to a PwData folder under the app's external files directory.
     */
    String savePath = getApplication().getExternalFilesDir(null).getAbsolutePath() + "/PwData";

    /**
     * The application must be a MyApplication, since the use cases are taken from it by cast.
     */
    public MeasurePwViewModel(Application application) {
        super(application);
        this.application = application;
        this.deviceController = new BraceletServiceFactory(application).create();
        dataList = new ArrayList<>();
        MyApplication myApplication = (MyApplication) application;
        dataUseCase = myApplication.getDataUseCase();
        personalInfoUseCase = myApplication.getPersonalInfoUseCase();
        busy.set(false);
        hintText.set(application.getString(R.string.please_click_button_and_start_measure));
    }


    //采样数据写入文件
    public String createFileName() {
        // Formats to "yyyy-MM-dd HH:mm:ss", then slices fixed positions (0-4 year, 5-7 month, 8-10
        // day, 11-13 hour, 14-16 minute, 17-19 second) and joins them with dashes, so the name has
        // no spaces or colons. It resolves to the second, so two calls in the same second give the
        // same name.
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String allTime = sdf.format(date);
        String year = allTime.substring(0, 4); //当前年
        String month = allTime.substring(5, 7); //当前月
        String day = allTime.substring(8, 10); //当前日期
        String hour = allTime.substring(11, 13); //时
        String minute = allTime.substring(14, 16); //分
        String second = allTime.substring(17, 19); //秒

        String fileName = year + "-" + month + "-" + day + "-" + hour + "-" + minute + "-" + second;
        return fileName;
    }

    /**
     * Writes one sample per line and returns early on an empty array; an IOException is printed
     * and swallowed, so a failed write never interrupts the measurement.
     */
    public void saveSamplesToFile(String path, String fileName, short[] samples) {

        try {
            File file = new File(path, fileName);
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            // Append mode: every batch of one measurement adds to the same file, and a later run
            // with the same name adds to it too.
            FileWriter fileWriter = new FileWriter(file, true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);

            if (samples.length <= 0) {
                return;
            }

            for (int i = 0; i < samples.length; i++) {
                bufferedWriter.write(String.valueOf(samples[i]));
                bufferedWriter.newLine();
            }
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    //加载个人信息
    private void loadPersonalInfo() {
        // Fetches the profile from the server and saves it locally. It calls back into
        // loadUserInfo only when the saved profile is complete, so the two methods cannot loop.
        // Every failure path flips infoFailed instead.
        personalInfoUseCase.getInfo(0, SaveUtils.getUserId(application), new Subscriber<NetResponseEntity<PersonalInfoEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                infoFailed.set(!infoFailed.get());
            }

            @Override
            public void onNext(NetResponseEntity<PersonalInfoEntity> rsp) {
                if (rsp != null) {
                    if (rsp.getCode() == 0) {
                        PersonalInfoEntity info = rsp.getData();
                        UserInfo.saveLocalUserInfo(application, info);
                        if (UserInfo.getLocalUserInfo(application).isComplete()) {
                            loadUserInfo();
                        } else {
                            infoFailed.set(!infoFailed.get());
                        }
                    } else {
                        showMessage(rsp.getMessage());
                        infoFailed.set(!infoFailed.get());
                    }

                } else {
                    infoFailed.set(!infoFailed.get());
                }
            }
        });
    }

    /**
     * refresh (the panel and the link status) is reached only through the complete-profile branch,
     * because calculatePwData needs sex, height, weight and age from userInfo. Sex code 1 is
     * treated as male.
     */
    public void loadUserInfo() {
        userInfo = UserInfo.getLocalUserInfo(application);
        if (!userInfo.isComplete()) {
            loadPersonalInfo();
        } else {
            isMale = userInfo.getSex() == 1;
            refresh();
        }
    }

    /**
     * Same cleanup as onCleared, for the screen to call before the view model is cleared.
     */
    public void releaseResources() {
        cancelTimer();
        dataUseCase.unSubscribe();
        personalInfoUseCase.unSubscribe();
    }

    /**
     * Returns the measuring flags to idle, then reloads the profile, which ends in refresh once
     * the profile is complete.
     */
    public void clearState() {
        Logger.tag("MeasurePwViewModel").log("clear ");
        refreshFlag.set(!refreshFlag.get());
        measuring.set(false);
        measureStarted.set(false);
        loadUserInfo();
    }

    /**
     * Flips resultNotify only if more than 1000 ms passed since the previous call; lastClickTime
     * moves on every call. With calls at 0, 1500 and 2000 ms, the second flips (1500 > 1000) and
     * the third does not (500).
     */
    private void notifyComplete() {
        Logger.tag("MeasurePwViewModel").log("测量完成 ");
        long now = Calendar.getInstance().getTimeInMillis();
        if (now - lastClickTime > 1000) {
            resultNotify.set(!resultNotify.get());
        }
        lastClickTime = now;
    }

    private void notifyCancel() {
        Logger.tag("MeasurePwViewModel").log("测量取消 ");
        cancelNotify.set(!cancelNotify.get());
    }

    /**
     * Builds its own AlertManager from a new factory instead of using deviceController. Systolic
     * and diastolic are rounded to the nearest int (119.5 becomes 120), while the levels and v0
     * pass through unchanged, stamped with measureTime.
     */
    private void saveMeasureResult(PwDataEntity result) {
        BraceletServiceFactory controllerFactory = new BraceletServiceFactory(application);
        AlertManager controller = controllerFactory.create();
        SyncBloodPressureData data = new SyncBloodPressureData(
                measureTime.getTimeInMillis(),
                Math.round(result.ps),
                result.psLevel,
                Math.round(result.pd),
                result.pdLevel,
                result.v0,
                result.v0Level);
        controller.syncBloodPressure(data);
    }

    /**
     * Returns to idle and drops the wear check; dataList and measureTime are left as they are.
     */
    public void resetMeasure() {
        measuring.set(false);
        busy.set(false);
        setSampling(false);
        waitingResult = false;
        maxRetries = 15;
        progressStep = 1;
        progressVisible.set(true);
        cancelTimer();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Logger.tag("MeasurePwViewModel").log("onCleared ");
        Log.i("viewModel", "onCleared: ");
        cancelTimer();
        personalInfoUseCase.unSubscribe();
        dataUseCase.unSubscribe();
    }

    @Override
    protected void onLinkStatusReceived(boolean status) {
        Log.i("viewModel", "onLinkStatusReceived: " + status);
        if (!status) {
            busy.set(false);
            handleDisconnect();
        } else {
            resetMeasureState();
        }
    }

    @Override
    protected void onDeviceStatusChanged(int deviceStatus) {
        // Only device status 4 and 13 are handled; every other status is ignored.
        Log.e("viewModel", "measure pw view model: " + deviceStatus);
        switch (deviceStatus) {
            // disconnected
            case 4:
                Logger.tag("MeasurePwViewModel").log("已断开连接");
                // startPwMeasure sets waitingResult to true and sends the stop command, so a
                // following onMeasureStopped flips cancelNotify.
                startPwMeasure();
                refreshFlag.set(!refreshFlag.get());
                measuring.set(false);
                if (!hasData) {
                    hasData = false;
                }
                // The disconnect prompt is shown only while the screen is on and the view model is
                // not in the background.
                if (ScreenUtils.isScreenOn(application)) {
                    if (!inBackground)
                        handleDisconnect();
                }
                samplingStatus = SamplingStatus.DEFAULT;
                break;
            // sleeping
            case 13:
                Logger.tag("MeasurePwViewModel").log("休眠状态");
                measuring.set(false);
                resetMeasureState();
                // Must come after resetMeasureState, which clears busy; reversing the two lines
                // would leave busy false in the sleeping state.
                busy.set(true);
                samplingStatus = SamplingStatus.DEFAULT;
                break;

        }
    }

    @Override
    protected void onBleStateChanged(int eventId) {
        // Event 10 flips sensorError and refreshes the link panel; event 12 reloads the profile
        // only if the bracelet is connected.
        if (eventId == 10) {
            sensorError.set(!sensorError.get());
            refreshConnectionState();
            busy.set(false);
        } else if (eventId == 12) {
            if (deviceController.isConnected())
                loadUserInfo();
        }
    }

    /**
     * fileName is set before the start command is sent, since every incoming batch is written
     * under it.
     */
    public void startSampling() {
        measureStarted.set(true);
        progressVisible.set(true);
        busy.set(true);
        failTitle.set("");
        fileName = createFileName() + ".txt";
        scheduleWearErrorCheck();
        commandSender.sendManualMeasureStart();
    }

    /**
     * Marks a result as awaited and drops the wear check before sending the stop command, so the
     * stop that follows is reported through notifyCancel.
     */
    public void startPwMeasure() {
        waitingResult = true;
        cancelWearErrorCheck();
        commandSender.sendManualMeasureStop();
    }

    /**
     * Clears waitingResult before sending the stop command, so the resulting onMeasureStopped
     * stays silent.
     */
    public void stopPwMeasure() {
        waitingResult = false;
        busy.set(false);
        commandSender.sendManualMeasureStop();
    }

    /**
     * Back pressed while measuring: the measurement stops without a cancel report and the screen is
     * told to close (stopped flips).
     */
    public void stopAndExit() {
        stopPwMeasure();
        stopped.set(!stopped.get());
    }

    /**
     * Needs measureTime and userInfo to be set, as calculatePwData reads both.
     */
    public void startCalculation() {
        calculatePwData();
    }

    /**
     * Stops the wear check and resets the state before showing the calculating progress. It then
     * sends dataList with the profile's sex, rounded height and weight, age, sample mode and the
     * bracelet's model, firmware and MAC address.
     */
    private void calculatePwData() {
        cancelTimer();
        resetMeasure();
        showProgressWithTitle(application.getString(R.string.calculating), application.getString(R.string.please_wait));
        errorMessage.set("");
        dataUseCase.calculateData(
                dataList,
                measureTime.getTimeInMillis(),
                userInfo.getAlgrithomSex(),
                Math.round(userInfo.getHeight()),
                Math.round(userInfo.getWeight()),
                userInfo.getAge(application),
                sampleMode,
                deviceController.getDeviceModel(),
                deviceController.getFirmwareVersion(),
                deviceController.getMacAddress(),
                new Subscriber<NetResponseEntity<PwDataResponseEntity>>() {
                    @Override
                    public void onCompleted() {
                        cancelTimer();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideProgress();
                        // Matched on the exception's text: this message sends the user to login
                        // even when a token exists.
                        boolean b = e.toString().contains("Too many follow-up requests: 21");
                        // The retry prompt appears only with a stored token, a saved error code of
                        // 0 and no follow-up-limit message. Otherwise Bluetooth service is
                        // stopped, changed data is marked for sync and the app logs out and opens
                        // login.
                        if (SaveUtils.getToken(application) != null && SaveUtils.getErrorCode() == 0 && !b) {
                            retryFlag.set(!retryFlag.get());
                        } else {
                            BluetoothService.stop(application);
                            SaveUtils.setNeedSyncChangedData(true);
                            EventBus.getDefault().post(new LoginStateEvent(false));
                            EventBus.getDefault().post(new GoToLoginEvent());
                        }
                    }

                    @Override
                    public void onNext(NetResponseEntity<PwDataResponseEntity> rsp) {
                        hideProgress();
                        Logger.tag("MeasurePwViewModel").log(rsp);
                        if (rsp != null) {
                            if (rsp.getCode() == 0) {
                                PwDataResponseEntity entity = rsp.getData();
                                if (entity != null) {
                                    // Saved to the database, then sent to the bracelet, then the
                                    // manual-measure flag command goes out. Only after that is
                                    // dataList emptied and completion signalled.
                                    pwData = PwDataEntity.Companion.mapper(SaveUtils.getUserId(), entity);
                                    dataUseCase.savePwDataToDB(pwData);

                                    //测量结果保存到手环本地
                                    saveMeasureResult(pwData);
                                    commandSender.sendManualMeasureWithFlags(false);
                                    dataList.clear();
                                    dataUseCase.unSubscribe();
                                    notifyComplete();
                                } else {
                                    showError(application.getString(R.string.activity_measure_pw_calculate_fail));
                                }
                            } else if (rsp.getCode() == 40101) {
                                EventBus.getDefault().post(new GoToLoginEvent());
                            } else {
                                String message = rsp.getMessage();
                                if (!TextUtils.isEmpty(message))
                                    showError(message);
                                else {
                                    showError(application.getString(R.string.please_change_whether_information_is_right));
                                }
                            }
                        } else {
                            showError(application.getString(R.string.upload_raw_data_fail));
                        }
                    }
                });
    }

    private void resetMeasureState() {
        pending.set(false);
        busy.set(false);
        hintText.set(application.getString(R.string.please_click_button_and_start_measure));
    }

    /**
     * Switches the screen to measuring and sets its title.
     */
    private void setMeasuringState() {
        measuring.set(true);
        busy.set(true);
        titleText.set(application.getString(R.string.pw_center_txt));
    }

    /**
     * Progress that moves (or a warning) restarts the 30 s wear check; at 100 the check is dropped.
     */
    private void updateProgress(int currentProgress, boolean hasWarning) {
        Logger.tag("MeasurePwViewModel").logValue("setProgressTimer :currentProgress", currentProgress);
        progressValue.set(currentProgress);
        if (progress < 100 && currentProgress < 100) {
            if (hasWarning || progress != currentProgress) {
                scheduleWearErrorCheck();
            }
            progress = currentProgress;
        } else {
            cancelWearErrorCheck();
        }
    }

    /**
     * 30 s without progress: the measurement stops and finished tells the screen to show the wear
     * guide. Skipped when the user chose never to see it.
     */
    private void scheduleWearErrorCheck() {
        // Removing first keeps at most one wear check pending.
        mainHandler.removeCallbacks(wearErrorTask);
        // Skipped when the user chose never to see the wear guide.
        if (!SaveUtils.doesNeverShowWearErrorDialog()) {
            mainHandler.postDelayed(wearErrorTask, 30 * 1000);
        }
    }

    private void cancelWearErrorCheck() {
        mainHandler.removeCallbacks(wearErrorTask);
    }

    private void setRawSamples(short[] rawSamples) {
        this.rawSamples.set(rawSamples);
    }

    public void cancelTimer() {
        cancelWearErrorCheck();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Empties the collected data so the next run starts fresh, leaves busy set and flips
     * refreshFlag before posting the message.
     */
    private void showError(String msg) {
        dataList.clear();
        measuring.set(false);
        busy.set(true);
        refreshFlag.set(!refreshFlag.get());
        errorMessage.set(msg);
    }

    @Override
    protected BaseCallback createCallback() {
        return new MeasureListener();
    }

    /**
     * Every call also shows the live connection state in the panel.
     */
    @Override
    public boolean checkConnection() {
        boolean connected = deviceController.isConnected();
        refreshConnectionState();
        return connected;
    }

    /**
     * Tracks the last progress and when it changed, to spot a stalled sample stream.
     */
    class MeasureListener extends BaseCallback {

        private int lastSampleCount = 0;
        private long lastSampleTime;

        @Override
        public void onAutoDataReceived(AutoMeasureResult data) {
            Logger.tag("MeasurePwViewModel").logValue("接收完整数据  result.isAuto():", data.isAuto());
            if (data.isAuto())
                return;

            hasData = true;
            dataList = new ArrayList<>();
            dataList.addAll(data.getData());
            measureTime = Calendar.getInstance();
            calculatePwData();
        }

        @Override
        public void onManualSampleReceived(ManualSampleEvent sample) {
            // Each batch is written to the file before it is published, so the file holds every
            // batch the screen shows.
            sampleRateHz = sample.getSampleRate();
            setSampling(true);
            saveSamplesToFile(savePath, fileName, sample.getWaveform());
            setRawSamples(sample.getWaveform());

            Log.e("viewModel", "onManualSampleDataReceived: " + sample.isMeasuring() + " " + sample.getProgress() + " " + sample.getErrorCode());
            measureStarted.set(true);
            Log.e("viewModel", "data.getErrorCode() : " + sample.getErrorCode());

            // Code 0 (a sound sample) and codes 15 to 19 switch the UI to measuring, so its button
            // stops. Codes 20 and 21 stop with their fail messages (failContent is the dialog's title
            // and failTitle its text, as the screen shows them), and code 11 stops without a message.
            if (sample.getErrorCode() == 0) {
                setMeasuringState();
            } else if (sample.getErrorCode() == 8) {
                // code 8 leaves the measuring state unchanged
            } else if (sample.getErrorCode() == 15) {
                setMeasuringState();
            } else if (sample.getErrorCode() == 16) {
                setMeasuringState();
            } else if (sample.getErrorCode() == 17) {
                setMeasuringState();
            } else if (sample.getErrorCode() == 18) {
                setMeasuringState();
            } else if (sample.getErrorCode() == 19) {
                setMeasuringState();
            } else if (sample.getErrorCode() == 21) {
                failContent = getApplication().getString(R.string.measure_fail_title_hr_low);
                failTitle.set(getApplication().getString(R.string.measure_fail_content_hr_low));
                stopPwMeasure();
            } else if (sample.getErrorCode() == 20) {
                failContent = getApplication().getString(R.string.measure_fail_title_hr_high);
                failTitle.set(getApplication().getString(R.string.measure_fail_content_hr_high));
                stopPwMeasure();
            } else if (sample.getErrorCode() == 11) {
                stopPwMeasure();
                Log.d("ERROR_NO_DATA", "onManualPWDataReceived: 11");
            }

            // Stall check: progress 30 at 0 ms gives NORMAL, 30 again at 1500 ms keeps it, and 30
            // at 2100 ms gives ERROR. A first batch at progress 0 compares with lastSampleTime 0
            // and marks ERROR at once.
            if (sample.getErrorCode() == 0) {
                if (lastSampleCount != sample.getProgress()) {
                    samplingStatus = SamplingStatus.NORMAL;
                    lastSampleTime = SystemClock.elapsedRealtime();
                    lastSampleCount = sample.getProgress();
                } else {
                    long currentTime = SystemClock.elapsedRealtime();
                    if (currentTime - lastSampleTime >= 2000) {
                        samplingStatus = SamplingStatus.ERROR;
                    }
                }

            } else {
                samplingStatus = SamplingStatus.ERROR;
            }

            // Codes 8 and 16 count as warnings, so they restart the wear check even when progress
            // has not moved.
            updateProgress(sample.getProgress(), sample.getErrorCode() == 8 || sample.getErrorCode() == 16);

            Log.e("viewModel", "showAccWarningText: " + measuring.get());

            // Runs after the error-code branches, so failTitle always ends a batch empty; a code
            // 20 or 21 message reaches only the observers notified when it was set.
            failTitle.set("");

            hasWarning = sample.isMeasuring();
        }

        @Override
        public void onErrorReceived(MeasureErrorEvent errorType) {
            samplingStatus = SamplingStatus.DEFAULT;
            refreshFlag.set(!refreshFlag.get());
            Log.e("viewModel", "errorType.getErrorCode() : " + errorType.getErrorCode());
            switch (errorType.getErrorCode()) {
                case 1:
                case 2:
                    failTitle.set(application.getString(R.string.measure_params_error_try_again));
                    break;
                case 6:
                    failTitle.set(application.getString(R.string.is_busy_can_not_measure));
                    break;
                case 4:
                    failContent = application.getString(R.string.measure_fail_title_low_power);
                    failTitle.set(application.getString(R.string.measure_fail_content_low_power));
                    break;
                case 5:
                    failContent = application.getString(R.string.measure_fail_title_charging);
                    failTitle.set(application.getString(R.string.measure_fail_content_charging));
                    break;
                case 9:
                    failContent = application.getString(R.string.measure_fail_title_not_wear);
                    failTitle.set(application.getString(R.string.measure_fail_content_not_wear));
                    break;
                case 11:
                    Log.d("viewModel", "onManualPWErrorDataReceived: 11");
                    break;
            }
        }

        //取消测量的回调
        @Override
        public void onMeasureStopped() {
            // A cancel is reported only while waitingResult is true; either way the sampling, busy
            // and measuring flags return to idle.
            Logger.tag("MeasurePwViewModel").log("停止测量");
            cancelWearErrorCheck();
            refreshFlag.set(!refreshFlag.get());
            if (waitingResult) {
                notifyCancel();
            }
            setSampling(false);
            busy.set(false);
            measuring.set(false);
        }

    }

}
