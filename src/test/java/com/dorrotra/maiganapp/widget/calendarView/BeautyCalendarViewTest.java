/*
 * Checks that a tap on a day cell of BeautyCalendarView selects that day and reports it to the
 * DateCallback once, with the month and day that the tap's column and row point to.
 */
package com.dorrotra.maiganapp.widget.calendarView;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.calendar.DateCallback;

@RunWith(RobolectricTestRunner.class)
public class BeautyCalendarViewTest {

    @Test
    public void tappingADaySelectsItAndTellsTheListener() {
        BeautyCalendarView view = new BeautyCalendarView(RuntimeEnvironment.getApplication());
        Calendar start = Calendar.getInstance();
        start.set(2026, Calendar.DECEMBER, 1);
        view.setCalendar(start);
        final List<Calendar> picked = new ArrayList<>();
        view.setCalendarSelectListener(new DateCallback() {
            @Override
            public void onDateChanged(Calendar selectedDate) {
                picked.add(selectedDate);
            }
        });
        // 1 Dec 2026 is a Tuesday: the first row runs Sun 29 Nov .. Sat 5 Dec. Seven 100 px columns,
        // rows 40 dp high.
        view.measure(0, 0);
        // measure(0, 0) passes UNSPECIFIED specs, so the view picks its own height; the width is
        // then fixed at 700 px, seven columns of 100 px.
        view.layout(0, 0, 700, view.getMeasuredHeight());
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(700,
                view.getMeasuredHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        // The tap lands at x 450, which is column 4 if the Sunday column is 0, and at 1.5 row
        // heights, the middle of row 1. That row begins on the 6th, so the tap picks 6 + 4 = 10.
        int rowHeight = app.share.ScreenUtils.dpToPx(40.0F);
        // Second row, Thursday column: 10 Dec.
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 450, rowHeight * 1.5f, 0));

        assertEquals(1, picked.size());
        assertEquals(Calendar.DECEMBER, picked.get(0).get(Calendar.MONTH));
        assertEquals(10, picked.get(0).get(Calendar.DAY_OF_MONTH));
    }
}
