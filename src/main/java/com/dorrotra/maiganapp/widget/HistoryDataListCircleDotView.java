package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

/**
 * Dot in front of a history row: red when the record has an abnormal level, primary color
 * otherwise.
 */
public class HistoryDataListCircleDotView extends DotColorfulView {

    private final int normalColor = paint.getColor();

    public HistoryDataListCircleDotView(Context context) {
        super(context);
    }

    public HistoryDataListCircleDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryDataListCircleDotView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAbnormal(boolean abnormal) {
        paint.setColor(abnormal ? Color.RED : normalColor);
        invalidate();
    }
}
