/*
 * Drives the bracelet "find" screen. A find request goes out through commandSender; when the
 * find-state callback reports reason 0, the button is locked for a four-second countdown and then
 * re-enabled. Link, device and Bluetooth-state callbacks from AlertBaseViewModel can end a running
 * find early through stopFind, which cancels the timer and restores the button at once. findTimer
 * is the one shared timer: starting a countdown cancels any earlier one, and onCleared cancels it
 * when the view model goes away.
 */
package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.os.CountDownTimer;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dorrotra.maiganapp.R;

import bracelet.BraceletServiceFactory;
import app.device.data.BraceletCommand;
import app.order.AlertManager;
import app.share.ScreenUtils;

public class BraceletFindViewModel extends AlertBaseViewModel {
    /**
     * Built by BraceletServiceFactory in the constructor; in this class it is used only for
     * isConnected checks.
     */
    private AlertManager braceletService;
    /**
     * Null until the first countdown starts, which is why stopFind and onCleared null-check it
     * before cancelling.
     */
    private CountDownTimer findTimer;

    public final ObservableBoolean toggleOn = new ObservableBoolean(false);
    public final ObservableBoolean vibrating = new ObservableBoolean(false);
    /**
     * findEnabled and findButtonText always change together. While a countdown runs they are false
     * and the finding text; otherwise they are true and the start text.
     */
    public final ObservableBoolean findEnabled = new ObservableBoolean(true);
    public final ObservableField<String> findButtonText = new ObservableField<>("");

    public BraceletFindViewModel(Application application) {
        super(application);
        this.braceletService = new BraceletServiceFactory(application).create();
        findButtonText.set(application.getString(R.string.bracelet_find_start));
    }

    @Override
    protected void onLinkStatusReceived(boolean connected) {
        // Losing the link ends any running find. The connection flag then chooses between hiding
        // all indicator views and showing the error view.
        if (!connected) stopFind();
        if (connected) visibilityStateHolder.hideAll(); else visibilityStateHolder.showError();
    }

    private void startFindCountdown() {
        findEnabled.set(false);
        findButtonText.set(getApplication().getString(R.string.bracelet_find_finding));
        // The old timer is cancelled first, so a second reason-0 callback restarts the four
        // seconds instead of leaving two timers that both re-enable the button.
        if (findTimer != null) {
            findTimer.cancel();
        }
        // Runs 4000 ms with a 1000 ms tick. onTick does nothing, so only onFinish has an effect:
        // after four seconds the start text returns and the button is enabled.
        findTimer = new CountDownTimer(1000 * 4, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                findEnabled.set(true);
                findButtonText.set(getApplication().getString(R.string.bracelet_find_start));
            }
        };
        findTimer.start();
    }

    @Override
    protected void onDeviceStatusChanged(int event) {
        // A find ends here only when event 4 arrives while the screen is on and the bracelet is
        // still connected. Any other event or state leaves the countdown running.
        if (event == 4 && ScreenUtils.isScreenOn(getApplication()) && braceletService.isConnected()) {
            stopFind();
        }
    }


    @Override
    protected void onBleStateChanged(int actionEvent) {
        if (actionEvent == 10) {
            // Action 10 flips toggleOn each time it arrives rather than setting a fixed value,
            // then asks the base class to refresh the connection state.
            toggleOn.set(!toggleOn.get());
            refreshConnectionState();
        } else if (actionEvent == 12) {
            // For action 12 the live connection decides. Connected hides the indicator views and
            // ends any find; not connected shows the error view and leaves the timer alone.
            if (braceletService.isConnected()) {
                visibilityStateHolder.hideAll();
                stopFind();
            } else {
                visibilityStateHolder.showError();
            }
        }
    }

    /**
     * Ends a find: the button is free again at once.
     */
    private void stopFind() {
        if (findTimer != null) {
            findTimer.cancel();
        }
        findEnabled.set(true);
        findButtonText.set(getApplication().getString(R.string.bracelet_find_start));
    }

    public void sendFindCommand() {
        // Sends BraceletCommand(1, 1) through the base-class sender. The button is not locked
        // here; it locks only when the find-state callback later reports reason 0.
        commandSender.sendConfig(new BraceletCommand(1, 1));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        if (findTimer != null) {
            findTimer.cancel();
        }
    }

    @Override
    protected BaseCallback createCallback() {
        return new FindStateListener();
    }

    /**
     * Installed through createCallback. Reason 0 toggles vibrating and starts or restarts the
     * countdown; every other reason is ignored.
     */
    class FindStateListener extends BaseCallback {
        @Override
        public void onFindStateChanged(int reason) {
            if (reason == 0) {
                vibrating.set(!vibrating.get());
                startFindCountdown();
            }
        }
    }
}
