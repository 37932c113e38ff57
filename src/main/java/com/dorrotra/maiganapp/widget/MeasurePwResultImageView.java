/*
 * Draws a pulse wave as a single line on top of whatever image the base image view draws. setData
 * copies the values and asks for a redraw. onDraw then finds their lowest and highest value and
 * turns each index into a point: x evenly spaced, y scaled between those extremes with higher
 * values nearer the top.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dorrotra.maiganapp.R;

import java.util.ArrayList;
import java.util.List;

import app.share.ScreenUtils;
import compat.ColorUtils;

/**
 * Picture of a measured pulse wave: the values are spread evenly over the padded width and scaled
 * between their lowest and highest value over the padded height.
 */
public class MeasurePwResultImageView extends AppCompatImageView {

    /**
     * The view keeps its own copy of the values, so later changes to the caller's list do not
     * reach the drawing.
     */
    private final List<Float> values = new ArrayList<>();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The path is reset and rebuilt on every draw, so no new Path is allocated inside onDraw.
     */
    private final Path path = new Path();

    public MeasurePwResultImageView(Context context) {
        super(context);
        init(context);
    }

    public MeasurePwResultImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MeasurePwResultImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(ScreenUtils.dpToPx(1.5F));
        linePaint.setColor(ColorUtils.getColor(context, R.color.colorPrimary));
    }

    /**
     * A null list clears the picture.
     */
    public void setData(List<Float> data) {
        values.clear();
        if (data != null) {
            values.addAll(data);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = values.size();
        // A single point makes no line, and this return also keeps size - 1 in the x step below
        // from being zero.
        if (size < 2) {
            return;
        }
        float min = Float.MAX_VALUE;
        // Float.MIN_VALUE is the smallest positive float, not the most negative one, so the
        // negated maximum is the start that any real value beats.
        float max = -Float.MAX_VALUE;
        for (Float v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float range = max - min;
        path.reset();
        for (int i = 0; i < size; i++) {
            // Example: 5 values, 400 px padded width, left padding 10: index 2 lands at 10 + 400 *
            // 2 / 4 = 210, and the last index at 410.
            float x = getPaddingLeft() + width * i / (size - 1);
            // With equal values range is 0, so the line lies flat at mid-height instead of
            // dividing by zero. Otherwise the maximum gives y = top padding and the minimum gives
            // top padding plus height.
            float y = range == 0 ? getPaddingTop() + height / 2
                    : getPaddingTop() + height * (max - values.get(i)) / range;
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        canvas.drawPath(path, linePaint);
    }
}
