/*
 * Runs a pulse-measurement screen in which a button starts and stops a measurement and an
 * activity-scoped view model's observable fields are mirrored onto a waveform graph, a spinning
 * ring, a DecoView progress arc, dialogs and a guidance video. onCreateView inflates the layout
 * and binds fields. onViewCreated then fetches the view model, builds the arc series, attaches
 * data binding and registers every property callback through watch, which records each pair so
 * onDestroyView can remove them. Clicks flow into view-model calls, and the results come back as
 * property changes handled in observeViewModel. releaseResources stops the player, dialogs,
 * animators and countdown, and runs on destroy or when the exit popup is confirmed.
 */
package com.dorrotra.maiganapp.fragment;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.Observable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.R;
import xyz.doikki.videocontroller.StandardVideoController;
import com.dorrotra.maiganapp.activity.BraceletPairActivity;
import com.dorrotra.maiganapp.activity.LookForPulseMethodActivity;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.VodControlView;
import com.dorrotra.maiganapp.viewmodel.SamplingStatus;
import com.dorrotra.maiganapp.viewmodel.LookForPulseViewModel;
import com.dorrotra.maiganapp.widget.PulseWaveGraphView;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.config.BannerConfig;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.BannerUtils;

import app.databinding.ScanGuideBinding;

import app.share.ScreenUtils;

import app.ui.adapter.HomeBannerAdapter;

import app.banner.BannerItem;

import java.util.ArrayList;
import java.util.List;

import appinfo.AppInfo;

import compat.ColorUtils;

import popup.ExitPopup;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

import xyz.doikki.videoplayer.controller.BaseVideoController;
import xyz.doikki.videoplayer.player.VideoView;
import org.greenrobot.eventbus.EventBus;

public class LookForPulseMeasureFragment extends Fragment {
    @Bind(R.id.layout_start)
    View layoutStart;
    @Bind(R.id.root)
    View root;
    @Bind(R.id.graph)
    PulseWaveGraphView dynamicGraphView;
    @Bind(R.id.iv_circle)
    ImageView ivCircle;
    @Bind(R.id.btn_start_stop)
    TextView btn_start_stop;
    @Bind(R.id.loook_finetuning_txt)
    TextView loook_finetuning_txt;
    @Bind(R.id.tv_message)
    TextView tv_message;

    @Bind(R.id.adapting_img)
    ImageView adaptingimg;

    @Bind(R.id.layout_guide)
    View layoutGuide;

    @Bind(R.id.adapting_layout)
    View adapting_layout;

    @Bind(R.id.look_banner)
    Banner look_banner;

    @Bind(R.id.dv_progress)
    DecoView dv;

    @Bind(R.id.look_player)
    VideoView look_player;

    /**
     * Obtained through ViewModelProviders.of(getActivity()), so anything passing the same owner gets this
     * same instance and its state.
     */
    private LookForPulseViewModel viewModel;
    /**
     * Holds the result dialog; showResultDialog will not build a second one while this one is
     * showing.
     */
    private AlertDialog dialog;
    /**
     * Created lazily by getCircleAnimator and reused, so start and cancel calls from different
     * handlers act on one animator.
     */
    private ValueAnimator ivCircleAnimator;
    private ValueAnimator adaptingAnimator;
    /**
     * Replaced by a new popup on each showExitPopup call; dismissPopupWindow closes only the
     * latest one.
     */
    private ExitPopup popupWindow;

    /**
     * Index returned by DecoView.addSeries for the foreground arc; every progress event targets
     * this index.
     */
    private int progressSeriesIndex;

    private List<Integer> bannerImages;

    /**
     * Parallel with watchedCallbacks: entry i here pairs with callback i there, and onDestroyView
     * relies on that pairing to unregister.
     */
    private final List<Observable> watchedObservables = new ArrayList<>();
    private final List<Observable.OnPropertyChangedCallback> watchedCallbacks = new ArrayList<>();

    private int videoType;

    public static LookForPulseMeasureFragment newInstance() {
        return new LookForPulseMeasureFragment();
    }

    /**
     * Also closes the exit popup, so one call clears both kinds of overlay.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dismissPopupWindow();
    }

    @SuppressLint({"ResourceAsColor", "LongLogTag"})
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The whole setup sits in one try, so an exception at any step skips the remaining steps
        // and is only logged.
        try {
            super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so the state outlives this fragment's view and is shared with
        // anything else using the same activity.
        viewModel = ViewModelProviders.of(getActivity()).get(LookForPulseViewModel.class);

        // init dynamic progress
        setupProgressSeries();

        // Binds the already inflated view, so layout expressions can read viewModel once it is set
        // on the next line.
        ScanGuideBinding binding = DataBindingUtil.bind(view);
        binding.setViewModel(viewModel);
        // Runs after viewModel is assigned, because every callback registered there dereferences
        // it.
        observeViewModel();
        // The panel's "Turn on Bluetooth" asks as the start button does with Bluetooth off.
        view.findViewById(R.id.btn_open_bluetooth).setOnClickListener(v -> viewModel.toggleDialog());

        look_banner.setAdapter(new BannerImageAdapter<Integer>(bannerImages) {
            @Override
            public void onBindView(BannerImageHolder holder, Integer data, int position, int size) {
                holder.imageView.setImageResource(data);
            }
        });
        look_banner.isAutoLoop(true);
        String valuel = getString(R.string.right_pulse_txt);
        String value2 = getString(R.string.error_pulse_txt);
        // The banner shows two items built from the correct-pulse and wrong-pulse strings.
        look_banner.setAdapter(new HomeBannerAdapter(BannerItem.of(valuel, value2)));
        look_banner.setIndicator(new CircleIndicator(getActivity()));
        look_banner.setIndicatorGravity(1);
        // Leaves the indicator 12 dp above the bottom edge.
        look_banner.setIndicatorMargins(new IndicatorConfig.Margins(0, 0, BannerConfig.INDICATOR_MARGIN, BannerUtils.dp2px(12)));
        } catch (Exception e) {
            Log.d("LookForPulseMeasureFragment", "onViewCreated: " + e.getMessage());
        }
    }

    @SuppressLint("LongLogTag")
    private int getStatusColor() {
        // Picks each waveform chunk's colour: colorPrimary only when sampling is NORMAL, and
        // secondary text colour for every other status.
        if (viewModel.samplingStatus == SamplingStatus.NORMAL) {
            return ColorUtils.getColor(getActivity(), R.color.colorPrimary);
        }
        return ColorUtils.getColor(getActivity(), R.color.secondary_text);
    }

    @SuppressLint("LongLogTag")
    private ValueAnimator getCircleAnimator() {
        try {
            // Built on first use; a failure while building is logged and the field is returned as
            // it stands.
            if (ivCircleAnimator == null) {
                // Sweeps 0 to 360 linearly over 2000 ms and repeats without end, so the ring turns
                // once every 2 s at constant speed.
                ivCircleAnimator = ValueAnimator.ofFloat(0.0f, 360.0f);
                ivCircleAnimator.setDuration(2000);
                ivCircleAnimator.setInterpolator(new LinearInterpolator());
                ivCircleAnimator.setRepeatCount(ValueAnimator.INFINITE);
                ivCircleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Skips rotation while the field is null, for example before views are
                        // bound.
                        if (ivCircle != null) {
                            ivCircle.setRotation((float) animation.getAnimatedValue());

                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.d("LookForPulseMeasureFragment", "onViewCreated: " + e.getMessage());
        }
        return ivCircleAnimator;
    }

    @SuppressLint("LongLogTag")
    private ValueAnimator getAdaptingAnimator() {
        try {
            if (adaptingAnimator == null) {
                // The same setup as the circle animator but with 1000 ms, so the adapting icon
                // turns once per second.
                adaptingAnimator = ValueAnimator.ofFloat(0.0f, 360.0f);
                adaptingAnimator.setDuration(1000);
                adaptingAnimator.setInterpolator(new LinearInterpolator());
                adaptingAnimator.setRepeatCount(ValueAnimator.INFINITE);
                adaptingAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        if (adaptingimg != null) {
                            adaptingimg.setRotation((float) animation.getAnimatedValue());
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.d("LookForPulseMeasureFragment", "onViewCreated: " + e.getMessage());
        }
        return adaptingAnimator;
    }

    private void dismissPopupWindow() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    @SuppressLint("LongLogTag")
    private void setupProgressSeries() {
        try {
            // The background ring uses range 0–100 with its start value at 100, so it draws as a
            // full circle; both rings are 10 dp wide.
            SeriesItem seriesItemBg = new SeriesItem.Builder(ColorUtils.getColor(getActivity(), R.color.colorPrimaryWhite))
                .setRange(0, 100, 100)
                .setLineWidth(ScreenUtils.dp2px(10))
                .build();
        dv.addSeries(seriesItemBg);

        // The foreground arc starts at 0 and is moved later by DecoEvents sent to its index.
        SeriesItem seriesItem = new SeriesItem.Builder(ColorUtils.getColor(getActivity(), R.color.colorPrimary))
                .setRange(0, 100, 0)
                .setLineWidth(ScreenUtils.dp2px(10))
                .build();
        progressSeriesIndex = dv.addSeries(seriesItem);
        } catch (Exception e) {
            Log.d("LookForPulseMeasureFragment", "onViewCreated: " + e.getMessage());
        }
    }

    @SuppressLint("LongLogTag")
    private void observeViewModel() {
        try {
            // wave data update
        watch(viewModel.waveform, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Each change passes the whole current sample array to the graph, tinted by the
                // current status; a null array is ignored.
                short[] data = viewModel.waveform.get();
                if (data == null) {
                    return;
                }
                dynamicGraphView.addData(data, getStatusColor());
            }
        });

        // measure result update
        watch(viewModel.errorMessage, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A dialog appears only for a non-empty message, with detailText as its title, and
                // clearing the message never closes an open dialog.
                if (!TextUtils.isEmpty(viewModel.errorMessage.get())) {
                    showResultDialog(viewModel.detailText, viewModel.errorMessage.get());
                }
            }
        });

        // reset display wave chart after data clear
        watch(viewModel.progressToggle, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Clears the chart, zeroes the ring and sets loading back to true, ready for a
                // fresh run.
                dynamicGraphView.clear();
                setMeasureProgress(0);
                viewModel.loading.set(true);
            }
        });

        watch(viewModel.loading, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Only a false value acts here, by stopping the ring; a true value starts nothing,
                // because startMeasure starts the ring.
                if (!viewModel.loading.get()) {
                    getCircleAnimator().cancel();
                }
            }
        });

        viewModel.descriptionText.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
            }
        });

        viewModel.iconResId.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
            }
        });

        watch(viewModel.tipVisible, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // True spins the adapting icon. False stops it and swaps the graph back in for the
                // adapting layout, undoing what startMeasure showed; if a measurement is still
                // running it asks the view model for a retry check.
                if (viewModel.tipVisible.get()) {
                    getAdaptingAnimator().start();
                } else {
                    getAdaptingAnimator().cancel();
                    adapting_layout.setVisibility(View.GONE);
                    dynamicGraphView.setVisibility(View.VISIBLE);
                    if (viewModel.measuring.get()) {
                        viewModel.scheduleRetryCheck();
                    }
                }
            }
        });

        watch(viewModel.countdownText, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The start/stop button's label follows countdownText, so the countdown is shown
                // on the button itself.
                btn_start_stop.setText(viewModel.countdownText.get());
            }
        });


        watch(viewModel.progress, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int progress = viewModel.progress.get();
                // Each new value animates the arc from where it is toward that value over 15 s.
                setMeasureProgress(progress);

            }
        });

        watch(viewModel.finishedFlag, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // On finish the status line is cleared, the exit popup is shown and the ring stops
                // spinning.
                viewModel.statusText.set("");
                showExitPopup();
                getCircleAnimator().cancel();
            }
        });

        watch(viewModel.poorSignal, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // On poor signal, readyFlag goes false and the player is released, then a guidance
                // video and hint text are chosen: one pair when currentStep is 4, another for
                // every other step. The video loops while scheduleSignalRetry is requested.
                if (viewModel.poorSignal.get()) {
                    viewModel.readyFlag.set(false);
                    look_player.release();
                    String video;
                    // currentStep.getValue() is unboxed for the comparison with 4.
                    if (viewModel.currentStep.getValue() == 4) {
                        // The URI is built from the app package name and a numeric raw-resource
                        // id.
                        video = "android.resource://"+ AppInfo.getPackageName()+"/2131689484";
                        loook_finetuning_txt.setText(R.string.twoline_finetuning_txt);
                    } else {
                        video = "android.resource://"+ AppInfo.getPackageName()+"/2131689483";
                        loook_finetuning_txt.setText(R.string.finetuning_txt);
                    }
                    playVideo(video);
                    viewModel.scheduleSignalRetry();
                } else {
                    // When the signal recovers, the video pauses and a retry check is scheduled
                    // only while retryCount is below 3 (at 2 it schedules, at 3 it does not).
                    // onRetry runs either way, and readyFlag goes back to true.
                    look_player.pause();
                    if (viewModel.retryCount < 3) {
                        viewModel.scheduleRetryCheck();
                    }
                    viewModel.onRetry();
                    viewModel.readyFlag.set(true);
                }
            }
        });
        } catch (Exception e) {
            Log.d("LookForPulseMeasureFragment", "onViewCreated: " + e.getMessage());
        }
    }

    private void playVideo(String url) {
        //创建控制器
        try {
            // A new controller with complete, control and prepare components is built on every
            // call and replaces the player's previous one.
            xyz.doikki.videoplayer.controller.BaseVideoController controller = new StandardVideoController(getActivity());
            controller.addControlComponent(new CompleteView(getActivity()));
            controller.addControlComponent(new VodControlView(getActivity()));
            PrepareView prepareView = new PrepareView(getActivity());//准备播放界面
            // Lets a tap on the prepare view start playback.
            prepareView.setClickStart();
            ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
            controller.addControlComponent(prepareView);

            //设置控制器
            look_player.setVideoController(controller);
            //设置视频链接
            look_player.setUrl(url);
            // Looping keeps the guidance clip repeating until the player is paused or released.
            look_player.setLooping(true);
            look_player.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void resetProgress() {
        // Snaps the arc to 0 in 100 ms, unlike setMeasureProgress, which takes 15 s.
        dv.addEvent(new DecoEvent.Builder(0f)
                .setIndex(progressSeriesIndex)
                .setDuration(100)
                .build());
    }

    @SuppressLint("LongLogTag")
    private void setMeasureProgress(int progress) {
        Log.e("LookForPulseMeasureFragment", "setMeasureProgress: " + progress);
        // For example, progress 50 moves the arc from its current value to 50 over 15000 ms; a new
        // event for the same index follows the earlier one.
        dv.addEvent(new DecoEvent.Builder(progress)
                .setIndex(progressSeriesIndex)
                .setDuration(15000)
                .build());
    }

    private void showResultDialog(String s, String s2) {
        // Returns early so a second message cannot stack a dialog on top of one still showing.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        // An empty detailText falls back to the generic failure string as the title.
        s = TextUtils.isEmpty(s) ? getString(R.string.measure_fail) : s;
        // The dialog cannot be cancelled, so its single button is the only way out, and that
        // button stops the measurement in both the view model and this screen.
        dialog = new AlertDialog.Builder(getActivity())
                .setTitle(s)
                .setCancelable(false)
                .setMessage(s2)
                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.onMeasureStopped();
                        stopMeasure();
                    }
                })
                .create();
        dialog.show();
    }


    private void showExitPopup() {
        // On confirm it releases resources, stops the measurement, opens the method activity and
        // sets retryCount to 6, which is above the limit of 3 checked when the signal recovers.
        // Cancel does nothing.
        popupWindow = new ExitPopup(getActivity(), new ExitPopup.Callback() {
            @Override
            public void onConfirm() {
                releaseResources();
                viewModel.onMeasureStopped();
                startActivity(LookForPulseMethodActivity.createIntent(getActivity()));
                viewModel.setRetryCount(6);
            }

            @Override
            public void onCancel() {
            }
        });
        popupWindow.setOutsideTouchable(false);
        // Shown centred over root, which needs the bound root view.
        popupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
        popupWindow.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(getActivity(), R.color.transparent)));
    }

    @SuppressLint("LongLogTag")
    @OnClick(R.id.btn_bond)
    void goToBond() {
        try {
            startActivity(BraceletPairActivity.newIntent(getActivity()));
        } catch (Exception e) {
            Log.d("LookForPulseMeasureFragment", "onViewCreated: " + e.getMessage());
        }
    }

    @SuppressLint("LongLogTag")
    @OnClick(R.id.btn_start_stop)
    void measureOrStop() {
        try {
            // With Bluetooth off the button does the same as the panel's Bluetooth button. With
            // Bluetooth on it stops a running measurement or starts a new one, based on the
            // measuring flag.
            if (Utils.isBluetoothOpen()) {
                if (viewModel.measuring.get()) {
                    stopMeasure();
                } else {
                    startMeasure();
                }
            } else {
                viewModel.toggleDialog();
            }
        } catch (Exception e) {
            Log.d("LookForPulseMeasureFragment", "onViewCreated: " + e.getMessage());
        }
    }


    @SuppressLint("LongLogTag")
    private void startMeasure() {
        try {
            // Clears old samples and snaps the arc to 0 before the view model starts, so the new
            // run draws on an empty chart.
            dynamicGraphView.clear();
        resetProgress();
        viewModel.startMeasuring();
        ivCircle.setVisibility(View.VISIBLE);
        getCircleAnimator().start();
        // The adapting layout replaces the graph until tipVisible turns false, and the tipVisible
        // callback then swaps them back.
        viewModel.showTipTemporarily();
        adapting_layout.setVisibility(View.VISIBLE);
        dynamicGraphView.setVisibility(View.GONE);
    } catch (Exception e) {
        Log.d("LookForPulseMeasureFragment", "onViewCreated: " + e.getMessage());
    }
}

    @SuppressLint("LongLogTag")
    private void stopMeasure() {
        try {
            // Setting tipVisible to false runs the tipVisible callback, which restores the graph,
            // before the view model resets and its timeout is cancelled.
            dynamicGraphView.clear();
        tv_message.setText("");
        viewModel.tipVisible.set(false);
        viewModel.resetMeasurement();
        viewModel.cancelTimeout();
        getCircleAnimator().cancel();
    } catch (Exception e) {
        Log.d("LookForPulseMeasureFragment", "onViewCreated: " + e.getMessage());
    }
}

    public void releaseResources() {
        // The animators are null-checked because they are only created on first use; the countdown
        // timer belongs to the shared view model, so it is stopped here as well.
        look_player.release();
        dismissDialog();
        if (ivCircleAnimator != null) {
            ivCircleAnimator.cancel();
        }
        if (adaptingAnimator != null) {
            adaptingAnimator.cancel();
        }
        if (viewModel.countdownTimer != null) {
            viewModel.countdownTimer.cancel();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields are bound here, so they already exist when onViewCreated runs.
        View view = inflater.inflate(R.layout.fragment_look_for_pulse_measure, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void watch(Observable observable, Observable.OnPropertyChangedCallback callback) {
        // The callback is recorded next to its observable so onDestroyView can remove the exact
        // pair.
        observable.addOnPropertyChangedCallback(callback);
        watchedObservables.add(observable);
        watchedCallbacks.add(callback);
    }

    @Override
    public void onDestroyView() {
        // The view model outlives this view, so removing each callback keeps the model from
        // calling into views that are gone. Clearing both lists lets a new view register afresh
        // without duplicates.
        for (int i = 0; i < watchedObservables.size(); i++) {
            watchedObservables.get(i).removeOnPropertyChangedCallback(watchedCallbacks.get(i));
        }
        watchedObservables.clear();
        watchedCallbacks.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception during release or unregistering is logged and does not interrupt
            // destruction.
            releaseResources();
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {
            Log.d("1111", "onDestroy: " + e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the guidance player when the fragment returns to the foreground.
        look_player.resume();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        if (look_player.getCurrentPlayState() == 1) {
            look_player.release();
        }
        // The player is paused every time the fragment leaves the foreground.
        look_player.pause();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getvideotype(int videotype) {
        // Removing the sticky event consumes it, so a later registration does not get the same
        // value again.
        EventBus.getDefault().removeStickyEvent(videotype);
        this.videoType = videotype;
    }
}
