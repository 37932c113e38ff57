package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Indicator line chart of the health report. No caller hands it data (bindings only), so it draws nothing of its own.
 */
public class IndicatorLineChartView extends View {

    public IndicatorLineChartView(Context context) {
        super(context);
    }

    public IndicatorLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndicatorLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
