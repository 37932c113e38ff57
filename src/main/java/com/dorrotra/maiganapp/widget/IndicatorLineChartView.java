package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.LineChart;

/**
 * Line chart of the health history graph: the selected indicator over the day or the month.
 */
public class IndicatorLineChartView extends LineChart {

    public IndicatorLineChartView(Context context) {
        super(context);
    }

    public IndicatorLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
