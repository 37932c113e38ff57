package app.share;

import android.graphics.Canvas;
import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/**
 * Draws a line chart with a shaded band behind the points from startIndex to endIndex (chart x
 * values). A negative index means no point lay in the window, and then no band is drawn.
 */
public class HighlightRenderer extends LineChartRenderer {
    private final int startIndex;
    private final int endIndex;

    public HighlightRenderer(LineChart chart, int startIndex, int endIndex) {
        super(chart);
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public void drawData(Canvas canvas) {
        if (startIndex >= 0 && endIndex >= 0) {
            float left = chart.getPixelX(Math.min(startIndex, endIndex));
            float right = chart.getPixelX(Math.max(startIndex, endIndex));
            paint.setColor(Color.argb(40, 0x61, 0xb6, 0xf6));
            canvas.drawRect(left, chart.getPaddingTop(), right, chart.getHeight() - chart.getPaddingBottom(), paint);
        }
        super.drawData(canvas);
    }
}
