/*
 * An immutable carrier of a single integer code set at construction.
 */
package data;

public class WarningEvent {
    private final int code;

    public WarningEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
