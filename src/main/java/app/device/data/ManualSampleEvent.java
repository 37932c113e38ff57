package app.device.data;

/**
 * One batch of a manual measurement as the bracelet reports it: the raw samples of the batch, the
 * progress (0 to 100), the per-sample state code (0 ok, 8 movement, 15 signal low, 16 high,
 * 17 tight, 18 loose, 19 unknown, 20 heart rate high, 21 heart rate low, 11 no data), whether the
 * device is past its preparation and measuring, and the sample rate of the batch.
 */
public class ManualSampleEvent {
    private final short[] waveform;
    private final int progress;
    private final int errorCode;
    private final boolean measuring;
    private final float sampleRate;

    public ManualSampleEvent(short[] waveform, int progress, int errorCode, boolean measuring, float sampleRate) {
        this.waveform = waveform;
        this.progress = progress;
        this.errorCode = errorCode;
        this.measuring = measuring;
        this.sampleRate = sampleRate;
    }

    public short[] getWaveform() {
        return waveform;
    }

    public int getProgress() {
        return progress;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public boolean isMeasuring() {
        return measuring;
    }

    public float getSampleRate() {
        return sampleRate;
    }
}
