package app.device.data;

public class ManualSampleEvent {
}
