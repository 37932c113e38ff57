package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Live ECG graph of the ECG measuring screen. That screen is absent and no caller hands it data, so it draws nothing of its own.
 */
public class EcgDrawingGraphView extends View {

    public EcgDrawingGraphView(Context context) {
        super(context);
    }

    public EcgDrawingGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EcgDrawingGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
