package app.order;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Deque;

import app.device.data.BluetoothOrder;

/**
 * The app's link to the bracelet and its order queue. DeviceCommander's orders go out one at a
 * time; the bracelet's reply, which DeviceCallbackRelay posts on the DeviceEventBus, lets the next
 * one go (onCommandFinished). The application keeps the one instance (MyApplication.getDeviceManager).
 */
public class DeviceManager implements DeviceLinkListener, DeviceStateProvider, DeviceCallbackListener {
    private final Deque<BluetoothOrder> orders = new ArrayDeque<>();
    private final BraceletLink link;
    /**
     * An order is out and its reply not yet in.
     */
    private boolean waiting;

    public DeviceManager(Context context, DeviceEventBus eventBus) {
        link = new BraceletLink(context, new DeviceCallbackRelay(this, eventBus));
    }

    @Override
    public boolean isConnected() {
        return link.isConnected();
    }

    @Override
    public void send(BluetoothOrder order) {
        enqueue(order);
        flush();
    }

    @Override
    public void enqueue(BluetoothOrder order) {
        orders.add(order);
    }

    @Override
    public void flush() {
        if (!waiting && !orders.isEmpty()) {
            waiting = true;
            link.send(orders.poll());
        }
    }

    @Override
    public void onCommandFinished() {
        waiting = false;
        flush();
    }

    /**
     * Forgets the orders not yet answered: the link was made or lost, or a screen starts afresh.
     */
    @Override
    public void reset() {
        orders.clear();
        waiting = false;
    }

    /**
     * The bracelet stopped what it did; the orders queued for it are dropped.
     */
    @Override
    public void stop() {
        reset();
    }

    /**
     * Links the bound bracelet again (order 1).
     */
    @Override
    public void reconnect() {
        send(new BluetoothOrder(1));
    }

    @Override
    public void disconnect() {
        link.disconnect();
    }

    @Override
    public void releaseLink() {
        disconnect();
    }

    /**
     * The link answers for itself (isConnected); no order goes out.
     */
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
