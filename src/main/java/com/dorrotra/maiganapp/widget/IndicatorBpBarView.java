/*
 * Draws a three-zone bar with two markers, one for a systolic value pointing up from the bar and
 * one for a diastolic value pointing down, each placed on its own piecewise scale. The bar is
 * split into three equal-width zones colored low, normal and high. valueToX maps each segment of a
 * scale onto one zone, so a scale's inner thresholds fall exactly on the zone boundaries from
 * scaleX. setValues stores both readings and requests a redraw, and onDraw paints zones, then
 * markers, then threshold numbers and row captions above and below the bar. Sizes, colors and
 * strings are set once in init from every constructor, and one Paint and Path are reused per draw.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.dorrotra.maiganapp.R;

import app.share.ScreenUtils;
import compat.ColorUtils;

public class IndicatorBpBarView extends View {
    /**
     * 背景条的高度
     */
    private int barHeight;
    /**
     * 标记圆点的半径
     */
    private int markerRadius;
    /**
     * View左右的边界
     */
    private int sidePadding;

    /**
     * 顶部margin与标记之间的空隙
     * textOffset : 文本中心的偏移量
     */
    private int gap, textOffset;

    /**
     * 顶部的margin
     * 三角标的长度
     */
    private int topMargin, markerLength;

    /**
     * 标记的总长度（半径+长度）
     */
    private int markerSpan;
    /**
     * 标记线的宽度
     */
    private int strokeWidth;
    /**
     * Colors
     */
    private int normalColor, lowColor, highColor, markerColor;

    private Paint arcPaint, textPaint;
    private Path path;

    /**
     * Language-specific strings
     *
     * 文本：收缩压
     * 文本：舒张压
     */
    private String systolicLabel, diastolicLabel;

    private float systolicDefault = 140, diastolicDefault = 90;
    /**
     * Readings shown until setValues is called.
     */
    private float systolicValue = 90, diastolicValue = 50;

    /**
     * 收缩压的刻度
     * 舒张压的刻度
     */
    private final float[] systolicScale = {0, 97, 140, 200};
    /**
     * Both scales have four points and so three segments, one per zone color. scaleX, drawBands
     * and valueToX size everything from systolicScale.length, so the two arrays have to keep the
     * same length.
     */
    private final float[] diastolicScale = {0, 56, 90, 200};

    /**
     * Replaced in init by low, normal, high in that order; drawBands uses index i - 1 for the zone
     * ending at boundary i.
     */
    private int[] zoneColors = new int[3];

    public IndicatorBpBarView(Context context) {
        super(context);
        init(context);
    }

    public IndicatorBpBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndicatorBpBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Stored unchecked; out-of-range readings are clamped only when drawn. Height depends only on
     * sizes fixed in init, so a redraw alone is enough.
     */
    public void setValues(float systolic, float diastolic) {
        systolicValue = systolic;
        diastolicValue = diastolic;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBands(canvas);
        drawMarkers(canvas);
        drawLabels(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to twice (topMargin + gap + markerSpan) plus barHeight, which leaves
        // room for a text row and a marker on each side of the bar; width passes through
        // unchanged.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((topMargin + gap + markerSpan) * 2 + barHeight, MeasureSpec.EXACTLY));
    }

    private void drawBands(Canvas canvas) {
        // The bar fills the barHeight just above topMargin + gap + markerSpan; drawMarkers uses
        // the same top and bottom edges.
        int bandTop = topMargin + gap + markerSpan - barHeight;
        int bandBottom = bandTop + barHeight;
        int[] bands = new int[4];
        // With width 1000px and sidePadding 48px the boundaries are 48, 349, 650 and 951.
        for (int i = 0; i < systolicScale.length; i++) {
            bands[i] = scaleX(i);
        }

        for (int i = 1, num = bands.length; i < num; i++) {
            // The first zone gets a half-circle cap on the left, swept from the bottom (90°)
            // through the left side to the top.
            if (i == 1) {
                path.reset();
                path.moveTo(bands[i - 1] + barHeight / 2, bandTop);
                path.lineTo(bands[i], bandTop);
                path.lineTo(bands[i], bandBottom);
                path.lineTo(bands[i - 1] + barHeight / 2, bandBottom);
                path.arcTo(bands[i - 1], bandTop, bands[i - 1] + barHeight, bandBottom, 90, 180, true);
                path.close();
                arcPaint.setColor(zoneColors[i - 1]);
                canvas.drawPath(path, arcPaint);
            } else if (i == num - 1) {
                path.reset();
                path.moveTo(bands[i - 1], bandTop);
                path.lineTo(getWidth() - barHeight / 2 - sidePadding, bandTop);
                path.arcTo(getWidth() - barHeight - sidePadding, bandTop, getWidth() - sidePadding, bandBottom, -90, 180, false);
                path.lineTo(bands[i - 1], bandBottom);
                path.lineTo(bands[i - 1], bandTop);
                path.close();
                arcPaint.setColor(zoneColors[i - 1]);
                canvas.drawPath(path, arcPaint);
            } else {
                // Any middle zone is a plain rectangle between its two boundaries.
                arcPaint.setColor(zoneColors[i - 1]);
                canvas.drawRect(bands[i - 1], bandTop, bands[i], bandBottom, arcPaint);
            }
        }
    }

    private void drawMarkers(Canvas canvas) {
        int spanWidth = (getWidth() - sidePadding * 2) / (systolicScale.length + 1);
        // valueToX returns 0 when no segment matches, and this clamp to [sidePadding, width -
        // sidePadding] keeps the marker on the bar in that case too.
        int xSystolic = Math.min(getWidth() - sidePadding,
                Math.max(sidePadding,
                        valueToX(systolicValue, systolicScale)));
        int xDiastolic = Math.min(getWidth() - sidePadding,
                Math.max(sidePadding,
                        valueToX(diastolicValue, diastolicScale)));
        int top = topMargin + gap + markerSpan - barHeight;
        int bottom = top + barHeight;

        arcPaint.setColor(markerColor);
        // The stroke width shapes the lines; the dots use the paint's default fill style.
        arcPaint.setStrokeWidth(strokeWidth);
        // The systolic line rises from the bar's bottom edge by markerLength, twice barHeight, so
        // it crosses the bar and ends barHeight above it with a dot. The diastolic marker mirrors
        // this downward from the top edge.
        canvas.drawLine(xSystolic, bottom, xSystolic, bottom - markerLength, arcPaint);
        canvas.drawLine(xDiastolic, top, xDiastolic, top + markerLength, arcPaint);
        canvas.drawCircle(xSystolic, bottom - markerLength, markerRadius, arcPaint);
        canvas.drawCircle(xDiastolic, top + markerLength, markerRadius, arcPaint);

    }

    private void drawLabels(Canvas canvas) {
        // 上下两个标记区与背景条所占的高度
        float markerArea = markerSpan * 2 - barHeight;
        // Top-row baseline: topMargin plus textOffset, which init reads from textPaint.
        float y1 = topMargin + textOffset;
        // The bottom row sits past both marker areas, the bar and two gaps. ascent() is negative,
        // so subtracting it moves the baseline down by the text's ascent.
        float y2 = topMargin + markerArea + gap * 2 - textPaint.ascent();

        // Reset on every draw because the captions below leave the paint left-aligned from the
        // previous frame.
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Prints only the inner thresholds, indices 1 and 2, at their zone boundaries: 97 and 140
        // on the top row, 56 and 90 on the bottom row. Math.round turns each float into a whole
        // number for display.
        for (int i = 1, n = (systolicScale.length) - 1; i < n; i++) {
            canvas.drawText(String.valueOf(Math.round(systolicScale[i])), scaleX(i), y1, textPaint);
            canvas.drawText(String.valueOf(Math.round(diastolicScale[i])), scaleX(i), y2, textPaint);
        }

        textPaint.setTextAlign(Paint.Align.LEFT);
        // Captions start at sidePadding on the same two rows as the threshold numbers.
        canvas.drawText(systolicLabel, sidePadding, y1, textPaint);
        canvas.drawText(diastolicLabel, sidePadding, y2, textPaint);
    }

    private int scaleX(int i) {
        // Dividing before multiplying makes every boundary a whole multiple of the same third,
        // e.g. 48 + 301 * i.
        return sidePadding + (getWidth() - sidePadding * 2) / (systolicScale.length - 1) * i;
    }

    private int valueToX(float value, float[] scale) {
        // Each scale segment, whatever its value range, maps onto one equal-width zone, so the
        // mapping is piecewise linear.
        int spanWidth = (getWidth() - sidePadding * 2) / (systolicScale.length - 1);
        // Clamps the value into the scale's first..last points, so a systolic 250 is drawn at the
        // end of the bar.
        float fixedValue = Math.min(scale[scale.length - 1], Math.max(value, scale[0]));

        for (int i = 1, n = scale.length; i < n; i++) {
            // Segments are tried from the left, so a value on a shared point such as 97 matches
            // the earlier segment and lands on its right end, the same x as scaleX(1).
            if (fixedValue <= scale[i]
                    && fixedValue >= scale[i - 1]) {
                // Systolic 120 with spanWidth 301 falls in segment 97..140: offset 301 * 23 / 43 =
                // 161, so x = 161 + 301 + 48 = 510.
                float offset = spanWidth * (fixedValue - scale[i - 1]) / (scale[i] - scale[i - 1]);
                return Math.round(offset) + spanWidth * (i - 1) + sidePadding;
            }
        }

        return 0;
    }

    private void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Text is 12sp. gap, topMargin and sidePadding use dpToPx with the density, while
        // barHeight, strokeWidth and markerRadius use dipToPx.
        int textSize = ScreenUtils.spToPx(metrics, 12);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        path = new Path();

        normalColor = ColorUtils.getColor(context, R.color.measure_result_bar_normal);
        lowColor = ColorUtils.getColor(context, R.color.warningColor);
        highColor = ColorUtils.getColor(context, R.color.colorHigh);
        markerColor = ColorUtils.getColor(context, R.color.grey_text);
        zoneColors = new int[]{lowColor, normalColor, highColor};

        textPaint = new Paint();
        // Text shares markerColor, so threshold numbers and captions match the markers.
        textPaint.setColor(markerColor);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        gap = ScreenUtils.dpToPx(metrics.density, 4);

        topMargin = ScreenUtils.dpToPx(metrics.density, 20);

        barHeight = ScreenUtils.dipToPx(6);

        strokeWidth = ScreenUtils.dipToPx(2);
        markerRadius = ScreenUtils.dipToPx(3.5f);
        // Marker length follows barHeight. markerSpan is the room each marker needs beyond the bar
        // edge, and onMeasure and drawLabels both use it.
        markerLength = 2 * barHeight;
        markerSpan = markerRadius + markerLength;

        sidePadding = ScreenUtils.dpToPx(metrics.density, 16);

        // Read after setTextSize because it is taken from textPaint.
        textOffset = ScreenUtils.getTextBaseline(textPaint);

        systolicLabel = context.getString(R.string.PS_bar);
        diastolicLabel = context.getString(R.string.PD_bar);
    }
}
