package stubs.device;

import app.device.data.BluetoothOrder;
import app.order.DeviceLinkListener;
import app.order.DeviceStateProvider;

/**
 * Stands in for the Bluetooth LE link to the pulse-wave bracelet, which cannot be had here. No radio
 * is used: the link is not connected until connect() is called, and the orders sent to it go nowhere,
 * as no bracelet answers.
 */
public class BraceletLink implements DeviceLinkListener, DeviceStateProvider {
    private static final BraceletLink INSTANCE = new BraceletLink();

    private boolean connected;

    public static BraceletLink get() {
        return INSTANCE;
    }

    public synchronized void connect() {
        connected = true;
    }

    @Override
    public synchronized boolean isConnected() {
        return connected;
    }

    @Override
    public void send(BluetoothOrder order) {
    }

    @Override
    public synchronized void disconnect() {
        connected = false;
    }

    @Override
    public void releaseLink() {
        disconnect();
    }

    @Override
    public void reconnect() {
    }

    @Override
    public void requestHeartbeat() {
    }

    @Override
    public void refreshLink() {
    }

    @Override
    public void resumeLink() {
    }
}
