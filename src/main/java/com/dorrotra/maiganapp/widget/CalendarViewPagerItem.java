package com.dorrotra.maiganapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorrotra.maiganapp.R;

import java.util.Calendar;

import app.share.ScreenUtils;
import compat.ColorUtils;

/**
 * One page of {@link CalendarViewPager}: the seven days (Sunday to Saturday) of the week that holds
 * the display day. The day the callback reports as selected is circled; a tap selects its day.
 */
public class CalendarViewPagerItem extends View {

    public interface Callback {
        void onDaySelected(Calendar day);

        boolean isSelected(Calendar day);
    }

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Calendar firstDay;
    private Callback callback;

    public CalendarViewPagerItem(Context context) {
        super(context);
        init(context);
    }

    public CalendarViewPagerItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScreenUtils.spToPx(14.0F, context));
        selectedPaint.setColor(ColorUtils.getColor(context, R.color.colorPrimary));
        setDisplayDay(Calendar.getInstance());
    }

    public void setDisplayDay(Calendar day) {
        firstDay = (Calendar) day.clone();
        firstDay.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        invalidate();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
        invalidate();
    }

    private Calendar dayAt(int column) {
        Calendar day = (Calendar) firstDay.clone();
        day.add(Calendar.DAY_OF_MONTH, column);
        return day;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float centerY = getHeight() / 2f;
        for (int column = 0; column < 7; column++) {
            Calendar day = dayAt(column);
            float centerX = cellWidth * column + cellWidth / 2;
            boolean selected = callback != null && callback.isSelected(day);
            if (selected) {
                canvas.drawCircle(centerX, centerY, Math.min(cellWidth, getHeight()) * 0.4f, selectedPaint);
            }
            textPaint.setColor(selected ? Color.WHITE : Color.DKGRAY);
            canvas.drawText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)), centerX,
                    centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && callback != null && getWidth() > 0) {
            int column = Math.min(6, Math.max(0, (int) (event.getX() * 7 / getWidth())));
            callback.onDaySelected(dayAt(column));
            // The other pages show the old selection until they are drawn again.
            ((View) getParent()).invalidate();
            invalidate();
        }
        return true;
    }
}
