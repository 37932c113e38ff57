/*
 * Draws a bitmap centred in the view and flips it about the vertical axis with a 3D camera as a
 * fraction goes from 0 to 1, shrinking it toward the middle of the turn. init decodes the bitmap
 * from a styleable attribute or a default drawable. onSizeChanged fixes the source and destination
 * rectangles. setAnimatorFraction stores the fraction and redraws. onDraw depends on onSizeChanged
 * having run first, because it uses both rectangles.
 */
package com.dorrotra.maiganapp.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import com.dorrotra.maiganapp.R;

import app.share.ScreenUtils;

public class HomeHeaderCircleView extends View {

    /**
     * Decode target size for the bitmap, fixed at 160dp whatever the size of the view.
     */
    private static final int size = ScreenUtils.dpToPx(160);
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap bitmap;
    private Camera camera;

    public HomeHeaderCircleView(Context context) {
        super(context);
        init(context, null);
    }

    public HomeHeaderCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HomeHeaderCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs,
                R.styleable.HomeHeaderCircleView);

        // Index 0 is the first attribute in the HomeHeaderCircleView styleable; without it the
        // default drawable is used. recycle returns the array to the pool and must come after the
        // read.
        int resourceId = array.getResourceId(0,
                R.drawable.fragment_home_header_circle);

        array.recycle();

        bitmap = ScreenUtils.decodeBitmap(context.getResources(), resourceId, size, size);

        camera = new Camera();
        // Moves the virtual camera farther back than its default z of -8 inches, so the rotation
        // shows less perspective stretch.
        camera.setLocation(0, 0, -100);
    }

    private float fraction;
    private ObjectAnimator animator;

    private Rect srcRect;
    private Rect dstRect;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Scale is 1 at fractions 0 and 1 and 0.75 at 0.5; fraction 0.25 gives 0.875.
        float scale = 0.75F + 0.25F * Math.abs(fraction - 0.5f) * 2;
        float temp = 0 + 180f * fraction;

        canvas.save();
        // Translating to the centre makes the camera rotate about the middle of the view, matching
        // dstRect, which is centred on the origin.
        canvas.translate(getWidth() / 2, getHeight() / 2);
        canvas.scale(scale, scale, 0, 0);
        camera.save();
        camera.rotateY(temp);
        camera.applyToCanvas(canvas);

        canvas.drawBitmap(bitmap, srcRect, dstRect, paint);
        // The camera and canvas saves are undone in reverse order, so the next frame starts
        // untransformed.
        camera.restore();
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        dstRect = new Rect(-w / 2, -h / 2, w / 2, h / 2);
    }

    private ObjectAnimator getAnimator() {
        if (animator == null) {
            animator = ObjectAnimator.ofFloat(this, "animatorFraction", 0, 1);

            animator.setDuration(400);
        }

        return animator;
    }

    public float getAnimatorFraction() {
        return fraction;
    }

    @Keep
    public void setAnimatorFraction(float fraction) {
        this.fraction = fraction;
        invalidate();
    }
}
