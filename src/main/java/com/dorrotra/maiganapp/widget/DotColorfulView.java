package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorrotra.maiganapp.R;

import compat.ColorUtils;

/**
 * Round legend dot, filled with the primary color and centred in the view.
 */
public class DotColorfulView extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DotColorfulView(Context context) {
        super(context);
        paint.setColor(ColorUtils.getColor(context, R.color.colorPrimary));
    }

    public DotColorfulView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(ColorUtils.getColor(context, R.color.colorPrimary));
    }

    public DotColorfulView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(ColorUtils.getColor(context, R.color.colorPrimary));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
