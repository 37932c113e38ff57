package app.device.data;

/**
 * A measurement the bracelet refused or broke off, with its code (ErrorMessages: 1 parameter,
 * 2 execution failed, 4 low battery, 5 charging, 6 busy, 9 not worn, 11 no data).
 */
public class MeasureErrorEvent {
    private final int errorCode;

    public MeasureErrorEvent(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
