package app.order;

import app.device.data.BluetoothOrder;

/**
 * The order queue DeviceCallbackRelay tells when a reply completes a command.
 */
public interface DeviceCallbackListener {
    void onCommandFinished();

    void reset();

    void stop();

    void flush();

    void enqueue(BluetoothOrder order);
}
