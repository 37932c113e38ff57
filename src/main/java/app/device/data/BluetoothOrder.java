/*
 * Pairs an integer order code with an optional payload object and an availability flag. The
 * one-argument constructor leaves the payload null.
 */
package app.device.data;

public class BluetoothOrder {
    private Object data;
    private int order;
    /**
     * Starts true under both constructors; only setAvailable changes it.
     */
    private boolean available = true;

    public BluetoothOrder(int order) {
        this.order = order;
    }

    public Object getData() {
        return this.data;
    }

    public int getOrder() {
        return this.order;
    }

    public boolean isAvailable() {
        return this.available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String toString() {
        return "BluetoothOrder{order=" + this.order + ", data=" + this.data + ", available=" + this.available + '}';
    }

    public BluetoothOrder(int order, Object data) {
        this.order = order;
        this.data = data;
    }
}
