package com.dorrotra.maiganapp.viewmodel;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.dorrotra.blelib.entity.FirmwareInfoData;

import app.device.data.AlertSettings;
import app.device.data.AutoMeasureResult;
import app.device.data.BroadcastData;
import app.device.data.FirmStateData;
import app.device.data.ManualSampleEvent;
import app.device.data.MeasureErrorEvent;
import app.order.AlertManager;
import app.order.DeviceCommander;
import app.order.EventSubscriber;
import bracelet.BraceletServiceFactory;
import rx.Subscription;
import tuple.EventPair;

/**
 * Base of the view models of the screens that talk to the bracelet. It holds the bound bracelet
 * (deviceStorage), the orders to it (commandSender) and the scan-or-disconnect panel
 * (visibilityStateHolder), and passes on what happens to the link: the link status
 * (onLinkStatusReceived), the phone's Bluetooth adapter turning off or on (onBleStateChanged, with
 * BluetoothAdapter.STATE_OFF 10 and STATE_ON 12), the bracelet's status codes (onDeviceStatusChanged,
 * e.g. 4 disconnected, 9 bond again, 13 sleeping, 20 reminders set) and the bracelet's data, which
 * goes to the BaseCallback the subclass makes in createCallback.
 */
public abstract class AlertBaseViewModel extends BaseViewModel3 {
    /**
     * Status code the bracelet sends when a measurement stopped.
     */
    private static final int STATUS_MEASURE_STOPPED = 47;
    /**
     * Status code of a link made to the bracelet.
     */
    private static final int STATUS_LINKED = 3;

    /**
     * Flipped to ask the screen to turn Bluetooth on (BleActivity listens).
     */
    public final ObservableBoolean openBleEvent = new ObservableBoolean(false);
    /**
     * The scan-or-disconnect panel, set by refreshConnectionState.
     */
    public final VisibilityStateHolder visibilityStateHolder = new VisibilityStateHolder();
    /**
     * Set while a measurement runs.
     */
    public final ObservableBoolean measuring = new ObservableBoolean(false);

    protected final AlertManager deviceStorage;
    protected final DeviceCommander commandSender;
    /**
     * True between onViewStop and onViewStart: a lost link is then not shown.
     */
    protected boolean inBackground;
    /**
     * True while the bracelet samples (setSampling); the link status is then not asked for.
     */
    protected boolean busy;

    private boolean linked;
    private BaseCallback callback;
    private final Subscription eventSubscription;
    private final BroadcastReceiver bluetoothStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
            if (state == BluetoothAdapter.STATE_OFF) {
                linked = false;
            }
            // The panel follows the adapter first; the screen's hook may then connect.
            refreshConnectionState();
            onBleStateChanged(state);
        }
    };

    public AlertBaseViewModel(@NonNull Application application) {
        super(application);
        BraceletServiceFactory factory = new BraceletServiceFactory(application);
        deviceStorage = factory.create();
        commandSender = factory.createCommander();
        eventSubscription = factory.getEventBus().subscribeEvents(new EventSubscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(EventPair<Integer, Object> event) {
                dispatch(event.first, event.second);
            }
        });
        application.registerReceiver(bluetoothStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        refreshConnectionState();
    }

    /**
     * Hands a device event to the hooks; keys as DeviceEventBus posts them.
     */
    private void dispatch(int key, Object payload) {
        if (callback == null) {
            callback = createCallback();
        }
        switch (key) {
            case 1:
                int status = (Integer) payload;
                if (status == STATUS_MEASURE_STOPPED) {
                    callback.onMeasureStopped();
                }
                if (status == STATUS_LINKED) {
                    refreshConnectionState();
                }
                onDeviceStatusChanged(status);
                break;
            case 2:
                callback.onBroadcastReceived((BroadcastData) payload);
                break;
            case 3:
                callback.onManualSampleReceived((ManualSampleEvent) payload);
                break;
            case 4:
            case 19:
                callback.onAutoDataReceived((AutoMeasureResult) payload);
                break;
            case 5:
                callback.onErrorReceived((MeasureErrorEvent) payload);
                break;
            case 10:
                // The bracelet's answer to a sync.
                deviceStorage.setLastSyncTime(System.currentTimeMillis());
                callback.onSuccess((AlertSettings) payload);
                break;
            case 12:
                callback.onFirmwareStateReceived((FirmStateData) payload);
                break;
            case 13:
                FirmwareInfoData info = (FirmwareInfoData) payload;
                deviceStorage.setFirmwareVersion(info.version);
                callback.onFirmwareInfoReceived(info);
                break;
            case 16:
                callback.onFindStateChanged((Integer) payload);
                break;
        }
    }

    /**
     * The answer to requestLinkStatus: whether the bracelet is linked and answers.
     */
    protected abstract void onLinkStatusReceived(boolean linked);

    /**
     * The phone's Bluetooth adapter changed state (BluetoothAdapter.STATE_*).
     */
    protected abstract void onBleStateChanged(int state);

    /**
     * A status code from the bracelet.
     */
    protected abstract void onDeviceStatusChanged(int status);

    /**
     * The receiver of the bracelet's data for this screen; made once, at the first device event.
     */
    protected abstract BaseCallback createCallback();

    /**
     * Whether the screen needs Bluetooth: BleActivity then checks location and Bluetooth and keeps
     * the BluetoothService running.
     */
    public boolean needBle() {
        return true;
    }

    public void onViewStart() {
        inBackground = false;
        refresh();
    }

    public void onViewStop() {
        inBackground = true;
    }

    /**
     * Shows the link as it is now and, with the bracelet connected, asks for its link status.
     */
    public void refresh() {
        refreshConnectionState();
        if (deviceStorage.isConnected()) {
            requestLinkStatus();
        }
    }

    /**
     * Sets the scan-or-disconnect panel from the adapter, the bond and the connection: Bluetooth
     * off, no bracelet bound, bracelet connected (panel hidden) or bracelet not connected.
     */
    public void refreshConnectionState() {
        if (!commandSender.isBluetoothEnabled()) {
            visibilityStateHolder.showLoading();
        } else if (!deviceStorage.isBound()) {
            visibilityStateHolder.showEmpty();
        } else if (deviceStorage.isConnected()) {
            visibilityStateHolder.hideAll();
        } else {
            visibilityStateHolder.showError();
        }
    }

    /**
     * Links to the bound bracelet; false when Bluetooth is off.
     */
    public boolean connect() {
        if (!deviceStorage.isBound()) {
            return false;
        }
        visibilityStateHolder.showRetry();
        return commandSender.connectLink();
    }

    /**
     * Asks the bracelet whether the link works; the answer comes to onLinkStatusReceived. The
     * link answers with its connection state.
     */
    public void requestLinkStatus() {
        commandSender.requestHeartbeat();
        boolean status = deviceStorage.isConnected();
        linked = status;
        onLinkStatusReceived(status);
    }

    /**
     * Whether the last link status said the bracelet answers (or onLinked was called since).
     */
    public boolean isLinked() {
        return linked && deviceStorage.isConnected();
    }

    protected void onLinked() {
        linked = true;
    }

    /**
     * The link was lost: the panel shows it.
     */
    protected void handleDisconnect() {
        linked = false;
        refreshConnectionState();
    }

    /**
     * Whether the bracelet is connected; subclasses also show it.
     */
    public boolean checkConnection() {
        return deviceStorage.isConnected();
    }

    /**
     * The bracelet is (or no longer is) measuring: a stopped measurement leaves the screens ready to
     * start the next one.
     */
    protected void setSampling(boolean sampling) {
        busy = sampling;
        measuring.set(sampling);
    }

    @Override
    protected void onCleared() {
        eventSubscription.unsubscribe();
        getApplication().unregisterReceiver(bluetoothStateReceiver);
        super.onCleared();
    }

    /**
     * The bracelet's data; each screen overrides what it uses.
     */
    public static class BaseCallback {
        /**
         * The reminders read from the bracelet.
         */
        protected void onSuccess(AlertSettings payload) {
        }

        /**
         * The bracelet's answer to the find order (0: it vibrates).
         */
        public void onFindStateChanged(int reason) {
        }

        public void onAutoDataReceived(AutoMeasureResult data) {
        }

        public void onManualSampleReceived(ManualSampleEvent sample) {
        }

        public void onErrorReceived(MeasureErrorEvent error) {
        }

        public void onMeasureStopped() {
        }

        /**
         * A bracelet found by a scan.
         */
        public void onBroadcastReceived(BroadcastData data) {
        }

        /**
         * The firmware version the bracelet runs, already kept by deviceStorage.
         */
        public void onFirmwareInfoReceived(FirmwareInfoData info) {
        }

        /**
         * How far a firmware upgrade got (status 1 writing, 2 done).
         */
        public void onFirmwareStateReceived(FirmStateData state) {
        }
    }
}
