// Stands in for MPAndroidChart (com.github.mikephil.charting, not served): draws the data
// sets of a line chart: a straight line from point to point, circles at the points, and the values.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChartRenderer {
    protected final LineChart chart;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChartRenderer(LineChart chart) {
        this.chart = chart;
    }

    public void drawData(Canvas canvas) {
        float density = chart.getResources().getDisplayMetrics().density;
        for (LineDataSet set : chart.getLineData().getDataSets()) {
            List<Entry> entries = set.getEntries();
            paint.setColor(set.getColor());
            paint.setStrokeWidth(set.getLineWidth() * density);
            for (int i = 1; i < entries.size(); i++) {
                Entry a = entries.get(i - 1);
                Entry b = entries.get(i);
                canvas.drawLine(chart.getPixelX(a.getX()), chart.getPixelY(a.getY()),
                        chart.getPixelX(b.getX()), chart.getPixelY(b.getY()), paint);
            }
            for (Entry e : entries) {
                float x = chart.getPixelX(e.getX());
                float y = chart.getPixelY(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    paint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, set.getCircleRadius() * density, paint);
                }
                if (set.isDrawValuesEnabled()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize() * density);
                    // Values are printed with String.valueOf rather than through a value formatter
                    // as in MPAndroidChart.
                    canvas.drawText(String.valueOf(e.getY()), x, y - 4 * density, paint);
                }
            }
        }
    }
}
