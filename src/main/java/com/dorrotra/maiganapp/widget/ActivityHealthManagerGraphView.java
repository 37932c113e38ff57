/*
 * Draws a row of rounded vertical bars, one per day of a date range. Each day first gets a grey
 * bar spanning the whole 40–200 value scale. Each data entry whose day falls inside the range then
 * gets a bar from its pd value to its ps value, in the primary colour if the goal was achieved and
 * the warning colour otherwise. setDateRange sets the day count and the bar spacing, onSizeChanged
 * recomputes the spacing for a new width, and setData replaces the entries; the last two also
 * trigger a redraw.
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

public class ActivityHealthManagerGraphView extends View {
    private int backgroundColor;
    private int warningColor;
    private int primaryColor;
    /**
     * Used both as the stroke width of each bar and as its horizontal footprint when spacing bars.
     */
    private float barWidth = ScreenUtils.dp2px(5);
    /**
     * Gap chosen so that dayCount bars plus dayCount - 1 gaps fill the view width exactly, with
     * the first and last bar at the edges.
     */
    private float barStep;
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * Top and bottom of the vertical value scale; every bar is clamped into this range.
     */
    private float maxValue = 200;
    private float minValue = 40;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Stays at 30 until setDateRange computes the real number of days.
     */
    private int dayCount = 30;
    private List<PwDataEntity> data = new ArrayList<>();

    public ActivityHealthManagerGraphView(Context context) {
        super(context);
        initColors(context);
    }

    public ActivityHealthManagerGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    public ActivityHealthManagerGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors(context);
    }

    private void drawBars(Canvas canvas) {
        for (int i = 0; i < dayCount; i++) {
            drawBar(canvas, i, minValue, maxValue, backgroundColor);
        }
    }

    /**
     * Maps the value range minV..maxV onto a vertical line in column i. With height 210, barWidth
     * 10 and maxV 120, startY = 200 * (200 - 120) / 160 + 5 = 105; with minV 40, endY = 205.
     */
    private void drawBar(Canvas canvas, int i, float minV, float maxV, int color) {
        // An inverted range draws nothing.
        if (minV>maxV)
            return;
        minV = Math.max(minV, minValue);
        maxV = Math.min(maxV, maxValue);

        paint.setColor(color);
        int x = (int) (i * (barWidth + barStep) + barWidth / 2);
        // The usable height is reduced by barWidth and shifted down by half of it, so the round
        // caps stay inside the view.
        int startY = (int) ((getHeight() - barWidth) * (maxValue - maxV) / (maxValue - minValue) + barWidth / 2);
        int endY = (int) ((getHeight() - barWidth) * (maxValue - minV) / (maxValue - minValue) + barWidth / 2);
        canvas.drawLine(x, startY, x, endY, paint);
    }

    private void drawEntries(Canvas canvas) {
        long start = startCalendar.getTimeInMillis();
        for (PwDataEntity entity : data
                ) {
            // Counts whole days from the midnight-aligned start; entries before the start, or past
            // the last day, are skipped below.
            int index = (int) ((entity.time - start) / (24*3600*1000F));
            if (index < 0 || index >= dayCount)
                continue;
            int color = entity.isAchieveGoal() ? primaryColor : warningColor;
            // pd is passed as the lower bound and ps as the upper, so an entry with pd above ps is
            // not drawn.
            drawBar(canvas, index, entity.pd, entity.ps, color);
        }
    }

    private void initColors(Context context) {
        paint.setStrokeWidth(barWidth);
        // Round caps make each line look like a pill whose width equals barWidth.
        paint.setStrokeCap(Paint.Cap.ROUND);
        backgroundColor = ColorUtils.getColor(context, R.color.background_grey);
        warningColor = ColorUtils.getColor(context, R.color.warningColor);
        primaryColor = ColorUtils.getColor(context, R.color.colorPrimary);
    }

    /**
     * 设置时间范围
     */
    public void setDateRange(long start, long end) {
        // Both ends are cut back to midnight, so the day index in drawEntries counts whole days.
        startCalendar.setTimeInMillis(start);
        startCalendar.set(Calendar.HOUR_OF_DAY, 0);
        startCalendar.set(Calendar.MINUTE, 0);
        startCalendar.set(Calendar.SECOND, 0);
        startCalendar.set(Calendar.MILLISECOND, 0);
        endCalendar.setTimeInMillis(end);
        endCalendar.set(Calendar.HOUR_OF_DAY, 0);
        endCalendar.set(Calendar.MINUTE, 0);
        endCalendar.set(Calendar.SECOND, 0);
        endCalendar.set(Calendar.MILLISECOND, 0);
        // barStep depends on dayCount, so it is recomputed here as well as in onSizeChanged.
        dayCount = Utils.calculateNumberOfDaysBetweenDays(startCalendar, endCalendar);
        // Before layout getWidth() is 0; onSizeChanged then recomputes barStep with the real
        // width.
        barStep = (getWidth() - barWidth * dayCount) / (dayCount - 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Background bars are drawn first so that entry bars paint over them.
        drawBars(canvas);
        drawEntries(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        barStep = (w - barWidth *dayCount) / (dayCount - 1);
    }


    /**
     * Copies the entries into the view's own list; null simply clears it.
     */
    public void setData(List<PwDataEntity> entities){
        data.clear();
        if (entities!=null) {
            data.addAll(entities);
        }
        invalidate();
    }
}
