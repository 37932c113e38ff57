/*
 * Drives the measurement helper screen: it tracks the guide step, sampling progress and the text
 * and icon shown for each measuring state, and it downloads and fetches the guide video. The
 * constructor starts BluetoothService, sets the step to 0 and takes latest-data LiveData for the
 * saved user from DataUseCase. The overridden link and text hooks each call the base version first
 * and then set descText and iconResId together. Video readiness is published through isVideoReady,
 * a stored MMKV flag and an EventBus post.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.entity.net.response.GuideVideoEntity;
import com.dorrotra.domain.entity.net.response.NetResponseEntity;
import com.dorrotra.domain.interactor.DataUseCase;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.service.BluetoothService;
import com.tencent.mmkv.MMKV;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;

import java.io.File;
import java.util.Calendar;
import java.util.List;

import app.model.IndicatorItem;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import org.greenrobot.eventbus.EventBus;
import rx.Subscriber;

/**
 * @desc : 小助手页面模型类
 */

public class GuideViewModel extends MeasureViewModel2 {
  //小助手进度
  public MutableLiveData<Integer> currentStep = new MutableLiveData<>();
  public MutableLiveData<Integer> sampleProgress = new MutableLiveData<>();

  public LiveData<List<PwDataEntity>> latestData;
  public final MediatorLiveData<List<IndicatorItem>> dataList = new MediatorLiveData<>();

  public MutableLiveData<Integer> progressState = new MutableLiveData<>();
  public MutableLiveData<String> descText = new MutableLiveData<>();
  public MutableLiveData<Integer> iconResId = new MutableLiveData<>();

  private GuideVideoEntity guideVideo;

  public final ObservableBoolean isStarted = new ObservableBoolean(false);
  public final ObservableBoolean isDownloading = new ObservableBoolean(false);
  public final ObservableBoolean isVideoReady = new ObservableBoolean(false);

  public Context context;

  private final DataUseCase dataUseCase;

  public GuideViewModel(Application application) {
    super(application);
    this.context = application;
    BluetoothService.start(application);
    currentStep.setValue(0);
    dataUseCase = ((MyApplication) application).getDataUseCase();
    latestData = dataUseCase.getLatestDataOfDayFromDB(SaveUtils.getUserId());
  }

  /**
   * isVideoReady is cleared before starting, so it turns true only when this download completes.
   * On completion the given key is stored as true in the MMKV store named SaveUtils, and errors
   * only log, leaving isVideoReady false. The save path is the external files directory plus
   * fileName, while title is passed as the file name.
   */
  public void downloadVideo(String url, String fileName, String title, String key) {
    isVideoReady.set(false);
    File file = new File(getContext().getExternalFilesDir(
        null).getAbsolutePath(), fileName);
    String path = file.getAbsolutePath();

    XHttp.downLoad(url)//下载的地址
        .setBreakpoint(false)
        .setSavePath(path)//文件要保存的路径
        .setFileName(title)
        .execute(new com.xuexiang.xhttp2.callback.DownloadProgressCallBack<String>() {
          @Override
          public void onComplete(String path) {
            Log.d("viewModel", "onComplete: 视频下载成功" + path);
            MMKV.mmkvWithID("SaveUtils").encode(key, true);
            isVideoReady.set(true);
          }

          @Override
          public void update(long total, long current, boolean downLoadIsFinal) {
            Log.d("viewModel", "update: " + total);
          }

          @Override
          public void onError(ApiException e) {
            e.printStackTrace();
            Log.d("viewModel", "onError: " + e.getMessage());
          }

          @Override
          public void onStart() {
            Log.d("viewModel", "onStart: 视频下载中");
          }
        });
  }

  @Override boolean shouldCheckSignal() {
    return false;
  }

  @Override void onDataReady(List<Object> objects, Calendar calendar) {

  }

  /**
   * Returns the guideVideo field as it stands once the request has been started, which is the
   * earlier response unless the use case calls onNext before returning. The fresh value is
   * delivered by posting it on the default EventBus when the response code is 0.
   */
  public GuideVideoEntity loadGuideVideo(int id) {
    Log.d("viewModel", "getGuideVideo: ");
    try {
      dataUseCase.getGuideVideo(id, new Subscriber<NetResponseEntity<GuideVideoEntity>>() {
        @Override
        public void onCompleted() {
          Log.d("viewModel", "onNext: onCompleted");
        }

        @Override
        public void onError(Throwable e) {
          e.printStackTrace();
        }

        @Override
        public void onNext(NetResponseEntity<GuideVideoEntity> guideVideoEntityNetResponseEntity) {
          if (guideVideoEntityNetResponseEntity != null
              && guideVideoEntityNetResponseEntity.getCode() == 0) {
            guideVideo = guideVideoEntityNetResponseEntity.getData();
            EventBus.getDefault().post(guideVideo);
          }
        }
      });
    } catch (Exception e) {
      Log.d("viewModel", "getGuideVideo: " + e.getMessage());
    }
    return guideVideo;
  }

  /**
   * Does nothing until a step value exists. Each call moves one step ahead and hides any progress
   * display.
   */
  public void nextStep() {
    if (currentStep.getValue() == null) return;
    currentStep.setValue(currentStep.getValue() + 1);
    hideProgress();
  }

  @Override
  protected void resetLinkState() {
    super.resetLinkState();
    descText.setValue(getContext().getString(R.string.look_for_pulse_desc_before_click));
    // Null here, 0 while sampling and a drawable id while adjusting give iconResId three distinct
    // values for the view.
    iconResId.setValue(null);
  }

  @Override
  protected void showNormalText() {
    super.showNormalText();
    descText.setValue(getContext().getString(R.string.look_for_pulse_desc_sampling));
    iconResId.setValue(0);
  }

  @Override
  protected void showCenterText() {
    super.showCenterText();
    descText.setValue(getContext().getString(R.string.look_for_pulse_desc_adjusting));
    iconResId.setValue(R.drawable.look_for_pulse_wear_stay);
  }

  private static final Handler mainHandler = new Handler(Looper.getMainLooper());

  /**
   * Clears isDownloading when posted to mainHandler, which runs it on the main looper.
   */
  private final Runnable resetDownloadingTask = new Runnable() {
    @Override
    public void run() {
      isDownloading.set(false);
    }
  };

  public void setGuideShowing(boolean started) {
    isStarted.set(started);
  }

  public void setSampleProgress(int sampleProgress) {
    this.sampleProgress.setValue(sampleProgress);
  }

  public void setCurrentStep(int step) {
    currentStep.setValue(step);
  }
}
