package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Real-time graph of the real-time screen. No caller hands it data (bindings only), so it draws nothing of its own.
 */
public class DynamicGraphView extends View {

    public DynamicGraphView(Context context) {
        super(context);
    }

    public DynamicGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DynamicGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
