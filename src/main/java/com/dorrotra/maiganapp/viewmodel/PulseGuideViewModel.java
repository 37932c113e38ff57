/*
 * Extends the measurement view model for the pulse-finding guide. The constructor starts
 * BluetoothService, sets pulseState to 2 and keeps the LiveData returned by
 * getLatestDataOfDayFromDB for the saved user id. The overridden display hooks add this screen's
 * description text and icon to each base state, and the signal check answers false. A guide
 * video's details are fetched and published on EventBus, and downloadGuideVideo saves the file
 * under the app's external files directory, recording success in MMKV and in the downloaded field.
 * The remaining setters push values from the screen into the LiveData and observable fields.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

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
import rx.Subscriber;
import org.greenrobot.eventbus.EventBus;

public class PulseGuideViewModel extends MeasureViewModel2 {

    private final DataUseCase dataUseCase;
    /**
     * Holds the Application passed to the constructor, not an Activity context.
     */
    public Context context;

    public MutableLiveData<Integer> pulseState = new MutableLiveData<>();
    public MutableLiveData<Integer> pulseProgress = new MutableLiveData<>();
    public final MediatorLiveData<List<IndicatorItem>> pulseRecords = new MediatorLiveData<>();
    public MutableLiveData<Integer> pulseCount = new MutableLiveData<>();
    public MutableLiveData<String> pulseDesc = new MutableLiveData<>();
    public MutableLiveData<Integer> pulseIcon = new MutableLiveData<>();
    public final ObservableBoolean sampling = new ObservableBoolean(false);
    public final ObservableBoolean loadingVisible = new ObservableBoolean(false);
    /**
     * Cleared when a download starts and set only in onComplete, so a failed download leaves it
     * false.
     */
    public final ObservableBoolean downloaded = new ObservableBoolean(false);

    public LiveData<List<PwDataEntity>> latestData;
    /**
     * The last guide video delivered with code 0; it starts as null.
     */
    private GuideVideoEntity guideVideo;
    /**
     * Static, so all instances share one Handler on the main looper.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());


    public PulseGuideViewModel(Application application) {
        super(application);
        this.context = application;
        BluetoothService.start(application);
        pulseState.setValue(2);
        MyApplication myApplication = (MyApplication) application;
        dataUseCase = myApplication.getDataUseCase();
        latestData = dataUseCase.getLatestDataOfDayFromDB(SaveUtils.getUserId());
    }

    @Override
    void onDataReady(List<Object> dataList, Calendar calendar) {

    }

    @Override
    protected void resetLinkState() {
        super.resetLinkState();
        // After the base reset, the description goes back to the pre-click text and the icon value
        // is cleared to null.
        pulseDesc.setValue(getApplication().getString(R.string.look_for_pulse_desc_before_click));
        pulseIcon.setValue(null);
    }

    @Override
    boolean shouldCheckSignal() {
        return false;
    }

    @Override
    protected void showNormalText() {
        super.showNormalText();
        pulseDesc.setValue(getApplication().getString(R.string.look_for_pulse_desc_sampling));
        // pulseIcon takes three values in this class: 0 here, a drawable id in showCenterText, and
        // null after resetLinkState.
        pulseIcon.setValue(0);
    }

    @Override
    protected void showCenterText() {
        super.showCenterText();
        pulseDesc.setValue(getApplication().getString(R.string.look_for_pulse_desc_adjusting));
        pulseIcon.setValue(R.drawable.look_for_pulse_wear_stay);
    }

    public void downloadGuideVideo(String url, String path, String filename, String key) {
        downloaded.set(false);
        // The file is saved as <external files dir>/<path>/<filename>, with the file name taken
        // from the caller.
        String savePath = new File(getApplication().getExternalFilesDir(null).getAbsolutePath(), path).getAbsolutePath();
        XHttp.downLoad(url).setBreakpoint(false).setSavePath(savePath).setFileName(filename).execute(new com.xuexiang.xhttp2.callback.DownloadProgressCallBack<String>() {
            @Override
            public void onStart() {
                Log.d("viewModel", "onStart: 视频下载中");
            }

            @Override
            public void update(long total, long current, boolean isUpdate) {
                Log.d("viewModel", "update: " + total);
            }

            @Override
            public void onComplete(String file) {
                Log.d("viewModel", "onComplete: 视频下载成功" + file);
                // Writes true under the caller's key in the MMKV instance with ID "SaveUtils".
                // onError writes nothing and leaves downloaded false.
                MMKV.mmkvWithID("SaveUtils").encode(key, true);
                downloaded.set(true);
            }

            @Override
            public void onError(ApiException e) {
                e.printStackTrace();
                Log.d("viewModel", "onError: " + e.getMessage());
            }

        });
    }

    /**
     * Starts the request and returns guideVideo as it stands when this method returns. A new
     * result arrives in the subscriber, which stores it and posts it on the default EventBus. The
     * catch only logs exceptions thrown while starting the request; failures of the request itself
     * go to onError.
     */
    public GuideVideoEntity fetchGuideVideo(int videoType) {
        Log.d("viewModel", "getGuideVideo: ");
        try {

            dataUseCase.getGuideVideo(videoType, new Subscriber<NetResponseEntity<GuideVideoEntity>>() {
                @Override
                public void onCompleted() {
                    Log.d("viewModel", "onNext: onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onNext(NetResponseEntity<GuideVideoEntity> netResponseEntity) {
                    if (netResponseEntity != null && netResponseEntity.getCode() == 0) {
                        guideVideo = netResponseEntity.getData();
                        EventBus.getDefault().post(guideVideo);
                    }
                }
            });
        } catch (Exception e) {
            Log.d("viewModel", "getGuideVideo: " + e.getMessage());
        }
        return guideVideo;
    }


    public void setGuideVisible(boolean start) {
        // Only updates the sampling observable.
        sampling.set(start);
    }

    public void setPulseProgress(int progress) {
        pulseProgress.setValue(progress);
    }

    public void setPulseCount(int count) {
        pulseCount.setValue(count);
    }

    private final Runnable hideLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            loadingVisible.set(false);
        }
    };


    public void setPulseState(int state) {
        pulseState.setValue(state);
    }
}
