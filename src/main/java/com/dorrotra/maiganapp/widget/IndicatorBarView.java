/*
 * Draws a horizontal three-zone gauge. The gauge is a rounded bar split into equal low, normal and
 * high thirds, with a ring pointer for the current value, the two bound numbers above the bar and
 * a zone label under each third. setValues stores the value and bounds and asks for a redraw.
 * onDraw then paints bands, pointer, bound numbers and labels in that order, so later items sit on
 * top. Sizes, colors, paints and label strings are built once in init, which every constructor
 * calls. The single Paint and Path are reused on every draw, each reset or recolored before the
 * shape it draws.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.dorrotra.maiganapp.R;

import app.share.ScreenUtils;
import compat.ColorUtils;

public class IndicatorBarView extends View {

    /**
     * Vertical room in px above the bar that holds the bound numbers; onMeasure counts it twice,
     * so the same room is left below for the labels.
     */
    private int barTop;
    /**
     * Gap in px between each text area and the bar, also counted twice in the measured height.
     */
    private int barPadding;

    private int barHeight;
    /**
     * Horizontal inset in px on both sides; bands, thirds and pointer positions all run from
     * sideMargin to width - sideMargin.
     */
    private int sideMargin;
    private int textBaseline;

    private int lowColor, normalColor, highColor;
    private Paint arcPaint, textPaint;
    private Path path;

    private String lowerLabel, normalLabel, higherLabel;
    private int pointerInnerRadius,pointerOuterRadius;

    /**
     * Defaults shown until setValues is called: bounds 60 and 90 with value 70.
     */
    private float upperBound = 90, lowerBound = 60, value = 70;

    public IndicatorBarView(Context context) {
        super(context);
        init(context);
    }

    public IndicatorBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IndicatorBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * 设置值
     *
     * @param value      值
     * @param lowerValue 下限
     * @param upperValue 上限
     */
    public void setValues(float value, float lowerValue, float upperValue) {
        // Values are stored unchecked, and a value of 0 or less hides the pointer. Only a redraw
        // is requested because the measured height depends only on sizes fixed in init.
        this.value = value;
        this.lowerBound = lowerValue;
        this.upperBound = upperValue;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawBands(canvas);
        drawPointer(canvas);
        drawThresholdValues(canvas);
        drawLabels(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec, but height is forced to barTop*2 + barPadding*2 +
        // barHeight, which is 20+20+4+4+6 = 54dp with the sizes from init.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(barTop * 2 + barPadding * 2 + barHeight, MeasureSpec.EXACTLY));
    }

    private void drawBands(Canvas canvas) {
        int bandTop = barTop + barPadding;
        int bandBottom = bandTop + barHeight;
        int middle1 = getMiddle1();
        int middle2 = getMiddle2();

        // Low third: a rectangle from the inner end of the left cap to middle1, closed by a half
        // circle on the oval sideMargin..sideMargin+barHeight that sweeps 180° from its bottom
        // (90°) through the left side to the top.
        path.reset();
        path.moveTo(sideMargin + barHeight / 2, bandTop);
        path.lineTo(middle1, bandTop);
        path.lineTo(middle1, bandBottom);
        path.lineTo(sideMargin + barHeight / 2, bandBottom);
        path.arcTo(sideMargin, bandTop, sideMargin + barHeight, bandBottom, 90, 180, true);
        path.close();
        arcPaint.setColor(lowColor);
        canvas.drawPath(path, arcPaint);

        // High third mirrors the low one: its cap starts at the top (-90°) and sweeps clockwise
        // through the right side, so the bar ends at width - sideMargin.
        path.reset();
        path.moveTo(middle2, bandTop);
        path.lineTo(getWidth() - barHeight / 2 - sideMargin, bandTop);
        path.arcTo(getWidth() - barHeight - sideMargin, bandTop, getWidth() - sideMargin, bandBottom, -90, 180, false);
        path.lineTo(middle2, bandBottom);
        path.lineTo(middle2, bandTop);
        path.close();
        arcPaint.setColor(highColor);
        canvas.drawPath(path, arcPaint);

        // The middle third needs no cap, so a plain rectangle between middle1 and middle2 fills
        // it.
        arcPaint.setColor(normalColor);
        canvas.drawRect(middle1, bandTop, middle2, bandBottom, arcPaint);
    }

    private void drawPointer(Canvas canvas) {
        // A value of 0 or less counts as no reading and leaves the bar without a pointer.
        if (value <= 0) return;
        // Widens the range by one bound span on each side, so lowerBound maps to one third and
        // upperBound to two thirds of the track, matching getMiddle1/getMiddle2. With bounds
        // 60..90 the range is 30..120, and value 70 gives (70-30)/90 ≈ 0.444.
        float expandedLower = lowerBound - (upperBound - lowerBound);
        float expandedUpper = upperBound + (upperBound - lowerBound);

        // Clamped to 0..1 so far-out values stop at the bar ends. With equal bounds the expanded
        // range has zero width, but every value then takes one of the first two branches, so the
        // division is never reached.
        float percentage = (value <= expandedLower) ? 0.0f :
                (value >= expandedUpper) ? 1.0f :
                        ((value - expandedLower) / (expandedUpper - expandedLower));
        // With width 1000px and sideMargin 48px, 904 * 0.444 rounds to 402, giving x = 450.
        int xPos = Math.round((getWidth() - sideMargin * 2) * percentage) + sideMargin;
        int yPos = barTop + barPadding + barHeight / 2;
        // The outer disc takes the color of the value's zone, and a value exactly on a bound
        // counts as normal.
        if (value < lowerBound)
            arcPaint.setColor(lowColor);
        else if (value > upperBound)
            arcPaint.setColor(highColor);
        else
            arcPaint.setColor(normalColor);
        canvas.drawCircle(xPos, yPos, pointerOuterRadius, arcPaint);
        // A smaller white disc on top turns the pointer into a colored ring. arcPaint stays white
        // afterwards, which does no harm because every draw sets its color first.
        arcPaint.setColor(Color.WHITE);
        canvas.drawCircle(xPos, yPos, pointerInnerRadius, arcPaint);
    }

    private void drawLabels(Canvas canvas) {
        int middle1 = getMiddle1();
        int middle2 = getMiddle2();

        // The bar's bottom is barTop + barPadding + barHeight, so this baseline lies barPadding
        // plus half of barTop below it, shifted by textBaseline.
        int y = barTop * 3 / 2 + barPadding * 2 + barHeight - textBaseline;
        // textPaint is center-aligned, so each label sits at the midpoint of its third, e.g. (349
        // + 48) / 2 = 198 for the low label.
        canvas.drawText(lowerLabel, (middle1 + sideMargin) / 2, y, textPaint);
        canvas.drawText(normalLabel, (middle1 + middle2) / 2, y, textPaint);
        canvas.drawText(higherLabel, (getWidth() - sideMargin + middle2) / 2, y, textPaint);
    }

    private void drawThresholdValues(Canvas canvas) {
        // Bounds are printed at the thirds boundaries, which is where the pointer lands for those
        // values. String.valueOf on a float keeps the decimal, so 60 shows as 60.0.
        canvas.drawText(String.valueOf(lowerBound), getMiddle1(), barTop + textBaseline, textPaint);
        canvas.drawText(String.valueOf(upperBound), getMiddle2(), barTop + textBaseline, textPaint);
    }

    private void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Text is 14sp converted to px; the sizes below are dp scaled by the screen density.
        int textSize = ScreenUtils.spToPx(metrics, 14);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        path = new Path();
        lowColor = ColorUtils.getColor(context, R.color.warningColor);
        normalColor = Color.parseColor("#38D5DB");
        highColor = ColorUtils.getColor(context, R.color.colorHigh);

        textPaint = new Paint();
        textPaint.setColor(Color.DKGRAY);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);


        barTop = ScreenUtils.dpToPx(metrics.density, 20);
        barPadding = ScreenUtils.dpToPx(metrics.density, 4);
        barHeight = ScreenUtils.dpToPx(metrics.density, 6);
        // 指示器内半径
        pointerInnerRadius = ScreenUtils.dpToPx(metrics.density, 3);
        // 指示器外半径
        pointerOuterRadius = ScreenUtils.dpToPx(metrics.density, 6);
        sideMargin = ScreenUtils.dpToPx(metrics.density, 16);
        // Must follow setTextSize because it is computed from textPaint. Both text rows are placed
        // with it.
        textBaseline = ScreenUtils.getTextBaseline(textPaint);

        lowerLabel = context.getString(R.string.lower);
        normalLabel = context.getString(R.string.normal);
        higherLabel = context.getString(R.string.higher);
    }

    private int getMiddle1() {
        // Integer division: with width 1000 and sideMargin 48, (1000 - 96) / 3 = 301, so the first
        // boundary is at 349.
        return (getWidth() - sideMargin * 2) / 3 + sideMargin;
    }

    private int getMiddle2() {
        // Divides before doubling, giving 301 * 2 + 48 = 650 in the same example, so both
        // boundaries come from the same rounded third.
        return (getWidth() - sideMargin * 2) / 3 * 2 + sideMargin;
    }

}
