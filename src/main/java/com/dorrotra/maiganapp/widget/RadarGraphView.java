package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Radar chart of the health report. No caller hands it data (bindings only), so it draws nothing of its own.
 */
public class RadarGraphView extends View {

    public RadarGraphView(Context context) {
        super(context);
    }

    public RadarGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
