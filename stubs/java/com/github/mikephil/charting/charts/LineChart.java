// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): a chart that
// draws its data sets as lines through their points, through its renderer.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.renderer.LineChartRenderer;

public class LineChart extends BarLineChartBase {
    private LineData data;
    private LineChartRenderer renderer = new LineChartRenderer(this);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getLineData() {
        return data;
    }

    public void setRenderer(LineChartRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    protected float[] getDataBounds() {
        return data == null ? null : data.getBounds();
    }

    @Override
    protected void drawData(Canvas canvas) {
        // With null data nothing is drawn here, while MPAndroidChart shows its no-data text
        // instead.
        if (data != null) {
            renderer.drawData(canvas);
        }
    }
}
