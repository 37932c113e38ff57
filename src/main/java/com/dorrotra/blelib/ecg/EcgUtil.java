/*
 * Buffers ECG samples and passes them to two native routines from the library loaded when the
 * class loads. processSamples slides a 256-sample block forward by 128 samples through filter and
 * reports the newer half of each result. analyzeWindow keeps a window sized from the sample rate
 * and runs detectEcg on a single worker thread. The listener receives both kinds of result, and
 * the busy flag lets only one detection be queued or running, so windows that arrive meanwhile are
 * dropped.
 */
package com.dorrotra.blelib.ecg;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EcgUtil {
    static {
        System.loadLibrary("ecg-lib");
    }

    /**
     * Set on the caller's thread before a detection is submitted, and cleared on the worker thread
     * once detectEcg returns.
     */
    private boolean busy;
    private EcgListener listener;
    private ArrayList<Double> samples;
    private LinkedList<Double> buffer;
    private ExecutorService executor;


    public EcgUtil(EcgListener listener) {
        this.listener = listener;
        this.samples = new ArrayList<>();
        this.buffer = new LinkedList<>();
        this.executor = new ThreadPoolExecutor(1, 1, 5, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>());
    }

    public synchronized void processSamples(short[] data, float fs) {

        for (int i = 0; i < data.length; i++) {
            samples.add((double) data[i]);
        }

        int wave = 256;
        int step = 128;

        // Each pass removes 128 samples, so consecutive blocks overlap by half. For example, 300
        // buffered samples give one block and leave 172 for the next call.
        while (samples.size() >= wave) {

            double[] block = new double[wave];
            for (int i = 0; i < wave; i++) {
                block[i] = (samples.get(i));
            }

            for (int i = 0; i < step; i++) {
                block[i] = (samples.remove(0));
            }


            double[] filtered = filter(block, block.length, fs);

            if (this.listener != null) {
                // Only the second half of the filtered result is passed on. For a 256-length
                // result this is the 128 newest values, so consecutive blocks do not repeat
                // output.
                double[] out = new double[filtered.length / 2];
                System.arraycopy(filtered, filtered.length / 2, out, 0, out.length);
                listener.onFiltered(out);
            }
        }

    }

    public void analyzeWindow(short[] data, final double fs) {
        double hr = 60;
        // Window length in samples. With fs = 250 this is 250*60*4/35 ≈ 1714.3, which is rounded
        // to 1714 below.
        double window=fs*hr*4/35;
        for (int i = 0; i < data.length; i++) {

            this.buffer.add((double) data[i]);
        }
        // 窗口长度，单位为采样点
        final int windowTime = (int) Math.round(window);
        if (buffer.size() < windowTime) {
            return;
        }

        // Only the newest windowTime samples are kept, so from here the buffer never holds more
        // than one window.
        while (this.buffer.size() > windowTime) {
            this.buffer.removeFirst();
        }

        final double[] a = new double[windowTime];
        for (int i = 0; i < windowTime; i++) {
            a[i] = this.buffer.get(i);
        }

        if (this.busy) {
            return;
        }

        this.busy = true;

        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                double[] ret = detectEcg(a, a.length, fs, 35, 110, 3);


                // A result reaches the listener only when its first element is 0.
                if (ret[0] == 0 && listener != null) {
                    listener.onDetected(ret);
                }
                busy = false;
            }
        });
    }

    public interface EcgListener {
        void onFiltered(double[] filtered);
        void onDetected(double[] params);

    }

    private static native double[] filter(double[] data, int length, double fs);

    private static native double[] detectEcg(double[] data, int dataCount, double fs,
                                             double hrMin, double hrMax, double window);
}
