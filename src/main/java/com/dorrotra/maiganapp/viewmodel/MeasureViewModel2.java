/*
 * Runs a manual measurement session on a bracelet device. checkUserInfo first makes sure a
 * complete local profile exists, fetching it if needed, then checkDeviceAndStart queries a
 * connected, linked device. startMeasuring sends the start command and arms a 3-second timeout
 * plus, if the subclass allows, a 10-second no-data timer and a 30-second stuck timer. Each
 * ManualSampleEvent in MeasureResultCallback cancels the timeout, updates waveform, status text
 * and progress, re-arms the timers when progress moves, and starts the first 15-second countdown.
 * Every Runnable timer shares one static main-thread Handler, and many UI events are signalled by
 * flipping an ObservableBoolean rather than by its value.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;

import app.device.data.AutoMeasureResult;
import app.device.data.ManualSampleEvent;
import app.device.data.MeasureErrorEvent;
import app.order.AlertManager;
import bracelet.BraceletServiceFactory;
import app.share.ScreenUtils;

import com.dorrotra.domain.entity.UserInfo;
import com.dorrotra.domain.entity.net.PersonalInfoEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.PersonalInfoUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import logging.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import rx.Subscriber;

/**
 * Base view model for a measurement screen. It drives a sampling session through commandSender
 * and uses several main-thread timers to detect no data, stalls, timeouts and a weak signal.
 * Subclasses decide whether signal timers run and consume the finished data.
 */
public abstract class MeasureViewModel2 extends AlertBaseViewModel {
    /**
     * Holds isMeasuring from the previous sample. A new sample re-arms the signal timers itself
     * only when this was false.
     */
    private boolean lastFinished;
    private Application application;
    protected final AlertManager device;
    public final ObservableField<String> statusText = new ObservableField<>("");
    public final ObservableField<String> subtitleText = new ObservableField<>("");
    public final ObservableField<short[]> waveform = new ObservableField<>(new short[0]); // 波形
    public final ObservableField<String> titleText = new ObservableField<>("");
    public String detailText = "";
    /**
     * Flipped only by the callback's onMeasureStopped after requestRestart; views react to the
     * change, not the value.
     */
    public final ObservableBoolean refreshToggle = new ObservableBoolean(false);
    public final ObservableBoolean readyFlag = new ObservableBoolean(true);
    public final ObservableBoolean poorSignal = new ObservableBoolean(false);
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public final ObservableBoolean showPrompt = new ObservableBoolean(false);
    public final MutableLiveData<Boolean> stuckLiveData = new MutableLiveData<>();
    public final ObservableBoolean stateToggle = new ObservableBoolean(false);
    public final ObservableBoolean progressToggle = new ObservableBoolean(false); // 用来控制进度条刷新
    public final ObservableBoolean buttonEnabled = new ObservableBoolean(true);
    public final ObservableBoolean personalInfoFailed = new ObservableBoolean(false);
    public final ObservableBoolean canStart = new ObservableBoolean(true);
    public final ObservableBoolean dialogToggle = new ObservableBoolean(false);
    public final ObservableBoolean finishedFlag = new ObservableBoolean(false);
    public final ObservableBoolean timeoutToggle = new ObservableBoolean(false);
    public final ObservableBoolean disconnectToggle = new ObservableBoolean(false);
    public final ObservableField<String> errorMessage = new ObservableField<>("");
    public final ObservableField<String> countdownText = new ObservableField<>("");
    public final ObservableInt progress = new ObservableInt(0); // 进度值
    private final PersonalInfoUseCase personalInfoUseCase;
    protected UserInfo userInfo;
    public boolean isMale;
    /**
     * The last sample received. signalCheckTask reads its error code, so scheduleSignalRetry
     * relies on at least one sample having arrived.
     */
    public     ManualSampleEvent        measureResult;
    /**
     * Set by requestRestart and cleared only by resetMeasurement.
     */
    private    boolean                  restartRequested;
    /**
     * Static and shared by all instances. removeCallbacks matches the exact Runnable object, so
     * each instance only removes its own tasks.
     */
    private static final Handler          mainHandler     = new Handler(Looper.getMainLooper());
    private              Runnable         showNoDataTask  = () -> displayPrompt();
    private              Runnable         stuckTask       = () -> onStuck();
    private final        Runnable         timeoutTask     = () -> onTimeout();
    private              int              lastProgress;
    /**
     * Overwritten with every sample's sample rate; 128 only applies before the first sample.
     */
    public               float            signalScale = 128f;
    public volatile SamplingStatus samplingStatus = SamplingStatus.DEFAULT;
    public Timer countdownTimer;
    /**
     * The countdown starts only while countdownSeconds is still 15, so every stop path resets
     * these two values.
     */
    public       int     countdownSeconds  = 15;
    public       int     elapsedSeconds    = 1;
    /**
     * Incremented by onRetry. retryTask tears the session down once it reaches 3.
     */
    public       int     retryCount        = 0;
    public       boolean pendingSignalCheck = false;
    private         Runnable resetProgressTask = () -> resetProgress();
    /**
     * Fires 15 seconds after scheduleRetryCheck. With one or two retries it only flips poorSignal.
     * After a third onRetry (retryCount 3), it stops the session and sets the counter back to 0.
     */
    private final   Runnable retryTask         = new Runnable() {
        @Override public void run() {
            if (retryCount < 3) {
                poorSignal.set(!poorSignal.get());
            } else {
                resetMeasurement();
                canStart.set(true);
                stateToggle.set(!stateToggle.get());
                retryCount = 0;
                statusText.set("");
                setSampling(false);
                postResetProgress();
                // Sent after resetMeasurement has already sent the manual-stop command, so the
                // device receives both.
                commandSender.sendStop();
            }
        }
    };
    /**
     * Fires 6 seconds after scheduleSignalRetry. While the last sample still has error code 8, it
     * re-posts itself every 6 seconds; the chain ends when the code changes or the task is
     * removed.
     */
    private final Runnable signalCheckTask   = new Runnable() {
        @Override public void run() {
            // Setting this lets a later sample with a code other than 8 clear poorSignal in
            // onManualSampleReceived.
            pendingSignalCheck = true;
            if (measureResult.getErrorCode() == 8) {
                scheduleSignalRetry();
            } else {
                poorSignal.set(false);
            }
        }
    };

    /**
     * The stuck check is cancelled together with the no-data prompt because scheduleSignalCheck
     * arms both.
     */
    private void hidePrompt() {
        showPrompt.set(false);
        mainHandler.removeCallbacks(showNoDataTask);
        cancelStuckCheck();

    }

    private void cancelStuckCheck() {
        mainHandler.removeCallbacks(stuckTask);

    }

    private void cancelTimeoutCheck() {
        mainHandler.removeCallbacks(timeoutTask);
    }

    /**
     * Every failure path flips personalInfoFailed, so views must watch for the change rather than
     * the value.
     */
    private void fetchPersonalInfo() {
        personalInfoUseCase.getInfo(0, SaveUtils.getUserId(application), new Subscriber<NetResponseEntity<PersonalInfoEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                throwable.printStackTrace();
                personalInfoFailed.set(!personalInfoFailed.get());
            }

            @Override
            public void onNext(NetResponseEntity<PersonalInfoEntity> netResponseEntity) {
                if (netResponseEntity == null) {
                    personalInfoFailed.set(!personalInfoFailed.get());
                    return;
                }
                // Any non-zero code counts as a failure, even if data is present.
                if (netResponseEntity.getCode() != 0) {
                    showMessage(netResponseEntity.getMessage());
                    personalInfoFailed.set(!personalInfoFailed.get());
                    return;
                }
                PersonalInfoEntity data = netResponseEntity.getData();
                UserInfo.saveLocalUserInfo(application, data);
                // The saved entity is re-read and re-checked, so a complete profile continues
                // straight into checkDeviceAndStart. A still incomplete one fails instead of being
                // fetched again.
                if (UserInfo.getLocalUserInfo(application).isComplete()) {
                    checkUserInfo();
                } else {
                    personalInfoFailed.set(!personalInfoFailed.get());
                }
            }
        });
    }

    /**
     * The context must be a MyApplication for the use-case cast.
     */
    public MeasureViewModel2(Application context) {
        super(context);
        application = context;
        device = new BraceletServiceFactory(context).create();
        personalInfoUseCase = ((MyApplication) context).getPersonalInfoUseCase();
    }


    /**
     * Rounds to the nearest whole percent; for example, percent(1, 3) gives 33.33 and returns 33,
     * and percent(2, 3) gives 66.67 and returns 67. A total of 0 throws instead of dividing.
     */
    public int percent(int part, int total) {
        if (total == 0) {
            throw new IllegalArgumentException("Denominator cannot be zero");
        }
        double result = (double) part / total * 100;
        return (int) Math.round(result);
    }

    private void resetProgress() {
        progress.set(0);
        progressToggle.set(!progressToggle.get());
    }


    /**
     * Runs only when 30 seconds pass without scheduleStuckCheck re-arming it, meaning the progress
     * has not moved.
     */
    private void onStuck() {
        Logger.log("stuck for 30s");
        stuckLiveData.setValue(true);
        commandSender.sendManualMeasureStop();
    }

    /**
     * Runs only if no sample arrives within 3 seconds of startMeasuring, because the first sample
     * cancels it.
     */
    private void onTimeout() {
        commandSender.sendStop();
        timeoutToggle.set(!timeoutToggle.get());
    }

    private void setWaveform(short[] data) {
        waveform.set(data);
    }

    /**
     * Removing first keeps at most one reset queued; a delay of 0 still defers the reset until the
     * current main-thread work finishes.
     */
    private void postResetProgress() {
        mainHandler.removeCallbacks(resetProgressTask);
        mainHandler.postDelayed(resetProgressTask, 0);
    }

    /**
     * When the user setting suppresses the dialog, an already pending stuck check is left in
     * place.
     */
    private void scheduleStuckCheck() {
        if (SaveUtils.doesNeverShowWearErrorDialog()) {
            return;
        }
        mainHandler.removeCallbacks(stuckTask);
        mainHandler.postDelayed(stuckTask, 30_000);
    }

    private void scheduleTimeoutCheck() {
        mainHandler.removeCallbacks(timeoutTask);
        mainHandler.postDelayed(timeoutTask, 3_000);
    }

    /**
     * Both timers restart from zero on each call, so they fire only after 10 and 30 seconds
     * without another call.
     */
    private void scheduleSignalCheck() {
        if (shouldCheckSignal()) {
            mainHandler.removeCallbacks(showNoDataTask);
            mainHandler.postDelayed(showNoDataTask, 10_000);
            scheduleStuckCheck();
        }
    }

    private void toggleRefresh() {
        refreshToggle.set(!refreshToggle.get());
    }

    @Override
    protected BaseCallback createCallback() {
        return new MeasureResultCallback();
    }

    /**
     * lastProgress is only ever assigned values below 100, so the branch is chosen by progress
     * alone. For example, with lastProgress 40, another 40 without force leaves the timers
     * running, while 41 re-arms them. Progress of 100 or more just hides the prompt.
     */
    private void updateProgress(int progress, boolean force) {
        if (lastProgress < 100 && progress < 100) {
            if (force || lastProgress != progress) {
                hidePrompt();
                scheduleSignalCheck();
            }
            lastProgress = progress;
        } else {
            hidePrompt();
        }
    }

    /** 子类决定是否启动自检计时 */
    abstract boolean shouldCheckSignal();

    /**
     * Receives a copy of the automatic data and the time it arrived.
     */
    abstract void onDataReady(List<Object> dataList, Calendar startTime);

    /**
     * The connection is read before the state refresh and is returned as it was then.
     */
    @Override
    public boolean checkConnection() {
        boolean connected = device.isConnected();
        refreshConnectionState();
        return connected;
    }

    protected void resetLinkState() {
        loading.set(false);
        showPrompt.set(false);
    }

    /**
     * Sex value 1 means isMale. An incomplete profile is fetched, and fetchPersonalInfo calls back
     * here once the saved copy is complete.
     */
    public void checkUserInfo() {
        userInfo = UserInfo.getLocalUserInfo(application);
        if (!userInfo.isComplete()) {
            fetchPersonalInfo();
        } else {
            isMale = userInfo.getSex() == 1;
            checkDeviceAndStart();
        }
    }

    /**
     * Only a connected and linked device is asked for its link status. Otherwise the panel shows
     * the state.
     */
    public void checkDeviceAndStart() {
        if (device.isConnected()) {
            if (isLinked()) {
                requestLinkStatus();
            } else {
                refreshConnectionState();
            }
        } else {
            refreshConnectionState();
        }
    }

    /**
     * Timer.cancel only stops future runs. Nulling the field is what allows a new countdown to
     * start in onManualSampleReceived.
     */
    public void cancelCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
    }

    @Override
    protected void onLinkStatusReceived(boolean isNormal) {
        Log.i("viewModel", "onLinkStatusReceived: " + isNormal);
        if (!isNormal) {
            loading.set(false);
            handleDisconnect();
        } else {
            resetLinkState();
        }
        buttonEnabled.set(true);
    }

    @Override
    protected void onBleStateChanged(int state) {
        if (state == 10) {
            countdownSeconds = 15;
            elapsedSeconds = 1;
            setSampling(false);
            disconnectToggle.set(!disconnectToggle.get());
            refreshConnectionState();
        } else if (state == 12) {
            if (device.isConnected()) {
                buttonEnabled.set(true);
                checkUserInfo();
            }
        }
    }

    @Override
    protected void onDeviceStatusChanged(int errCode) {
        Log.e("viewModel", "measure pw view model: " + errCode);
        if (errCode == 13) {
            cancelTimeoutCheck();
            hidePrompt();
            loading.set(false);
            resetLinkState();
            samplingStatus = SamplingStatus.DEFAULT;
            buttonEnabled.set(true);
            cancelCountdown();
        }else if(errCode == 4){
            hideProgress();
            cancelTimeoutCheck();
            hidePrompt();
            stateToggle.set(!stateToggle.get());
            loading.set(false);
            buttonEnabled.set(true);
            setSampling(false);
            // Disconnect handling runs only while the screen is on and not in the background.
            if (ScreenUtils.isScreenOn(application)) {
                if (!inBackground) {
                    handleDisconnect();
                }
            }
            samplingStatus = SamplingStatus.DEFAULT;
        }
    }

    public void showError(String message) {
        loading.set(false);
        stateToggle.set(!stateToggle.get());
        errorMessage.set(message);
    }

    /**
     * Ends with checkUserInfo, which re-runs the profile and device check.
     */
    public void onMeasureStopped() {
        stateToggle.set(!stateToggle.get());
        loading.set(false);
        measuring.set(false);
        cancelTimeoutCheck();
        hidePrompt();
        checkUserInfo();
    }

    /**
     * The retry and signal-check tasks are not removed here; cancelTimeout and onRetry remove
     * those.
     */
    public void resetMeasurement() {
        cancelCountdown();
        countdownSeconds = 15;
        elapsedSeconds = 1;
        retryCount = 0;
        restartRequested = false;
        cancelTimeoutCheck();
        hidePrompt();
        setSampling(false);
        poorSignal.set(false);
        commandSender.sendManualMeasureStop();
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        Log.i("viewModel", "onCleared: ");
        cancelCountdown();
        mainHandler.removeCallbacks(signalCheckTask);
        cancelTimeoutCheck();
        hidePrompt();
        checkUserInfo();
    }

    /**
     * Unlike onCleared, this also unsubscribes the profile request and removes retryTask through
     * cancelTimeout.
     */
    public void release() {
        cancelCountdown();
        personalInfoUseCase.unSubscribe();
        cancelTimeoutCheck();
        hidePrompt();
        cancelTimeout();
        mainHandler.removeCallbacks(signalCheckTask);
    }

    public void toggleDialog() {
        dialogToggle.set(!dialogToggle.get());
    }

    protected void displayPrompt() {
        loading.set(false);
        showPrompt.set(true);
    }

    public void scheduleRetryCheck() {
        mainHandler.removeCallbacks(retryTask);
        mainHandler.postDelayed(retryTask, 15_000);
    }

    public void scheduleSignalRetry() {
        mainHandler.removeCallbacks(signalCheckTask);
        mainHandler.postDelayed(signalCheckTask, 6_000);
    }

    /**
     * Removing signalCheckTask ends its 6-second self-repeating chain.
     */
    public void onRetry() {
        pendingSignalCheck = false;
        retryCount++;
        mainHandler.removeCallbacks(signalCheckTask);
    }

    public void cancelTimeout() {
        poorSignal.set(false);
        mainHandler.removeCallbacks(retryTask);
    }

    protected void showNormalText() {
        loading.set(false);
        statusText.set(application.getString(R.string.pw_normal_txt));
    }

    protected void showCenterText() {
        loading.set(false);
        statusText.set(application.getString(R.string.pw_center_txt));
    }

    /**
     * The start command goes out before the timers are armed. The 3-second timeout is disarmed by
     * the first sample that arrives.
     */
    public void startMeasuring() {
        measuring.set(true);
        canStart.set(true);
        titleText.set("");
        commandSender.sendManualMeasureStart();
        scheduleTimeoutCheck();
        scheduleSignalCheck();
    }

    /**
     * The stop is answered through the callback's onMeasureStopped, which flips refreshToggle
     * because the flag is set.
     */
    public void requestRestart() {
        restartRequested = true;
        commandSender.sendManualMeasureStop();
    }

    /**
     * Delivered by the base class through createCallback; each handler updates this view model's
     * shared state.
     */
    class MeasureResultCallback extends BaseCallback {
        private int lastSignalProgress = 0;
        private long lastChangeTime;

        @Override
        public void onAutoDataReceived(AutoMeasureResult data) {
            // An automatic result is ignored without touching progress.
            if (data.isAuto()) {
                return;
            }
            progress.set(100);
            // The copy gives the subclass its own list.
            List<Object> pcgData = new ArrayList<>(data.getData());
            Calendar startTime = Calendar.getInstance();
            onDataReady(pcgData, startTime);
        }

        @Override
        public void onManualSampleReceived(ManualSampleEvent data) {
            measureResult = data;
            signalScale = data.getSampleRate();

            // Any sample shows the device answered, so the start timeout is dropped.
            cancelTimeoutCheck();
            setSampling(true);
            setWaveform(data.getWaveform());

            if (data.isMeasuring()) {
                if (!lastFinished) {
                    scheduleSignalCheck();
                }
                if (data.getProgress() == 100) {
                    // A finished sample with a waveform of two points or fewer ends the session
                    // completely. Otherwise, a finished sample is followed by a command with its
                    // flag set to false.
                    if (data.getWaveform().length <= 2) {
                        cancelTimeout();
                        resetMeasurement();
                        canStart.set(true);
                        stateToggle.set(!stateToggle.get());
                        retryCount = 0;
                        setSampling(false);
                        statusText.set("");
                        postResetProgress();
                        commandSender.sendStop();
                    } else {
                        commandSender.sendManualMeasureWithFlags(false);
                    }
                }
            }
            if (data.getProgress() > 0 && data.getProgress() < 100) {
                // The condition holds only for the first in-progress sample since a reset. The
                // countdown then ticks every 1000 ms starting at once, and the start button is
                // disabled.
                if (countdownTimer == null && countdownSeconds >= 15) {
                    countdownTimer = new Timer();
                    countdownTimer.schedule(new CountdownTask(), 0, 1000);
                    progress.set(100);

                    buttonEnabled.set(false);

                    cancelTimeoutCheck();
                    cancelTimeout();
                }
                canStart.set(!data.isMeasuring());
            }

            measuring.set(true);

            Log.e("viewModel", "data.getErrorCode() : " + data.getErrorCode());
            // Code 8 and the default branch choose text the same way. Codes 15 to 19 show the
            // centre text. Codes 20 and 21 set a failure title and detail and reset the
            // measurement.
            if (data.getErrorCode() == 8) {
                if (data.isMeasuring()) {
                    showNormalText();
                } else {
                    if (poorSignal.get()) {
                        statusText.set("未检测到脉搏信号，请调整位置");
                    } else {
                        showCenterText();
                    }
                }
            } else if (data.getErrorCode() == 15) {
                showCenterText();
            } else if (data.getErrorCode() == 16) {
                showCenterText();
            } else if (data.getErrorCode() == 17) {
                showCenterText();
            } else if (data.getErrorCode() == 18) {
                showCenterText();
            } else if (data.getErrorCode() == 19) {
                showCenterText();
            } else if (data.getErrorCode() == 21) {
                detailText = getContext().getString(R.string.measure_fail_content_hr_low);
                titleText.set(getContext().getString(R.string.measure_fail_title_hr_low));
                resetMeasurement();
            } else if (data.getErrorCode() == 20) {
                detailText = getContext().getString(R.string.measure_fail_content_hr_high);
                titleText.set(getContext().getString(R.string.measure_fail_title_hr_high));
                resetMeasurement();
            } else {

                if (data.isMeasuring()) {
                    showNormalText();
                } else if (poorSignal.get()) {
                    statusText.set("未检测到脉搏信号，请调整位置");
                } else {
                    showCenterText();
                }
            }

            // Clears poorSignal once signalCheckTask has run and a later sample no longer has code
            // 8.
            if (data.getErrorCode() != 8 && pendingSignalCheck) {
                poorSignal.set(false);
            }
            // 更新状态
            if(data.getErrorCode() == 0 ){
                if (lastSignalProgress != data.getProgress()){
                    samplingStatus = SamplingStatus.NORMAL;
                    lastChangeTime = SystemClock.elapsedRealtime();
                    lastSignalProgress = data.getProgress();
                }else if(SystemClock.elapsedRealtime() - lastChangeTime >= 2000){
                    samplingStatus = SamplingStatus.ERROR; }
            }else{
                samplingStatus = SamplingStatus.ERROR;
            }

            // Forcing for codes 8 and 16 re-arms the signal timers on every such sample, even when
            // progress is unchanged.
            updateProgress(data.getProgress(), data.getErrorCode() == 8 || data.getErrorCode() == 16);
            Log.e("viewModel", "showAccWarningText: " + loading.get());

            // The title is kept for codes 20 and 21 so their failure message set above stays
            // visible.
            if (data.getErrorCode() != 20 && data.getErrorCode() != 21) {
                titleText.set("");  //底部信息提示置空
            }
            lastFinished = data.isMeasuring();
        }

        @Override
        public void onErrorReceived(MeasureErrorEvent er) {
            cancelTimeoutCheck();
            stateToggle.set(!stateToggle.get());
            switch (er.getErrorCode()) {
                case 1:
                case 2:
                    titleText.set(application.getString(R.string.measure_params_error_try_again));
                    break;
                case 4:
                    detailText = application.getString(R.string.measure_fail_title_low_power);
                    titleText.set(application.getString(R.string.measure_fail_content_low_power));
                    break;
                case 5:
                    detailText = application.getString(R.string.measure_fail_title_charging);
                    titleText.set(application.getString(R.string.measure_fail_content_charging));
                    break;
                case 6:
                    titleText.set(application.getString(R.string.is_busy_can_not_measure));
                    break;
                case 9:
                    detailText = application.getString(R.string.measure_fail_title_not_wear);
                    titleText.set(application.getString(R.string.measure_fail_content_not_wear));
                    break;
                default:

                    break;
            }

        }

        @Override
        public void onMeasureStopped() {
            cancelTimeoutCheck();
            hidePrompt();
            stateToggle.set(!stateToggle.get());
            if (restartRequested) {
                toggleRefresh();
            }
            countdownSeconds = 15;
            elapsedSeconds = 1;
            setSampling(false);
            cancelCountdown();
            loading.set(false);
        }
    }


    /**
     * Runs on the Timer's own thread, not the main thread. Starting from 15, the runs at 0 to 14
     * seconds show 15 down to 1; the run at 15 seconds finds 0, cancels the timer and re-enables
     * the button, leaving elapsedSeconds at 16.
     */
    public class CountdownTask extends TimerTask {
        @Override
        public void run() {
            if (countdownSeconds > 0) {
                countdownText.set("" + countdownSeconds);
                elapsedSeconds++;
                countdownSeconds--;
            } else {
                countdownTimer.cancel();
                countdownTimer = null;
                buttonEnabled.set(true);
            }
        }
    }
}
