/*
 * Drives a pulse-wave measurement screen over Bluetooth. The user starts or stops sampling, live
 * samples are drawn on a graph, and a two-series ring shows progress. A finished result opens the
 * result screen. Almost all state lives in MeasurePwViewModel: initData calls observeViewModel
 * once, after the views and ring series exist, and it registers callbacks through watch so
 * onDestroy can remove each one. Dialogs are kept in fields so dismissAllDialogs can close them
 * before another opens or the screen ends, and EventBus registration follows onResume and onPause.
 */
package com.dorrotra.maiganapp.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.lifecycle.Observer;

import butterknife.Bind;
import butterknife.OnClick;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.MyApplication;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel;
import com.dorrotra.maiganapp.viewmodel.SamplingStatus;
import com.dorrotra.maiganapp.widget.PulseWaveGraphView;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import event.BindInfoEvent;
import refresh.DataRefresher;
import event.ResultEvent;

import app.share.ScreenUtils;

import compat.ColorUtils;

import popup.MeasureTimeoutPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MeasureRoutinePwActivity extends BleActivity<MeasurePwViewModel> {
    @Bind(R.id.dv_progress)
    DecoView dv;

    @Bind(R.id.graph)
    PulseWaveGraphView dynamicGraphView;
    @Bind(R.id.btn_start_stop)
    TextView btn_start_stop;
    @Bind(R.id.iv_circle)
    ImageView ivCircle;
    @Bind(R.id.root)
    View root;
    @Bind(R.id.btn_sugar_select)
    TextView tvSugarSelect;

    /**
     * Each dialog field holds only the latest instance of its kind; dismissAllDialogs checks each
     * for null and isShowing before dismissing it.
     */
    private AlertDialog bleDialog;
    private AlertDialog errorDialog;
    private AlertDialog timeoutDialog;
    private AlertDialog calculateErrorDialog;
    /**
     * Created lazily by getRotateAnimator and then reused; onDestroy cancels it only if it was
     * ever created.
     */
    private ValueAnimator rotateAnimator;
    /**
     * Index that DecoView returned for the foreground series in initProgressSeries; progress and
     * reset events target it, so initProgressSeries must run before any of them.
     */
    private int progressSeriesIndex;
    private AlertDialog sugarSelectDialog;
    /**
     * Last label set by updateSugarSelectText; a mode outside its four cases leaves the previous
     * value in place.
     */
    private String sugarSelectText;
    private AlertDialog sendFailDialog;
    private MeasureTimeoutPopup wearGuidePopup;
    private IWXAPI wxApi=null;

    /**
     * Parallel lists filled by watch: entry i of each pairs an observable with the callback
     * registered on it, and onDestroy relies on that pairing to remove them.
     */
    private final List<Observable> watchedObservables = new ArrayList<>();
    private final List<Observable.OnPropertyChangedCallback> watchedCallbacks = new ArrayList<>();

    public static Intent createIntent(Context context) {
        return new Intent(context, MeasureRoutinePwActivity.class);
    }

    /**
     * Colour for newly added graph samples: the primary colour while the sampling status is
     * NORMAL, and the secondary text colour for any other status.
     */
    private int getProgressColor() {
        if(viewModel.samplingStatus == SamplingStatus.NORMAL)
            return ColorUtils.getColor(getApplicationContext(), R.color.colorPrimary);
        else
            return ColorUtils.getColor(getApplicationContext(), R.color.secondary_text);
    }

    /**
     * 中间载入圆圈的动画
     */
    private ValueAnimator getRotateAnimator() {
        // Built once, so every later caller gets the same animator; a cancel from any callback
        // stops the one started in startMeasure.
        if(rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
            rotateAnimator.setDuration(2000);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            // Sweeps 0 to 360 degrees every 2000 ms with linear timing and repeats until
            // cancelled.
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // Guards frames that arrive after the view binder's unbind has set ivCircle to
                    // null.
                    if (ivCircle != null) {
                        ivCircle.setRotation((Float) animation.getAnimatedValue());
                    }
                }
            });
        }

        return rotateAnimator;
    }
    /**
     * 隐藏佩戴错误对话框
     */
    private void dismissWearErrorPopup() {
        Log.i("BaseActivity", "hideTimeoutWearErrorDialog: ");
        if (wearGuidePopup != null && wearGuidePopup.isShowing()) {
            wearGuidePopup.dismiss();
        }
    }
    /**
     * 初始化圆形进度条
     */
    private void initProgressSeries() {
        // Background series: a 0–100 range whose initial value is 100, so it always shows a full
        // track behind the progress ring.
        SeriesItem seriesItem = new SeriesItem.Builder(ColorUtils.getColor(this,R.color.colorPrimaryWhite))
                .setRange(0, 100, 100)
                .setLineWidth(ScreenUtils.dpToPx(10f))
                .build();
        dv.addSeries(seriesItem);

        SeriesItem progressSeriesItem = new SeriesItem.Builder(ColorUtils.getColor(this,R.color.colorPrimary))
                .setRange(0, 100, 0)
                .setLineWidth(ScreenUtils.dpToPx(10f))
                .build();
        // The progress series starts at 0 of 100, and its returned index is kept for later
        // DecoEvents.
        progressSeriesIndex = dv.addSeries(progressSeriesItem);
    }

    /**
     * 监听viewmodel数据变化
     */
    private void observeViewModel() {
        // A null sample set is ignored; otherwise each change appends the batch in a colour chosen
        // from the current sampling status.
        watch(viewModel.rawSamples, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (viewModel.rawSamples.get() == null) return;
                dynamicGraphView.addData(viewModel.rawSamples.get(),getProgressColor());
            }
        });

        // The value itself is never read, so any change to resultNotify counts as a finish signal.
        watch(viewModel.resultNotify, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                onMeasureFinished();

            }
        });

        // An empty or null title is ignored, so resetting failTitle to empty does not reopen the
        // dialog.
        watch(viewModel.failTitle, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                Log.i("BaseActivity", " viewModel.errorText onPropertyChanged: " + viewModel.failTitle.get());
                if (!TextUtils.isEmpty(viewModel.failTitle.get())) {
                    getRotateAnimator().cancel();
                    showErrorDialog(viewModel.failContent, viewModel.failTitle.get());
                }
            }
        });

        watch(viewModel.tipText, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                btn_start_stop.setText(viewModel.tipText.get());
            }
        });

        // Each change queues a new 15-second animation toward the reported value.
        watch(viewModel.progressValue, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int progress = viewModel.progressValue.get();
                showMeasureProgress(progress);
            }
        });

        // Any change to stopped ends the screen: dialogs are closed first so none outlives the
        // activity, then view-model resources are released before finish.
        watch(viewModel.stopped, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                dismissAllDialogs();
                viewModel.releaseResources();
                finish();
            }
        });

        // Resets the screen for a new run: clears the graph, animates the ring toward 0, marks
        // sampling on and reloads user info. The spinner is stopped here, not started.
        watch(viewModel.refreshFlag, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                dynamicGraphView.clear();
                showMeasureProgress(0);

                viewModel.sampling.set(true);
                viewModel.loadUserInfo();
                getRotateAnimator().cancel();
            }
        });

        watch(viewModel.retryFlag, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showSendDataFailDialog();
            }
        });

        watch(viewModel.errorMessage, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String errorText = viewModel.errorMessage.get();
                if (!TextUtils.isEmpty(errorText))
                    showCalculateError(errorText);
            }
        });

        // Acts only when Bluetooth is off; a sensor error with Bluetooth on changes nothing on
        // this screen.
        watch(viewModel.sensorError, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // 蓝牙未打开时请求打开蓝牙并停止动画
                if (!Utils.isBluetoothOpen()) {
                    requestEnableBluetooth();
                    getRotateAnimator().cancel();
                }
            }
        });

        // Only a change to false matters here; setting sampling to true does not start the
        // spinner, which only startMeasure does.
        watch(viewModel.sampling, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (!viewModel.sampling.get()) {
                    getRotateAnimator().cancel();
                }
            }
        });


        //佩戴失败
        watch(viewModel.showHint, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showWearGuide();
                getRotateAnimator().cancel();
            }
        });


        // showHelp gets the same handling as showHint: the wear popup is shown and the spinner
        // stops.
        watch(viewModel.showHelp, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                showWearGuide();
                getRotateAnimator().cancel();
            }
        });

        (viewModel.finished).observe(this, new Observer<Boolean>() {
            // finished is LiveData observed with this activity as lifecycle owner, so the
            // lifecycle removes this observer, not the loop in onDestroy.
            @Override
            public void onChanged(Boolean aBoolean) {
                getRotateAnimator().cancel();
                showWearGuide();
            }
        });

        // A cancellation only stops the spinner; dialogs and the graph are left as they are.
        watch(viewModel.cancelNotify, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                getRotateAnimator().cancel();
            }
        });
    }

    /**
     * 返回键事件响应
     */
    private void handleBack() {
        // Without a connection the screen closes at once. When connected and measuring,
        // stopAndExit is called and this method does not finish; the stopped callback is the path
        // that closes the screen.
        if (!viewModel.checkConnection()) {
            viewModel.releaseResources();
            finish();
            return;
        }
        if(viewModel.measuring.get())
            viewModel.stopAndExit();
        else{
            viewModel.releaseResources();
            finish();
        }
    }

    /**
     * 关闭所有对话框
     */
    private void dismissAllDialogs() {
        if (bleDialog != null && bleDialog.isShowing()) {
            bleDialog.dismiss();
        }

        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }

        if (timeoutDialog != null && timeoutDialog.isShowing()) {
            timeoutDialog.dismiss();
        }

        if (calculateErrorDialog != null && calculateErrorDialog.isShowing()) {
            calculateErrorDialog.dismiss();
        }

        if (sendFailDialog != null && sendFailDialog.isShowing()) {
            sendFailDialog.dismiss();
        }

        // The wear popup is not an AlertDialog field, so it is closed through its own helper.
        dismissWearErrorPopup();
    }

    /**
     * 测量数据计算成功后跳转到测量结果页面
     */
    private void onMeasureFinished() {
        // The sugar button is offered again, if authorised, in both branches. With result data,
        // RESULT_OK is set before finish so the caller sees success. The steps after finish still
        // run, because finish only schedules the close.
        updateSugarSelectVisibility();
        if (viewModel.pwData!=null) {
            setResult(RESULT_OK);
            dynamicGraphView.clear();
            startActivity(MeasurePwResultActivity.createIntent(this,viewModel.pwData,SaveUtils.getUserId()));
            finish();

            showMessage("测量完成，数据已上传");

            // Other screens learn of the new record through DataRefresher and two EventBus posts:
            // the result object itself and a ResultEvent carrying its id.
            DataRefresher.refresh();
            EventBus.getDefault().post(viewModel.pwData);
            EventBus.getDefault().post(new ResultEvent(viewModel.pwData.id));
            viewModel.measuring.set(false);
        } else {
            // Without result data the screen releases resources and closes without setting a
            // result.
            viewModel.releaseResources();
            finish();
        }
    }


    /**
     * 重置进度条
     */
    private void resetProgress() {
        // Animates the progress series back to 0 in 100 ms, far faster than the 15 s used for
        // forward progress, so a new run starts from an empty ring almost at once.
        dv.addEvent(new DecoEvent.Builder(0f).setIndex(progressSeriesIndex).setDuration(100).build());
    }

    /**
     * 更新设置血糖数据的UI
     */
    private void updateSugarSelectText() {
        // Maps the four negative sample modes to labels: -2 to status0, -3 to status1, -4 to
        // status2 and -5 to status3. Each radio handler sets the mode just before calling this.
        switch (viewModel.sampleMode) {
            case -4:
                sugarSelectText = getString(R.string.pw_result_gb_status2_btn);
                break;
            case -3:
                sugarSelectText = getString(R.string.pw_result_gb_status1_btn);
                break;
            case -2:
                sugarSelectText = getString(R.string.pw_result_gb_status0_btn);
                break;
            case -5:
                sugarSelectText = getString(R.string.pw_result_gb_status3_btn);
                break;
        }

        tvSugarSelect.setText(sugarSelectText);
        // Precondition: showSugarSelectDialog has already created sugarSelectDialog, since it is
        // cancelled here after each choice.
        sugarSelectDialog.cancel();
    }

    /**
     * 显示进度条
     *
     * @param progress 进度
     */
    private void showMeasureProgress(int progress) {
        Log.e("BaseActivity", "setMeasureProgress: " + progress);

        // Each call queues a DecoEvent that moves the ring to progress over 15000 ms; for example,
        // 50 sweeps the ring to half over 15 seconds from wherever it currently is.
        dv.addEvent(new DecoEvent.Builder(progress).setIndex(progressSeriesIndex).setDuration(15000).build());

    }

    /**
     * 显示计算错误的对话框
     *
     * @param errorText 对话框信息
     */
    private void showCalculateError(String errorText) {
        // Any open dialog is closed first so the calculation error is the only one showing;
        // confirming it clears view-model state.
        dismissAllDialogs();

        calculateErrorDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.calculate_error)
                .setCancelable(false)
                .setMessage(errorText)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.clearState();
                    }
                }).create();
        calculateErrorDialog.show();
        registerDialog(calculateErrorDialog);
    }

    /**
     * 显示测量过程中错误的对话框（测量过程中发生的错误）
     *
     * @param text 错误信息
     */
    private void showErrorDialog(final String title, String text) {
        // Only one error dialog can show at a time: a second failure while one is visible is
        // dropped, not queued.
        if (errorDialog != null && errorDialog.isShowing())
            return;

        // A null or empty title falls back to the measure_fail string.
        String _title = TextUtils.isEmpty(title) ? getString(R.string.measure_fail) : title;

        errorDialog = new AlertDialog.Builder(this)
                .setTitle(_title)
                .setCancelable(false)
                .setMessage(text)
                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.clearState();
                    }
                }).create();
        errorDialog.show();
        registerDialog(errorDialog);
    }

    /**
     * 更新血糖数据选择的UI
     */
    private void updateSugarSelectVisibility() {
        // This only ever shows the button; measureOrStop hides it when a measurement starts.
        if (SaveUtils.isBloodGlucoseAuthorized())
            tvSugarSelect.setVisibility(View.VISIBLE);
    }

    /**
     * 显示血糖选择对话框
     */
    private void showSugarSelectDialog() {
        // A tap while the dialog is open is ignored; otherwise a fresh view and dialog are built
        // each time.
        if (sugarSelectDialog != null && sugarSelectDialog.isShowing())
            return;

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View v = getLayoutInflater().inflate(R.layout.layout_sugar_select,null);
        builder.setView(v);
        sugarSelectDialog = builder.create();

        // The view with this literal id resets the mode to 0 and the label to the plain measure
        // text.
        v.findViewById(2131296527).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvSugarSelect.setText(getString(R.string.pw_measure_gb));
                viewModel.sampleMode = 0;
                sugarSelectDialog.cancel();
            }
        });

        // Pre-checks the radio button for the current mode, using the same mapping as
        // updateSugarSelectText; for mode 0 or any other value, nothing is checked here.
        switch (viewModel.sampleMode) {
            case -4:
                ((RadioButton) v.findViewById(R.id.radiobutton3)).setChecked(true);
                break;
            case -3:
                ((RadioButton) v.findViewById(R.id.radiobutton2)).setChecked(true);
                break;
            case -2:
                ((RadioButton) v.findViewById(R.id.radiobutton1)).setChecked(true);
                break;
            case -5:
                ((RadioButton) v.findViewById(R.id.radiobutton4)).setChecked(true);
                break;
        }
        sugarSelectDialog.show();
        registerDialog(sugarSelectDialog);
    }

    /**
     * 显示佩戴错误弹窗
     */
    private void showWearGuide() {
        Log.i("BaseActivity", "showGuid: ");
        // Any earlier popup is closed first, so repeated triggers replace the popup rather than
        // stack copies.
        dismissWearErrorPopup();

        wearGuidePopup = new MeasureTimeoutPopup(this, new MeasureTimeoutPopup.Listener() {
            @Override
            public void onMeasureAgain() {

            }

            @Override
            public void onNeverMind() {
                // Choosing never-mind records that choice through SaveUtils.
                SaveUtils.setNeverShowWearErrorDialog();
            }

            @Override
            public void onGuide() {
                goToWearGuide();
            }
        });
        wearGuidePopup.setOutsideTouchable(false);
        // Anchored at the centre of root with zero offset; the transparent background is applied
        // after the popup is shown.
        wearGuidePopup.showAtLocation(root, Gravity.CENTER, 0, 0);
        wearGuidePopup.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(this,R.color.transparent)));
    }

    /**
     * 显示发送数据失败的对话框
     */
    private void showSendDataFailDialog() {
        // Other dialogs are closed first. Resend restarts the calculation, while cancel stops the
        // measurement and offers the sugar button again.
        dismissAllDialogs();

        sendFailDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.caution)
                .setCancelable(false)
                .setMessage(R.string.activity_measure_send_data_fail)
                .setPositiveButton(R.string.activity_measure_send_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.startCalculation();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stopMeasure();
                        updateSugarSelectVisibility();
                    }
                })
                .create();
        sendFailDialog.show();
        registerDialog(sendFailDialog);
    }

    /**
     * 点击开始测试按钮开始测量时候的动画
     */
    private void startMeasure() {
        // The graph is cleared and the ring snapped to zero before sampling starts, so data from
        // an old run is not mixed in. Then the spinner is shown and started.
        dynamicGraphView.clear();
        resetProgress();
        viewModel.startSampling();
        ivCircle.setVisibility(View.VISIBLE);
        getRotateAnimator().start();
    }

    /**
     * 停止测量
     */
    private void stopMeasure() {
        // Stops the measurement in the view model and the spinner on screen; graph and ring keep
        // their last state.
        viewModel.stopPwMeasure();
        getRotateAnimator().cancel();
    }

    @Override
    protected void onBluetoothReady() {
        // Once Bluetooth is reported ready, a toast confirms it and the view model connects.
        Toast.makeText(this, R.string.ble_has_open, Toast.LENGTH_SHORT).show();
        viewModel.connect();
    }

    @Override
    protected void onBluetoothDenied() {
        showBluetoothOffDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_measure_routine_pw;
    }

    @OnClick(2131296460)
    void back() {
        handleBack();
    }

    @OnClick(R.id.btn_open_bluetooth)
    void openBluetooth() {
        // Requests enabling only when Bluetooth is off; otherwise the tap does nothing.
        if (!isBluetoothEnabled()) {
            requestEnableBluetooth();
        }
    }

    /**
     * Delivered on the main thread only while registered, that is between onResume and onPause; a
     * bind change reloads user info.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindInfoUpdate(BindInfoEvent event) {
        viewModel.loadUserInfo();
    }

    @OnClick(R.id.btn_bond)
    void goToBond() {
        // Request code 384 is checked in onActivityResult, where any outcome other than RESULT_OK
        // closes this screen.
        startActivityForResult(BraceletPairActivity.newIntent(this), 384);
    }
    @OnClick(R.id.iv_kf)
    void toWxKf(){
        startActivity(new Intent(this, KfActivity.class));
    }

    @OnClick(R.id.layout_to_wear_guide)
    void goToWearGuide() {
        // The running measurement is stopped before the guide screen opens.
        stopMeasure();

        startActivity(LookForPulseActivity.createIntent(this));
    }

    @OnClick(R.id.btn_sugar_select)
    void openSugarSelect() {
        showSugarSelectDialog();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @OnClick(R.id.btn_start_stop)
    void measureOrStop() {
        // With Bluetooth off, the tap only asks to enable it. With it on, the measuring flag
        // chooses between stop and start, and the sugar button is hidden during a run and offered
        // again after it.
        if (Utils.isBluetoothOpen()) {
            if (viewModel.measuring.get()) {
                stopMeasure();
                updateSugarSelectVisibility();
            } else {
                startMeasure();
                tvSugarSelect.setVisibility(View.GONE);
            }
        } else {
            requestEnableBluetooth();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: the views and ring series must exist before observeViewModel, because the
        // callbacks use dv, the graph and progressSeriesIndex.
        super.initData(savedInstanceState);
        wxApi = ((MyApplication) getApplication()).getWxApi();
        initViews();
        initProgressSeries();

        updateSugarSelectVisibility();

        observeViewModel();
    }

    /**
     * Every registration goes through here so onDestroy can undo it; watching the same observable
     * twice records two separate pairs.
     */
    private void watch(Observable observable, Observable.OnPropertyChangedCallback callback) {
        observable.addOnPropertyChangedCallback(callback);
        watchedObservables.add(observable);
        watchedCallbacks.add(callback);
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before the window goes away. The spinner and the view-model timer
        // are cancelled, and then each watch pair is removed by index so the view model no longer
        // calls into this activity.
        dismissAllDialogs();

        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }

        if (viewModel.timer != null) {
            viewModel.timer.cancel();
        }
        for (int i = 0; i < watchedObservables.size(); i++) {
            watchedObservables.get(i).removeOnPropertyChangedCallback(watchedCallbacks.get(i));
        }
        watchedObservables.clear();
        watchedCallbacks.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("BaseActivity", "GUID_RETURN: " + requestCode + " " + resultCode);

        // For request code 384 (the pairing), any outcome other than RESULT_OK closes this screen.
        if (requestCode == 384 && resultCode != RESULT_OK) {
            Log.i("BaseActivity", "GUID_RETURN: finish");
            finish();
        }
    }

    /**
     * Each radio handler stores its mode, for example -2 here, then relabels the button and closes
     * the dialog through updateSugarSelectText.
     */
    public void btnRadioButton1(View v) {
        viewModel.sampleMode = -2;
        updateSugarSelectText();
    }

    public void btnRadioButton2(View v) {
        viewModel.sampleMode = -3;
        updateSugarSelectText();
    }

    public void btnRadioButton3(View v) {
        viewModel.sampleMode = -4;
        updateSugarSelectText();
    }

    public void btnRadioButton4(View v) {
        viewModel.sampleMode = -5;
        updateSugarSelectText();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Unregistering on pause and registering again on resume means bind events posted while
        // the screen is in the background are not received.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // User info is reloaded every time the screen resumes, including after returning from
        // pairing or the guide.
        viewModel.loadUserInfo();

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
