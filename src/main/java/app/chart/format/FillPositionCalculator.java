package app.chart.format;

import app.chart.data.ChartDataBase;
import app.chart.dataset.LineDataSetInterface;
import app.chart.provider.LineDataProvider;

/**
 * The fill position is a y value.
 */
public class FillPositionCalculator implements FillPositionProvider {
    @Override
    public float getFillPosition(LineDataSetInterface dataSet, LineDataProvider chart) {
        float fillMin = 0;
        float chartMaxY = chart.getYChartMax();
        float chartMinY = chart.getYChartMin();

        ChartDataBase data = chart.getLineData();

        // A data set that crosses zero always fills to the zero line.
        if (dataSet.getYMax() > 0f
                && dataSet.getYMin() < 0f) {
            fillMin = 0.f;
        } else {

            float max, min;

            // Zero is the upper boundary once any chart data lies above it. Otherwise the chart's
            // top edge is used, and likewise the bottom edge for min.
            if (data.getYMax() > 0f)
                max = 0f;
            else
                max = chartMaxY;
            if (data.getYMin() < 0f)
                min = 0f;
            else
                min = chartMinY;

            // Data sets without negative values fill downwards, others upwards; the zero line
            // is the boundary when the chart data reaches past it.
            fillMin = dataSet.getYMin() >= 0f ? min : max;
        }
        return fillMin;
    }
}
