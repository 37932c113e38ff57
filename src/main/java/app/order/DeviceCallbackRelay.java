/*
 * Relays device callbacks to two sinks: the DeviceEventBus, which publishes them to subscribers,
 * and a DeviceCallbackListener, which is called through onCommandFinished, reset, stop, enqueue or
 * flush. Apart from forwardNoop, each method posts a payload or a WarningEvent with a fixed code,
 * calls the listener, or does both. Where a method posts and then calls onCommandFinished, it
 * posts first. Most listener calls sit behind a null check, so a relay with a null listener still
 * posts events. The sync, sync-done and stop paths call the listener directly.
 */
package app.order;

import com.dorrotra.blelib.entity.CheckDeviceData;
import com.dorrotra.blelib.entity.CurrentStepData;
import com.dorrotra.blelib.entity.DisplayPage;
import com.dorrotra.blelib.entity.FirmwareInfoData;

import app.device.data.AlertSettings;
import app.device.data.AutoMeasureResult;
import app.device.data.BluetoothOrder;
import app.device.data.BroadcastData;
import data.DeviceState;
import app.device.data.FirmStateData;
import data.HeartRateEvent;
import app.device.data.ManualSampleEvent;
import app.device.data.MeasureErrorEvent;
import data.MeasurementEvent;
import data.NoticeEvent;
import data.SensorData;
import app.device.data.SettingsInfo;
import data.SleepState;
import data.WarningEvent;

public class DeviceCallbackRelay {
    private DeviceEventBus eventBus;
    private DeviceCallbackListener listener;

    /**
     * Package-private, so only code in app.order builds a relay. The listener may be null, but
     * most methods use the event bus without a check, so the bus must be set.
     */
    DeviceCallbackRelay(DeviceCallbackListener listener, DeviceEventBus deviceEventBus) {
        this.listener = listener;
        this.eventBus = deviceEventBus;
    }

    void forwardConnection(BroadcastData result) {
        this.eventBus.postConnectionState(result);
    }

    void forwardCheckDevice(CheckDeviceData result) {
        this.eventBus.postCheckDevice(result);
    }

    void forwardStartAck() {
        // Posts only a warning code and leaves the listener alone, unlike the methods below that
        // also report completion.
        this.eventBus.postWarning(new WarningEvent(50));
    }

    void forwardStartFail() {
        this.eventBus.postWarning(new WarningEvent(9));
    }

    /**
     * Only signals completion and posts nothing to the bus; forwardRefresh, forwardTick,
     * forwardPulse, forwardPoll, forwardAck and forwardSignal have the same body.
     */
    void forwardUpdate() {
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardWarning21() {
        // The warning goes onto the subject before onCommandFinished, so the event is already on
        // its way to subscribers when the listener hears the command ended.
        this.eventBus.postWarning(new WarningEvent(21));
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardDeviceState(int data0) {
        // The raw int is wrapped here and unwrapped again by postDeviceState through getState, so
        // subscribers receive the bare value under key 16.
        this.eventBus.postDeviceState(new DeviceState(data0));
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardWarning49() {
        this.eventBus.postWarning(new WarningEvent(49));
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardWarning40() {
        this.eventBus.postWarning(new WarningEvent(40));
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardWarning20() {
        this.eventBus.postWarning(new WarningEvent(20));
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardRefresh() {
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardWarning38() {
        this.eventBus.postWarning(new WarningEvent(38));
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardTick() {
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardWarning13() {
        this.eventBus.postWarning(new WarningEvent(13));
    }

    /**
     * Does nothing; neither the bus nor the listener is touched.
     */
    void forwardNoop() {
    }

    void forwardWarning48() {
        this.eventBus.postWarning(new WarningEvent(48));
    }

    void forwardNotice(NoticeEvent message) {
        this.eventBus.postNotice(message);
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardPulse() {
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardSensorData() {
        // Takes no device input and posts a freshly constructed SensorData, so subscribers get
        // that type's default contents, then signals completion.
        this.eventBus.postSensorData(new SensorData());
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardWarning33() {
        this.eventBus.postWarning(new WarningEvent(33));
    }

    public void forwardSensorInfo(FirmStateData data) {
        this.eventBus.postSensorInfo(data);
    }

    void forwardPoll() {
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardCurrentStep(CurrentStepData data) {
        this.eventBus.postCurrentStep(data);
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardAck() {
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardSyncStart() {
        // Resets the listener before announcing warning 3. The listener call has no null check, so
        // this path needs a non-null listener.
        listener.reset();
        this.eventBus.postWarning(new WarningEvent(3));
    }

    public void forwardSyncDone() {
        // Same order as forwardSyncStart, but with warning 4.
        listener.reset();
        this.eventBus.postWarning(new WarningEvent(4));
    }

    void forwardWarning44() {
        this.eventBus.postWarning(new WarningEvent(44));
    }

    void forwardWarning45() {
        this.eventBus.postWarning(new WarningEvent(45));
    }

    void forwardUserInfo(AlertSettings data) {
        this.eventBus.postUserInfo(data);
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    public void forwardDisplayPage(DisplayPage data) {
        this.eventBus.postDisplayPage(data);
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardFirmwareInfo(FirmwareInfoData data) {
        // The null check also wraps the post, so without a listener the firmware info is dropped
        // rather than published, unlike the other posting methods here.
        if (this.listener != null) {
            this.eventBus.postFirmwareInfo(data);
            this.listener.onCommandFinished();
        }
    }

    void forwardMeasureResult(SettingsInfo settingsInfo) {
        this.eventBus.postMeasureResult(settingsInfo);
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    /**
     * Sleep, status, settings, heart-rate and battery results go to the bus only, and the listener
     * is not told that the command finished.
     */
    void forwardSleepState(SleepState sleepState) {
        this.eventBus.postSleepState(sleepState);
    }

    void forwardStatus(AutoMeasureResult autoMeasureResult) {
        this.eventBus.postStatus(autoMeasureResult);
    }

    void forwardSettings(AutoMeasureResult autoMeasureResult) {
        this.eventBus.postSettings(autoMeasureResult);
    }

    public void forwardStop() {
        // Posts warning 47 first, then calls stop on the listener without a null check.
        this.eventBus.postWarning(new WarningEvent(47));
        listener.stop();
    }

    void forwardHeartRate(HeartRateEvent heartRateEvent) {
        this.eventBus.postHeartRate(heartRateEvent);
    }

    void forwardBattery(ManualSampleEvent batteryEvent) {
        this.eventBus.postBattery(batteryEvent);
    }

    void forwardFlush() {
        // Flushes the listener without queueing anything new.
        if (this.listener != null) {
            this.listener.flush();
        }
    }

    void forwardOrder33() {
        // Queues order 33 and flushes in the same call, so the new order is part of that flush.
        // Both steps are skipped when there is no listener.
        if (this.listener != null) {
            this.listener.enqueue(new BluetoothOrder(33));
            listener.flush();
        }
    }

    void forwardOrder30() {
        // Same pattern as forwardOrder33, using order 30.
        if (this.listener != null) {
            this.listener.enqueue(new BluetoothOrder(30));
            listener.flush();
        }
    }

    void forwardWarning7() {
        this.eventBus.postWarning(new WarningEvent(7));
    }

    void forwardWarning6() {
        this.eventBus.postWarning(new WarningEvent(6));
    }

    public void forwardIdle() {
        this.eventBus.postWarning(new WarningEvent(15));
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardSignal() {
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardMeasurement(MeasurementEvent measurementEvent) {
        // Measurement and measure-error events are posted, and then the listener is told the
        // command finished.
        this.eventBus.postMeasurement(measurementEvent);
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }

    void forwardAlarm(MeasureErrorEvent measureErrorEvent) {
        this.eventBus.postAlarm(measureErrorEvent);
        if (this.listener != null) {
            this.listener.onCommandFinished();
        }
    }
}
