/*
 * Linear layout whose scroll position is animated by a Scroller with accelerate-decelerate timing.
 * An int state settles to a resting value when each animation ends.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class RelationItemLayout extends LinearLayout {
    private Scroller scroller;
    /**
     * Starts at 1; computeScroll turns 2 into 1 and 3 into 0 once the scroller has stopped.
     */
    private int state;
    private int maxLength;

    public RelationItemLayout(Context context) {
        super(context);
        init(context);
    }

    public RelationItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RelationItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scroller = new Scroller(context, new AccelerateDecelerateInterpolator());
        state = 1;
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame applies its current offset and invalidates, which
        // leads to the next computeScroll call until the animation finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }else {
            if (state == 2) {
                state = 1;
            }
            if (state == 3) {
                state = 0;
            }
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }
}
