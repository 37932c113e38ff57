package app.device.data;

public class MeasureErrorEvent {
}
