// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): a bar chart; its
// callers only place it in layouts, so it draws its axes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

public class BarChart extends BarLineChartBase {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float[] getDataBounds() {
        return null;
    }

    @Override
    protected void drawData(Canvas canvas) {
    }
}
