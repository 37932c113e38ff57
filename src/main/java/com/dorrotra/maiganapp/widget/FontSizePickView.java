/*
 * A five-step font-size picker: a horizontal axis with five evenly spaced ticks, a triangle under
 * the selected tick, and a label above each tick drawn at its own font scale. A tap jumps to the
 * nearest tick and a drag moves the selection as it crosses ticks; both update selectedIndex,
 * redraw, and tell the listener. The five positions are fixed in code, so scaleLabels and
 * fontScales need at least five entries.
 */
package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.share.ScreenUtils;
import com.dorrotra.domain.utils.Utils;
import com.dorrotra.maiganapp.R;
import compat.ColorUtils;

public class FontSizePickView extends View {
    private Paint labelPaint;
    private Paint axisPaint;
    private int leftMargin;
    private String[] scaleLabels;

    private Paint indicatorPaint;
    private Path indicatorPath;

    /**
     * Entry i scales the label size at tick i.
     */
    private float[] fontScales = Utils.FONT_SIZE;
    private float textSize;

    private int labelOffset;
    private int indicatorSize;

    private int tickHeight;

    private GestureDetector gestureDetector;

    /**
     * Index of the highlighted tick, 0 to 4; only setIndex changes it.
     */
    private int selectedIndex = 1;

    private FontSizeListener listener;

    public interface FontSizeListener {
        void onIndexSelected(int index);
    }

    /**
     * A tap always notifies the listener, even when the index does not change; a drag notifies
     * only when the finger crosses into another tick's range.
     */
    private class PickGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            int index = indexAt(e.getX());
            setIndex(index);
            if (listener != null)
                listener.onIndexSelected(selectedIndex);
            return super.onSingleTapUp(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            int index = indexAt(e2.getX());
            if (index != selectedIndex) {
                setIndex(index);
                if (listener != null)
                    listener.onIndexSelected(selectedIndex);
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    public void setIndex(int index) {
        // Out-of-range indexes are ignored and the selection stays as it was.
        if (index >= 0 && index < 5) {
            selectedIndex = index;
            invalidate();
        }
    }

    /**
     * Maps x to the nearest tick by splitting the axis halfway between ticks, e.g. width 1000,
     * leftMargin 100: delta 200, start 200; x 450 gives 250 / 200 + 1 = 2, the tick at x 500.
     * Anything below 200 is 0 and anything from 800 up is 4.
     */
    private int indexAt(float x) {
        int left = leftMargin;
        int width = getWidth();

        int right = width - leftMargin;
        int dif = right - left;
        int delta = dif / 4;
        int delta2 = delta / 2;

        float start = left + delta2;
        if (x < start)
            return 0;
        else if (x >= right - delta2)
            return 4;
        else
            return Math.round(x - start) / delta + 1;
    }

    public FontSizePickView(Context context) {
        super(context);
        init(context);
    }

    public FontSizePickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FontSizePickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the listener on detach means a reattached view stays silent until setListener
        // is called again.
        listener = null;
    }

    private void init(Context context) {
        scaleLabels = context.getResources().getStringArray(R.array.font_size_scale);
        leftMargin = context.getResources().getDimensionPixelSize(R.dimen.xnarrow_height);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        indicatorSize = ScreenUtils.dpToPx(20f);
        tickHeight = ScreenUtils.dpToPx(12f);
        labelOffset = ScreenUtils.dpToPx(14f);
        // Base label size in pixels; each label multiplies it by its entry in fontScales.
        textSize = ScreenUtils.spToPx(metrics, 16);

        labelPaint = new Paint();
        labelPaint.setColor(ColorUtils.getColor(context, R.color.primary_text));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        axisPaint = new Paint();
        axisPaint.setColor(ColorUtils.getColor(context, R.color.primary_text));
        axisPaint.setStrokeWidth(1.2f);

        indicatorPaint = new Paint();
        indicatorPaint.setColor(ColorUtils.getColor(context, R.color.colorPrimary));
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPath = new Path();

        gestureDetector = new GestureDetector(context, new PickGestureListener());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // Always consuming the event keeps the whole gesture coming here, which the detector needs
        // to report scrolls and taps.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int h = getHeight();
        int tickTop = h - tickHeight;
        int start = leftMargin;
        int width = getWidth();
        int end = width - leftMargin;

        canvas.drawLine(start, h, end, h, axisPaint);
        // Integer step, so when the span is not a multiple of 4 the last tick sits slightly left
        // of the axis end, e.g. span 803 puts it at start + 800.
        int delta = (end - start) / 4;
        for (int i = 0; i < 5; ++i)
            canvas.drawLine(start + delta * i, tickTop, start + delta * i, h, axisPaint);

        indicatorPath.reset();
        // The triangle points up, with its apex indicatorSize above the axis and its base on the
        // axis line.
        int bottom = h - indicatorSize;
        int center = start + selectedIndex * delta;
        int left = center - indicatorSize / 2;
        int right = center + indicatorSize / 2;
        indicatorPath.moveTo(center, bottom);
        indicatorPath.lineTo(left, h);
        indicatorPath.lineTo(right, h);
        indicatorPath.close();
        canvas.drawPath(indicatorPath, indicatorPaint);

        // Labels sit labelOffset above the triangle's apex and are centred on their ticks by the
        // CENTER text alignment.
        int textY = bottom - labelOffset;
        for (int i = 0; i < 5; ++i) {
            int offset = start + i * delta;
            labelPaint.setTextSize(textSize * fontScales[i]);
            canvas.drawText(scaleLabels[i], offset, textY, labelPaint);
        }
    }

    public void setListener(FontSizeListener listener) {
        this.listener = listener;
    }

    public FontSizeListener getListener() {
        return listener;
    }
}
