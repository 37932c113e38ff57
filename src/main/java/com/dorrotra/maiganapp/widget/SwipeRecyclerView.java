/*
 * Lets a RecyclerView item be dragged along one axis and, when it is dragged past half the screen
 * or flung, animates it off and reports its position to a RemoveListener. dispatchTouchEvent sees
 * each event first and records the touched child, its position and whether the gesture counts as a
 * swipe. onTouchEvent then scrolls that child's content and, on release, either snaps it back or
 * starts the Scroller, which computeScroll advances on each redraw until it reports the removal.
 * With VERTICAL the swipe runs along X, with HORIZONTAL along Y.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeRecyclerView extends RecyclerView {

    public enum Orientation {
        HORIZONTAL(0),
        VERTICAL(1);


        private int value;

        Orientation(int value) {
            this.value = value;
        }

        public int value() {
            return this.value;
        }

        /**
         * Maps the stored int back to a constant; any value other than 0 or 1 throws a
         * RuntimeException.
         */
        public static Orientation valueOf(int orientation) {
            switch (orientation) {
                case 0:
                    return HORIZONTAL;
                case 1:
                    return VERTICAL;
                default:
                    throw new RuntimeException("[0->HORIZONTAL, introductor1->VERTICAL]");
            }

        }
    }

    public enum RemoveDirection {RIGHT, LEFT}

    /**
     * Field initializers run before the constructor bodies call initialize, so initialize sees
     * VERTICAL and sizes screenSize from the display width.
     */
    private Orientation orientation = Orientation.VERTICAL;

    private RemoveDirection removeDirection;
    /** 上一次触摸点的坐标 */
    private int downX, downY;
    /**
     * Taken on ACTION_DOWN and handed to the listener when the slide-out finishes.
     */
    private int touchPosition;
    /** swipe时认为的速率值 */
    private VelocityTracker velocityTracker;
    /** swipe时认为的最小位移值 */
    private int touchSlop;
    private Scroller scroller;
    /** 正在滑动的view */
    private View swipedView;
    /** 划出屏幕的距离 */
    private int screenSize;
    /** 是否正在滑动 */
    private boolean isSwiping = false;

    private RemoveListener removeListener;

    public interface RemoveListener {
        void removeItem(RemoveDirection direction, int position);
    }

    public void setRemoveListener(RemoveListener listener) {
        this.removeListener = listener;
    }

    public SwipeRecyclerView(Context context) {
        super(context);
        initialize(context);

    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);

    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);

    }

    /** 跟踪swipe时的滑动速率 */
    private void trackVelocity(MotionEvent event) {
        // Obtained lazily and released in recycleVelocityTracker, so a fresh tracker is started
        // after each recycle.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }

    private void initialize(Context context) {
        if (orientation == Orientation.VERTICAL) {
            screenSize = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        } else {
            screenSize = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        }

        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /** 回收滑动速率值 */
    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }


    /** 超过一半则划出，否则复位 */
    private void settleSwipe() {
        if (orientation == Orientation.VERTICAL) {
            // Only a positive scroll counts, meaning the content moved left; e.g. with screenSize
            // 1080, a scrollX of 600 reaches 540 and slides out, while 400 snaps straight back
            // with no animation.
            if (swipedView.getScrollX() >= screenSize / 2) {
                slideOut();
            } else {
                swipedView.scrollTo(0, 0);
            }
        } else {
            if (swipedView.getScrollY() >= screenSize / 2) {
                slideOut();
            } else {
                swipedView.scrollTo(0, 0);
            }
        }
    }

    private void slideOut() {
        if (orientation == Orientation.VERTICAL) {
            removeDirection = RemoveDirection.LEFT;
            // The remaining distance doubles as the duration in milliseconds, one pixel per ms;
            // e.g. screenSize 1080 and scrollX 600 give delta 480 over 480 ms.
            int delta = screenSize - swipedView.getScrollX();
            scroller.startScroll(swipedView.getScrollX(), 0, delta, 0, Math.abs(delta));

            // The redraw this schedules calls computeScroll, which advances the animation.
            postInvalidate();
        } else {
            removeDirection = RemoveDirection.LEFT;
            int delta = screenSize - swipedView.getScrollY();
            scroller.startScroll(0, swipedView.getScrollY(), delta, 0, Math.abs(delta));
            postInvalidate();
        }

    }

    /** 计算当前滑动的view的瞬时速度 */
    private int getScrollVelocity() {
        int velocity = 0;
        if (orientation == Orientation.VERTICAL) {
            velocityTracker.computeCurrentVelocity(1000);
            velocity = (int) velocityTracker.getXVelocity();
        } else {
            velocityTracker.computeCurrentVelocity(1000);
            velocity = (int) velocityTracker.getYVelocity();
        }
        return velocity;
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation is over, so ordinary redraws do
        // nothing here.
        if (scroller.computeScrollOffset()) {
            swipedView.scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();

            // On the final frame setRemoveListener must already have been called, or this throws;
            // the scroll is reset first so the view is not left offset if it is reused.
            if (scroller.isFinished()) {
                if (removeListener == null) {
                    throw new NullPointerException("RemoveListener is null, we should called setRemoveListener()");
                }
                swipedView.scrollTo(0, 0);
                removeListener.removeItem(removeDirection, touchPosition);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                trackVelocity(event);
                // While a slide-out is still animating, a new touch does not replace swipedView or
                // touchPosition, so the running animation finishes on its own item.
                if (!scroller.isFinished()) {
                    return super.dispatchTouchEvent(event);
                }

                downX = (int) event.getX();
                downY = (int) event.getY();
                swipedView = findChildViewUnder(downX, downY);

                if (null == swipedView) {
                    return super.dispatchTouchEvent(event);
                }

                touchPosition = getChildLayoutPosition(swipedView);

                if (touchPosition == NO_POSITION) {
                    return super.dispatchTouchEvent(event);
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (orientation == Orientation.VERTICAL) {
                    // A swipe starts on a fling faster than 600 px/s along X, or once X travel
                    // exceeds touchSlop while Y travel stays under it; e.g. with touchSlop 24,
                    // moving 30 right and 10 down qualifies.
                    if ((Math.abs(getScrollVelocity()) > 600) || (Math.abs(event.getX() - downX) > touchSlop && Math.abs(event.getY() - downY) < touchSlop)) {
                        isSwiping = true;
                    }
                } else {
                    if ((Math.abs(getScrollVelocity()) > 600) || (Math.abs(event.getY() - downY) > touchSlop && Math.abs(event.getX() - downX) < touchSlop)) {
                        isSwiping = true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // UP still falls through to super.dispatchTouchEvent after recycling, so
                // onTouchEvent receives it.
                recycleVelocityTracker();
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // isSwiping, swipedView and touchPosition are set in dispatchTouchEvent, which runs first
        // for the same event.
        if (!isSwiping) {
            return super.onTouchEvent(event);
        }

        if (touchPosition == NO_POSITION) {
            return super.onTouchEvent(event);
        }

        if (swipedView == null) {
            return super.onTouchEvent(event);
        }

        // Keeps ancestors from intercepting the rest of the gesture once the item is being
        // dragged.
        requestDisallowInterceptTouchEvent(true);
        trackVelocity(event);
        int action = event.getAction();
        int eventX = (int) event.getX();
        int eventY = (int) event.getY();
        int deltaX = 0, deltaY = 0;

        switch (action) {
            case MotionEvent.ACTION_MOVE:

                // 让RecyclerView自身取消对本次触摸的处理
                MotionEvent cancelEvent = MotionEvent.obtain(event);
                // Passing the copy back through this method reaches super.onTouchEvent with
                // CANCEL, because the switch handles only MOVE and UP, which ends RecyclerView's
                // own scroll handling for the gesture.
                cancelEvent.setAction(MotionEvent.ACTION_CANCEL |
                        (event.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                onTouchEvent(cancelEvent);

                if (orientation == Orientation.VERTICAL) {
                    // downX follows each event so the scroll is incremental; e.g. downX 500 and
                    // eventX 480 scroll the content by 20 px, moving it left.
                    deltaX = downX - eventX;
                    downX = eventX;
                    swipedView.scrollBy(deltaX, 0);
                } else {
                    deltaY = downY - eventY;
                    downY = eventY;
                    swipedView.scrollBy(0, deltaY);
                }

                // Returning true keeps the list itself from scrolling with this move.
                return true;

            case MotionEvent.ACTION_UP:
                // A leftward fling faster than 600 px/s slides the item out from any offset;
                // otherwise the half-screen rule decides.
                if (getScrollVelocity() < -600) {
                    slideOut();
                } else {
                    settleSwipe();
                }

                recycleVelocityTracker();
                isSwiping = false;
                break;

        }

        return super.onTouchEvent(event);
    }
}
