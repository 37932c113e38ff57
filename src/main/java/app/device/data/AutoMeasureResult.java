package app.device.data;

public class AutoMeasureResult {
}
