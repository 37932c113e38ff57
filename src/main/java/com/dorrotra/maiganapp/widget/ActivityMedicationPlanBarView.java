/*
 * Draws a horizontal pill-shaped stacked bar: a grey track, then three cumulative segments in the
 * light, warning and primary colours from the ratios given to setRatios.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotra.maiganapp.R;

import compat.ColorUtils;

public class ActivityMedicationPlanBarView extends View {
    private float firstRatio;
    private float secondRatio;
    private float thirdRatio;
    private int backgroundColor;
    private int primaryColor;
    private int warningColor;
    private int lightTextColor;

    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ActivityMedicationPlanBarView(Context context) {
        super(context);

        initColors(context);
    }

    public ActivityMedicationPlanBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    public ActivityMedicationPlanBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors(context);
    }

    private void initColors(Context context) {
        backgroundColor = ColorUtils.getColor(context, R.color.background_grey);
        primaryColor = ColorUtils.getColor(context, R.color.primaryBlue);
        warningColor = ColorUtils.getColor(context, R.color.warningColor);
        lightTextColor = ColorUtils.getColor(context, R.color.light_text);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Only stores the ratios; the bar shows them on its next draw.
     */
    public void setRatios(float oneMonth, float threeMonth, float more) {
        this.firstRatio = oneMonth;
        this.thirdRatio = more;
        this.secondRatio = threeMonth;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        // The stroke is as thick as the view is tall. Round caps of radius h/2 are why every line
        // starts and ends h/2 in from the edges.
        paint.setStrokeWidth(h);
        paint.setColor(backgroundColor);
        // Full-length grey track behind the segments.
        canvas.drawLine(h / 2, h / 2, getWidth() - h / 2, h / 2, paint);
        paint.setColor(lightTextColor);
        // Segments are cumulative. For example, width 200, h 20 and ratios 0.2, 0.3, 0.1 give a
        // 180 track: the light segment ends at 118, warning at 100, and primary at 46.
        canvas.drawLine(h / 2, h / 2, h / 2 + (getWidth() - h) * (firstRatio + secondRatio + thirdRatio), h / 2, paint);
        paint.setColor(warningColor);
        // Each shorter line is drawn over the longer one before it, so each colour shows only its
        // own ratio's share.
        canvas.drawLine(h / 2, h / 2, h / 2 + (getWidth() - h) * (firstRatio + secondRatio), h / 2, paint);
        paint.setColor(primaryColor);
        canvas.drawLine(h / 2, h / 2, h / 2 + (getWidth() - h) * (firstRatio), h / 2, paint);
    }
}
