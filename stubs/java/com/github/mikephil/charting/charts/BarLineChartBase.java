// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): the common part
// of line and bar charts: the axes, description, legend and touch settings, the mapping of values
// to pixels and the drawing of the axes, grid lines, labels and limit lines.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

public abstract class BarLineChartBase extends View {
    private static final int LABELS = 5;

    protected final XAxis xAxis = new XAxis();
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * Never drawn and never used for the range in this stub; MPAndroidChart draws the right axis
     * and scales right-side data sets by it.
     */
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * Only stored: onDraw draws neither the description nor the legend, which MPAndroidChart shows
     * by default.
     */
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawGridBackground;
    private boolean drawBorders;
    /**
     * The touch flags are only stored, because the stub handles no touch; MPAndroidChart uses them
     * for drag, zoom and highlight gestures.
     */
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean pinchZoom;
    /** The value bounds drawn: {xMin, xMax, yMin, yMax}. */
    protected final float[] range = {0f, 1f, 0f, 1f};

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** The data's bounds {xMin, xMax, yMin, yMax}, or null without data. */
    protected abstract float[] getDataBounds();

    protected float contentLeft() {
        return getPaddingLeft() + 40 * getResources().getDisplayMetrics().density;
    }

    protected float contentRight() {
        return getWidth() - getPaddingRight() - 8 * getResources().getDisplayMetrics().density;
    }

    protected float contentTop() {
        return getPaddingTop() + 8 * getResources().getDisplayMetrics().density;
    }

    protected float contentBottom() {
        return getHeight() - getPaddingBottom() - 20 * getResources().getDisplayMetrics().density;
    }

    public float getPixelX(float x) {
        float span = range[1] - range[0];
        return contentLeft() + (span == 0 ? 0.5f : (x - range[0]) / span) * (contentRight() - contentLeft());
    }

    public float getPixelY(float y) {
        float span = range[3] - range[2];
        return contentBottom() - (span == 0 ? 0.5f : (y - range[2]) / span) * (contentBottom() - contentTop());
    }

    private void computeRange() {
        float[] data = getDataBounds();
        if (data != null) {
            System.arraycopy(data, 0, range, 0, 4);
        }
        if (!Float.isNaN(xAxis.getAxisMinimum())) range[0] = xAxis.getAxisMinimum();
        if (!Float.isNaN(xAxis.getAxisMaximum())) range[1] = xAxis.getAxisMaximum();
        if (!Float.isNaN(axisLeft.getAxisMinimum())) range[2] = axisLeft.getAxisMinimum();
        if (!Float.isNaN(axisLeft.getAxisMaximum())) range[3] = axisLeft.getAxisMaximum();
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getFormattedValue(value) : String.valueOf(value);
    }

    private void drawLimitLines(Canvas canvas, AxisBase axis, boolean vertical) {
        for (LimitLine line : axis.getLimitLines()) {
            paint.setColor(line.getLineColor());
            paint.setStrokeWidth(line.getLineWidth());
            float[] dash = line.getDash();
            paint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
            if (vertical) {
                float x = getPixelX(line.getLimit());
                canvas.drawLine(x, contentTop(), x, contentBottom(), paint);
            } else {
                float y = getPixelY(line.getLimit());
                canvas.drawLine(contentLeft(), y, contentRight(), y, paint);
            }
        }
        paint.setPathEffect(null);
    }

    protected abstract void drawData(Canvas canvas);

    @Override
    protected void onDraw(Canvas canvas) {
        computeRange();
        float density = getResources().getDisplayMetrics().density;
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(contentLeft(), contentTop(), contentRight(), contentBottom(), paint);
        }
        paint.setStrokeWidth(1);
        for (int i = 0; i < LABELS; i++) {
            float value = range[2] + (range[3] - range[2]) * i / (LABELS - 1);
            float y = getPixelY(value);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(contentLeft(), y, contentRight(), y, paint);
            }
            if (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextSize(axisLeft.getTextSize() * density);
                canvas.drawText(label(axisLeft, value), getPaddingLeft(), y, paint);
            }
        }
        if (xAxis.isEnabled() && xAxis.isDrawLabelsEnabled()) {
            paint.setColor(xAxis.getTextColor());
            paint.setTextSize(xAxis.getTextSize() * density);
            // Labels always run along the bottom, whatever the x axis position; in MPAndroidChart
            // the default position TOP puts them above the chart.
            for (int x = (int) Math.ceil(range[0]); x <= range[1]; x++) {
                canvas.drawText(label(xAxis, x), getPixelX(x), getHeight() - getPaddingBottom() - 4 * density, paint);
            }
        }
        paint.setColor(Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(contentLeft(), contentBottom(), contentRight(), contentBottom(), paint);
        }
        if (axisLeft.isEnabled() && axisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(contentLeft(), contentTop(), contentLeft(), contentBottom(), paint);
        }
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(contentLeft(), contentTop(), contentRight(), contentBottom(), paint);
            paint.setStyle(Paint.Style.FILL);
        }
        // Limit lines are drawn under the data and without their labels; MPAndroidChart draws them
        // and their labels over the data unless they are set behind it.
        drawLimitLines(canvas, xAxis, true);
        drawLimitLines(canvas, axisLeft, false);
        drawData(canvas);
    }
}
