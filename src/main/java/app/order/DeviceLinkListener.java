package app.order;

import app.device.data.BluetoothOrder;

/**
 * The link to the bracelet that DeviceCommander hands its orders to.
 */
public interface DeviceLinkListener {
    void reconnect();

    void requestHeartbeat();

    void refreshLink();

    void send(BluetoothOrder order);

    void disconnect();

    void releaseLink();

    void resumeLink();
}
