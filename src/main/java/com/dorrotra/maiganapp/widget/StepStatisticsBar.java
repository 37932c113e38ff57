/*
 * Draws a bar chart of step counts for one of three spans: 24 hours, 7 week days, or the days of
 * the current month. init fills all three lists with random values before calling setTimeSpanType,
 * which picks the list, the column count and the labels, then requests a redraw. onDraw draws the
 * baseline, the labels and the rounded bars, placing each item at its column index times a shared
 * x interval.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.R;
import compat.ColorUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class StepStatisticsBar extends View {

    /**
     * TIME_SPAN_DAY shows the seven week-day values and TIME_SPAN_MONTH shows one value per day of
     * the month; any other type falls back to the hour layout.
     */
    private static final int TIME_SPAN_HOUR = 0;
    private static final int TIME_SPAN_DAY = 1;
    private static final int TIME_SPAN_MONTH = 2;
    private Calendar calendar;
    private int viewHeight;
    private int viewWidth;
    private Paint linePaint;
    private Paint barPaint;
    private int textHeight;
    private int primaryColor;
    private int gradientStartColor;

    private int timeSpanType;

    private int sidePadding;

    private int bottomPadding;

    /**
     * Both draw methods divide the drawable width by columnCount - 1, so index 0 and index
     * columnCount - 1 sit on the two side paddings.
     */
    private int columnCount;

    private String[] weekDays;

    private List<Pair<Integer, Integer>> currentData;

    private List<Pair<Integer, Integer>> hourData;

    private List<Pair<Integer, Integer>> weekData;

    private List<Pair<Integer, Integer>> dayData;

    private List<Pair<Integer, String>> labels;

    private Path barPath;

    public StepStatisticsBar(Context context) {
        super(context);
        init(context);
    }

    public StepStatisticsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StepStatisticsBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        sidePadding = 30;
        bottomPadding = 8;
        timeSpanType = TIME_SPAN_HOUR;
        calendar = Calendar.getInstance();

        primaryColor = ColorUtils.getColor(context, R.color.sport_color_select);
        gradientStartColor = Color.argb(0xFF, 0x84, 0xC2, 0xFF);

        linePaint = new Paint();
        linePaint.setColor(primaryColor);
        linePaint.setStrokeWidth(1);
        linePaint.setAntiAlias(true);
        linePaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setTextSize(16);
        Paint.FontMetrics fontMetrics = linePaint.getFontMetrics();
        // fontMetrics.top is negative because it is measured upward from the text baseline, so its
        // absolute value is the label height reserved under the baseline line.
        textHeight = (int) Math.abs(Math.ceil(fontMetrics.top));

        barPaint = new Paint();
        barPaint.setColor(primaryColor);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setAntiAlias(true);

        weekDays = context.getResources().getStringArray(R.array.week);

        barPath = new Path();

        initData();

        setTimeSpanType(TIME_SPAN_HOUR);
    }

    private void initData() {
        hourData = new ArrayList<>();
        weekData = new ArrayList<>();
        dayData = new ArrayList<>();
        labels = new ArrayList<>();
        generateRandomData();
    }

    private void setHourLabels() {
        labels.clear();
        labels.add(new Pair<>(0, "00:00"));
        labels.add(new Pair<>(4, "04:00"));
        labels.add(new Pair<>(8, "08:00"));
        labels.add(new Pair<>(12, "12:00"));
        labels.add(new Pair<>(16, "16:00"));
        labels.add(new Pair<>(20, "20:00"));
        labels.add(new Pair<>(24, "24:00"));
    }

    private void setDayLabels() {
        labels.clear();
        // Places a label every fourth day starting at 1, so a 31-day month gets 1, 5, 9 and so on
        // up to 29.
        for (int i = 1; i <= this.columnCount; i += 4) {
            labels.add(new Pair<>(i, String.valueOf(i)));
        }
    }

    private void setWeekLabels() {
        labels.clear();
        for (int i = 0; i < 7; i++) {
            labels.add(new Pair<>(i, weekDays[i]));
        }
    }

    private void generateRandomData() {
        for (int i = 0; i < 24; i++) {
            // Each value is an int from 0 to 9999, matching the 10000 divisor in drawBars, so the
            // largest value nearly fills maxHeight.
            hourData.add(new Pair<>(i, (int) (10000 * Math.random())));
        }
        int monthDay = Utils.getMonthDay(calendar);
        for (int i = 1; i <= monthDay; i++) {
            dayData.add(new Pair<>(i, (int) (10000 * Math.random())));
        }
        for (int i = 0; i < 7; i++) {
            weekData.add(new Pair<>(i, (int) (10000 * Math.random())));
        }
    }

    public int getTimeSpanType() {
        return timeSpanType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getWidth();
        viewHeight = getHeight();
        drawBaseline(canvas);
        drawLabels(canvas);
        drawBars(canvas);
    }

    private void drawBaseline(Canvas canvas) {
        // With a height of 200 and a textHeight of 16, the line sits at y 176, which leaves the
        // strip below it for the labels.
        canvas.drawLine(0, viewHeight - textHeight - bottomPadding, viewWidth, viewHeight - textHeight - bottomPadding, linePaint);
    }

    private void drawLabels(Canvas c) {
        if (labels != null && !labels.isEmpty()) {
            int textY = viewHeight - 5;
            // With a width of 490 and 24 columns, xInterval is 430 / 23 = 18 after integer
            // division, so the 12:00 label is centred at 12 * 18 + 30 = 246.
            int xInterval = (viewWidth - sidePadding * 2) / (columnCount - 1);
            for (int i = 0; i < labels.size(); i++) {
                Pair<Integer, String> label = labels.get(i);
                int x = label.first * xInterval + sidePadding;
                c.drawText(label.second, x, textY, linePaint);
            }
        }
    }

    private void drawBars(Canvas c) {
        if (currentData != null && !currentData.isEmpty()) {
            barPath.reset();
            int xInterval = (viewWidth - sidePadding * 2) / (columnCount - 1);
            int barWidth = Math.min((int) (xInterval * 0.3f), 15);
            // In that example, barWidth is min(5, 15) = 5 and baselineY is 200 - 16 - 16 - 5 =
            // 163. The extra padding keeps the bottom cap, which reaches barWidth / 2 below
            // baselineY, above the line drawn at 176.
            int baselineY = viewHeight - textHeight - bottomPadding * 2 - barWidth;
            int maxHeight = baselineY - 10;
            double pixelsPerStep = maxHeight / 10000f;
            for (Pair<Integer, Integer> rd : currentData) {
                int x = rd.first * xInterval + sidePadding;
                int left = x - barWidth / 2;
                // A maxHeight of 153 gives 0.0153 pixels per step, so a value of 4000 becomes a
                // bar of 61 pixels after rounding.
                int barHeight = (int) Math.round(pixelsPerStep * rd.second);
                // Each bar gets a vertical gradient that starts with gradientStartColor at its
                // base and reaches primaryColor at the smaller of its top y and 20, clamped beyond
                // those ends.
                LinearGradient lg = new LinearGradient(0, baselineY, 0, Math.min(baselineY - barHeight, 20), gradientStartColor, primaryColor, Shader.TileMode.CLAMP);
                barPaint.setShader(lg);
                // barPath is shared by all bars, so it is reset for each one; otherwise every
                // earlier bar would be painted again with this bar's gradient.
                barPath.reset();
                barPath.moveTo(left, baselineY);
                barPath.lineTo(left, baselineY - barHeight);
                // Starting at -180 degrees and sweeping 180 clockwise traces the top half of a
                // circle one barWidth wide, which gives the bar its rounded cap.
                barPath.arcTo(left, baselineY - barHeight - barWidth / 2, left + barWidth, baselineY - barHeight + barWidth / 2, -180f, 180f, false);
                barPath.lineTo(left + barWidth, baselineY);
                // This arc sweeps from 0 to 180 degrees through the bottom, closing the outline
                // with a rounded foot.
                barPath.arcTo(left, baselineY - barWidth / 2, left + barWidth, baselineY + barWidth / 2, 0f, 180f, false);
                c.drawPath(barPath, barPaint);
            }
        }
    }

    public void setTimeSpanType(int type) {
        switch (type) {
            case TIME_SPAN_DAY:
                currentData = weekData;
                columnCount = 7;
                setWeekLabels();
                break;
            case TIME_SPAN_MONTH:
                currentData = dayData;
                columnCount = Utils.getMonthDay(calendar);
                setDayLabels();
                break;
            case TIME_SPAN_HOUR:
            default:
                currentData = hourData;
                columnCount = 24;
                setHourLabels();
                break;
        }
        // The raw argument is stored even when the default branch ran, so getTimeSpanType can
        // return a value other than the three constants.
        timeSpanType = type;
        invalidate();
    }
}
