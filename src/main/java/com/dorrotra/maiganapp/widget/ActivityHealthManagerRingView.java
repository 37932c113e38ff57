/*
 * Draws a square ring gauge. A grey full circle forms the track. A warning-coloured arc, starting
 * at the top and going clockwise, covers value + secondValue as a share of total. A primary arc
 * for value alone is drawn over it, so only the secondValue part stays warning-coloured. setValues
 * stores the numbers and redraws, and onMeasure keeps the view square.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotra.maiganapp.R;

import app.share.ScreenUtils;
import compat.ColorUtils;

public class ActivityHealthManagerRingView extends View {
    private int warningColor;
    private int primaryColor;
    private int grayColor;
    /**
     * Starts at 1 so the fractions below are defined before setValues is called.
     */
    private int total = 1;
    private int value = 0;
    private int secondValue = 0;
    /**
     * The ring geometry is inset by half of this width so the stroke stays inside the view.
     */
    private static final int ringStrokeWidth = ScreenUtils.dp2px(12);
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ActivityHealthManagerRingView(Context context) {
        super(context);
        initColors(context);
    }

    public ActivityHealthManagerRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initColors(context);
    }

    public ActivityHealthManagerRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initColors(context);
    }

    private void initColors(Context context) {
        warningColor = ColorUtils.getColor(context, R.color.warningColor);
        primaryColor = ColorUtils.getColor(context, R.color.colorPrimary);
        grayColor = Color.parseColor("#eeeeee");
        paint.setStrokeWidth(ringStrokeWidth);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setValues(int value, int secondValue, int total) {
        this.value = value;
        this.secondValue = secondValue;
        this.total = total;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero total draws nothing at all, not even the grey track.
        if (total == 0)
            return;

        // Example: value 3, secondValue 2 and total 10 give ratio 0.5, so the warning arc sweeps
        // 180° and the primary arc sweeps 108°.
        float ratio = (float) (value + secondValue) / total;
        paint.setColor(grayColor);
        // The radius uses only the width, which relies on onMeasure making the view square.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2 - ringStrokeWidth / 2, paint);

        // 第二个数据
        paint.setColor(warningColor);
        RectF oval = new RectF(ringStrokeWidth / 2, ringStrokeWidth / 2, getWidth() - ringStrokeWidth / 2, getHeight() - ringStrokeWidth / 2);
        // A start angle of -90 begins the arc at twelve o'clock.
        canvas.drawArc(oval,
                -90, 360 * ratio,
                false, paint);

        // 第一个数据
        paint.setColor(primaryColor);
        // Drawn after the warning arc, so it covers that arc's first part.
        canvas.drawArc(oval,
                -90, (float) value / total * 360,
                false, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //正方形
        int width = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.getSize(widthMeasureSpec)
                : MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? MeasureSpec.getSize(heightMeasureSpec)
                : Math.min(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.getSize(widthMeasureSpec));
        // If height is unconstrained the width is used; otherwise, if width is unconstrained, the
        // height is used; otherwise the smaller of the two.
        setMeasuredDimension(width, width);
    }
}
