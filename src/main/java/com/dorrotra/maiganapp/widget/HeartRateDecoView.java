/*
 * Draws an animated round heart-rate gauge with five parts: a ring of tick marks, an inner circle,
 * a coloured progress band starting at twelve o'clock, and the number with a label above and a
 * unit line below. setValue turns the value into a share of maxValue. setData then runs a
 * one-second animation whose updates set animatedProgress and progressSweep and blend the band
 * colour from grey to barColor. Each onDraw reads those fields through drawTicks, drawArc and
 * drawText, and the nested ArcDrawer builds the band shape. All geometry uses size, the view
 * width, for both axes.
 */
package com.dorrotra.maiganapp.widget;

import android.animation.Keyframe;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.dorrotra.maiganapp.R;

import anim.ScrollInterpolator;
import compat.ColorUtils;
import app.share.ScreenUtils;

public class HeartRateDecoView extends View {

    private int barColor;
    private Paint tickPaint;

    private Paint valuePaint;
    private Paint labelPaint;

    private int value;
    /**
     * The value that fills the whole band; setValue divides by it, so 75 of 150 gives half a turn.
     */
    private float maxValue = 150;
    private float startValue = 0;
    private float endValue = 0;

    private float density;
    private int size;
    /**
     * Animation progress, running from 0 to 1 with a brief rise to 1.05; it scales both the shown
     * number and the band sweep.
     */
    private float animatedProgress;
    private ValueAnimator animator;
    private ArcDrawer arc;
    /**
     * The share of a full turn the band covers right now: animatedProgress times the value's share
     * of maxValue.
     */
    private float progressSweep;

    private String topLineText = "";
    private String bottomLineText = "bpm";

    private int textHeight;
    /**
     * Band thickness in pixels; init replaces this starting value with 6dp.
     */
    private int padding = 14;

    public HeartRateDecoView(Context context) {
        super(context);

        init(context);
    }

    public HeartRateDecoView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public HeartRateDecoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    private void drawTicks(Canvas canvas) {
        tickPaint.setStyle(Paint.Style.STROKE);
        int outerRadius = size / 2;

        int w = padding / 2;
        tickPaint.setAlpha(180);
        tickPaint.setStrokeWidth(1);
        // 144 ticks, 2.5 degrees apart, each running from 85% of the radius to the edge. With size
        // 400 the first tick goes from (370, 200) to (400, 200).
        int ticks = 144;
        //绘制刻度线
        for (int i = 0; i < ticks; i++) {
            double incr = Math.PI / ticks * 2;
            double angle = incr * i;
            double cosAngle = Math.cos(angle);
            double sinAngle = Math.sin(angle);
            int xk = (int) Math.round((size/2) + outerRadius * cosAngle);
            int yk = (int) Math.round((size/2) + outerRadius * sinAngle);
            int xk2 = (int) Math.round((size/2) + outerRadius * cosAngle * 0.85);
            int yk2 = (int) Math.round((size/2) + outerRadius * sinAngle * 0.85);
            canvas.drawLine(xk2, yk2, xk, yk, tickPaint);
        }
        //绘制内圈
        canvas.drawCircle(outerRadius, outerRadius, (int) (outerRadius * 0.8 - w), tickPaint);
    }

    private void drawArc(Canvas canvas) {
        // The band bounds are set on the first draw and then kept. For size 400 they span 40 to
        // 360 on both axes, a square at 80% of the radius.
        if (arc.getRect() == null) {
            int top = size/2 - (int) (size /2 * 0.8);
            int bottom = size /2 + (int) (size/2 * 0.8);

            final RectF rect = new RectF(top, top, bottom, bottom);
            arc.setRect(rect);
        }

        arc.draw(canvas, progressSweep, padding);
    }

    private void drawText(Canvas canvas) {
        int margin = 12;

        // The baseline sits half the ascent below the centre, which roughly centres the digits
        // vertically; margin then lifts them 12 pixels.
        int centerBottom = size / 2 + textHeight / 2;
        // The number counts up with the animation and can briefly overshoot: value 80 at progress
        // 1.05 shows 84.
        int value2 = Math.round(animatedProgress * value);
        String text = ""+ value2;
        valuePaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, size / 2, centerBottom - margin, valuePaint);
        int spaceLabel = ScreenUtils.dpToPxByDensity(density, 16);
        // The label's baseline sits 16dp above the top of the digits, as estimated from the
        // ascent.
        canvas.drawText(getContext().getString(R.string.heart_rate), size /2, size /2 - textHeight /2 - spaceLabel, labelPaint);
        if (bottomLineText != null && !bottomLineText.isEmpty()) {
            canvas.drawText(bottomLineText, size / 2, centerBottom + spaceLabel, labelPaint);
        }
    }

    /**
     * Blends hue along the shorter way round the colour wheel, and blends saturation and value
     * linearly. E.g. hues 350 to 10: the difference of -340 is below -180, so the end hue becomes
     * 370, and progress 0.75 gives 365, wrapped to 5. The shift is written into endColor itself,
     * so later calls with the same array find the difference already in range.
     */
    private int interpolateColor(float[] beginColor, float[] endColor, float progress) {
        float[] hsv = new float[3];
        if (endColor[0] - beginColor[0] > 180) {
            endColor[0] -= 360;
        } else if (endColor[0] - beginColor[0] < -180) {
            endColor[0] += 360;
        }
        hsv[0] = beginColor[0] + (endColor[0] - beginColor[0]) * progress;

        if (hsv[0] > 360) {
            hsv[0] -= 360;
        } else if (hsv[0] < 0) {
            hsv[0] += 360;
        }
        hsv[1] = beginColor[1] + (endColor[1] - beginColor[1]) * progress;
        hsv[2] = beginColor[2] + (endColor[2] - beginColor[2]) * progress;

        return Color.HSVToColor(hsv);
    }

    private void init(Context context) {
        final Resources res = context.getResources();
        final DisplayMetrics dm = res.getDisplayMetrics();
        density = dm.density;

        padding = ScreenUtils.dpToPxByDensity(density, 6);
        tickPaint = new Paint();
        tickPaint.setColor(0xffffffff);
        tickPaint.setAntiAlias(true);
        tickPaint.setStrokeWidth(1);

        valuePaint = new Paint();
        valuePaint.setColor(0xffffffff);
        valuePaint.setAntiAlias(true);
        valuePaint.setTextSize(ScreenUtils.spToPx(dm, 30));
        valuePaint.setTextAlign(Paint.Align.CENTER);
        final Paint.FontMetrics fm = valuePaint.getFontMetrics();
        // Ascent is negative above the baseline, so the magnitude of its ceiling serves as the
        // digit height for vertical centring.
        textHeight = (int) Math.abs(Math.ceil(fm.ascent));

        labelPaint = new Paint();
        labelPaint.setColor(0xffffffff);
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(ScreenUtils.spToPx(dm, 14));
        arc = new ArcDrawer();
        barColor = ColorUtils.getColor(getContext(), R.color.bar1_level_high);
    }

    private void updateSize() {
        // Fallback for when onMeasure ran before layout and stored a width of 0.
        if ( size == 0 ) {
            size = getWidth();
        }
    }

    public int getBarColor() {
        return barColor;
    }

    public String getBottomLineText() {
        return bottomLineText;
    }

    public int getMaxValue() {
        return (int) maxValue;
    }

    public String getTopLineText() {
        return topLineText;
    }

    public int getValue1() {
        return value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        updateSize();
        drawTicks(canvas);
        drawArc(canvas);
        drawText(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getWidth reflects the last layout, so the first pass can store 0 here; updateSize fills
        // the value in at draw time.
        this.size = this.getWidth();
    }

    private void setData(float ratio) {
        // Cancelling the old animation stops its listener from writing progress alongside the new
        // one.
        if (animator != null) {
            animator.cancel();
        }
        // Progress reaches 1.05 at 95% of the duration and then settles to 1, giving a small
        // overshoot before it rests.
        animator = ValueAnimator.ofPropertyValuesHolder(PropertyValuesHolder.ofKeyframe("progress", Keyframe.ofFloat(0, 0), Keyframe.ofFloat(0.95f, 1.05f), Keyframe.ofFloat(1, 1)));

        animator.setDuration(1000);
        TimeInterpolator interpolator = new ScrollInterpolator();
        animator.setInterpolator(interpolator);

        int beginColor = ColorUtils.getColor(getContext(), R.color.grey400);
        float[] beginColorHsv = new float[3];
        float[] targetColorHsv = new float[3];
        Color.colorToHSV(beginColor, beginColorHsv);
        // Both colours are converted to HSV once, and the listener blends them on each frame.
        // barColor is read here, so setBarColor only shows on the next setData.
        Color.colorToHSV(barColor, targetColorHsv);

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                animatedProgress = (Float) valueAnimator.getAnimatedValue();
                progressSweep = animatedProgress * ratio;

                arc.setColor2(interpolateColor(beginColorHsv, targetColorHsv, animatedProgress));

                postInvalidate();
            }
        });
        animator.start();
    }

    public void setBarColor(int color) {
        this.barColor = color;
    }

    public void setBottomLineText(String bottomLineText) {
        this.bottomLineText = bottomLineText;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setTopLineText(String topLineText) {
        this.topLineText = topLineText;
    }

    public void setValue(float value) {
        // The cast truncates, so 72.9 becomes 72. An unchanged integer skips restarting the
        // animation, but the ratio uses the unrounded value.
        int temp= (int) value;
        if (temp == this.value) {
            return;
        }

        this.value = temp;
        setData(value/maxValue);
    }

    private class ArcDrawer {
        private RectF rect;//圆弧尺寸
        private RectF insetRect;//向内矩形
        private int color;//圆弧颜色
        private Path path;//形状路径
        private Paint paint;

        public ArcDrawer() {
            paint = new Paint();
            paint.setAntiAlias(true);
            path = new Path();
        }

        /**
         * Builds a band that starts at twelve o'clock, runs clockwise over ratio of a full turn,
         * is borderWidth thick and has round ends.
         */
        public void draw(Canvas canvas, float ratio, int borderWidth) {
            int degree = 360;
            // insetRect stays cached until setRect clears it, so a different borderWidth only
            // takes effect after setRect.
            if (insetRect == null) {
                insetRect = new RectF(rect);
                insetRect.inset(borderWidth, borderWidth);
            }

            int centerX = Math.round(rect.centerX());
            int outerRadius = (int) ((rect.right - rect.left) / 2);
            float sweep = degree * ratio;
            path.reset();

            // The path holds two wedges from the centre, the outer on rect and the inner on
            // insetRect; even-odd filling leaves only the band between their radii.
            path.setFillType(Path.FillType.EVEN_ODD);

            // centerX also serves as the y coordinate, which relies on the square rect that
            // drawArc builds.
            path.moveTo(centerX, centerX);
            path.lineTo(centerX, rect.top);
            path.arcTo(rect, -90, sweep, false);
            path.lineTo(centerX, centerX);

            path.lineTo(centerX, insetRect.top);
            path.arcTo(insetRect, -90, sweep, false);
            path.lineTo(centerX, centerX);

            // Angle of the moving end, measured from the x axis with y pointing down: ratio 0
            // gives -90 degrees (top) and 0.5 gives 90 degrees (bottom).
            double startAngle = 2 * Math.PI * (ratio - 0.25);

            double startCos = Math.cos(startAngle);
            double startSin = Math.sin(startAngle);
            int halfBorder = borderWidth / 2;
            // Setting the cap at outerRadius minus half the border centres it on the middle line
            // of the band.
            float startX = (float) (centerX + startCos * (outerRadius - halfBorder));
            float startY = (float) (centerX + startSin * (outerRadius - halfBorder));

            paint.setColor(this.color);
            canvas.drawCircle(startX, startY, halfBorder, paint);
            // The second cap stays fixed at the starting point, at the top of the band.
            canvas.drawCircle(centerX, rect.top + halfBorder, halfBorder, paint);
            canvas.drawPath(path, paint);
        }

        public RectF getRect() {
            return rect;
        }

        /**
         * Clearing insetRect makes the next draw rebuild it from the new bounds.
         */
        public void setRect(RectF rect) {
            this.rect = rect;
            this.insetRect = null;
        }

        public void setColor2(int color) {
            this.color = color;
        }
    }
}
