/*
 * Extends ScrollView and records its scroll position in computeScroll, but only when the offset
 * has moved by more than threshold pixels on either axis. The listener accessors hold nothing:
 * setListener discards its argument and getListener returns null.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class ScrollListenerView extends ScrollView {

    private int threshold = 1;

    private int lastScrollX, lastScrollY;

    public ScrollListenerView(Context context) {
        super(context);
        init(context);
    }

    public ScrollListenerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScrollListenerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // The test is strictly greater than threshold 1, so a move from scrollY 10 to 11 leaves
        // lastScrollY at 10, while a move to 12 updates it. Both branches call super so that
        // normal scrolling continues.
        if (Math.abs(lastScrollX - getScrollX()) > threshold || Math.abs(lastScrollY - getScrollY()) > threshold) {
            lastScrollX = getScrollX();
            lastScrollY = getScrollY();
            // no listener is ever held, so there is nothing to notify
            super.computeScroll();
        } else {
            super.computeScroll();
        }
    }

    public ScrollListener getListener() {
        return null;
    }

    public void setListener(ScrollListener listener) {

    }

    public interface ScrollListener {

    }

}
