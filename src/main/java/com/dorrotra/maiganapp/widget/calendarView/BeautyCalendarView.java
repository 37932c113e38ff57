/*
 * Draws a calendar grid whose rows and days come from a private CalendarController. In week mode
 * there is one row, otherwise the month's weeks. onMeasure sizes the height from the row count.
 * onDraw paints each day and writes its pixel bounds onto that DayData. onTouchEvent later matches
 * a released finger against those bounds, so a tap is only recognised after at least one draw. A
 * tap updates the controller, redraws, and sends the selected date to the listener.
 */
package com.dorrotra.maiganapp.widget.calendarView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dorrotra.maiganapp.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.calendar.CalendarController;
import app.calendar.DateCallback;
import app.calendar.DayData;
import app.calendar.WeekData;
import app.share.ScreenUtils;
import compat.ColorUtils;

/**
 * Month (or week) grid drawn from a {@link CalendarController}: one row per week, one column per
 * weekday. The selected day is circled, days with data get a dot, days outside the month are grey.
 * Tapping a day selects it and tells the listener.
 */
public class BeautyCalendarView extends View {

    /**
     * The controller owns the date, mode, selection, marked days and today test, and the view
     * reads all of them from it when measuring, drawing and handling taps.
     */
    private final CalendarController controller = new CalendarController();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each row has a fixed height of 40 dp in pixels, set in init. The view's height depends only
     * on this and the number of rows.
     */
    private int rowHeight;
    private DateCallback listener;

    public BeautyCalendarView(Context context) {
        super(context);
        init(context);
    }

    public BeautyCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BeautyCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        rowHeight = ScreenUtils.dpToPx(40.0F);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(ScreenUtils.spToPx(14.0F, context));
        markPaint.setColor(ColorUtils.getColor(context, R.color.colorPrimary));
    }

    public void setCalendar(Calendar calendar) {
        controller.setDate(calendar);
        // Changing the date can change how many weeks are shown, so the view is re-measured as
        // well as redrawn.
        requestLayout();
        invalidate();
    }

    public void setCalendarSelectListener(DateCallback listener) {
        this.listener = listener;
    }

    public void setHaveDataCalendar(List<Calendar> calendars) {
        // A null list is passed on as an empty list, which unmarks every day.
        controller.setMarkedDays(calendars == null ? Collections.<Calendar>emptyList() : calendars);
        invalidate();
    }

    private List<WeekData> getRows() {
        // Only WEEK mode shows a single row. MONTH and SCROLLING both fall through to the whole
        // month.
        if (controller.getMode() == CalendarStatus.WEEK) {
            return Collections.singletonList(controller.getCurrentWeek());
        }
        return controller.getCurrentMonth().getWeeks();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a six-week month with 40 dp rows asks for 240 dp plus the vertical padding.
        // resolveSize then keeps it within the parent's limits.
        int height = getPaddingTop() + getPaddingBottom() + rowHeight * getRows().size();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<WeekData> rows = getRows();
        // The padded width is split into seven equal columns whatever number of days a row holds.
        float cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
        for (int row = 0; row < rows.size(); row++) {
            List<DayData> days = rows.get(row).getDays();
            int top = getPaddingTop() + row * rowHeight;
            for (int column = 0; column < days.size(); column++) {
                DayData day = days.get(column);
                int left = (int) (getPaddingLeft() + column * cellWidth);
                // The bounds are kept on the day so a tap can be matched to it.
                day.setLowerBoundA(left);
                // The right bound comes from the already truncated left edge plus the fractional
                // cell width, cast again to int.
                day.setUpperBoundA((int) (left + cellWidth));
                day.setLowerBoundB(top);
                day.setUpperBoundB(top + rowHeight);
                float centerX = left + cellWidth / 2;
                float centerY = top + rowHeight / 2f;
                // Selection wins over every other state, then grey days outside the month, then
                // the colour for today.
                if (controller.isSelected(day)) {
                    // The circle's radius is 40% of the smaller side of the cell, so it fits
                    // inside both the column and the row.
                    canvas.drawCircle(centerX, centerY, Math.min(cellWidth, rowHeight) * 0.4f, markPaint);
                    textPaint.setColor(Color.WHITE);
                } else if (controller.isOutsideMonth(day) && controller.getMode() == CalendarStatus.MONTH) {
                    textPaint.setColor(Color.LTGRAY);
                } else {
                    textPaint.setColor(controller.isToday(day) ? markPaint.getColor() : Color.DKGRAY);
                }
                canvas.drawText(String.valueOf(day.getDay()), centerX,
                        centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
                if (controller.isMarked(day)) {
                    // The dot sits an eighth of a row above the row's bottom, with a radius of a
                    // sixteenth of a row. For a 40 px row that is y = top + 35 and radius 2.5.
                    canvas.drawCircle(centerX, top + rowHeight - rowHeight / 8f, rowHeight / 16f, markPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down and move events are consumed without action, so the gesture keeps coming here and
        // only the release selects a day.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        for (WeekData week : getRows()) {
            for (DayData day : week.getDays()) {
                // The bounds compared here are those written by the last onDraw.
                if (day.isWithinRange((int) event.getX(), (int) event.getY())) {
                    controller.setTappedDay(day);
                    controller.selectDay(day);
                    // The view is re-measured as well as redrawn, so its height follows whatever
                    // rows getRows returns after the selection.
                    requestLayout();
                    invalidate();
                    if (listener != null) {
                        listener.onDateChanged(controller.getSelectedCalendar());
                    }
                    return true;
                }
            }
        }
        // A release outside every day is still consumed and changes nothing.
        return true;
    }
}
