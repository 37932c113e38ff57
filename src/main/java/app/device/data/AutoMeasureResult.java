package app.device.data;

import java.util.List;

/**
 * The raw points of a finished measurement, sent for calculation. A result of the bracelet's own
 * automatic measurement is marked auto; the manual measurement screens pass those by.
 */
public class AutoMeasureResult {
    private final boolean auto;
    private final List<Float> data;

    public AutoMeasureResult(boolean auto, List<Float> data) {
        this.auto = auto;
        this.data = data;
    }

    public boolean isAuto() {
        return auto;
    }

    public List<Float> getData() {
        return data;
    }
}
