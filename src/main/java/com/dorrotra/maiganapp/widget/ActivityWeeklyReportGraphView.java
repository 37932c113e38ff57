/*
 * Draws a weekly chart of rounded vertical bars, with one column per day from a start time to an
 * end time and a day label under each column. setDateRange fixes the day count and column spacing,
 * and setData supplies the entries. onDraw then paints grey full-range bars, then each entry's
 * value range, then the labels, so each layer sits on top of the one before it.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotra.domain.entity.database.PwDataEntity;
import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.R;

import app.share.ScreenUtils;
import compat.ColorUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ActivityWeeklyReportGraphView extends View {
    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int backgroundColor;
    private int warningColor;
    private int goalColor;

    private float barWidth = ScreenUtils.dpToPx(10.0F);
    private float chartHeight = ScreenUtils.dpToPx(60.0F);
    private float bottomMargin = ScreenUtils.dpToPx(2.0F);
    private float textSize = ScreenUtils.dpToPx(10.0F);
    private float leftMargin = ScreenUtils.dpToPx(16.0F);

    /**
     * Gap between neighbouring bars. It is recomputed from the view width whenever the width or
     * the day count changes.
     */
    private float dayStep;
    private String[] weekLabels;

    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();

    private List<PwDataEntity> entities = new ArrayList<>();
    private int dayCount = 7;
    /**
     * The value range mapped onto the chart height; values outside it are clamped to the top or
     * bottom edge.
     */
    private float maxValue = 200;
    private float minValue = 40;

    public ActivityWeeklyReportGraphView(Context context) {
        super(context);
        initStyles(context);
    }

    public ActivityWeeklyReportGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initStyles(context);
    }

    public ActivityWeeklyReportGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStyles(context);
    }

    /**
     * Draws one bar in the column for day, from low to high; a range whose low is above its high
     * draws nothing.
     */
    private void drawDayRange(Canvas canvas, int day, float low, float high, int color) {
        if (low > high) {
            return;
        }

        linePaint.setColor(color);
        float clampedLow = Math.max(low, minValue);
        float clampedHigh = Math.min(high, maxValue);
        float offsetX = barWidth / 2 + day * (barWidth + dayStep) + leftMargin;
        // Map values onto the chart height, higher values closer to the top
        float offsetY1 = barWidth / 2 + (chartHeight - barWidth) * (maxValue - clampedHigh) / (maxValue - minValue);
        // The barWidth/2 inset leaves room for the round caps, which reach half a stroke past each
        // end. With the range 40 to 200, a value of 120 lands halfway down the usable height.
        float offsetY2 = barWidth / 2 + (chartHeight - barWidth) * (maxValue - clampedLow) / (maxValue - minValue);
        canvas.drawLine((int) offsetX, (int) offsetY1, (int) offsetX, (int) offsetY2, linePaint);
    }

    private void drawLabels(Canvas canvas) {
        long labelStart = startCalendar.getTimeInMillis();
        long labelEnd = endCalendar.getTimeInMillis();
        int index = 0;
        while (labelStart < labelEnd) {
            // Labels cycle through the week array by column index, so the first column always gets
            // the array's first label whatever weekday the range starts on.
            String weekLabel = weekLabels[index % 7];
            // Same x formula as drawDayRange, so each label is centred under its bar.
            float x = barWidth / 2 + index * (barWidth + dayStep) + leftMargin;
            float y = getHeight() - bottomMargin;
            canvas.drawText(weekLabel, (int) x, (int) y, textPaint);
            labelStart += 24 * 60 * 60 * 1000L;
            index++;
        }
    }

    private void drawEntries(Canvas canvas) {
        long startMillis = startCalendar.getTimeInMillis();
        for (PwDataEntity entity : entities) {
            // Whole days elapsed since the start time pick the column; entries outside the day
            // range are skipped.
            int day = (int) ((entity.time - startMillis) / (24 * 60 * 60 * 1000f));
            if (day >= 0 && day < dayCount) {
                int color = entity.isAchieveGoal() ? goalColor : warningColor;
                // pd is passed as the low end and ps as the high end, so an entry whose pd exceeds
                // ps draws no bar.
                drawDayRange(canvas, day, entity.pd, entity.ps, color);
            }
        }
    }

    private void drawBackgroundRanges(Canvas canvas) {
        for (int i = 0; i < dayCount; i++) {
            drawDayRange(canvas, i, minValue, maxValue, backgroundColor);
        }
    }


    private void initStyles(Context context) {
        // A stroke as wide as barWidth with round caps turns each drawLine into a rounded bar.
        linePaint.setStrokeWidth(barWidth);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextSize(textSize);
        textPaint.setColor(ColorUtils.getColor(context, R.color.light_grey_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        backgroundColor = ColorUtils.getColor(context, R.color.background_grey);
        warningColor = ColorUtils.getColor(context, R.color.warningColor);
        goalColor = ColorUtils.getColor(context, R.color.primaryGreen);
        weekLabels = getResources().getStringArray(R.array.week);
    }

    public void setDateRange(long start, long end) {
        startCalendar.setTimeInMillis(start);
        endCalendar.setTimeInMillis(end);
        dayCount = Utils.calculateNumberOfDaysBetweenDays(startCalendar, endCalendar);
        // dayCount must be updated first, because the width left after the margins and bars is
        // split across dayCount - 1 gaps; for example, a width of 500 px, two 32 px margins and 7
        // bars of 20 px give (500 - 64 - 140) / 6 ≈ 49.3 px.
        dayStep = (getWidth() - 2 * leftMargin - barWidth * dayCount) / (dayCount - 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawBackgroundRanges(canvas);
        drawEntries(canvas);
        drawLabels(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Keeps the spacing in step with the width that layout assigns, using the current
        // dayCount.
        dayStep = (w - 2 * leftMargin - barWidth * dayCount) / (dayCount - 1);
    }

    public void setData(List<PwDataEntity> entities) {
        // The entities are copied into the view's own list; null just clears it.
        this.entities.clear();
        if (null != entities) {
            this.entities.addAll(entities);
        }
        invalidate();
    }
}
