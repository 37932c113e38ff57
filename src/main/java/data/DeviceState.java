/*
 * An immutable carrier of a single integer state set at construction.
 */
package data;

public class DeviceState {
    private final int state;

    public DeviceState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
