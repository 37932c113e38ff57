/*
 * A draggable floating button: a finger drag moves it freely, and on release it slides
 * horizontally to the nearer side edge, where it is drawn with an edge-specific bitmap. Position
 * is restored from SaveUtils when the view is sized and saved there on every release. Drags go
 * through the GestureDetector to onScroll, which only moves the centre. Each draw pulls the centre
 * back inside the view and recomputes which side it touches. Taps and long presses that land on
 * the button are passed to the registered EmergencyCallListener.
 */
package com.dorrotra.maiganapp.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Keep;

import app.share.ScreenUtils;
import com.dorrotra.domain.utils.SaveUtils;
import com.dorrotra.maiganapp.R;

public class EmergencyCallButton extends View implements GestureDetector.OnGestureListener {

    private Paint paint;
    private GestureDetector gestureDetector;

    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    private Bitmap centerBitmap;
    private static final int DEFAULT_SIZE = ScreenUtils.dpToPx(70);
    private static final int MIN_SIZE = ScreenUtils.dpToPx(40);
    /**
     * Starts at DEFAULT_SIZE only so init can decode the bitmaps; init then replaces it with the
     * decoded width, which hit testing, clamping and drawing offsets all use.
     */
    private int size = DEFAULT_SIZE;

    /**
     * View coordinates of the button centre, written by drags, the snap animation and the restore
     * in onSizeChanged; clampToBounds corrects them on every draw.
     */
    private float centerX;
    private float centerY;
    private static final int LEFT = 0x1eb;
    private static final int RIGHT = 0x308;
    private static final int FREE = 0x46;
    /**
     * Selects which of the three bitmaps is drawn; clampToBounds recomputes it from centerX on
     * every draw.
     */
    private int side = RIGHT;

    public interface EmergencyCallListener {
        void onTap();

        void onLongPress2();
    }

    private ObjectAnimator animator;

    private EmergencyCallListener clickListener;

    public EmergencyCallButton(Context context) {
        super(context);
        init(context);
    }

    public EmergencyCallButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EmergencyCallButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void drawButton(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);

        // For LEFT and RIGHT, clampToBounds has already set centerX to half or width - half, so
        // the edge bitmaps land where the centred one would; only the image differs.
        int halfSize = size >>> 1;
        // 绘制靠边
        if (side == LEFT)
            canvas.drawBitmap(leftBitmap, 0, centerY - halfSize, paint);
        else if (side == RIGHT)
            canvas.drawBitmap(rightBitmap, getWidth() - size, centerY - halfSize, paint);
        else
            canvas.drawBitmap(centerBitmap, centerX - halfSize, centerY - halfSize, paint);
    }

    /**
     * Keeps the whole square on screen and derives side from where centerX ended up, e.g. width
     * 1080, size 210, half 105: centerX 1000 is >= 975, so it becomes 975 with side RIGHT, while
     * 500 gives FREE.
     */
    private void clampToBounds() {
        int half = (size >>> 1);
        int height = getHeight();
        int width = getWidth();

        if (centerY > height - half) {
            centerY = height - half;
        } else if (centerY < half) {
            centerY = half;
        }

        if (centerX >= width - half * 1.f) {
            centerX = width - half;
            side = RIGHT;
        } else if (centerX <= half * 1.f) {
            centerX = half;
            side = LEFT;
        } else {
            side = FREE;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // Clamping here, not in onScroll, lets a drag push the centre past the edge and still have
        // it corrected, with side updated, before pixels are drawn.
        clampToBounds();
        drawButton(canvas);
    }

    @Keep
    public void setCenterX(float value) {
        this.centerX = value;
        invalidate();
    }

    /**
     * One animator is reused, and setFloatValues is called on every use so each snap starts from
     * the current centerX, not from the value captured when the animator was created.
     */
    private ObjectAnimator animateCenterX(float end) {
        if (animator == null)
            animator = ObjectAnimator.ofFloat(this, "centerX", centerX, end);
        animator.setDuration(250);
        animator.setFloatValues(centerX, end);
        return animator;
    }

    public float getCenterX() {
        return centerX;
    }

    private void init(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerBitmap = ScreenUtils.decodeBitmap(context.getResources(), R.drawable.fragment_home_emergency_able_center,
                size, size);
        leftBitmap = ScreenUtils.decodeBitmap(context.getResources(), R.drawable.fragment_home_emergency_able_left,
                size, size);

        rightBitmap = ScreenUtils.decodeBitmap(context.getResources(), R.drawable.fragment_home_emergency_able_right,
                size, size);

        // The decoded bitmap may not be exactly the requested size, so size follows its real
        // width.
        size = centerBitmap.getWidth();

        gestureDetector = new GestureDetector(context, this);
    }

    /**
     * Square hit box of side size around the centre; points exactly on its border count as
     * outside.
     */
    private boolean isTouchInside(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        int half = size >>> 1;
        return !(x >= centerX + half || x <= centerX - half
                || y >= centerY + half || y <= centerY - half);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false for a down outside the button means the view does not consume the
        // gesture, so the rest of that gesture is not delivered here.
        return isTouchInside(e);
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        if (clickListener != null && isTouchInside(e))
            clickListener.onTap();
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Follows the finger directly; staying in bounds is left to the clamp in draw.
        centerX = e2.getX();
        centerY = e2.getY();
        invalidate();
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        if (clickListener != null && isTouchInside(e))
            clickListener.onLongPress2();
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public void setOnClick(EmergencyCallListener listener) {
        clickListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A negative stored value falls back to 75dp from the top, or to the full width, which the
        // next draw clamps onto the right edge.
        centerY = SaveUtils.getEmergencyYPosition();
        centerX = SaveUtils.getEmergencyXPosition();
        if (centerY < 0)
            centerY = ScreenUtils.dpToPx(75);
        if (centerX < 0)
            centerX = getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 移动结束
                int endX = getWidth();
                // Snaps to the half the finger is in, e.g. width 1080, size 210: release at x 700
                // gives endX 975, release at 300 gives 105.
                if (event.getX() > getWidth() / 2)
                    endX -= size >>> 1;
                else
                    endX = size >>> 1;
                // The final edge position is saved before the animation runs, so the stored X is
                // the snapped value.
                SaveUtils.setEmergencyPosition(endX, (int) centerY);
                animateCenterX(endX).start();
                break;
        }
        // Every event still reaches the detector, so a release also completes tap detection.
        return gestureDetector.onTouchEvent(event);
    }
}
