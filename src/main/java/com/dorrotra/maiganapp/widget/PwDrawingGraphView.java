/*
 * Draws a white chart with two line graphs of time/height pairs. Each graph is stroked in the
 * primary colour and filled underneath with a vertical gradient. onMeasure caches the size,
 * padding and vertical scale, and onSizeChanged builds the gradient shader for the fill paint.
 * onDraw uses both through toPixelX and toPixelY, drawing the point curve first and the sample
 * curve over it.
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

import com.dorrotra.maiganapp.R;

import app.share.ScreenUtils;
import compat.ColorUtils;

import java.util.ArrayList;
import java.util.List;

public class PwDrawingGraphView extends View {

    /**
     * Height value that maps to the full content height; onMeasure divides by it to get yScale,
     * and toPixelY clamps higher values to the top padding.
     */
    private int maxValue = 3750;
    /**
     * Set by onMeasure; viewHeight is the measured height plus 2 pixels, and both are used as the
     * bottom and right limits when mapping to pixels.
     */
    private int viewWidth;

    private int viewHeight;
    /**
     * Pixels per height unit, set in onMeasure from the content height divided by maxValue.
     */
    private float yScale;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private int lineWidth = ScreenUtils.dpToPx(2.0F); //波形线宽
    private Paint linePaint;
    private Paint fillPaint; //填充波形下部颜色

    /**
     * Set on fillPaint and rebuilt in onSizeChanged, because the gradient spans the view height.
     */
    private Shader gradientShader;
    private List<Pair<Float, Integer>> points; //第一项表示时间，已秒为单位。第二项表示脉搏波高次
    private List<Pair<Float, Integer>> samples; //第一项表示时间，已秒为单位。第二项表示脉搏波高次

    private final Object lock = new Object();
    private Path curvePath;
    private Path samplePath;

    /**
     * Time in seconds; drawPointCurve skips every point earlier than this plus 0.3 s.
     */
    private float cutoff;

    public PwDrawingGraphView(Context context) {
        super(context);
        init(context, null);
    }

    public PwDrawingGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PwDrawingGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Strokes a polyline through every sample, then extends the same path down to the view bottom
     * and closes it, so the gradient fill lies under the curve.
     */
    private void drawSampleCurve(Canvas canvas) {
        int size = samples.size();
        samplePath.reset();
        float fillStartX = 0;
        float fillEndX = 0;
        for (int i = 0; i < size; i++) {
            Pair<Float, Integer> sample = samples.get(i);
            float x = toPixelX(sample.first);
            float y = toPixelY(sample.second);
            if (i != 0) {
                samplePath.lineTo(x, y);
            } else {
                samplePath.moveTo(x, y);
            }
            // fillEndX keeps the first x and fillStartX keeps the last x, so the closing edges
            // drop at the right end and run back along the bottom to the left end.
            if (i == 0) {
                fillEndX = x;
            } else if (i == size - 1) {
                fillStartX = x;
            }
        }
        canvas.drawPath(samplePath, linePaint);

        samplePath.lineTo(fillStartX, getHeight());
        samplePath.lineTo(fillEndX, getHeight());
        samplePath.close();
        canvas.drawPath(samplePath, fillPaint);
    }

    /**
     * Draws the points from cutoff + 0.3 s onward as a stroked polyline, and fills below them only
     * when both a start x and an end x were recorded.
     */
    private void drawPointCurve(Canvas canvas) {
        int size = points.size();
        curvePath.reset();
        int firstIndex = 0;
        float firstPointX = 0;
        float firstPointY = 0;
        float lastPointX = 0;
        for (int i = 0; i < size; i++) {
            Pair<Float, Integer> point = points.get(i);
            float time = point.first;

            //跳过截止时间 + 0.3 秒之前的点
            if (time < cutoff + 0.3f) {
                // Moving firstIndex past each skipped point makes the first kept point start the
                // path with moveTo instead of lineTo.
                firstIndex = i + 1;
            } else {
                float x = toPixelX(time);
                float y = toPixelY(point.second);
                if (i != firstIndex) {
                    curvePath.lineTo(x, y);
                    lastPointX = x;
                } else {
                    curvePath.moveTo(x, y);
                    firstPointX = x;
                    firstPointY = y;
                }
            }
        }
        canvas.drawPath(curvePath, linePaint);
        // Both stay 0 unless at least two points are kept, and either being 0 skips the fill.
        if (lastPointX == 0 || firstPointX == 0) {
            return;
        }
        // Continues the stroked path down, along the bottom and back up to the first point, so the
        // filled region sits under the curve.
        curvePath.lineTo(lastPointX, getHeight());
        curvePath.lineTo(firstPointX, getHeight());
        curvePath.lineTo(firstPointX, firstPointY);
        canvas.drawPath(curvePath, fillPaint);
    }

    /**
     * Maps seconds to x so that 3 s spans the width between the paddings, capped at the right
     * padding edge. With width 600 and no padding, 1.5 s gives 300, and 4 s gives 800, which is
     * capped to 600.
     */
    private float toPixelX(float x) {
        int w = getWidth();
        return Math.min(paddingLeft + (w - paddingLeft - paddingRight) / 3.0f * x, viewWidth - paddingRight);
    }

    /**
     * Measures height upward from viewHeight minus the bottom padding, capped at the top padding.
     * With viewHeight 377, no padding and yScale 377/3750, a value of 1875 gives 188.5.
     */
    private float toPixelY(int y) {
        return Math.max(viewHeight - y * yScale - paddingBottom, paddingTop);
    }

    private void init(Context context, AttributeSet attrs) {
        int lineColor = ColorUtils.getColor(context, R.color.colorPrimary);

        points = new ArrayList<>();
        samples = new ArrayList<>();
        samplePath = new Path();
        curvePath = new Path();
        linePaint = new Paint();
        fillPaint = new Paint();
        linePaint.setStrokeWidth(lineWidth);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Clears each frame to white before the point curve is drawn and the sample curve is drawn
        // over it.
        canvas.drawColor(Color.WHITE);
        drawPointCurve(canvas);
        drawSampleCurve(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec) + 2;
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        paddingLeft = getPaddingLeft();
        paddingTop = getPaddingTop();
        paddingRight = getPaddingRight();
        paddingBottom = getPaddingBottom();
        yScale = (float) (viewHeight - paddingTop - paddingBottom) / maxValue;
    }

    @Override
    protected void onSizeChanged(int w, int h, int old_w, int old_h) {
        super.onSizeChanged(w, h, old_w, old_h);
        // The gradient runs from the primary colour at the top to fully transparent at 70% of the
        // height and stays transparent below that.
        gradientShader = new LinearGradient(0, 0, 0, h,
                new int[]{ColorUtils.getColor(getContext(), R.color.colorPrimary),
                        Color.parseColor("#00f7f7f7"),
                        Color.parseColor("#00f7f7f7")},
                new float[]{0, 0.7f, 1}, Shader.TileMode.REPEAT);
        fillPaint.setShader(gradientShader);
    }

    /**
     * Changes the stroke width used by both curves.
     */
    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
        linePaint.setStrokeWidth(lineWidth);
    }
}
