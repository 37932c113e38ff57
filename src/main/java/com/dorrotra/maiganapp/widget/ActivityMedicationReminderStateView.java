/*
 * Draws a small circle of fixed radius at the centre of the view, styled by state: 0 is a primary
 * outline, 1 is filled primary and 2 is filled in the light colour. setState stores the state and
 * redraws.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotra.maiganapp.R;

import app.share.ScreenUtils;
import compat.ColorUtils;

public class ActivityMedicationReminderStateView extends View {
    /**
     * Fixed radius, independent of the view's size.
     */
    private static final int radius = ScreenUtils.dp2px(4);
    private static final int strokeWidth = ScreenUtils.dp2px(1);
    private int primaryColor;
    private int lightColor;

    /**
     * Starts at 0, so a new view shows the outline.
     */
    private int state;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ActivityMedicationReminderStateView(Context context) {
        super(context);
        initColors(context);
    }

    public ActivityMedicationReminderStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    public ActivityMedicationReminderStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors(context);
    }

    private void initColors(Context context) {
        primaryColor = ColorUtils.getColor(context, R.color.colorPrimary);
        lightColor = ColorUtils.getColor(context, R.color.light_text);
        // The stroke width matters only in the outlined state 0.
        paint.setStrokeWidth(strokeWidth);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Any other value changes nothing, so the circle keeps the colour and style from the
        // previous draw.
        if (state == 2) {
            paint.setColor(lightColor);
            paint.setStyle(Paint.Style.FILL);
        } else if (state == 1) {
            paint.setColor(primaryColor);
            paint.setStyle(Paint.Style.FILL);
        } else if (state == 0) {
            paint.setColor(primaryColor);
            paint.setStyle(Paint.Style.STROKE);
        }
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, paint);
    }

    public void setState(int state) {
        this.state = state;
        invalidate();
    }
}
