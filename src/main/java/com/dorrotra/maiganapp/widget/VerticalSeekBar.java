/*
 * Turns a horizontal seek bar upright, with progress rising from bottom to top. onMeasure and
 * onSizeChanged swap width and height so the superclass lays its track along the view's height,
 * and onDraw rotates the canvas to match. Touches map the finger's Y to progress in
 * updateProgress. Inside a scrolling container a drag starts only after vertical travel beyond
 * touchSlop, leaving shorter movements to the parent.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 自定义的垂直seekbar
 */

public class VerticalSeekBar extends AppCompatSeekBar {
    private boolean inScrollingContainer = false;

    private boolean isDragging;
    /**
     * Set only by the two constructors that take attributes; when built with a Context alone it
     * stays 0, so any vertical movement starts a drag.
     */
    private int touchSlop;
    private float touchStartY;
    /**
     * Added to the computed progress only when the touch lies within the padded track, not at the
     * clamped ends.
     */
    float progressBase;

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private void disallowParentIntercept() {
        ViewParent parent = getParent();
        if (null != parent) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    private void updateProgress(MotionEvent event) {
        int mHeight = getHeight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        int rowHeight = mHeight - paddingTop - paddingBottom;
        int currentY = (int) event.getY();
        int progress;
        float base = 0f;
        float percent;
        if (currentY > mHeight - paddingBottom) {
            percent = 0f;
        } else if (currentY < paddingTop) {
            percent = 1f;
        } else {
            base = progressBase;
            // Measured up from the bottom of the track; e.g. height 220 with 10 px padding on each
            // side gives rowHeight 200, and y 60 gives (200-60+10)/200 = 0.75, which is progress
            // 75 for max 100 and base 0.
            percent = (rowHeight - currentY + paddingTop) / (float) rowHeight;
        }
        progress = (int) (base + percent * getMax());

        setProgress(progress);
    }

    public boolean getInScrollingContainer() {
        return inScrollingContainer;
    }

    void startDrag() {
        isDragging = true;
    }

    void stopDrag() {
        isDragging = false;
    }

    @Override
    protected synchronized void onDraw(Canvas c) {
        // Rotating by -90 degrees and shifting by the height draws the superclass's horizontal bar
        // with its start at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        // The superclass measures with the specs swapped and the result is swapped back, so its
        // measured length becomes this view's height.
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The swap lets the superclass size its track to the view's height; the class calls this
        // with the current size after each progress change to rebuild that layout.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // In a scrolling container the press only records touchStartY, and the drag is
                // deferred to ACTION_MOVE.
                if (getInScrollingContainer()) {
                    touchStartY = event.getY();
                } else {
                    setPressed(true);
                    invalidate();
                    startDrag();
                    updateProgress(event);
                    disallowParentIntercept();
                    //按当前尺寸重新计算进度条的绘制
                    onSizeChanged(getWidth(), getHeight(), 0, 0);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    updateProgress(event);
                } else {
                    if (Math.abs(event.getY() - touchStartY) > touchSlop) {
                        setPressed(true);
                        invalidate();
                        startDrag();
                        updateProgress(event);
                        disallowParentIntercept();
                    }
                }

                //按当前尺寸重新计算进度条的绘制
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    //最后一次更新进度
                    updateProgress(event);
                    stopDrag();
                    setPressed(false);
                } else {
                    // A tap with no drag still jumps to the tapped point by running one update
                    // inside a drag.
                    startDrag();
                    updateProgress(event);
                    stopDrag();
                }

                //按当前尺寸重新计算进度条的绘制
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                invalidate();
                break;
        }
        // Every event is consumed while enabled, including ones that started no drag.
        return true;
    }

    public void setInScrollingContainer(boolean inScrollingContainer) {
        this.inScrollingContainer = inScrollingContainer;
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }
}
