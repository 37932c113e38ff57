/*
 * Publishes every device event through one RxJava PublishSubject as an EventPair of an integer key
 * and a payload. Each post method stamps a fixed key from 1 to 19, and no two share a key, so
 * subscribers tell events apart by key rather than by payload type. Subscribers attach with
 * subscribeEvents and receive pairs on the Android main thread. A PublishSubject gives them only
 * the events posted after they subscribe.
 */
package app.order;

import android.os.Handler;
import android.os.Looper;

import com.dorrotra.blelib.entity.CheckDeviceData;
import com.dorrotra.blelib.entity.CurrentStepData;
import com.dorrotra.blelib.entity.DisplayPage;
import com.dorrotra.blelib.entity.FirmwareInfoData;

import java.util.ArrayList;
import java.util.List;

import app.device.data.AlertSettings;
import app.device.data.AutoMeasureResult;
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

import rx.Subscription;
import rx.subjects.PublishSubject;

import tuple.EventPair;

import rx.android.schedulers.AndroidSchedulers;

public class DeviceEventBus {
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The single stream behind every post method. Because it is final, every subscription made
     * through subscribeEvents sees the same stream.
     */
    private final PublishSubject<EventPair<Integer, Object>> eventSubject = PublishSubject.create();
    private List<EventSubscriber> subscribers = new ArrayList<>();

    void postUserInfo(AlertSettings alertSettings) {
        this.eventSubject.onNext(new EventPair<>(10, alertSettings));
    }

    /**
     * Key 19 here and key 4 in postSettings both carry AutoMeasureResult, so only the key
     * separates a status result from a settings result.
     */
    void postStatus(AutoMeasureResult autoMeasureResult) {
        this.eventSubject.onNext(new EventPair<>(19, autoMeasureResult));
    }

    void postDeviceState(DeviceState deviceState) {
        // Posts the value from getState, not the DeviceState object; postSleepState and
        // postWarning also unwrap their argument.
        this.eventSubject.onNext(new EventPair<>(16, deviceState.getState()));
    }

    void postSleepState(SleepState sleepState) {
        this.eventSubject.onNext(new EventPair<>(15, sleepState.getState()));
    }

    void postConnectionState(BroadcastData broadcastData) {
        this.eventSubject.onNext(new EventPair<>(2, broadcastData));
    }

    void postCurrentStep(CurrentStepData currentStepData) {
        this.eventSubject.onNext(new EventPair<>(18, currentStepData));
    }

    public void postCheckDevice(CheckDeviceData checkDeviceData) {
        this.eventSubject.onNext(new EventPair<>(14, checkDeviceData));
    }

    void postDisplayPage(DisplayPage displayPage) {
        this.eventSubject.onNext(new EventPair<>(9, displayPage));
    }

    void postSensorInfo(FirmStateData firmStateData) {
        this.eventSubject.onNext(new EventPair<>(12, firmStateData));
    }

    public void postFirmwareInfo(FirmwareInfoData firmwareInfoData) {
        this.eventSubject.onNext(new EventPair<>(13, firmwareInfoData));
    }

    void postMeasureResult(SettingsInfo settingsInfo) {
        this.eventSubject.onNext(new EventPair<>(11, settingsInfo));
    }

    void postHeartRate(HeartRateEvent heartRateEvent) {
        this.eventSubject.onNext(new EventPair<>(7, heartRateEvent));
    }

    void postMeasurement(MeasurementEvent measurementEvent) {
        this.eventSubject.onNext(new EventPair<>(8, measurementEvent));
    }

    void postSettings(AutoMeasureResult autoMeasureResult) {
        this.eventSubject.onNext(new EventPair<>(4, autoMeasureResult));
    }

    void postBattery(ManualSampleEvent manualSampleEvent) {
        this.eventSubject.onNext(new EventPair<>(3, manualSampleEvent));
    }

    void postAlarm(MeasureErrorEvent measureErrorEvent) {
        this.eventSubject.onNext(new EventPair<>(5, measureErrorEvent));
    }

    void postSensorData(SensorData sensorData) {
        this.eventSubject.onNext(new EventPair<>(6, sensorData));
    }

    public void unsubscribeQuietly(Subscription sub) {
        // Accepts null or an already-ended subscription and does nothing in either case.
        if (sub != null && !sub.isUnsubscribed()) {
            sub.unsubscribe();
        }
    }

    public Subscription subscribeEvents(final EventSubscriber subscriber) {
        // observeOn moves delivery to the main thread, whichever thread called onNext. Each call
        // makes a separate subscription that the caller keeps and can end with unsubscribeQuietly.
        return this.eventSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void postWarning(WarningEvent warning) {
        // Key 1 carries only the warning's code, so all warning codes share one key.
        this.eventSubject.onNext(new EventPair<>(1, warning.getCode()));
    }

    void postNotice(NoticeEvent messageEvent) {
        this.eventSubject.onNext(new EventPair<>(17, messageEvent));
    }
}
