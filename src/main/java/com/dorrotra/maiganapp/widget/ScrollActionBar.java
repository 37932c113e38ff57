/*
 * Scrolls its content vertically between 0 and the large_height offset, using a Scroller whose
 * positions computeScroll maps to pixels on each frame while state is 3 or 2.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.dorrotra.maiganapp.R;

public class ScrollActionBar extends LinearLayout {

    private int state;

    private Scroller scroller;

    private float scaleBase = 10000;

    private float scale;

    private int largeHeight;

    public ScrollActionBar(Context context) {
        super(context);
        initScroller(context);
    }

    public ScrollActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public ScrollActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller(context);
    }

    private void initScroller(Context context) {
        scroller = new Scroller(context);
        largeHeight = context.getResources().getDimensionPixelSize(R.dimen.large_height);
        // Scroller positions are treated as a 0 to 10000 scale; with largeHeight 300, scale is
        // 0.03 and a currY of 5000 becomes 150 pixels.
        scale = largeHeight / scaleBase;
    }

    @Override
    public void computeScroll() {
        // states 3 and 2 are animating; once the scroller finishes they settle to 1 and 0
        if (scroller.computeScrollOffset()) {
            if (state == 3) {
                scrollTo(0, (int) (scroller.getCurrY() * scale));
            }
            if (state == 2) {
                // State 2 runs the mapping in reverse: with largeHeight 300, a currY of 10000
                // gives 300 - 300 = 0.
                scrollTo(0, (int) (largeHeight - scroller.getCurrY() * scale));
            }
            // Requesting another frame keeps computeScroll being called until the scroller reports
            // it has finished.
            postInvalidate();
        } else {
            if (state == 3) {
                state = 1;
            }
            if (state == 2) {
                state = 0;
            }
        }
    }
}
