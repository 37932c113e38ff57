package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the server's pulse-wave calculation: the heart rate from the peaks of the samples
 * sent, the other values (blood pressure, mean arterial pressure, cardiac output, vascular resistance,
 * vessel age, blood glucose, blood lipids) by plain formulas from it, the wave and the profile.
 * Each value goes out as an item {pwDataItemType, name, value, unit, resultOfAnalysis, score};
 * resultOfAnalysis is 0 in range, 1 above, -1 below.
 */
final class PulseWave {

    /** Item type (the index the app reads), name, unit, lowest and highest normal value. */
    static final Object[][] ITEMS = {
            {0, "hr", "bpm", 60.0, 100.0},
            {1, "ps", "mmHg", 90.0, 139.0},
            {2, "pd", "mmHg", 60.0, 89.0},
            {3, "pm", "mmHg", 70.0, 105.0},
            {6, "co", "L/min", 4.0, 8.0},
            {7, "tpr", "dyn·s/cm5", 900.0, 1500.0},
            {13, "v0", "years", 0.0, 200.0},
            {17, "bg", "mmol/L", 3.9, 6.1},
            {18, "ws", "mmol/L", 2.8, 5.2},
    };

    private PulseWave() {
    }

    /** The heart rate in beats per minute from the sample peaks, or -1 when fewer than 3 beats are found. */
    static double heartRate(List<Double> samples, double sampleRate) {
        List<Integer> peaks = peaks(samples, sampleRate);
        if (peaks.size() < 3) {
            return -1;
        }
        double interval = (peaks.get(peaks.size() - 1) - peaks.get(0)) / (double) (peaks.size() - 1);
        return 60.0 * sampleRate / interval;
    }

    /** Whether the beats come irregularly: the intervals between peaks vary by more than 15 %. */
    static boolean irregular(List<Double> samples, double sampleRate) {
        List<Integer> peaks = peaks(samples, sampleRate);
        if (peaks.size() < 3) {
            return false;
        }
        double mean = (peaks.get(peaks.size() - 1) - peaks.get(0)) / (double) (peaks.size() - 1);
        double variance = 0;
        for (int i = 1; i < peaks.size(); i++) {
            variance += Math.pow(peaks.get(i) - peaks.get(i - 1) - mean, 2);
        }
        return Math.sqrt(variance / (peaks.size() - 1)) / mean > 0.15;
    }

    /**
     * The sample indexes of the beats: after smoothing over about 40 ms, the maxima above the
     * middle of the range, at least 0.3 s apart (at most 200 beats a minute).
     */
    private static List<Integer> peaks(List<Double> samples, double sampleRate) {
        int n = samples.size();
        List<Integer> peaks = new ArrayList<>();
        if (n < sampleRate * 2) {
            return peaks;
        }
        int window = Math.max(1, (int) Math.round(sampleRate * 0.04));
        double[] smooth = new double[n];
        double min = Double.MAX_VALUE;
        double max = -Double.MAX_VALUE;
        for (int i = 0; i < n; i++) {
            double sum = 0;
            int count = 0;
            for (int j = Math.max(0, i - window); j <= Math.min(n - 1, i + window); j++) {
                sum += samples.get(j);
                count++;
            }
            smooth[i] = sum / count;
            min = Math.min(min, smooth[i]);
            max = Math.max(max, smooth[i]);
        }
        if (max - min <= 0) {
            return peaks;
        }
        double threshold = min + (max - min) * 0.6;
        int gap = (int) Math.round(sampleRate * 0.3);
        for (int i = 1; i < n - 1; i++) {
            if (smooth[i] >= threshold && smooth[i] > smooth[i - 1] && smooth[i] >= smooth[i + 1]) {
                int last = peaks.isEmpty() ? -gap : peaks.get(peaks.size() - 1);
                if (i - last >= gap) {
                    peaks.add(i);
                } else if (smooth[i] > smooth[last]) {
                    peaks.set(peaks.size() - 1, i);
                }
            }
        }
        return peaks;
    }

    /**
     * The values for one measurement. sex 1 = male; psOffset and pdOffset come from the user's
     * last calibration (0 without one).
     */
    static JsonArray calculate(double hr, int sex, double height, double weight, double age,
                               double psOffset, double pdOffset) {
        double bmi = height > 0 ? weight / Math.pow(height / 100.0, 2) : 22;
        double ps = 112 + 0.45 * (age - 40) + 0.8 * (bmi - 22) + 0.25 * (hr - 70) + (sex == 1 ? 4 : 0) + psOffset;
        double pd = 72 + 0.2 * (age - 40) + 0.5 * (bmi - 22) + 0.15 * (hr - 70) + pdOffset;
        double pulsePressure = ps - pd;
        double strokeVolume = 1.7 * pulsePressure;
        double co = strokeVolume * hr / 1000.0;
        double pm = pd + pulsePressure / 3.0;
        double tpr = pm / co * 80.0;
        double v0 = Math.max(18, age + (ps - 120) / 2.0 + (tpr - 1200) / 100.0);
        double bg = 4.6 + 0.06 * (bmi - 22) + 0.01 * (age - 40);
        double ws = 4.2 + 0.08 * (bmi - 22) + 0.015 * (age - 40);
        double[] values = {hr, ps, pd, pm, co, tpr, v0, bg, ws};
        JsonArray items = new JsonArray();
        for (int i = 0; i < ITEMS.length; i++) {
            double low = (Double) ITEMS[i][3];
            double high = (Double) ITEMS[i][4];
            double value = Math.round(values[i] * 10) / 10.0;
            if (ITEMS[i][0].equals(13)) {
                high = age + 5;
            }
            JsonObject item = new JsonObject();
            item.addProperty("pwDataItemType", (Integer) ITEMS[i][0]);
            item.addProperty("name", (String) ITEMS[i][1]);
            item.addProperty("value", value);
            item.addProperty("unit", (String) ITEMS[i][2]);
            item.addProperty("resultOfAnalysis", value > high ? 1 : value < low ? -1 : 0);
            double outside = value > high ? (value - high) / high : value < low ? (low - value) / low : 0;
            item.addProperty("score", (int) Math.max(0, Math.round(100 - outside * 200)));
            items.add(item);
        }
        return items;
    }
}
