/*
 * Runs a measuring page hosted in a CalibrateActivity. It draws a live waveform, fills a progress
 * ring, spins a circle while measuring, and reports failures through dialogs or a popup.
 * onCreateView inflates the data-bound layout, binds the views and sets up the ring. onViewCreated
 * takes the activity-scoped view model, hands it to the binding and registers callbacks that turn
 * each observable change into UI work. Buttons call back into the view model to start, stop, retry
 * or reset. onDestroyView removes every registered callback, and EventBus is registered only
 * between onResume and onPause.
 */
package com.dorrotra.maiganapp.fragment;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hookedonplay.decoviewlib.DecoView;
import com.hookedonplay.decoviewlib.charts.SeriesItem;
import com.hookedonplay.decoviewlib.events.DecoEvent;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.R;
import com.dorrotra.maiganapp.activity.BraceletPairActivity;
import com.dorrotra.maiganapp.activity.CalibrateActivity;
import com.dorrotra.maiganapp.activity.LookForPulseActivity;
import com.dorrotra.maiganapp.viewmodel.MeasurePwViewModel2;
import com.dorrotra.maiganapp.viewmodel.SamplingStatus;
import com.dorrotra.maiganapp.widget.PulseWaveGraphView;

import event.BindInfoEvent;

import app.share.ScreenUtils;

import popup.MeasureTimeoutPopup;

import compat.ColorUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The annotated view fields are package-private so the binder can assign them; they are unset
 * until onCreateView binds them.
 */
public class CalibrateMeasureFragment extends Fragment {

    @Bind(R.id.dv_progress)
    DecoView dv;
    @Bind(R.id.graph)
    PulseWaveGraphView dynamicGraphView;
    @Bind(R.id.iv_circle)
    ImageView ivCircle;
    @Bind(R.id.root)
    View root;

    /**
     * Each kind of dialog has one reference, which the matching show method overwrites;
     * dismissDialogs closes whichever of them is currently showing.
     */
    private AlertDialog ecgTimeoutDialog;
    private AlertDialog sendDataFailDialog; //结果上传失败
    private AlertDialog measureFailDialog; //测量失败，需要重新开始
    private AlertDialog calculateErrorDialog;//计算错误
    private ValueAnimator rotateAnimator;


    /**
     * Null or hidden dialogs are skipped, so this can run at any time, even before any dialog
     * exists. The calculate-error, timeout and upload-failure dialogs call it first, so only one
     * message is on screen at a time.
     */
    private void dismissDialogs() {
        if (measureFailDialog != null && measureFailDialog.isShowing()) {
            measureFailDialog.dismiss();
        }
        if (ecgTimeoutDialog != null && ecgTimeoutDialog.isShowing()) {
            ecgTimeoutDialog.dismiss();
        }

        if (calculateErrorDialog != null && calculateErrorDialog.isShowing()) {
            calculateErrorDialog.dismiss();
        }

        if (sendDataFailDialog != null && sendDataFailDialog.isShowing()) {
            sendDataFailDialog.dismiss();
        }

        dismissWearGuidePopup();

    }

    public static CalibrateMeasureFragment newInstance() {

        return new CalibrateMeasureFragment();
    }

    /**
     * Waveform segments use the primary colour while sampling is NORMAL and the secondary text
     * colour for any other status.
     */
    private int getPulseColor() {
        if (viewModel.samplingStatus == SamplingStatus.NORMAL) {
            return ColorUtils.getColor(getContext(), R.color.colorPrimary);
        } else
            return ColorUtils.getColor(getContext(), R.color.secondary_text);
    }

    /**
     * Created on first use and reused afterwards. It makes one full turn from 0 to 360 degrees
     * every 2000 ms at constant speed and repeats until cancelled. Calling cancel through this
     * getter creates the animator if it does not exist yet, which does no harm.
     */
    private ValueAnimator getRotateAnimator() {
        if (rotateAnimator == null) {
            rotateAnimator = ValueAnimator.ofFloat(0f, 360f);
            rotateAnimator.setDuration(2000);
            rotateAnimator.setInterpolator(new LinearInterpolator());
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
            rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    // The null check covers updates that arrive after the binder's unbind has
                    // cleared ivCircle.
                    if (ivCircle != null)
                        ivCircle.setRotation((float) animation.getAnimatedValue());

                }
            });
        }
        return rotateAnimator;
    }

    /**
     * Only the latest popup is kept; showWearGuide replaces this reference each time it runs.
     */
    private MeasureTimeoutPopup wearGuidePopup;

    private void dismissWearGuidePopup() {
        if (wearGuidePopup != null && wearGuidePopup.isShowing()) {
            wearGuidePopup.dismiss();
        }
    }

    private CalibrateActivity activity;
    private MeasurePwViewModel2 viewModel;
    private ViewDataBinding binding;

    /**
     * Index that DecoView returns for the foreground arc; every progress event targets it.
     */
    private int seriesIndex;

    /**
     * Builds the ring from two arcs 10 dp wide. A background arc is filled to 100 of 0..100, and a
     * foreground arc starts at 0 of 0..100. A progress value of 40 therefore fills 40% of the
     * ring.
     */
    private void initDecoView() {
        SeriesItem seriesBack = new SeriesItem.Builder(ColorUtils.getColor(getContext(), R.color.colorPrimaryWhite)).setRange(0f, 100, 100f)
                .setLineWidth(ScreenUtils.dpToPx(10f))
                .build();
        dv.addSeries(seriesBack);

        SeriesItem seriesItem1 = new SeriesItem.Builder(ColorUtils.getColor(getContext(), R.color.colorPrimary))
                .setRange(0, 100, 0f)
                .setLineWidth(ScreenUtils.dpToPx(10f))
                .build();

        seriesIndex = dv.addSeries(seriesItem1);
    }

    /**
     * The view model outlives this page (the next measurement step is another page on it): what
     * this page observes is dropped with its view.
     */
    private final Map<Observable.OnPropertyChangedCallback, Observable> observed = new HashMap<>();

    /**
     * The map is keyed by callback, so each call needs a new callback object; reusing one would
     * overwrite the field it was first paired with.
     */
    private void observe(Observable field, Observable.OnPropertyChangedCallback callback) {
        field.addOnPropertyChangedCallback(callback);
        observed.put(callback, field);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model is activity-scoped, so without this removal its later changes would run
        // callbacks against this destroyed view's widgets.
        for (Map.Entry<Observable.OnPropertyChangedCallback, Observable> entry : observed.entrySet()) {
            entry.getValue().removeOnPropertyChangedCallback(entry.getKey());
        }
        observed.clear();
        // Stops the spinner and closes any dialog or popup belonging to the departing view.
        getRotateAnimator().cancel();
        dismissDialogs();
    }

    /**
     * Each callback fires on any change of its field and reads the current value again from the
     * view model rather than from sender. This must run after viewModel is assigned.
     */
    private void observeViewModel() {

        observe(viewModel.waveformData, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                short[] data = viewModel.waveformData.get();
                // A null array means there are no samples to draw, so nothing is added.
                if (data == null)
                    return;
                dynamicGraphView.addData(data, getPulseColor());
            }
        });

        observe(viewModel.failTitle, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // An empty title counts as no failure, so only a non-empty title stops the spinner
                // and opens the dialog.
                if (!TextUtils.isEmpty(viewModel.failTitle.get())) {
                    getRotateAnimator().cancel();
                    showMeasureFail(viewModel.failContent, viewModel.failTitle.get());
                }
            }
        });

        observe(viewModel.progress, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                int progress = viewModel.progress.get();
                setProgress(progress);
            }
        });

        observe(viewModel.isTipVisible, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A change of isTipVisible in either direction closes all dialogs and the popup.
                dismissDialogs();
            }
        });

        observe(viewModel.refreshTrigger, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A refresh returns the page to idle: the graph is empty, the ring is at 0, the
                // action is enabled again and the spinner is stopped.
                dynamicGraphView.clear();
                setProgress(0);
                viewModel.isActionEnabled.set(true);
                getRotateAnimator().cancel();
            }
        });

        observe(viewModel.uploadFailTrigger, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Every change opens the upload-failure dialog, whose retry button calls
                // startCalibrate.
                showSendDataFail();
            }
        });

        observe(viewModel.calcMessage, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                String msg = viewModel.calcMessage.get();
                // An empty message is treated as cleared and shows nothing.
                if (!TextUtils.isEmpty(msg))
                    showCalculateError(msg);
            }
        });

        observe(viewModel.isGuideVisible, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // When this flag changes and Bluetooth is off, the user is asked to enable it and
                // the spinner stops. With Bluetooth on, nothing happens.
                if (!Utils.isBluetoothOpen()) {
                    openBluetoothSettings();
                    getRotateAnimator().cancel();
                }
            }
        });

        observe(viewModel.isActionEnabled, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Disabling the action stops the spinner; enabling it leaves the spinner as it is.
                if (!viewModel.isActionEnabled.get()) {
                    getRotateAnimator().cancel();
                }
            }
        });

        observe(viewModel.stopTrigger, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A stop signal reports a timeout and stops the spinner.
                showEcgTimeout();
                getRotateAnimator().cancel();
            }
        });

        // Unlike the other callbacks, this is a LiveData observed with this fragment's view
        // lifecycle as owner. It is delivered only while the fragment is at least started. The
        // Boolean value is ignored.
        viewModel.finishEvent.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getRotateAnimator().cancel();
                showWearGuide();
            }
        });

        observe(viewModel.linkTrigger, new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A link signal only stops the spinner here.
                getRotateAnimator().cancel();
            }
        });
    }

    /**
     * Returns false when the host is not a CalibrateActivity. openBluetooth then calls
     * openBluetoothSettings, which also does nothing without that activity.
     */
    private boolean isBleReady() {
        if (activity == null)
            return false;
        return activity.isBluetoothEnabled();
    }

    private void openBluetoothSettings() {
        if (activity != null)
            activity.requestEnableBluetooth();
    }

    /**
     * Animates the foreground arc back to 0 over 100 ms, whereas setProgress uses DecoView's
     * default duration.
     */
    private void resetProgress() {
        dv.addEvent(new DecoEvent.Builder(0)
                .setIndex(seriesIndex)
                .setDuration(100).build());
    }

    private void setProgress(int progress) {
        dv.addEvent(new DecoEvent.Builder(progress).setIndex(seriesIndex).build());
    }

    /**
     * Replaces any open dialog. The dialog cannot be cancelled, so pressing OK, which calls
     * resetMeasure, is the only way to close it.
     */
    private void showCalculateError(String message) {
        dismissDialogs();
        calculateErrorDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.calculate_error)
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.resetMeasure();
                    }
                })
                .create();
        calculateErrorDialog.show();
    }

    private void showMeasureFail(String title, String failContent) {
        // Returns early while a failure dialog is already up, so repeated changes do not stack
        // dialogs. Unlike the other show methods, this one does not call dismissDialogs.
        if (measureFailDialog != null && measureFailDialog.isShowing())
            return;
        String mTitle = title;
        // An empty title falls back to the measure_fail string.
        if (TextUtils.isEmpty(title))
            mTitle = getString(R.string.measure_fail);
        measureFailDialog = new AlertDialog.Builder(getActivity())
                .setTitle(mTitle)
                .setCancelable(false)
                .setMessage(failContent)
                .setPositiveButton(R.string.submit, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.resetMeasure();
                    }
                })
                .create();
        measureFailDialog.show();
    }

    /**
     * The OK button has a null listener, so pressing it just closes the dialog without touching
     * the view model.
     */
    private void showEcgTimeout() {
        dismissDialogs();
        ecgTimeoutDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.caution)
                .setMessage(R.string.measure_ecg_timeout)
                .setPositiveButton(R.string.ok, null)
                .create();
        ecgTimeoutDialog.show();
    }

    /**
     * Builds a new popup each time, centred over root. Its three choices run measureOrStop again,
     * store the never-show flag, or open the wear guide.
     */
    private void showWearGuide() {
        wearGuidePopup = new MeasureTimeoutPopup(getActivity(), new MeasureTimeoutPopup.Listener() {
            @Override
            public void onMeasureAgain() {
                measureOrStop();
            }

            @Override
            public void onNeverMind() {

                SaveUtils.setNeverShowWearErrorDialog();
            }

            @Override
            public void onGuide() {

                goToWearGuide();
            }
        });
        wearGuidePopup.setOutsideTouchable(false);
        wearGuidePopup.showAtLocation(root, Gravity.CENTER, 0, 0);
        wearGuidePopup.setBackgroundDrawable(new ColorDrawable(ColorUtils.getColor(getActivity(), R.color.transparent)));
    }

    private void showSendDataFail() {
        dismissDialogs();
        // The retry button calls startCalibrate, and cancel only closes the dialog.
        sendDataFailDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.caution)
                .setCancelable(false)
                .setMessage(R.string.activity_measure_send_data_fail)
                .setPositiveButton(R.string.activity_measure_send_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewModel.startCalibrate();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        sendDataFailDialog.show();
    }

    /**
     * Clears the graph and the ring before asking the view model to start, so the new run does not
     * draw on top of the old trace. It then shows and spins the circle.
     */
    private void startMeasure() {
        dynamicGraphView.clear();
        resetProgress();
        viewModel.startMeasure();
        ivCircle.setVisibility(View.VISIBLE);
        getRotateAnimator().start();
    }

    private void stopMeasure() {
        viewModel.stopMeasure();
        getRotateAnimator().cancel();
    }

    /**
     * Dropping the activity makes the Bluetooth helpers do nothing once the fragment is detached.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The isRegistered checks keep register and unregister from running twice for the same
        // fragment.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is reloaded on every resume, as well as when a bind-info event arrives while
        // resumed.
        viewModel.loadUserInfo();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // CalibrateWaitFragment fetches the view model with the same call, so both fragments share
        // one instance when getActivity() returns the same owner. binding is already set by onCreateView.
        viewModel = ViewModelProviders.of(getActivity()).get(MeasurePwViewModel2.class);
        binding.setVariable(1, viewModel);
        observeViewModel();
    }

    /**
     * Delivered on the main thread and only while the fragment is registered, that is, between
     * onResume and onPause.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindInfoUpdate(BindInfoEvent event) {
        viewModel.loadUserInfo();
    }

    @OnClick(R.id.btn_bond)
    void goToBond() {
        startActivity(BraceletPairActivity.newIntent(getActivity()));
    }

    /**
     * Stops any running measurement before leaving for the guide screen.
     */
    @OnClick(R.id.layout_to_wear_guide)
    void goToWearGuide() {
        stopMeasure();
        startActivity(LookForPulseActivity.createIntent(getActivity()));
    }
    @OnClick(R.id.btn_start_stop)
    void measureOrStop() {
        // With Bluetooth off, a click only asks to enable it and leaves the measurement untouched.
        // Otherwise measuring decides between stop and start.
        if (Utils.isBluetoothOpen()) {
            if (viewModel.measuring.get()) {
                stopMeasure();
            } else {
                startMeasure();
            }
        } else {
            openBluetoothSettings();
        }
    }

    /**
     * Asks the activity to enable Bluetooth only when it reports Bluetooth as disabled.
     */
    @OnClick(R.id.btn_open_bluetooth)
    void openBluetooth() {
        if (!isBleReady()) {
            openBluetoothSettings();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a CalibrateActivity host is kept; any other host leaves activity null, and the
        // Bluetooth helpers then do nothing.
        if (context instanceof CalibrateActivity) {
            activity = (CalibrateActivity) context;
        }
    }

    /**
     * ButterKnife binding must come before initDecoView, which uses dv. binding is kept so
     * onViewCreated can hand it the view model.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_calibrate_measure, container, false);
        View view = binding.getRoot();
        ButterKnife.bind(this, view);
        initDecoView();
        return view;
    }
}
