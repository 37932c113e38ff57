package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import app.share.ScreenUtils;

/**
 * Live pulse wave of a measurement. Each addData call appends one packet of raw samples; the view
 * keeps the latest {@link #MAX_SAMPLES} (3 s at the bracelet's 128 Hz) and scrolls them from the
 * right. The curve is scaled to the lowest and highest kept sample, so the wave fills the padded
 * height whatever the signal level.
 */
public class PulseWaveGraphView extends View {

    static final int MAX_SAMPLES = 384;

    private final short[] samples = new short[MAX_SAMPLES];
    private int count;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public PulseWaveGraphView(Context context) {
        super(context);
        init();
    }

    public PulseWaveGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PulseWaveGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(ScreenUtils.dpToPx(2.0F));
    }

    /**
     * Appends the packet and draws the whole kept wave in the given color.
     */
    public void addData(short[] data, int color) {
        int keep = Math.min(data.length, MAX_SAMPLES);
        int old = Math.min(count, MAX_SAMPLES - keep);
        System.arraycopy(samples, count - old, samples, 0, old);
        System.arraycopy(data, data.length - keep, samples, old, keep);
        count = old + keep;
        linePaint.setColor(color);
        invalidate();
    }

    public void clear() {
        count = 0;
        invalidate();
    }

    /**
     * Y pixel of a kept sample: the highest sample at the top padding, the lowest at the bottom
     * padding; a flat wave lies in the middle.
     */
    float toPixelY(int index) {
        int min = Short.MAX_VALUE;
        int max = Short.MIN_VALUE;
        for (int i = 0; i < count; i++) {
            min = Math.min(min, samples[i]);
            max = Math.max(max, samples[i]);
        }
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (max == min) {
            return top + height / 2;
        }
        return top + height * (max - samples[index]) / (float) (max - min);
    }

    int getSampleCount() {
        return count;
    }

    short getSample(int index) {
        return samples[index];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count < 2) {
            return;
        }
        float step = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) (MAX_SAMPLES - 1);
        // The newest sample is at the right edge, so a short wave grows in from the right.
        float startX = getWidth() - getPaddingRight() - step * (count - 1);
        path.reset();
        for (int i = 0; i < count; i++) {
            float x = startX + step * i;
            float y = toPixelY(i);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
