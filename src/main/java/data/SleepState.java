/*
 * An immutable carrier of a single integer state set at construction.
 */
package data;

public class SleepState {
    private final int state;

    public SleepState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
