/*
 * A FrameLayout that shrinks one of its measured dimensions so that height / width equals ratio,
 * then measures normally with the reduced size.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dorrotra.maiganapp.R;

public class FixLayout extends FrameLayout {
    /**
     * Target height divided by width; the default of 1 gives a square.
     */
    private float ratio = 1.f;

    public FixLayout(Context context) {
        super(context);
    }

    public FixLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public FixLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    private void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.FixLayout);
        // Reads the first attribute of the FixLayout styleable, keeping 1 when it is absent.
        ratio = t.getFloat(0, 1.f);
        t.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Shrinks whichever side exceeds the ratio, e.g. 1000x800 with ratio 0.5: 0.5 < 0.8, so
        // height becomes 500; with ratio 1, 1 >= 0.8, so width becomes 800.
        if (ratio >= height / (float) width)
            width = (int) (height / ratio);
        else
            height = (int) (ratio * width);

        // The original measure modes are kept, so only the sizes passed to FrameLayout change.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(width, widthMode),
                MeasureSpec.makeMeasureSpec(height, heightMode));
    }

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }
}
