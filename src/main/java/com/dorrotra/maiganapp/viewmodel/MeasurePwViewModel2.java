/*
 * Drives a manual pulse-wave measurement from a bracelet and turns each finished measurement into
 * one step of a calibration against manually entered mercury readings. Device events arrive
 * through MeasureCallback. Live samples update the waveform, progress and state texts, and a
 * non-auto result is uploaded by saveCalibrateData. The server's computed values then become a
 * CalibrationDataEntity, and entered readings move calibrationStep from 0 towards 8 until
 * submitCalibration posts the whole list. Three Runnables on one main-thread Handler act as
 * timeouts, and the stop, reset, clear and device-status paths cancel them. loadUserInfo must have
 * run before an upload, since saveCalibrateData reads userInfo.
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
import com.dorrotra.domain.entity.net.request.CalibrateEntity;
import com.dorrotra.domain.entity.net.request.CalibrationDataEntity;
import com.dorrotra.domain.entity.net.request.SaveSingleCalibrateDataEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.entity.net.response.PwDataResponseEntity;
import com.dorrotra.domain.interactor.CalibrationUseCase;
import com.dorrotra.domain.interactor.PersonalInfoUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;

import app.share.ScreenUtils;
import app.order.AlertManager;
import app.device.data.AutoMeasureResult;
import app.device.data.ManualSampleEvent;
import app.device.data.MeasureErrorEvent;
import bracelet.BraceletServiceFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import rx.Subscriber;

public class MeasurePwViewModel2 extends AlertBaseViewModel {

  public final ObservableField<String> titleText = new ObservableField<>("");
  public final ObservableField<String> stateText = new ObservableField<>("");
  public final ObservableField<short[]> waveformData = new ObservableField<>(new short[0]);
  public final ObservableField<String> failTitle = new ObservableField<>("");
  /**
   * Set only together with failTitle, on codes 4, 5, 9, 20 and 21; it is not observable, so the
   * view has to read it when failTitle changes.
   */
  public String failContent = "";
  public final ObservableBoolean isTipVisible = new ObservableBoolean(false);
  public final ObservableBoolean isStateShown = new ObservableBoolean(false);
  public final ObservableBoolean isPrepareReady = new ObservableBoolean(false);
  public final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();

  public final ObservableBoolean refreshTrigger = new ObservableBoolean(false);
  public final ObservableBoolean personalInfoErrorTrigger = new ObservableBoolean(false);
  public final ObservableBoolean isActionEnabled = new ObservableBoolean(true);
  public final ObservableBoolean isGuideVisible = new ObservableBoolean(false);
  public final ObservableBoolean uploadFailTrigger = new ObservableBoolean(false);
  public final ObservableBoolean stopTrigger = new ObservableBoolean(false);
  public final ObservableBoolean linkTrigger = new ObservableBoolean(false);
  public final ObservableField<String> calcMessage = new ObservableField<>("");
  public final ObservableInt progress = new ObservableInt(0);
  private boolean lastWarningFlag = false;
  /**
   * Overwritten by each live sample's getSampleRate(); 128 holds only until the first sample
   * arrives.
   */
  public float heartRate = 128;
  public List<CalibrationDataEntity> calibrationData;
  /**
   * DEFAULT after device status 13 or 4, NORMAL while error-code-0 samples keep advancing, and
   * ERROR otherwise; volatile so that a read on another thread sees the latest write.
   */
  public volatile SamplingStatus samplingStatus = SamplingStatus.DEFAULT;
  /**
   * Starts at 0 from the constructor. advanceCalibrationStep increments it, a successful submit
   * sets 8, which isCalibrationDone tests, and postValue lets those writes come from any thread.
   */
  public final MutableLiveData<Integer> calibrationStep = new MutableLiveData<>();
  /**
   * Time sent with each upload; it is stamped when a non-auto result arrives, so startCalibrate
   * relies on an earlier result having set it.
   */
  public Calendar calibrationCalendar;
  public boolean isMale;
  private UserInfo userInfo;

  /**
   * Time of the previous addCalibrationData call, used to drop calls less than one second apart.
   */
  private long lastDataTime;
  /**
   * Last progress value below 100 seen by updateSignalQuality.
   */
  private int lastSignalLevel;
  /**
   * True after pauseMeasure and false after stopMeasure; onMeasureStopped toggles the tip only
   * when it is true.
   */
  private boolean isMeasureStopped;
  private Application application;

  private final AlertManager measureController;
  private PersonalInfoUseCase personalInfoUseCase;
  private CalibrationUseCase calibrationUseCase;
  /**
   * Static, so every instance posts to the same main-looper Handler; removeCallbacks matches by
   * Runnable, so one instance's cancel leaves another's tasks alone.
   */
  private static final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Fires 10 s after the latest schedulePrepareTimeout and marks the prepare state ready.
   */
  private Runnable prepareTimeoutTask =  () -> showPrepareReady();
  /**
   * Fires 30 s after scheduling, posts finishEvent and stops the manual measure.
   */
  private Runnable wearErrorTask = () -> onWearErrorTimeout();
  /**
   * Fires 3 s after startMeasure unless a live sample cancels it first.
   */
  private final Runnable movementTask = () -> onMovementTimeout();
  /**
   * Samples of the latest non-auto result. Each result replaces it with a fresh list, and a
   * successful upload or a failure message clears it.
   */
  private List<Object> rawSamples;

  public MeasurePwViewModel2(Application application) {
    super(application);
    calibrationData = new ArrayList<>();
    calibrationStep.setValue(0);
    this.application = application;
    this.measureController = new BraceletServiceFactory(application).create();
    rawSamples = new ArrayList<>();
    calibrationUseCase = ((MyApplication) application).getCalibrationUseCase();
    personalInfoUseCase = ((MyApplication) application).getPersonalInfoUseCase();
  }

  /**
   * Arms the 3 s movement check and the prepare timeout right after sending the start command; the
   * first live sample cancels the movement check.
   */
  public void startMeasure() {
    measuring.set(true);
    isActionEnabled.set(true);
    failTitle.set("");
    commandSender.sendManualMeasureStart();
    scheduleMovementCheck();
    schedulePrepareTimeout();
  }

  /**
   * Leaves the timers armed and sets isMeasureStopped, so the following onMeasureStopped toggles
   * the tip.
   */
  public void pauseMeasure() {
    isMeasureStopped = true;
    commandSender.sendManualMeasureStop();
  }

  /**
   * Clears isMeasureStopped before stopping, so the resulting onMeasureStopped shows no tip; the
   * callback also calls this on codes 20 and 21.
   */
  public void stopMeasure() {
    isMeasureStopped = false;
    cancelMovementCheck();
    cancelPrepareTimeout();
    commandSender.sendManualMeasureStop();
  }

  /**
   * Re-uploads rawSamples with the existing calibrationCalendar, so userInfo and an earlier result
   * must already be in place.
   */
  public void startCalibrate() {
    saveCalibrateData();
  }

  public void advanceStep() {
    advanceCalibrationStep();
  }

  /**
   * Flipping refreshTrigger instead of setting it makes every call a change that observers see;
   * the reload at the end leads on to the link check.
   */
  public void resetMeasure() {
    refreshTrigger.set(!refreshTrigger.get());
    isStateShown.set(false);
    measuring.set(false);
    cancelMovementCheck();
    cancelPrepareTimeout();
    loadUserInfo();
  }

  /**
   * Removes this instance's Runnables from the shared Handler so none fires after the ViewModel is
   * cleared.
   */
  @Override protected void onCleared() {
    super.onCleared();
    Log.i("viewModel", "onCleared: ");
    cancelMovementCheck();
    cancelPrepareTimeout();
    loadUserInfo();
  }

  /**
   * An incomplete local profile starts a network fetch, which calls back here once the saved
   * profile is complete. A complete profile sets isMale from sex value 1 and goes on to the link
   * check.
   */
  public void loadUserInfo() {
    userInfo = UserInfo.getLocalUserInfo(application);
    if (!userInfo.isComplete()) {
      loadPersonalInfo();
    } else {
      isMale = userInfo.getSex() == 1;
      checkMeasureReady();
    }
  }

  /**
   * Only a bound and linked controller asks for link status, whose answer arrives in
   * onLinkStatusReceived; every other case refreshes the connection state.
   */
  public void checkMeasureReady() {
    if (measureController.isBound()) {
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
   * Unsubscribes only the profile request; calibrationUseCase is not touched here.
   */
  public void stopSubscriptions() {
    personalInfoUseCase.unSubscribe();
    cancelMovementCheck();
    cancelPrepareTimeout();
  }

  /**
   * Unboxing is safe from null because the constructor sets 0 and every later write posts an int.
   */
  public boolean isCalibrationDone() {
    return calibrationStep.getValue() == 8;
  }

  @Override protected BaseCallback createCallback() {
    return new MeasureCallback();
  }

  /**
   * Reads the binding before refreshing state and returns that earlier value.
   */
  @Override public boolean checkConnection() {
    boolean isWearing = measureController.isBound();
    refreshConnectionState();
    return isWearing;
  }

  class MeasureCallback extends BaseCallback {

    /**
     * Last progress seen with error code 0 and the time it last changed, used to detect a stalled
     * sample stream.
     */
    private int lastSampleIndex = 0;
    private long lastSampleTime;

    /**
     * Auto results are ignored. A manual one fills a fresh rawSamples list, stamps
     * calibrationCalendar with the current time and starts the upload.
     */
    @Override public void onAutoDataReceived(AutoMeasureResult entity) {
      if (entity.isAuto()) {
        return;
      }
      progress.set(100);
      rawSamples = new ArrayList<>();
      rawSamples.addAll(entity.getData());
      calibrationCalendar = Calendar.getInstance();
      saveCalibrateData();
    }

    /**
     * Any sample shows the device answered, so the 3 s movement check is cancelled first.
     */
    @Override public void onManualSampleReceived(ManualSampleEvent data) {
      heartRate = data.getSampleRate();
      cancelMovementCheck();
      setSampling(true);
      updateWaveform(data.getWaveform());
      if (data.isMeasuring()) {
        // lastWarningFlag holds the previous sample's isMeasuring, so the prepare timeout is armed
        // on the change into measuring rather than on every sample.
        if (!lastWarningFlag) {
          schedulePrepareTimeout();
        }
        progress.set(data.getProgress());
        // At progress 100 the device is told to stop sampling, and the calculating dialog stays up
        // while the result is awaited.
        if (data.getProgress() == 100) {
          commandSender.sendManualMeasureWithFlags(false);
          showProgressWithTitle(application.getString(R.string.calculating),
              application.getString(R.string.please_wait));
        }
      }

      measuring.set(true);
      Log.e("viewModel", "data.getErrorCode() : " + data.getErrorCode());
      // Error codes choose the state text, and 20 and 21 end the measure; any other code falls
      // back to the normal or prepare title, depending on isMeasuring.
      if (data.getErrorCode() == 8) {
        if (data.isMeasuring()) {
          showMovementState();
        } else {
          showMovementPrepare();
        }
      } else if (data.getErrorCode() == 15) {
        showSignalLow();
      } else if (data.getErrorCode() == 16) {
        showSignalHigh();
      } else if (data.getErrorCode() == 17) {
        showTightState();
      } else if (data.getErrorCode() == 18) {
        showLooseState();
      } else if (data.getErrorCode() == 19) {
        showUnknownReason();
      } else if (data.getErrorCode() == 21) {
        // Codes 20 and 21 cross their strings as codes 4, 5 and 9 do: the calibration screen shows
        // failContent as the dialog's title and failTitle as its text.
        failContent = getApplication().getString(R.string.measure_fail_title_hr_low);
        failTitle.set(getApplication().getString(R.string.measure_fail_content_hr_low));
        stopMeasure();
      } else if (data.getErrorCode() == 20) {
        failContent = getApplication().getString(R.string.measure_fail_title_hr_high);
        failTitle.set(getApplication().getString(R.string.measure_fail_content_hr_high));
        stopMeasure();
      } else if (data.isMeasuring()) {
        showNormalState();
      } else {
        showPrepareNormal();
      }
      // Example: code-0 samples with progress 40, 41, 41 keep NORMAL. If progress is still 41 at
      // 2000 ms after the sample that moved it to 41, the status turns ERROR, and any nonzero code
      // turns it ERROR at once.
      if (data.getErrorCode() == 0) {
        if (lastSampleIndex != data.getProgress()) {
          samplingStatus = SamplingStatus.NORMAL;
          lastSampleTime = SystemClock.elapsedRealtime();
          lastSampleIndex = data.getProgress();
        } else {
          // 连续2S采样值不变，认为采样异常
          if (SystemClock.elapsedRealtime() - lastSampleTime >= 2_000) {
            samplingStatus = SamplingStatus.ERROR;
          }
        }
      } else {
        samplingStatus = SamplingStatus.ERROR;
      }
      // The flag is true only for codes 8 and 16, and while it is true the prepare timeout keeps
      // restarting.
      updateSignalQuality(data.getProgress(), data.getErrorCode() == 8 || data.getErrorCode() == 16);
      Log.e("viewModel", "showAccWarningText: " + isStateShown.get());
      // The action is disabled exactly while the device reports measuring.
      isActionEnabled.set(!data.isMeasuring());
      failTitle.set("");
      lastWarningFlag = data.isMeasuring();
    }

    /**
     * Codes 1 and 2 share one message and 6 sets only failTitle; unlisted codes change nothing but
     * the refresh trigger.
     */
    @Override public void onErrorReceived(MeasureErrorEvent data) {
      cancelMovementCheck();
      refreshTrigger.set(!refreshTrigger.get());

      int errorType = data.getErrorCode();
      switch (errorType) {
        case 1:
        case 2:
          failTitle.set(application.getString(R.string.measure_params_error_try_again));
          break;
        case 9:
          failContent = application.getString(R.string.measure_fail_title_not_wear);
          failTitle.set(application.getString(R.string.measure_fail_content_not_wear));
          break;
        case 4:
          failContent = application.getString(R.string.measure_fail_title_low_power);
          failTitle.set(application.getString(R.string.measure_fail_content_low_power));
          break;
        case 5:
          failContent = application.getString(R.string.measure_fail_title_charging);
          failTitle.set(application.getString(R.string.measure_fail_content_charging));
          break;
        case 6:
          failTitle.set(application.getString(R.string.is_busy_can_not_measure));
          break;
        default:
          break;
      }
    }

    /**
     * Tip visibility toggles rather than sets, so two paused stops in a row hide it again.
     */
    @Override public void onMeasureStopped() {
      cancelMovementCheck();
      cancelPrepareTimeout();
      refreshTrigger.set(!refreshTrigger.get());
      if (isMeasureStopped) {
        toggleTipVisible();
      }
      setSampling(false);
      isStateShown.set(false);
    }
  }

  /**
   * Step 4 compares the first two entries' mercury readings and submits early if Ps and Pd each
   * differ by at most 7. Example: Pd 80 and 86 differ by 6, but Ps 120 and 129 differ by 9, so the
   * step becomes 5 and more data is collected. Step 7 always submits, and any other step just
   * increments; step 4 needs at least two entries.
   */
  private void advanceCalibrationStep() {
    int currentStep = calibrationStep.getValue();
    if (currentStep == 4) {
      CalibrationDataEntity firstData = calibrationData.get(0);
      CalibrationDataEntity secondData = calibrationData.get(1);
      if (Math.abs(firstData.getMercuryPd() - secondData.getMercuryPd()) <= 7
          && Math.abs(firstData.getMercuryPs() - secondData.getMercuryPs()) <= 7) {
        submitCalibration();
        return;
      }
    } else if (currentStep == 7) {
      submitCalibration();
      return;
    }
    calibrationStep.postValue(currentStep + 1);
  }

  /**
   * Sends every collected entry with the user id. Only response code 0 sets step 8; otherwise the
   * message is shown and the step stays, so calling advanceStep again at step 7 resubmits.
   */
  private void submitCalibration() {
    CalibrateEntity entity = new CalibrateEntity(SaveUtils.getUserId(), calibrationData);
    calibrationUseCase.calibrate(entity, new Subscriber<NetResponseEntity>() {
      @Override public void onCompleted() {
      }

      @Override public void onError(Throwable throwable) {
        throwable.printStackTrace();
        showMessage(application.getString(R.string.network_error));
        System.out.println("123456" + getClass().getName());
      }

      @Override public void onNext(NetResponseEntity response) {
        if (response.getCode() == 0) {
          calibrationStep.postValue(8);
        } else {
          showMessage(response.getMessage());
        }
      }
    });
  }

  /**
   * Every failure path flips personalInfoErrorTrigger rather than retrying.
   */
  private void loadPersonalInfo() {
    personalInfoUseCase.getInfo(0, SaveUtils.getUserId(application),
        new Subscriber<NetResponseEntity<PersonalInfoEntity>>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable throwable) {
            throwable.printStackTrace();
            personalInfoErrorTrigger.set(!personalInfoErrorTrigger.get());
          }

          // On success the profile is saved and reloaded. If it is still incomplete, the error
          // trigger flips instead of requesting it again.
          @Override public void onNext(NetResponseEntity<PersonalInfoEntity> response) {
            if (response != null) {
              if (response.getCode() != 0) {
                showMessage(response.getMessage());
                personalInfoErrorTrigger.set(!personalInfoErrorTrigger.get());
              } else {
                PersonalInfoEntity entity = response.getData();
                UserInfo.saveLocalUserInfo(application, entity);
                if (UserInfo.getLocalUserInfo(application).isComplete()) {
                  loadUserInfo();
                } else {
                  personalInfoErrorTrigger.set(!personalInfoErrorTrigger.get());
                }
              }
            } else {
              personalInfoErrorTrigger.set(!personalInfoErrorTrigger.get());
            }
          }
        });
  }

  /**
   * Builds the upload from rawSamples, calibrationCalendar, userInfo and the controller's device
   * details; both onNext and onError hide the progress dialog.
   */
  private void saveCalibrateData() {
    showProgressWithTitle(getApplication().getString(R.string.calibrate_data_calculating), "");
    calcMessage.set("");
    SaveSingleCalibrateDataEntity data =
        new SaveSingleCalibrateDataEntity(SaveUtils.getUserId(), calibrationCalendar.getTimeInMillis(),
            rawSamples, userInfo.getAlgrithomSex(), userInfo.getAge(application),
            Math.round(userInfo.getHeight()), Math.round(userInfo.getWeight()),
            measureController.getMacAddress(), measureController.getFirmwareVersion(),
            measureController.getHardwareVersion());
    calibrationUseCase.saveCalibrateData(data,
        new Subscriber<NetResponseEntity<PwDataResponseEntity>>() {
          @Override public void onCompleted() {
          }

          @Override public void onError(Throwable throwable) {
            throwable.printStackTrace();
            hideProgress();
            uploadFailTrigger.set(!uploadFailTrigger.get());
          }

          @Override
          public void onNext(NetResponseEntity<PwDataResponseEntity> responseEntity) {
            hideProgress();
            if (responseEntity != null) {
              if (responseEntity.getCode() == 0) {
                PwDataResponseEntity entity = responseEntity.getData();
                if (entity != null) {
                  // Samples are cleared only after the server returned computed data, and the
                  // mapped result becomes a new calibration entry.
                  PwDataEntity pwData = PwDataEntity.Companion.mapper(SaveUtils.getUserId(), entity);
                  rawSamples.clear();
                  addCalibrationData(pwData);
                } else {
                  showFailMessage(application.getString(R.string.activity_measure_pw_calculate_fail));
                }
              } else {
                String message = responseEntity.getMessage();
                if (TextUtils.isEmpty(message)) {
                  showFailMessage(
                      application.getString(R.string.please_change_whether_information_is_right));
                } else {
                  showFailMessage(message);
                }
              }
            } else {
              showFailMessage(application.getString(R.string.upload_raw_data_fail));
            }
          }
        });
  }

  private void toggleTipVisible() {
    isTipVisible.set(!isTipVisible.get());
  }

  /**
   * A call within one second of the previous one is dropped, and lastDataTime moves on every call.
   * Example: calls at 5000, 5500 and 6400 ms keep only the first, because each later one is within
   * 1000 ms of the call before it. A call at 7500 ms is kept.
   */
  private void addCalibrationData(PwDataEntity e) {
    long now = Calendar.getInstance().getTimeInMillis();
    if (now - lastDataTime > 1000) {
      refreshTrigger.set(!refreshTrigger.get());
      CalibrationDataEntity entity = new CalibrationDataEntity();
      entity.setFileId(e.rawDataFileId);
      entity.setMeasureGuid(e.id);
      entity.setMeasureTime(e.time);
      entity.setPs(e.ps);
      entity.setPd(e.pd);
      calibrationData.add(entity);
      advanceCalibrationStep();
    }
    lastDataTime = now;
  }

  /**
   * Used for every upload failure. It clears the samples so the next result starts empty and puts
   * the message in calcMessage for the view.
   */
  private void showFailMessage(String message) {
    rawSamples.clear();
    isStateShown.set(false);
    refreshTrigger.set(!refreshTrigger.get());
    calcMessage.set(message);
  }

  /**
   * Attaches the entered readings to the newest entry, so at least one result must have been
   * added; the advance that follows may submit at step 4 or 7.
   */
  public void setMercuryPressure(int ps, int pd) {
    CalibrationDataEntity lastData = calibrationData.get(calibrationData.size() - 1);
    lastData.setMercuryPs(ps);
    lastData.setMercuryPd(pd);
    advanceCalibrationStep();
  }

  private void showPrepareNormal() {
    isStateShown.set(false);
    titleText.set(application.getString(R.string.measure_pw_prepare_normal));
  }

  private void showMovementPrepare() {
    isStateShown.set(true);
    isPrepareReady.set(false);
    stateText.set(application.getString(R.string.measure_pw_prepare_state_movement));
  }

  private void showNormalState() {
    isStateShown.set(false);
    titleText.set(application.getString(R.string.measure_pw_measure_normal));
  }

  private void showPrepareReady() {
    isStateShown.set(false);
    isPrepareReady.set(true);
  }

  private void showPleaseStart() {
    isStateShown.set(false);
    isPrepareReady.set(false);
    titleText.set(application.getString(R.string.please_click_button_and_start_measure));
  }

  private void showMovementState() {
    isStateShown.set(true);
    stateText.set(application.getString(R.string.measure_pw_measure_state_movement));
  }

  private void showSignalHigh() {
    isStateShown.set(true);
    stateText.set(application.getString(R.string.measure_pw_measure_state_signal_high));
  }

  private void showSignalLow() {
    isStateShown.set(true);
    stateText.set(application.getString(R.string.measure_pw_measure_state_signal_low));
  }

  private void showTightState() {
    isStateShown.set(true);
    stateText.set(application.getString(R.string.measure_pw_measure_state_tight));
  }

  private void showLooseState() {
    isStateShown.set(true);
    stateText.set(application.getString(R.string.measure_pw_measure_state_loose));
  }

  private void showUnknownReason() {
    isStateShown.set(true);
    stateText.set("未知原因");
  }

  private void updateWaveform(short[] newWaveform) {
    waveformData.set(newWaveform);
  }

  /**
   * Progress at or above 100 cancels the prepare timeout. Below 100 the timeout restarts when the
   * flag is set or progress moved, so it fires only after 10 s of unchanged progress with the flag
   * clear. Example: progress 30 and then 30 again, with the flag false, leaves the timer running
   * from the first 30.
   */
  private void updateSignalQuality(int sampleIndex, boolean isSignalGood) {
    if (lastSignalLevel >= 100 || sampleIndex >= 100) {
      // 此时已不再是采集状态
      cancelPrepareTimeout();
    } else {
      if (isSignalGood || lastSignalLevel != sampleIndex) {
        cancelPrepareTimeout();
        schedulePrepareTimeout();
      }
      lastSignalLevel = sampleIndex;
    }
  }

  /**
   * The wear-error check is armed along with it, and cancelPrepareTimeout cancels both together.
   */
  private void schedulePrepareTimeout() {
    mainHandler.removeCallbacks(prepareTimeoutTask);
    mainHandler.postDelayed(prepareTimeoutTask, 10 * 1000);
    scheduleWearErrorCheck();
  }

  /**
   * Clearing isPrepareReady here means any cancel also hides the ready state.
   */
  private void cancelPrepareTimeout() {
    isPrepareReady.set(false);
    mainHandler.removeCallbacks(prepareTimeoutTask);
    cancelWearErrorCheck();
  }

  private void scheduleWearErrorCheck() {
    // Skipped when SaveUtils reports that the wear-error dialog is suppressed.
    if (SaveUtils.doesNeverShowWearErrorDialog()) {
      return;
    }
    mainHandler.removeCallbacks(wearErrorTask);
    mainHandler.postDelayed(wearErrorTask, 30 * 1000);
  }

  private void cancelWearErrorCheck() {
    mainHandler.removeCallbacks(wearErrorTask);
  }

  private void scheduleMovementCheck() {
    mainHandler.removeCallbacks(movementTask);
    mainHandler.postDelayed(movementTask, 3 * 1000);
  }

  private void cancelMovementCheck() {
    mainHandler.removeCallbacks(movementTask);
  }

  /**
   * Runs on the main looper, where LiveData.setValue is allowed.
   */
  private void onWearErrorTimeout() {
    finishEvent.setValue(true);
    commandSender.sendManualMeasureStop();
  }
  /**
   * Sends the plain stop command rather than the manual stop, then flips stopTrigger.
   */
  private void onMovementTimeout() {
    commandSender.sendStop();
    stopTrigger.set(!stopTrigger.get());
  }

  /**
   * A false status hides the state text and hands off to the disconnect path; true shows the start
   * prompt.
   */
  @Override protected void onLinkStatusReceived(boolean linkStatus) {
    Log.i("viewModel", "onLinkStatusReceived: " + linkStatus);
    if (!linkStatus) {
      isStateShown.set(false);
      handleDisconnect();
    } else {
      showPleaseStart();
    }
  }

  /**
   * 10 flips linkTrigger and refreshes the connection state. 12 reloads user info only when the
   * controller is bound, and other values are ignored.
   */
  @Override protected void onBleStateChanged(int what) {
    if (what == 10) {
      linkTrigger.set(!linkTrigger.get());
      refreshConnectionState();
    } else if (what == 12) {
      if (measureController.isBound()) {
        loadUserInfo();
      }
    }
  }

  @Override
  protected void onDeviceStatusChanged(int status) {
    Log.e("viewModel", "measure pw view model: " + status);
    // Both handled statuses cancel the timers and reset samplingStatus. Status 4 also hides the
    // progress dialog and runs the disconnect path only while the screen is on and inBackground is
    // false.
    if (status == 13) {
      cancelMovementCheck();
      cancelPrepareTimeout();
      isStateShown.set(false);
      showPleaseStart();
      samplingStatus = SamplingStatus.DEFAULT;
    } else if (status == 4) {
      hideProgress();
      cancelMovementCheck();
      cancelPrepareTimeout();
      refreshTrigger.set(!refreshTrigger.get());
      isStateShown.set(false);
      if (ScreenUtils.isScreenOn(application) && !inBackground) {
        handleDisconnect();
      }
      samplingStatus = SamplingStatus.DEFAULT;
    }
  }
}
