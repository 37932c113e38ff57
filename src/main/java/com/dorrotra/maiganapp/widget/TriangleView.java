/*
 * Draws a filled, downward-pointing triangle in the dark primary color across the full width of
 * the view's lower half, and measures itself with the width spec for both dimensions.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotra.maiganapp.R;

public class TriangleView extends View {

    private Context context;
    private Paint fillPaint;
    private Path trianglePath;

    public TriangleView(Context context) {
        super(context);
        initialize(context);
    }

    public TriangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public TriangleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context);
    }

    private void initialize(Context context) {
        this.context = context;
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        int color = getResources().getColor(R.color.colorPrimaryDark);

        fillPaint.setColor(color);

        trianglePath = new Path();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int width = getWidth();

        // The points run from the left edge at mid-height to the bottom centre and on to the right
        // edge at mid-height, and the FILL paint closes the shape; a 40x40 view gives (0,20),
        // (20,40), (40,20).
        trianglePath.moveTo(0, height / 2);
        trianglePath.lineTo(width / 2, height);
        trianglePath.lineTo(width, height / 2);

        canvas.drawPath(trianglePath, fillPaint);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is reused for the height, so an exact 40dp width also yields a 40dp
        // height.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }


}
