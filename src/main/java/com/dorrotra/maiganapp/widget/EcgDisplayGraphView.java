package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * ECG graph on the home dashboard. No caller hands it data (bindings only show, hide and tag it), so it draws nothing of its own.
 */
public class EcgDisplayGraphView extends View {

    public EcgDisplayGraphView(Context context) {
        super(context);
    }

    public EcgDisplayGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EcgDisplayGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
