/*
 * Answers whether the bracelet link is up; DeviceManager asks its link.
 */
package app.order;

public interface DeviceStateProvider {
    boolean isConnected();
}
