/*
 * Draws a filled dot whose colour animates between a light grey inactive colour and an active
 * colour. fadeIn runs an ObjectAnimator forward on the color property, and fadeOut reverses it.
 * The active flag makes a repeated call in the same direction do nothing. On each frame the
 * animator calls setColor by reflection, which stores the colour and redraws.
 */
package com.dorrotra.maiganapp.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.Keep;

import com.dorrotra.maiganapp.R;

import compat.ColorUtils;

public class GuideDotView extends View {

    private Paint paint;
    private int color;
    private int radius;
    private int activeColor;
    private int inactiveColor;
    private boolean active;
    /**
     * Built lazily by getAnimator and then reused, so fadeOut reverses the same animation that
     * fadeIn started.
     */
    private ObjectAnimator animator;

    public GuideDotView(Context context) {
        super(context);
        init();
    }

    public GuideDotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GuideDotView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        paint = new Paint();
        inactiveColor = Color.parseColor("#dddddd");
        activeColor = ColorUtils.getColor(getContext(), R.color.colorPrimary);
        color = inactiveColor;
        paint.setAntiAlias(true);
    }

    private ObjectAnimator getAnimator() {
        if (animator == null) {
            // ofArgb interpolates each ARGB channel. The two colours are read only here, so
            // setColors changes the animation only if called before the first fadeIn or fadeOut.
            animator = ObjectAnimator.ofArgb(this, "color", new int[]{inactiveColor, activeColor});

            animator.setDuration(300);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        return animator;
    }

    public void fadeOut() {
        // Returning early keeps fadeOut from reversing when the dot is already inactive, including
        // before any fadeIn.
        if (!active) {
            return;
        }
        active = false;

        getAnimator().reverse();
    }

    public void fadeIn() {
        if (active) {
            return;
        }
        active = true;

        getAnimator().start();
    }

    public void setColors(int inactiveColorRes, int activeColorRes) {
        inactiveColor = ColorUtils.getColor(getContext(), inactiveColorRes);
        activeColor = ColorUtils.getColor(getContext(), activeColorRes);
    }

    @Keep
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // getWidth can still be 0 during the first onMeasure, so the radius is taken again here
        // once layout has set the width.
        if (radius == 0) {
            radius = getWidth() / 2;
        }

        paint.setColor(color);
        // Centring at (radius, radius) puts the dot in a square as wide as the view, starting at
        // its top-left corner.
        canvas.drawCircle(radius, radius, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        radius = getWidth() / 2;
    }
}
