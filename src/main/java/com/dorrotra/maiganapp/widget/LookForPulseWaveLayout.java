/*
 * A NestedScrollView that joins nested scrolls only on the vertical axis and keeps its own record
 * of the accepted axes. onStartNestedScroll filters by axis. onNestedScrollAccepted and
 * onStopNestedScroll write to a private helper, and getNestedScrollAxes reads from that helper.
 * The remaining scroll and fling callbacks defer to NestedScrollView, and a translationMax value
 * is carried through a getter and setter.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import androidx.core.view.NestedScrollingParentHelper;

public class LookForPulseWaveLayout extends NestedScrollView {

    /**
     * Changed only through setTranslationMax.
     */
    private int translationMax;
    private NestedScrollingParentHelper scrollHelper;

    public LookForPulseWaveLayout(Context context) {
        super(context);
        initHelper();
    }

    public LookForPulseWaveLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public LookForPulseWaveLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHelper();
    }

    private void initHelper() {
        // Needed before any nested-scroll callback, so every constructor calls initHelper.
        scrollHelper = new NestedScrollingParentHelper(this);

        setNestedScrollingEnabled(true);
    }

    @Override
    public int getNestedScrollAxes() {
        return scrollHelper.getNestedScrollAxes();
    }

    public int getTranslationMax() {
        return translationMax;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    }

    /**
     * Accepts whenever the vertical bit is set, even if the horizontal bit is set too;
     * horizontal-only scrolls are refused.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // 只接受纵向的嵌套滚动
        return (axes & View.SCROLL_AXIS_VERTICAL) == View.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        return super.onNestedFling(target, velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(target, velocityX, velocityY);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        super.onNestedPreScroll(target, dx, dy, consumed);
    }

    /**
     * Records the axes in this class's helper instead of NestedScrollView's version, so
     * getNestedScrollAxes reports them.
     */
    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        scrollHelper.onNestedScrollAccepted(child, target, axes);
    }

    /**
     * Clears the helper's recorded axes, again without the superclass step.
     */
    @Override
    public void onStopNestedScroll(View target) {
        scrollHelper.onStopNestedScroll(target);
    }

    public void setTranslationMax(int translationMax) {
        this.translationMax = translationMax;
    }
}
