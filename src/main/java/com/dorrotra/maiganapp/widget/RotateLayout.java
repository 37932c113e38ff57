/*
 * Renders its children tilted back about a horizontal axis through the view's centre and faded
 * out, both driven by the single fraction passed to setFraction; dispatchDraw applies a Camera
 * rotation to the canvas before the children draw.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RotateLayout extends RelativeLayout {

    private Camera camera;

    private float fraction;

    public RotateLayout(Context context) {
        super(context);
        initCamera();
    }

    public RotateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCamera();
    }

    public RotateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCamera();
    }

    private void initCamera() {
        camera = new Camera();
        // Pushing the camera three times farther back along z flattens the perspective, so the
        // tilted edge flares out less.
        camera.setLocation(0, 0, camera.getLocationZ() * 3);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        canvas.save();
        canvas.translate(centerX, centerY);
        camera.save();
        // Fraction 0 leaves the children flat and opaque, 0.5 tilts them 45 degrees at half alpha,
        // and 1 turns them edge-on and fully transparent.
        camera.rotateX(90 * fraction);
        camera.applyToCanvas(canvas);
        camera.restore();
        canvas.translate(-centerX, -centerY);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public void setFraction(float fraction) {
        this.fraction = fraction;
        setAlpha(1 - fraction);
        invalidate();
    }
}
