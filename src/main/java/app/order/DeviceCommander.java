/*
 * Turns requests into BluetoothOrder objects, each a numeric order code with an optional payload,
 * and hands them to a DeviceLinkListener through sendCommand. sendCommand sends only while
 * AppInfoUtils reports the app available and disconnects otherwise. Several senders first check
 * isBluetoothEnabled and do nothing when it returns false. Link lifecycle calls such as reconnect,
 * refresh, resume, release and disconnect go straight to the listener. The DeviceStateProvider
 * decides whether to reconnect and feeds the alert-settings encoder, and one manual-measure
 * variant is posted on the global EventBus instead of going through sendCommand.
 */
package app.order;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

import com.dorrotra.blelib.entity.CheckDeviceData;
import com.dorrotra.blelib.entity.DisplayPage;
import com.dorrotra.blelib.entity.FirmwareUpgradeData;
import com.dorrotra.blelib.entity.ManualMeasureNewOrder;

import app.device.data.AlertSettings;
import app.device.data.BluetoothOrder;
import app.device.data.BraceletCommand;
import app.device.data.BroadcastData;
import app.device.data.SystemParamData;

import logging.Logger;
import utils.AppInfoUtils;
import org.greenrobot.eventbus.EventBus;

public class DeviceCommander {
    private DeviceStateProvider stateProvider;
    private BluetoothManager bluetoothManager;
    private DeviceLinkListener listener;

    public DeviceCommander(Context context, DeviceLinkListener listener, DeviceStateProvider provider) {
        this.listener = listener;
        this.stateProvider = provider;
        // The manager is looked up once here, but isBluetoothEnabled asks it for the adapter on
        // every call, so later adapter changes are seen.
        this.bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
    }

    public void reconnectIfEnabled() {
        // Reconnects only when the provider reports the link down and Bluetooth is on or there is
        // no adapter.
        if (!stateProvider.isConnected() && isBluetoothEnabled()) {
            listener.reconnect();
        }
    }

    public void requestHeartbeat() {
        listener.requestHeartbeat();
    }

    /**
     * Unlike startIfEnabled, sendSync, sendQuery and sendSetting, this sends without checking the
     * adapter state.
     */
    public final void sendStop() {
        sendCommand(new BluetoothOrder(4));
    }

    public final void sendConfig(BraceletCommand config) {
        sendCommand(new BluetoothOrder(39, config));
    }

    public final void startIfEnabled() {
        if(isBluetoothEnabled()){
            sendCommand(new BluetoothOrder(5));
        }
    }

    public final void sendReset() {
        sendCommand(new BluetoothOrder(28));
    }

    public final boolean connectLink() {
        // The result reflects only the adapter check. It is still true when sendCommand
        // disconnects instead of sending because the app is unavailable.
        boolean result = isBluetoothEnabled();
        if (result) {
            Logger.tag("dana").log("bluetoothLink");
            sendCommand(new BluetoothOrder(1));
        }
        return result;
    }

    public final void sendManualMeasureStart() {
        // Order 27 with tag 4 and enable value 6. sendFullManualMeasure builds the same order with
        // enable 15, which adds the 1 and 8 bits to the 2 and 4 bits of 6.
        ManualMeasureNewOrder manualMeasureNewOrder = new ManualMeasureNewOrder();

        manualMeasureNewOrder.setType(0);
        manualMeasureNewOrder.setRateType(0);
        manualMeasureNewOrder.setRateValue(128);
        manualMeasureNewOrder.setResultDoublePointNumber(32);

        manualMeasureNewOrder.setTag(4);

        manualMeasureNewOrder.setEnable(6);
        manualMeasureNewOrder.setRegionAvailable(false);
        manualMeasureNewOrder.setRealTimeDoublePointNumber(6);
        sendCommand(new BluetoothOrder(27, manualMeasureNewOrder));
    }

    public final void sendManualMeasureStop() {
        // Stop variant, order 22, with type 1, rate value 512 and real-time value 32. The result
        // double-point number and tag are not set, so they keep the order object's defaults.
        ManualMeasureNewOrder manualMeasureNewOrder = new ManualMeasureNewOrder();

        manualMeasureNewOrder.setType(1);
        manualMeasureNewOrder.setRateType(0);
        manualMeasureNewOrder.setRateValue(512);

        manualMeasureNewOrder.setEnable(1);
        manualMeasureNewOrder.setRegionAvailable(false);
        manualMeasureNewOrder.setRealTimeDoublePointNumber(32);

        BluetoothOrder bluetoothOrder = new BluetoothOrder(22, manualMeasureNewOrder);
        sendCommand(bluetoothOrder);
    }

    public final void sendManualMeasureWithFlags(boolean streaming) {
        ManualMeasureNewOrder manualMeasureNewOrder = new ManualMeasureNewOrder();

        manualMeasureNewOrder.setType(0);
        manualMeasureNewOrder.setRateType(0);
        manualMeasureNewOrder.setRateValue(128);
        manualMeasureNewOrder.setResultDoublePointNumber(32);

        manualMeasureNewOrder.setTag(5);

        // Base value 6 (bits 2 and 4). Streaming adds bit 1 to give 7; otherwise 6 is sent, the
        // same value sendManualMeasureStart uses, but here with tag 5.
        int enableValue = 2 | 4;
        if (streaming) {
            enableValue = enableValue | 1;
        }

        manualMeasureNewOrder.setEnable(enableValue);
        manualMeasureNewOrder.setRegionAvailable(false);
        manualMeasureNewOrder.setRealTimeDoublePointNumber(6);

        // Posted on the event bus instead of being sent directly
        BluetoothOrder bluetoothOrder = new BluetoothOrder(36, manualMeasureNewOrder);
        // Because this skips sendCommand, neither the app-availability check nor a Bluetooth check
        // applies. Delivery depends on a subscriber for BluetoothOrder on the default EventBus.
        EventBus.getDefault().post(bluetoothOrder);
    }

    public final void sendSync() {
        if(isBluetoothEnabled()){
            sendCommand(new BluetoothOrder(25));
        }
    }

    public final void refreshLink() {
        listener.refreshLink();
    }

    public final void sendQuery(BroadcastData query) {
        if(isBluetoothEnabled()){
            // Queries (order 26) and settings (order 37) both carry BroadcastData, and both are
            // dropped without notice when Bluetooth is off.
            BluetoothOrder bluetoothOrder = new BluetoothOrder(26, query);
            sendCommand(bluetoothOrder);
        }
    }

    public final void sendSetting(BroadcastData setting) {
        if(isBluetoothEnabled()){
            BluetoothOrder bluetoothOrder = new BluetoothOrder(37, setting);
            sendCommand(bluetoothOrder);
        }
    }

    public final void sendStart() {
        sendCommand(new BluetoothOrder(11));
    }

    public final void sendFullManualMeasure() {
        ManualMeasureNewOrder manualMeasureNewOrder = new ManualMeasureNewOrder();

        manualMeasureNewOrder.setType(0);
        manualMeasureNewOrder.setRateType(0);
        manualMeasureNewOrder.setRateValue(128);
        manualMeasureNewOrder.setResultDoublePointNumber(32);

        manualMeasureNewOrder.setTag(4);
        manualMeasureNewOrder.setEnable(15);
        manualMeasureNewOrder.setRegionAvailable(false);
        manualMeasureNewOrder.setRealTimeDoublePointNumber(6);

        sendCommand(new BluetoothOrder(27, manualMeasureNewOrder));
    }

    public final void sendCheckDevice(CheckDeviceData payload) {
        sendCommand(new BluetoothOrder(24, payload));
    }

    /**
     * A linked bracelet of model 420 or 421 takes the reminders as its own packet; other models
     * take the order as it is. No device check gives the link a key, so the key bytes are zero.
     */
    public final void sendAlertSettings(AlertSettings alertSettings) {
        SystemParamData params = new SystemParamData();
        params.setReminders(alertSettings, false);
        byte[] packet = new SystemParamCommand421(stateProvider).encodeSystemParams(new byte[3], (byte) 0, 0, params);
        // When the encoder returns null, the AlertSettings object itself becomes the payload, so
        // order 14 carries either a byte array or an AlertSettings.
        sendCommand(new BluetoothOrder(14, packet != null ? packet : alertSettings));
    }

    public final void sendDisplayPage(DisplayPage payload) {
        sendCommand(new BluetoothOrder(16, payload));
    }

    public final void sendCode3() {
        sendCommand(new BluetoothOrder(3));
    }

    public final void sendCode6() {
        sendCommand(new BluetoothOrder(6));
    }

    public final void sendCode12() {
        sendCommand(new BluetoothOrder(12));
    }

    public final void sendFirmwareUpgrade(FirmwareUpgradeData firmwareUpgradeData) {
        sendCommand(new BluetoothOrder(9, firmwareUpgradeData));
    }

    public void disconnectLink() {
        listener.disconnect();
    }

    public void releaseLink() {
        listener.releaseLink();
    }

    // Disconnects instead of sending when the app reports it is not available
    public void sendCommand(BluetoothOrder bluetoothOrder) {
        // Every sender in this class except sendManualMeasureWithFlags goes through here.
        if (!AppInfoUtils.isAvailable()) {
            disconnectLink();
        } else {
            this.listener.send(bluetoothOrder);
        }
    }

    // A missing adapter counts as enabled
    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        return adapter == null || adapter.isEnabled();
    }

    public void resumeLink() {
        listener.resumeLink();
    }
}
