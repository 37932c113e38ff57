// Stands in for RulerView (com.zkk.view.rulerview, not served): a horizontal ruler over a value
// range; dragging moves the selected value, a whole number of steps from the minimum (in decimal,
// so 9.4 is 9.4), and tells the listener; it draws the ticks and the selected value.
package com.zkk.view.rulerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.math.BigDecimal;

public class RulerView extends View {
    public interface OnValueChangeListener {
        void onValueChange(float value);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float selectorValue;
    private float minValue;
    private float maxValue = 100f;
    private float perValue = 1f;
    private float lastX;
    private OnValueChangeListener listener;

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnValueChangeListener(OnValueChangeListener listener) {
        this.listener = listener;
    }

    public void setValue(float selectorValue, float minValue, float maxValue, float perValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.perValue = perValue;
        this.selectorValue = clamp(selectorValue);
        invalidate();
        if (listener != null) {
            listener.onValueChange(this.selectorValue);
        }
    }

    public float getSelectorValue() {
        return selectorValue;
    }

    private float clamp(float value) {
        return Math.max(minValue, Math.min(maxValue, value));
    }

    private float tickGap() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left raises the value; lastX moves by whole tick gaps only, so a drag
                // shorter than one gap carries over to the next move.
                int steps = (int) ((lastX - event.getX()) / tickGap());
                if (steps != 0) {
                    lastX -= steps * tickGap();
                    // For example, with min 0, step 0.1, value 9.3 and one step, n = 94, and
                    // BigDecimal gives 0.1 × 94 + 0 = 9.4.
                    long n = Math.round((selectorValue - minValue) / perValue) + steps;
                    float value = clamp(new BigDecimal(Float.toString(perValue)).multiply(BigDecimal.valueOf(n))
                            .add(new BigDecimal(Float.toString(minValue))).floatValue());
                    if (value != selectorValue) {
                        selectorValue = value;
                        invalidate();
                        if (listener != null) {
                            listener.onValueChange(selectorValue);
                        }
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getWidth() / 2f;
        float gap = tickGap();
        int half = (int) (center / gap) + 1;
        paint.setColor(Color.GRAY);
        for (int i = -half; i <= half; i++) {
            float value = selectorValue + i * perValue;
            if (value < minValue || value > maxValue) {
                continue;
            }
            float x = center + i * gap;
            // Ticks whose value is a multiple of ten steps from zero are drawn half height, and
            // the rest quarter height.
            float length = (Math.round(value / perValue) % 10 == 0) ? getHeight() / 2f : getHeight() / 4f;
            canvas.drawLine(x, 0, x, length, paint);
        }
        paint.setColor(Color.rgb(0x28, 0xbd, 0xfe));
        paint.setStrokeWidth(3);
        canvas.drawLine(center, 0, center, getHeight() / 2f, paint);
        paint.setStrokeWidth(0);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        canvas.drawText(String.valueOf(selectorValue), center, getHeight() - 4, paint);
    }
}
