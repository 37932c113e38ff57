package com.dorrotra.maiganapp.widget;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PulseWaveGraphViewTest {

    @Test
    public void keepsTheLatestSamplesAndScalesThemToTheHeight() {
        PulseWaveGraphView view = new PulseWaveGraphView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 400, 100);
        short[] packet = new short[300];
        for (int i = 0; i < packet.length; i++) {
            packet[i] = (short) i;
        }
        view.addData(packet, 0xff0000ff);
        view.addData(packet, 0xff0000ff);

        assertEquals(PulseWaveGraphView.MAX_SAMPLES, view.getSampleCount());
        // 600 samples came in; the oldest 216 were dropped, so the wave starts at sample 216 = 216.
        assertEquals(216, view.getSample(0));
        assertEquals(299, view.getSample(PulseWaveGraphView.MAX_SAMPLES - 1));
        // The highest kept sample (299) is at the top, the lowest (0) at the bottom.
        assertEquals(0f, view.toPixelY(PulseWaveGraphView.MAX_SAMPLES - 1), 0.001f);
        assertEquals(100f, view.toPixelY(84), 0.001f);

        view.clear();
        assertEquals(0, view.getSampleCount());
    }
}
